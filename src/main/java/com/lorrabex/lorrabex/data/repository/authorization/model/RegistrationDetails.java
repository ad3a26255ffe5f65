/*
 * Gathers what a registration flow needs: the account User, password rules, flags for email login
 * and email presence, and the list of single sign-on providers. It also holds a code, an email and
 * an optional direct Sso. Values arrive from JSON and can be changed later through setters. The
 * whole object is parcelled with nested Parcelables and with booleans stored as bytes. The email
 * is kept both here and inside the User, and setEmail and setUser keep the two aligned.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationDetails implements Parcelable {
    @Expose
    @SerializedName("account")
    private User user;
    @Expose @SerializedName("sss")
    private PasswordRequirements requirements;
    @Expose @SerializedName("hasEmailAuth")
    private boolean hasEmailAuth;
    @Expose @SerializedName("sso")
    SsoList ssoList;
    @Expose @SerializedName("email")
    boolean hasEmail;

    private String code;
    @SerializedName("local")
    private String email;

    @SerializedName("direct_sso")
    @Nullable
    private Sso direct_sso;

    /**
     * Copies the user's email at construction, so user must not be null.
     */
    public RegistrationDetails(User user) {
        this.user = user;
        this.email = user.getEmail();
    }

    protected RegistrationDetails(Parcel in) {
        user = in.readParcelable(User.class.getClassLoader());
        requirements = in.readParcelable(PasswordRequirements.class.getClassLoader());
        // Each boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        hasEmailAuth = in.readByte() != 0;
        ssoList = in.readParcelable(SsoList.class.getClassLoader());
        hasEmail = in.readByte() != 0;
        code = in.readString();
        email = in.readString();
        direct_sso = in.readParcelable(Sso.class.getClassLoader());
    }

    public static final Creator<RegistrationDetails> CREATOR = new Creator<RegistrationDetails>() {
        @Override
        public RegistrationDetails createFromParcel(Parcel in) {
            return new RegistrationDetails(in);
        }

        @Override
        public RegistrationDetails[] newArray(int size) {
            return new RegistrationDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeParcelable(requirements, flags);
        dest.writeByte((byte) (hasEmailAuth ? 1 : 0));
        dest.writeParcelable(ssoList, flags);
        dest.writeByte((byte) (hasEmail ? 1 : 0));
        dest.writeString(code);
        dest.writeString(email);
        dest.writeParcelable(direct_sso, flags);
    }

    public boolean hasEmail() {
        return hasEmail;
    }

    public User getUser() {
        return user;
    }

    public SsoList getSsoList() {
        return ssoList;
    }

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Writes the email into this object and, when a user is present, into the User as well. With
     * no user, only the local copy changes.
     */
    public void setEmail(String email) {
        this.email = email;
        if (this.user != null) {
            user.setEmail(email);
        }
    }
    public String getEmail() {
        return email;
    }

    public PasswordRequirements getRequirements() {
        return requirements;
    }

    public void setUser(User user) {
        this.user = user;
        this.email = user.getEmail();
    }

    public Sso getDirectSso() {
        return direct_sso;
    }

    public void setDirectSso(Sso sso) {
        this.direct_sso = sso;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
