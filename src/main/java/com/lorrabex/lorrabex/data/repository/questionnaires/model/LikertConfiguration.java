/*
 * Carries the Likert style string from JSON and through parcels. The parcel layout is just that
 * one string, and a null style comes back as null.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Labels of the five Likert steps: "numbers", or a style whose texts are "ba_<style>_<n>".
 */
public class LikertConfiguration implements Parcelable {
    @Expose @SerializedName("style")
    private String style;

    /**
     * There is no public constructor. Instances come from Gson, which can build a class without
     * one, or from CREATOR.
     */
    protected LikertConfiguration(Parcel in) {
        style = in.readString();
    }

    public static final Creator<LikertConfiguration> CREATOR = new Creator<LikertConfiguration>() {
        @Override
        public LikertConfiguration createFromParcel(Parcel in) {
            return new LikertConfiguration(in);
        }

        @Override
        public LikertConfiguration[] newArray(int size) {
            return new LikertConfiguration[size];
        }
    };

    public String getStyle() {
        return style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(style);
    }
}
