/*
 * Record of one finished questionnaire run: the completion time and the points scored. It has no
 * setters, so its values come only from JSON or from a parcel. A class with the same simple name
 * in the results package holds points and answers instead.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One completed run of a questionnaire. completedDate is in seconds since the epoch.
 */
public class IterationsItem implements Parcelable {
    /**
     * Because this is in seconds, APIs that take milliseconds, such as java.util.Date, need it
     * multiplied by 1000; for example, 1000 s becomes 1000000 ms.
     */
    @Expose @SerializedName("completed_date")
    private long completedDate;
    @Expose @SerializedName("points")
    private float points;

    /**
     * The read order must match writeToParcel.
     */
    protected IterationsItem(Parcel in) {
        // A long is read first and then a float, as they were written; swapping them would misread
        // the bytes without raising any error.
        completedDate = in.readLong();
        points = in.readFloat();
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

    public long getCompletedDate() {
        return completedDate;
    }

    public float getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(completedDate);
        dest.writeFloat(points);
    }
}
