/*
 * Account model that Gson fills from the JSON keys given in @SerializedName and that Android
 * passes between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. The nested Notification, Actions, Language and Company
 * objects are written as parcelables. The nested Notification class stores each switch as an int
 * flag and exposes it as a boolean. Setters let a caller build a partial user, for example one
 * with only an email and a current password, to send back.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("authToken")
    @Expose
    private String authToken;
    /**
     * direct is carried through JSON and the Parcel, but nothing in this class reads it.
     */
    @SerializedName("direct")
    @Expose
    private int direct;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("timezoneOffset")
    @Expose
    private String timezoneOffset;
    @SerializedName("notifications")
    @Expose
    private Notification notification;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("actions")
    @Expose
    private Actions actions;
    @SerializedName("language")
    @Expose
    private Language language;
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("ssos")
    private List<String> ssos;


    /**
     * Sets only the email, so every other field stays 0 or null. Calling getBranding on such an
     * instance throws NullPointerException because company is null.
     */
    public User(String email) {
        this.email = email;
    }

    public void setCurrentPassword(String password) {
        this.currentPassword = password;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read. Each nested parcelable is read
     * with its own class's loader so that readParcelable can find its CREATOR.
     */
    protected User(Parcel in) {
        id = in.readInt();
        authToken = in.readString();
        direct = in.readInt();
        email = in.readString();
        timezoneOffset = in.readString();
        notification = in.readParcelable(Notification.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        actions = in.readParcelable(Actions.class.getClassLoader());
        language = in.readParcelable(Language.class.getClassLoader());
        company = in.readParcelable(Company.class.getClassLoader());
        currentPassword = in.readString();
        // Pairs with writeStringList in writeToParcel. Both must stay last and in this position.
        ssos = in.createStringArrayList();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };


    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Language getLanguage() {
        return language;
    }


    public String getAuthToken() {
        return this.authToken;
    }

    /**
     * Dereferences company without a null check, so it needs a user whose company came from JSON
     * or a Parcel.
     */
    public Branding getBranding() {
        return company.getBranding();
    }

    public Company getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to each nested parcelable. A null nested object is written by
     * writeParcelable as a null marker and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(authToken);
        dest.writeInt(direct);
        dest.writeString(email);
        dest.writeString(timezoneOffset);
        dest.writeParcelable(notification, flags);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeParcelable(actions, flags);
        dest.writeParcelable(language, flags);
        dest.writeParcelable(company, flags);
        dest.writeString(currentPassword);
        dest.writeStringList(ssos);
    }


    /**
     * Stores pushes, emails and reminders as ints. The hasX methods treat only 1 as on, so 0, 2 or
     * any other value reads as off. setEmails and setPushes write back 1 or 0, and reminders can
     * only be set from JSON or a Parcel.
     */
    public static class Notification implements Parcelable {

        @SerializedName("pushes")
        @Expose
        private int pushes;
        @SerializedName("emails")
        @Expose
        private int emails;
        @SerializedName("reminders")
        @Expose
        private int reminders;

        public Notification() {
        }

        /**
         * Reads the three flags in the same order as writeToParcel below. Swapping any two would
         * exchange their values after a round trip.
         */
        protected Notification(Parcel in) {
            pushes = in.readInt();
            emails = in.readInt();
            reminders = in.readInt();
        }

        public static final Creator<Notification> CREATOR = new Creator<Notification>() {
            @Override
            public Notification createFromParcel(Parcel in) {
                return new Notification(in);
            }

            @Override
            public Notification[] newArray(int size) {
                return new Notification[size];
            }
        };

        public boolean hasPushes() {
            return pushes == 1;
        }

        public boolean hasEmails() {
            return emails == 1;
        }

        public boolean hasReminders() {
            return reminders == 1;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pushes);
            dest.writeInt(emails);
            dest.writeInt(reminders);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setEmails(boolean emails) {
            this.emails = emails
                    ?
                    1
                    :
                    0;
        }

        public void setPushes(boolean pushes) {
            this.pushes = pushes
                    ?
                    1
                    :
                    0;
        }
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public List<String> getSsos() {
        return ssos;
    }

    public void setSsos(List<String> ssos) {
        this.ssos = ssos;
    }

    /**
     * Prints a subset of the fields under their JSON-style names. authToken, currentPassword,
     * direct and notification are not included.
     */
    @Override
    public String toString() {
        return
                "User{" +
                        "ssos = '" + ssos + '\'' +
                        ",timezoneOffset = '" + timezoneOffset + '\'' +
                        ",last_name = '" + lastName + '\'' +
                        ",language = '" + language + '\'' +
                        ",company = '" + company + '\'' +
                        ",id = '" + id + '\'' +
                        ",first_name = '" + firstName + '\'' +
                        ",actions = '" + actions + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }
}
