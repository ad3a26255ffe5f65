/*
 * Holds one training as Gson parses it from the server and as it travels between screens in a
 * Parcel. Gson fills the @Expose fields by their JSON names, including the nested training_program
 * object and the points object mapped by the nested Points class. The Parcel constructor and
 * writeToParcel move all ten fields in one fixed order, with Program and Points as nested
 * Parcelables. Only the two count fields have setters, so callers can update them after loading.
 */
package com.lorrabex.lorrabex.data.repository.trainings.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrabex.lorrabex.data.repository.program.model.Program;

/**
 * One training (module) of a program. type is "assessment" or "reinforcement";
 * nextLorrabexTime is in seconds since the epoch.
 */
public class Training implements Parcelable {

    /**
     * Parsed as an int, whereas TrainingService and ITrainingRepository take training ids as
     * strings, so a caller passing it back has to convert it.
     */
    @Expose @SerializedName("id")
    private int id;
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("training_program")
    private Program trainingProgram;
    /**
     * The primitive count fields stay at 0 when their key is missing from the JSON, because Gson
     * leaves absent fields at their default.
     */
    @Expose @SerializedName("count_new_mindmarkers")
    private int countNewMindmarkers;
    @Expose @SerializedName("count_completed_questionnaires")
    private int countCompletedQuestionnaires;
    /**
     * Kept as a long so second counts beyond the int range still fit. APIs that take milliseconds
     * need it multiplied by 1000, so 90 here becomes 90000.
     */
    @Expose @SerializedName("next_lorrabex_time")
    private long nextLorrabexTime;
    @Expose @SerializedName("overall_progress")
    private double overallProgress;
    @Expose @SerializedName("correctness")
    private int correctness;
    @Expose @SerializedName("points")
    private Points points;

    /**
     * The read order must match writeToParcel.
     */
    protected Training(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readString();
        // Program and Points are nested Parcelables. A null value is written as a null marker and
        // read back as null, which matters for points when the JSON lacks them.
        trainingProgram = in.readParcelable(Program.class.getClassLoader());
        countNewMindmarkers = in.readInt();
        countCompletedQuestionnaires = in.readInt();
        nextLorrabexTime = in.readLong();
        overallProgress = in.readDouble();
        correctness = in.readInt();
        points = in.readParcelable(Points.class.getClassLoader());
    }

    public static final Creator<Training> CREATOR = new Creator<Training>() {
        @Override
        public Training createFromParcel(Parcel in) {
            return new Training(in);
        }

        @Override
        public Training[] newArray(int size) {
            return new Training[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Program getTrainingProgram() {
        return trainingProgram;
    }

    public int getCountNewMindmarkers() {
        return countNewMindmarkers;
    }

    public void setCountNewMindmarkers(int countNewMindmarkers) {
        this.countNewMindmarkers = countNewMindmarkers;
    }

    public int getCountCompletedQuestionnaires() {
        return countCompletedQuestionnaires;
    }

    public void setCountCompletedQuestionnaires(int countCompletedQuestionnaires) {
        this.countCompletedQuestionnaires = countCompletedQuestionnaires;
    }

    public long getNextLorrabexTime() {
        return nextLorrabexTime;
    }

    public double getOverallProgress() {
        return overallProgress;
    }

    public int getCorrectness() {
        return correctness;
    }

    /**
     * May be null when the JSON has no "points".
     */
    public Points getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout the constructor reads. Adding an int before
        // nextLorrabexTime on one side only makes the other side read that long from the wrong
        // offset, and every field after it is shifted too.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeParcelable(trainingProgram, flags);
        dest.writeInt(countNewMindmarkers);
        dest.writeInt(countCompletedQuestionnaires);
        dest.writeLong(nextLorrabexTime);
        dest.writeDouble(overallProgress);
        dest.writeInt(correctness);
        dest.writeParcelable(points, flags);
    }

    /**
     * The "points" object of a training.
     */
    public static class Points implements Parcelable {
        /**
         * Only current_points is mapped; Gson ignores any other keys in the points object.
         */
        @Expose @SerializedName("current_points")
        private int currentPoints;

        protected Points(Parcel in) {
            currentPoints = in.readInt();
        }

        /**
         * Points needs its own CREATOR because Training's constructor restores it through
         * readParcelable, which looks the creator up on the Points class.
         */
        public static final Creator<Points> CREATOR = new Creator<Points>() {
            @Override
            public Points createFromParcel(Parcel in) {
                return new Points(in);
            }

            @Override
            public Points[] newArray(int size) {
                return new Points[size];
            }
        };

        public int getCurrentPoints() {
            return currentPoints;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(currentPoints);
        }
    }
}
