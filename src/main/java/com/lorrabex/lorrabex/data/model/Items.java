package com.lorrabex.lorrabex.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope {"items": [...]}. The list is mutable; callers sort and add in place.
 */
public class Items<T> {
    @Expose @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
