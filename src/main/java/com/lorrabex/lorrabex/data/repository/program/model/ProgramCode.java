package com.lorrabex.lorrabex.data.repository.program.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries a program code and its progress. Neither field has a getter, so their values leave this
 * class only through Gson or the parcel.
 */
public class ProgramCode implements Parcelable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("progress")
    private String progress;

    /**
     * progress stays null until setProgress is called.
     */
    public ProgramCode(String code) {
        this.code = code;
    }

    /**
     * Reads code, then progress, in the order writeToParcel writes them.
     */
    protected ProgramCode(Parcel in) {
        code = in.readString();
        progress = in.readString();
    }

    public static final Creator<ProgramCode> CREATOR = new Creator<ProgramCode>() {
        @Override
        public ProgramCode createFromParcel(Parcel in) {
            return new ProgramCode(in);
        }

        @Override
        public ProgramCode[] newArray(int size) {
            return new ProgramCode[size];
        }
    };

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include file descriptors in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link Parcelable#CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(progress);
    }
}
