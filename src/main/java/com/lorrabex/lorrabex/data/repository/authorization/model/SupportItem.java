/*
 * Holds a label and value pair from JSON, stored as name and link, and parcels it as two strings.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportItem implements Parcelable{
    /**
     * The JSON key value fills link and the key label fills name, so the field names differ from
     * the keys the JSON uses.
     */
    @Expose @SerializedName("value")
    private String link;
    @Expose @SerializedName("label")
    private String name;

    /**
     * Reads link before name, matching writeToParcel. Reversing either side would swap the label
     * and the link.
     */
    protected SupportItem(Parcel in) {
        link = in.readString();
        name = in.readString();
    }

    public static final Creator<SupportItem> CREATOR = new Creator<SupportItem>() {
        @Override
        public SupportItem createFromParcel(Parcel in) {
            return new SupportItem(in);
        }

        @Override
        public SupportItem[] newArray(int size) {
            return new SupportItem[size];
        }
    };

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
