/*
 * Describes one language entry from JSON, with a numeric id, an rtl flag, a locale, a title, an
 * internal title, a modification date and a content count. It moves between components as a
 * Parcelable. Instances come from Gson, from the Parcel constructor, or from the four-argument
 * constructor for values built in code. Reads and writes must keep the Parcel order: id, locale,
 * title, rtl, lastModifiedDate, internalTitle, availableContent.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language implements Parcelable {
    @Expose @SerializedName("id")
    private int id;
    @Expose @SerializedName("locale")
    private String locale;
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("rtl")
    private int rtl;
    @Expose @SerializedName("last_modified_date")
    private String lastModifiedDate;
    @Expose @SerializedName("internal_title")
    private String internalTitle;
    @Expose @SerializedName("availableContent")
    private int availableContent;

    /**
     * Any nonzero availableContent counts as having content, so negative values also return true.
     */
    public boolean hasContent(){
        return availableContent != 0;
    }

    public String getInternalTitle() {
        return internalTitle;
    }

    protected Language(Parcel in) {
        id = in.readInt();
        locale = in.readString();
        title = in.readString();
        rtl = in.readInt();
        lastModifiedDate = in.readString();
        internalTitle = in.readString();
        availableContent = in.readInt();
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(locale);
        dest.writeString(title);
        dest.writeInt(rtl);
        dest.writeString(lastModifiedDate);
        dest.writeString(internalTitle);
        dest.writeInt(availableContent);
    }

    public int getId() {
        return id;
    }

    public int getRtl() {
        return rtl;
    }

    public String getLocale() {
        return locale;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds an entry in code. lastModifiedDate becomes an empty string, internalTitle stays null
     * and availableContent stays 0, so hasContent returns false for such an entry.
     */
    public Language(int id, String locale, String title, int rtl) {
        this.id = id;
        this.locale = locale;
        this.title = title;
        this.rtl = rtl;
        lastModifiedDate = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
