/*
 * Groups a training's progress, correctness, points and training id so a screen can pass them on
 * in a Parcel. Values come only from the public constructor or from a Parcel, and no method
 * changes them afterwards.
 */
package com.lorrabex.lorrabex.data.repository.stats.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The figures of a training shown on the stats page. Built locally, never parsed.
 */
public class Stats implements Parcelable {
    private double overallProgress;
    private int correctness;
    private int points;
    private int trainingId;

    /**
     * The three int arguments share one type, so swapping correctness, points or trainingId in a
     * call still compiles and silently mixes them up.
     */
    public Stats(double overallProgress, int correctness, int points, int trainingId) {
        this.overallProgress = overallProgress;
        this.correctness = correctness;
        this.points = points;
        this.trainingId = trainingId;
    }

    /**
     * The read order must match writeToParcel.
     */
    protected Stats(Parcel in) {
        overallProgress = in.readDouble();
        correctness = in.readInt();
        points = in.readInt();
        trainingId = in.readInt();
    }

    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };

    public double getOverallProgress() {
        return overallProgress;
    }

    public int getCorrectness() {
        return correctness;
    }

    public int getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be appended here and read at the same position in the Parcel
        // constructor, or every later read takes the wrong bytes.
        dest.writeDouble(overallProgress);
        dest.writeInt(correctness);
        dest.writeInt(points);
        dest.writeInt(trainingId);
    }
}
