/*
 * Holds three integer scores, progress, reinforcement and correctness, that Gson can read from
 * JSON and that cross a Parcel as three ints. No public constructor or accessors are declared, so
 * outside code gets instances through deserialization or CREATOR, and the values leave only
 * through the Parcel.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistic implements Parcelable {
    @Expose
    @SerializedName("progress")
    private int progress;

    @Expose
    @SerializedName("reinforcement")
    private int reinforcement;

    @Expose
    @SerializedName("correctness")
    private int correctness;


    /**
     * Reads progress, reinforcement and correctness in the same order writeToParcel writes them.
     */
    protected Statistic(Parcel in) {
        progress = in.readInt();
        reinforcement = in.readInt();
        correctness = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(reinforcement);
        dest.writeInt(correctness);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Statistic> CREATOR = new Creator<Statistic>() {
        @Override
        public Statistic createFromParcel(Parcel in) {
            return new Statistic(in);
        }

        @Override
        public Statistic[] newArray(int size) {
            return new Statistic[size];
        }
    };
}
