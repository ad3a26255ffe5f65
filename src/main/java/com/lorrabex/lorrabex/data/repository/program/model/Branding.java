/*
 * Holds the color, pattern and logo strings of a program's branding, filled from JSON by Gson
 * through the serialized names and passed between Android components as a Parcelable, with the
 * Parcel constructor and writeToParcel forming one fixed round trip.
 */
package com.lorrabex.lorrabex.data.repository.program.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Branding implements Parcelable {

    @SerializedName("color")
    private String color;

    @SerializedName("pattern")
    private String pattern;

    @SerializedName("logo")
    private String logo;

    /**
     * Reads the three strings in the same order writeToParcel writes them (color, pattern, logo);
     * changing the order on one side alone would shift values into the wrong fields.
     */
    protected Branding(Parcel in) {
        color = in.readString();
        pattern = in.readString();
        logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here; writeString records the null and readString gives it
        // back.
        dest.writeString(color);
        dest.writeString(pattern);
        dest.writeString(logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild a Branding, for example when Program reads its nested
     * branding with readParcelable.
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String toString() {
        return "Branding{" +
                "color = '" + color + '\'' +
                ",pattern = '" + pattern + '\'' +
                ",logo = '" + logo + '\'' +
                "}";
    }
}
