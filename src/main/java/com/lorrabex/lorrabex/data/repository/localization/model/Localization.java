/*
 * Holds one localization entry that Gson fills from JSON: the id, title, locale, right-to-left
 * flag, internal title, default flag, last-modified value, available-content value and a
 * string-to-string map. It also implements Parcelable so the entry can pass through an Android
 * Parcel. The fields are written by writeToParcel and read back by the Parcel constructor, which
 * must use the same order. The rtl and default flags arrive as ints, not booleans.
 */
package com.lorrabex.lorrabex.data.repository.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Hashtable;

public class Localization implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("locale")
    @Expose
    private String locale;
    @SerializedName("rtl")
    @Expose
    private int rtl;
    @SerializedName("internal_title")
    @Expose
    private String internalTitle;
    /**
     * The JSON key is "default", a reserved word in Java, so it is bound to the isDefault field.
     */
    @SerializedName("default")
    @Expose
    private int isDefault;
    @SerializedName("last_modified_date")
    @Expose
    private long date;
    /**
     * This field has no access modifier, so other classes in the package can reach it directly
     * without the getter.
     */
    @SerializedName("localization")
    @Expose
    Hashtable<String, String> localization;

    @Expose
    @SerializedName("availableContent")
    private int availableContent;

    public Hashtable<String, String> getLocalization() {
        return localization;
    }

    public int getAvailableContent() {
        return availableContent;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getRtl() {
        return rtl;
    }

    public long getDate() {
        return date;
    }

    public String getInternalTitle() {
        return internalTitle;
    }

    /**
     * The null check writes "" back into the field, so after the first call writeToParcel also
     * sends "" instead of null.
     */
    public String getLocale() {
        if(locale == null) locale = "";
        return locale;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The reads must follow writeToParcel field for field: id, title, locale, rtl, internal title,
     * default, date, available content, then the map. Adding a field in only one of the two places
     * shifts every later value.
     */
    protected Localization(Parcel in) {
        id = in.readInt();
        title = in.readString();
        locale = in.readString();
        rtl = in.readInt();
        internalTitle = in.readString();
        isDefault = in.readInt();
        date = in.readLong();
        availableContent = in.readInt();
        // The map goes through Java serialization as one object, and the cast back to Hashtable is
        // unchecked.
        localization = (Hashtable<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(locale);
        dest.writeInt(rtl);
        dest.writeString(internalTitle);
        dest.writeInt(isDefault);
        dest.writeLong(date);
        dest.writeInt(availableContent);
        dest.writeSerializable(localization);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Localization objects from a Parcel.
     */
    public static final Parcelable.Creator<Localization> CREATOR = new Parcelable.Creator<Localization>() {
        @Override
        public Localization createFromParcel(Parcel in) {
            return new Localization(in);
        }

        @Override
        public Localization[] newArray(int size) {
            return new Localization[size];
        }
    };
}
