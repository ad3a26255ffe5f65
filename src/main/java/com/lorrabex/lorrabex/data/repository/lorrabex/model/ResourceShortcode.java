/*
 * Holds two integer codes mapped from the JSON keys resourceItem and resourceCatogory, and moves
 * them through a Parcel as two consecutive ints.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ResourceShortcode implements Parcelable {

    @SerializedName("resourceItem")
    private int resourceItem;

    @SerializedName("resourceCatogory")
    private int resourceCatogory;


    /**
     * Takes both codes as primitive ints, so a value is always present; a caller with no code has
     * to pass a number such as 0 explicitly.
     */
    public ResourceShortcode(@Nullable int resourceItem, @Nullable int resourceCatogory) {
        this.resourceItem = resourceItem;
        this.resourceCatogory = resourceCatogory;
    }

    /**
     * Leaves both codes at 0 until the setters change them, and gives Gson a no-argument
     * constructor to instantiate before it fills the fields.
     */
    public ResourceShortcode() {

    }

    /**
     * Private so only CREATOR rebuilds instances from a Parcel; reads resourceItem then
     * resourceCatogory, the same order writeToParcel uses.
     */
    private ResourceShortcode(Parcel in) {
        resourceItem = in.readInt();
        resourceCatogory = in.readInt();
    }

    public static final Creator<ResourceShortcode> CREATOR = new Creator<ResourceShortcode>() {
        @Override
        public ResourceShortcode createFromParcel(Parcel in) {
            return new ResourceShortcode(in);
        }

        @Override
        public ResourceShortcode[] newArray(int size) {
            return new ResourceShortcode[size];
        }
    };

    public void setResourceItem(int resourceItem) {
        this.resourceItem = resourceItem;
    }

    public int getResourceItem() {
        return resourceItem;
    }

    public void setResourceCatogory(int resourceCatogory) {
        this.resourceCatogory = resourceCatogory;
    }

    public int getResourceCatogory() {
        return resourceCatogory;
    }

    /**
     * Quotes each int as if it were text; for example item 4 and category 2 print as resourceItem
     * = '4',resourceCatogory = '2'.
     */
    @Override
    public String toString() {
        return
                "ResourceShortcode{" +
                        "resourceItem = '" + resourceItem + '\'' +
                        ",resourceCatogory = '" + resourceCatogory + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceItem);
        dest.writeInt(resourceCatogory);
    }
}
