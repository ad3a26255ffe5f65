/*
 * Holds company branding data from JSON: an integer id, plus strings for logo, scheme,
 * primary_light, primary_dark, secondary and tertiary. It travels between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel walk the seven fields in one fixed order,
 * the int first and then the six strings. The two must stay identical, or later fields are read
 * from the wrong position.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branding implements Parcelable {

    @Expose @SerializedName("id")
    private int id;
    @Expose @SerializedName("logo")
    private String logo;
    @Expose @SerializedName("scheme")
    private String scheme;
    @Expose @SerializedName("primary_light")
    private String primaryLight;
    @Expose @SerializedName("primary_dark")
    private String primaryDark;
    @Expose @SerializedName("secondary")
    private String secondary;
    @Expose @SerializedName("tertiary")
    private String tertiary;

    /**
     * Reads id and then the six strings. readString returns null wherever writeString was given
     * null, so values that were absent in the JSON stay null after the round trip.
     */
    protected Branding(Parcel in) {
        id = in.readInt();
        logo = in.readString();
        scheme = in.readString();
        primaryLight = in.readString();
        primaryDark = in.readString();
        secondary = in.readString();
        tertiary = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(logo);
        dest.writeString(scheme);
        dest.writeString(primaryLight);
        dest.writeString(primaryDark);
        dest.writeString(secondary);
        dest.writeString(tertiary);
    }

    /**
     * Parcelable requires this field, and Android finds it by the name CREATOR when unparcelling.
     * This includes the case where Company reads its nested branding.
     */
    public static final Creator<Branding> CREATOR = new Creator<Branding>() {
        @Override
        public Branding createFromParcel(Parcel in) {
            return new Branding(in);
        }

        @Override
        public Branding[] newArray(int size) {
            return new Branding[size];
        }
    };

    public String getPrimaryLight() {
        return primaryLight;
    }

    public String getPrimaryDark() {
        return primaryDark;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
