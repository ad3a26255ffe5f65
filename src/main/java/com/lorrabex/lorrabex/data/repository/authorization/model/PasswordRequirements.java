/*
 * Carries password rules from JSON: a minimum total length, minimum counts of alphabetical,
 * uppercase, lowercase, numerical and special characters, and a string of allowed characters. The
 * counts are longs, so they are parcelled with writeLong and readLong. The Parcel holds six longs
 * followed by one string, in the same order in both directions. A public no-argument constructor
 * lets code create an empty instance.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordRequirements implements Parcelable{
    @Expose @SerializedName("password_minimal_characters")
    private long minCount;
    @Expose @SerializedName("password_minimal_alphabetical_characters")
    private long minAlphabetical;
    @Expose @SerializedName("password_minimal_uppercase_characters")
    private long minUppercase;
    @Expose @SerializedName("password_minimal_lowercase_characters")
    private long minLowercase;
    @Expose @SerializedName("password_minimal_numerical_characters")
    private long minNumerical;
    @Expose @SerializedName("password_minimal_special_characters")
    private long minSpecial;
    @Expose @SerializedName("password_allowed_characters")
    private String allowed;

    /**
     * Reads the six limits in the order minCount, minAlphabetical, minUppercase, minLowercase,
     * minNumerical, minSpecial, and then allowed. Swapping two lines here would silently exchange
     * rules; for example, a minimum length of 8 would come back as the alphabetical minimum.
     */
    protected PasswordRequirements(Parcel in) {
        minCount = in.readLong();
        minAlphabetical = in.readLong();
        minUppercase = in.readLong();
        minLowercase = in.readLong();
        minNumerical = in.readLong();
        minSpecial = in.readLong();
        allowed = in.readString();
    }

    public static final Creator<PasswordRequirements> CREATOR = new Creator<PasswordRequirements>() {
        @Override
        public PasswordRequirements createFromParcel(Parcel in) {
            return new PasswordRequirements(in);
        }

        @Override
        public PasswordRequirements[] newArray(int size) {
            return new PasswordRequirements[size];
        }
    };

    /**
     * Leaves every minimum at 0 and allowed at null. Gson can also use this constructor when it
     * deserializes.
     */
    public PasswordRequirements() {
    }

    public long getMinAlphabetical() {
        return minAlphabetical;
    }

    public long getMinCount() {
        return minCount;
    }

    public long getMinLowercase() {
        return minLowercase;
    }

    public long getMinNumerical() {
        return minNumerical;
    }

    public long getMinSpecial() {
        return minSpecial;
    }

    public long getMinUppercase() {
        return minUppercase;
    }

    public String getAllowed() {
        return allowed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minCount);
        dest.writeLong(minAlphabetical);
        dest.writeLong(minUppercase);
        dest.writeLong(minLowercase);
        dest.writeLong(minNumerical);
        dest.writeLong(minSpecial);
        dest.writeString(allowed);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
