/*
 * Carries a training id and a program id, mapped by Gson from training_id and program_id and
 * parcelled as two ints. No public constructor is declared; the protected Parcel constructor
 * serves CREATOR.
 */
package com.lorrabex.lorrabex.data.repository.program.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for a new training or program registration
 */

public class RegisterCode implements Parcelable {

    @SerializedName("training_id")
    private int trainingId;

    @SerializedName("program_id")
    private int programId;

    /**
     * Reads trainingId before programId, matching writeToParcel; swapping either side alone would
     * exchange the two ids.
     */
    protected RegisterCode(Parcel in) {
        trainingId = in.readInt();
        programId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trainingId);
        dest.writeInt(programId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getProgramId() {
        return programId;
    }

    @Override
    public String toString() {
        // Prints the JSON key names, so the output matches the wire format.
        return "RegisterCode{" +
                "training_id = '" + trainingId + '\'' +
                ",program_id = '" + programId + '\'' +
                "}";
    }

    /**
     * Lets Android rebuild a RegisterCode and arrays of it from a Parcel.
     */
    public static final Creator<RegisterCode> CREATOR = new Creator<RegisterCode>() {
        @Override
        public RegisterCode createFromParcel(Parcel in) {
            return new RegisterCode(in);
        }

        @Override
        public RegisterCode[] newArray(int size) {
            return new RegisterCode[size];
        }
    };
}
