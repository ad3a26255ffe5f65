/*
 * Holds two integer flags read from the JSON keys update_password and agreement_accepted, and
 * carries them across Android Parcels. The Parcel constructor reads the two ints in the same order
 * that writeToParcel writes them, so any added field must go into both in the same position.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Actions implements Parcelable{

    @Expose @SerializedName("update_password")
    private int updatePassword;
    @Expose @SerializedName("agreement_accepted")
    private int agreementAccepted;

    protected Actions(Parcel in) {
        updatePassword = in.readInt();
        agreementAccepted = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Actions objects from a
     * Parcel.
     */
    public static final Creator<Actions> CREATOR = new Creator<Actions>() {
        @Override
        public Actions createFromParcel(Parcel in) {
            return new Actions(in);
        }

        @Override
        public Actions[] newArray(int size) {
            return new Actions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(updatePassword);
        dest.writeInt(agreementAccepted);
    }
}
