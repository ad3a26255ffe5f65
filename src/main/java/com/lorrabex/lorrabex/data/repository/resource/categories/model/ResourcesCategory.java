/*
 * Resource category of a training, parsed by Gson and passed through parcels together with its
 * resources. The parcel holds the title, then the description, then the resource list written
 * through Resource's own parcel code. Nothing in this class changes any field after it is built.
 */
package com.lorrabex.lorrabex.data.repository.resource.categories.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;

import java.util.List;

/**
 * A category of resources of one training. description is HTML that may hold shortcodes.
 */
public class ResourcesCategory implements Parcelable {
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("description")
    private String description;
    @Expose @SerializedName("resources")
    private List<Resource> resources;

    /**
     * The read order must match writeToParcel.
     */
    protected ResourcesCategory(Parcel in) {
        title = in.readString();
        description = in.readString();
        // Uses Resource.CREATOR to match writeTypedList on the write side. A list written as null
        // reads back as null.
        resources = in.createTypedArrayList(Resource.CREATOR);
    }

    public static final Creator<ResourcesCategory> CREATOR = new Creator<ResourcesCategory>() {
        @Override
        public ResourcesCategory createFromParcel(Parcel in) {
            return new ResourcesCategory(in);
        }

        @Override
        public ResourcesCategory[] newArray(int size) {
            return new ResourcesCategory[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Resource> getResources() {
        return resources;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // Resources are written without class names, so the read side must use Resource.CREATOR
        // and not readParcelable.
        dest.writeTypedList(resources);
    }
}
