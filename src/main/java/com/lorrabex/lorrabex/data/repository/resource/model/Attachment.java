/*
 * Gson-parsed media that can also be passed through parcels. The thumbnail is another Attachment,
 * so the structure can nest. front and back are transient, so Gson leaves them null and only code
 * sets them through their setters. Unlike Gson, the parcel code does write front and back, so they
 * survive a parcel round trip. The eight fields are read in the same order as they are written.
 */
package com.lorrabex.lorrabex.data.repository.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media of a mindmarker or resource. type is "audio", "image", "video", "file" or "card"; a card
 * comes as a two-element array whose links AttachmentDeserializer puts into front and back.
 */
public class Attachment implements Parcelable {

    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("link")
    private String link;
    @Expose @SerializedName("file_name")
    private String fileName;
    /**
     * Being an Attachment itself, a thumbnail can have its own thumbnail. It is null when the JSON
     * has no such key.
     */
    @Expose @SerializedName("thumbnail")
    private Attachment thumbnail;
    /**
     * Each entry holds a link and a require-check flag; the list is null when the JSON has no
     * "qualities" key.
     */
    @Expose @SerializedName("qualities")
    private List<Quality> qualities;
    @Expose @SerializedName("subtitles")
    private List<Subtitles> subtitles;
    /**
     * transient only affects Gson here; writeToParcel still writes this field, so it keeps its
     * value across parcels.
     */
    private transient String front;
    private transient String back;

    /**
     * The read order must match writeToParcel.
     */
    protected Attachment(Parcel in) {
        type = in.readString();
        link = in.readString();
        fileName = in.readString();
        // readParcelable looks up the stored class name with Attachment's class loader. A null
        // thumbnail reads back as null.
        thumbnail = in.readParcelable(Attachment.class.getClassLoader());
        qualities = in.createTypedArrayList(Quality.CREATOR);
        subtitles = in.createTypedArrayList(Subtitles.CREATOR);
        // front and back are read last because writeToParcel writes them last. Moving either side
        // alone would shift every value after it.
        front = in.readString();
        back = in.readString();
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getFileName() {
        return fileName;
    }

    public Attachment getThumbnail() {
        return thumbnail;
    }

    public List<Quality> getQualities() {
        return qualities;
    }

    public List<Subtitles> getSubtitles() {
        return subtitles;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(fileName);
        // writeParcelable stores the class name and then recurses into the thumbnail's own
        // writeToParcel.
        dest.writeParcelable(thumbnail, flags);
        dest.writeTypedList(qualities);
        dest.writeTypedList(subtitles);
        // Written even though Gson skips it, so the value set by code comes back on the other side
        // of the parcel.
        dest.writeString(front);
        dest.writeString(back);
    }
}
