/*
 * One video rendition: a link and a flag, parsed by Gson and parcelled as a string followed by one
 * byte. Neither value can be changed after the object is built.
 */
package com.lorrabex.lorrabex.data.repository.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video rendition. When requireCheck is true the link is HEAD-checked before playing.
 */
public class Quality implements Parcelable {
    @Expose @SerializedName("link")
    private String link;
    @Expose @SerializedName("require_check")
    private boolean requireCheck;

    protected Quality(Parcel in) {
        link = in.readString();
        // The boolean travels as one byte; any non-zero value is read as true, mirroring
        // writeToParcel.
        requireCheck = in.readByte() != 0;
    }

    public static final Creator<Quality> CREATOR = new Creator<Quality>() {
        @Override
        public Quality createFromParcel(Parcel in) {
            return new Quality(in);
        }

        @Override
        public Quality[] newArray(int size) {
            return new Quality[size];
        }
    };

    public String getLink() {
        return link;
    }

    /**
     * The getter has no "is" prefix. That does not affect parsing, because Gson reads the field
     * directly.
     */
    public boolean requireCheck() {
        return requireCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        // true is written as 1 and false as 0, which the constructor reads back as a byte.
        dest.writeByte((byte) (requireCheck ? 1 : 0));
    }
}
