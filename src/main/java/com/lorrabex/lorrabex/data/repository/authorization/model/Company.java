/*
 * Holds company settings returned as JSON, bundling plain fields with nested Branding,
 * PasswordRequirements and Eula objects, all transportable as one Parcelable. writeToParcel writes
 * the three children with writeParcelable, which records each class name. The Parcel constructor
 * reads them back in the same order with readParcelable, using each child's class loader. The
 * getters return the stored child objects themselves.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company implements Parcelable  {
    @Expose @SerializedName("id")
    private String id;
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("self_registration")
    private String selfRegistration;
    @Expose @SerializedName("leaderboard")
    private int leaderboard;
    @Expose @SerializedName("branding")
    private Branding branding;
    /**
     * The JSON key sss supplies this company's password rules.
     */
    @Expose @SerializedName("sss")
    private PasswordRequirements requirements;
    @Expose @SerializedName("eula")
    private Eula eula;



    protected Company(Parcel in) {
        id = in.readString();
        name = in.readString();
        selfRegistration = in.readString();
        leaderboard = in.readInt();
        branding = in.readParcelable(Branding.class.getClassLoader());
        requirements = in.readParcelable(PasswordRequirements.class.getClassLoader());
        // A null child written by writeParcelable comes back as null here, so getEula, getBranding
        // and getRequirements can return null.
        eula = in.readParcelable(Eula.class.getClassLoader());
    }


    public String getName() {
        return name;
    }

    public Eula getEula() {
        return eula;
    }

    /**
     * Only the value 1 counts as enabled; 0, 2 or any other number returns false.
     */
    public boolean hasLeaderboard(){
        return leaderboard == 1;
    }

    public PasswordRequirements getRequirements() {
        return requirements;
    }

    public Branding getBranding() {
        return branding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(selfRegistration);
        dest.writeInt(leaderboard);
        dest.writeParcelable(branding, flags);
        dest.writeParcelable(requirements, flags);
        dest.writeParcelable(eula, flags);
    }



    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
