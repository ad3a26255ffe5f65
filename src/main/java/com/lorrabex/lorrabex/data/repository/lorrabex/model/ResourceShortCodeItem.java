/*
 * Carries one shortcode entry: a text resource, a nested ResourceShortcode, and list-item
 * formatting (a flag, a prefix and a suffix). Gson fills the annotated fields from JSON, while the
 * five-argument constructor builds entries in code. The class also implements Parcelable so
 * entries can travel in Android bundles, and the Parcel constructor reads fields in exactly the
 * order writeToParcel writes them.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ResourceShortCodeItem implements Parcelable {

    @SerializedName("textResource")
    @Nullable
    private String textResource;

    @SerializedName("resourceShortcode")
    @Nullable
    private ResourceShortcode resourceShortcode;

    /**
     * The list-item flag is kept as an int, 1 for true and 0 otherwise, so it can be written with
     * writeInt; getListItem treats only 1 as true.
     */
    @Nullable
    private int listItem;

    @Nullable
    private String listItemPrefix;

    @Nullable
    private String listItemSuffix;



    public ResourceShortCodeItem(@Nullable String item,
                                 @Nullable ResourceShortcode resourceShortcode,
                                 @Nullable Boolean listItem,
                                 @Nullable String listItemPrefix,
                                 @Nullable String listItemSuffix) {
        this.textResource = item;
        this.resourceShortcode = resourceShortcode;
        // A null Boolean leaves the flag at its default 0, so getListItem later reports false.
        if (listItem != null) {
            this.listItem = listItem ? 1 : 0;
        }
        this.listItemPrefix = listItemPrefix;
        this.listItemSuffix = listItemSuffix;
    }

    /**
     * Reads string, parcelable, int, string, string; changing this order without matching
     * writeToParcel shifts every later field.
     */
    public ResourceShortCodeItem(Parcel in) {
        textResource = in.readString();
        // Rebuilds the nested ResourceShortcode with that class's loader; a null written on the
        // other side comes back as null.
        resourceShortcode = in.readParcelable(ResourceShortcode.class.getClassLoader());
        listItem = in.readInt();
        listItemPrefix = in.readString();
        listItemSuffix = in.readString();
    }

    public static final Creator<ResourceShortCodeItem> CREATOR = new Creator<ResourceShortCodeItem>() {
        @Override
        public ResourceShortCodeItem createFromParcel(Parcel in) {
            return new ResourceShortCodeItem(in);
        }

        @Override
        public ResourceShortCodeItem[] newArray(int size) {
            return new ResourceShortCodeItem[size];
        }
    };

    public void setTextResource(String textResource) {
        this.textResource = textResource;
    }

    public String getTextResource() {
        return textResource;
    }

    public void setResourceShortcode(ResourceShortcode resourceShortcode) {
        this.resourceShortcode = resourceShortcode;
    }

    public void setListItem(boolean listItem) {
        this.listItem = listItem ? 1 : 0;
    }

    public boolean getListItem() {
        return listItem == 1;
    }

    public ResourceShortcode getResourceShortcode() {
        return resourceShortcode;
    }

    public String getListItemPrefix() {
        return listItemPrefix;
    }

    public String getListItemSuffix() {
        return listItemSuffix;
    }

    public void setListItemPrefix(String listItemPrefix) {
        this.listItemPrefix = listItemPrefix;
    }

    public void setListItemSuffix(String listItemSuffix) {
        this.listItemSuffix = listItemSuffix;
    }

    @Override
    public String toString() {
        // Only the text and the shortcode appear here; the list-item flag, prefix and suffix are
        // left out.
        return
                "ResourceShortCodeItem{" +
                        "textResource = '" + textResource + '\'' +
                        ",resourceShortcode = '" + resourceShortcode + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must mirror the Parcel constructor: textResource, resourceShortcode, listItem,
     * prefix, suffix.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textResource);
        dest.writeParcelable(resourceShortcode, flags);
        dest.writeInt(listItem);
        dest.writeString(listItemPrefix);
        dest.writeString(listItemSuffix);
    }
}
