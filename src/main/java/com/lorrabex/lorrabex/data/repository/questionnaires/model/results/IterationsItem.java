/*
 * Score of one completed run plus the rows with the answers given, parsed by Gson and passable
 * through a parcel. Its list holds the results-package MindmarkersItem, not the write-only type
 * used in updates. The two types share a simple name but not their fields.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One completed run of a questionnaire with its score and the answers given.
 */
public class IterationsItem implements Parcelable {
    @Expose @SerializedName("points")
    private float points;
    @Expose @SerializedName("mindmarkers")
    private List<MindmarkersItem> mindmarkers;

    /**
     * The read order must match writeToParcel.
     */
    protected IterationsItem(Parcel in) {
        // The float is read first and then the list, as writeToParcel writes them; a different
        // order would corrupt every field after it.
        points = in.readFloat();
        mindmarkers = in.createTypedArrayList(MindmarkersItem.CREATOR);
    }

    public static final Creator<IterationsItem> CREATOR = new Creator<IterationsItem>() {
        @Override
        public IterationsItem createFromParcel(Parcel in) {
            return new IterationsItem(in);
        }

        @Override
        public IterationsItem[] newArray(int size) {
            return new IterationsItem[size];
        }
    };

    public float getPoints() {
        return points;
    }

    public List<MindmarkersItem> getMindmarkers() {
        return mindmarkers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(points);
        // The rows are written without class names, so the read side must use this package's
        // MindmarkersItem.CREATOR.
        dest.writeTypedList(mindmarkers);
    }
}
