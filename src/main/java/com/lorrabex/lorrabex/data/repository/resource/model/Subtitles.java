/*
 * Pairs a language with the link of its subtitle track, parsed by Gson from "language" and "link"
 * and moved between components as a Parcel.
 */
package com.lorrabex.lorrabex.data.repository.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;

/**
 * A WebVTT subtitle track of a video for one language.
 */
public class Subtitles implements Parcelable {
    @Expose @SerializedName("language")
    private Language language;
    @Expose @SerializedName("link")
    private String link;

    protected Subtitles(Parcel in) {
        // Language is a nested Parcelable, read with its own class loader and before link because
        // writeToParcel writes it first; reordering one side without the other corrupts both
        // fields.
        language = in.readParcelable(Language.class.getClassLoader());
        link = in.readString();
    }

    /**
     * Lets Parcel rebuild single Subtitles and, through newArray, typed arrays of them.
     */
    public static final Creator<Subtitles> CREATOR = new Creator<Subtitles>() {
        @Override
        public Subtitles createFromParcel(Parcel in) {
            return new Subtitles(in);
        }

        @Override
        public Subtitles[] newArray(int size) {
            return new Subtitles[size];
        }
    };

    public Language getLanguage() {
        return language;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(language, flags);
        dest.writeString(link);
    }
}
