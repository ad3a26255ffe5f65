/*
 * Holds the total count and the Sso items of a JSON list, and parcels both. count is stored as
 * received, not derived from the size of items.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SsoList implements Parcelable{
    @Expose @SerializedName("total")
    private int count;
    @Expose @SerializedName("items")
    private List<Sso> items;

    protected SsoList(Parcel in) {
        count = in.readInt();
        // createTypedArrayList pairs with writeTypedList and uses Sso.CREATOR for each element. A
        // null list that was written out reads back as null.
        items = in.createTypedArrayList(Sso.CREATOR);
    }

    public static final Creator<SsoList> CREATOR = new Creator<SsoList>() {
        @Override
        public SsoList createFromParcel(Parcel in) {
            return new SsoList(in);
        }

        @Override
        public SsoList[] newArray(int size) {
            return new SsoList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(items);
    }

    public List<Sso> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
