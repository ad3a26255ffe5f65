/*
 * Carries one resource from Gson-parsed JSON through Android Parcels between components. Gson
 * fills the four @Expose fields by their serialized names, and the Parcel constructor and
 * writeToParcel move the same fields in the same order, with attachment as a nested Parcelable.
 * setTrainingId is the one setter, so trainingId can be filled in after parsing.
 */
package com.lorrabex.lorrabex.data.repository.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One resource of a category. description is HTML that may hold resource shortcodes. trainingId
 * is usually absent from the JSON and set by the code that loaded the resource.
 */
public class Resource implements Parcelable {
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("description")
    private String description;
    @Expose @SerializedName("attachment")
    private Attachment attachment;
    @Expose @SerializedName("training_id")
    private String trainingId;

    /**
     * The read order must match writeToParcel.
     */
    protected Resource(Parcel in) {
        title = in.readString();
        description = in.readString();
        // A null attachment comes back as null, because writeParcelable records a null marker that
        // readParcelable recognises.
        attachment = in.readParcelable(Attachment.class.getClassLoader());
        trainingId = in.readString();
    }

    /**
     * Parcel finds this public static field by the name CREATOR, so it must keep that name.
     */
    public static final Creator<Resource> CREATOR = new Creator<Resource>() {
        @Override
        public Resource createFromParcel(Parcel in) {
            return new Resource(in);
        }

        @Override
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeParcelable(attachment, flags);
        dest.writeString(trainingId);
    }
}
