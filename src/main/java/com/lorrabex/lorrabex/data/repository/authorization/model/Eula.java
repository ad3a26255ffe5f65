/*
 * Holds the single url string of a JSON eula object and carries it through Parcels. The one string
 * read in the constructor matches the one string written in writeToParcel.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Eula implements Parcelable {
    @Expose @SerializedName("url")
    private String url;

    protected Eula(Parcel in) {
        url = in.readString();
    }

    public static final Creator<Eula> CREATOR = new Creator<Eula>() {
        @Override
        public Eula createFromParcel(Parcel in) {
            return new Eula(in);
        }

        @Override
        public Eula[] newArray(int size) {
            return new Eula[size];
        }
    };

    /**
     * Returns null when the JSON omitted url or when the Parcel held a null string.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
