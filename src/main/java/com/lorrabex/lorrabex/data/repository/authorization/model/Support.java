/*
 * Groups three SupportItem entries, for FAQ, contact and email, from JSON and carries them as one
 * Parcelable. Each child is written with writeParcelable and read back with readParcelable in the
 * order faq, contact, email. A missing entry stays null on both sides.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Support implements Parcelable {
    @Expose @SerializedName("faq")
    private SupportItem faq;
    @Expose @SerializedName("contact_us")
    private SupportItem contact;
    @Expose @SerializedName("email")
    private SupportItem email;

    /**
     * All three reads use SupportItem's class loader. If the write order changed, contact and
     * email would swap without any error, because they share one type.
     */
    protected Support(Parcel in) {
        faq = in.readParcelable(SupportItem.class.getClassLoader());
        contact = in.readParcelable(SupportItem.class.getClassLoader());
        email = in.readParcelable(SupportItem.class.getClassLoader());
    }

    public static final Creator<Support> CREATOR = new Creator<Support>() {
        @Override
        public Support createFromParcel(Parcel in) {
            return new Support(in);
        }

        @Override
        public Support[] newArray(int size) {
            return new Support[size];
        }
    };

    public SupportItem getContact() {
        return contact;
    }

    public SupportItem getEmail() {
        return email;
    }

    public SupportItem getFaq() {
        return faq;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(faq, flags);
        dest.writeParcelable(contact, flags);
        dest.writeParcelable(email, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
