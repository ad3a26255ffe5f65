/*
 * One row of a training leaderboard, filled by Gson from the server's JSON and passed between
 * Android components as a Parcelable. Fields are read-only from outside: getters expose them, and
 * isCurrentParticipant turns the int flag into a boolean. The Parcel constructor and writeToParcel
 * handle the same seven fields in the same order.
 */
package com.lorrabex.lorrabex.data.repository.leaderboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardItem implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstname")
    @Expose
    private String firstName;
    @SerializedName("lastname")
    @Expose
    private String lastName;
    /**
     * Read as true only when it is exactly 1, so 0 or any other value means false.
     */
    @SerializedName("current_participant")
    @Expose
    private int currentParticipant;
    /**
     * points is a long, so it goes through writeLong and readLong. Changing its type would require
     * both Parcel methods to change together.
     */
    @SerializedName("points")
    @Expose
    private long points;
    @SerializedName("training_id")
    @Expose
    private int trainingId;
    @SerializedName("order")
    @Expose
    private int order;

    /**
     * This is the only constructor, and it reads the fields in the order writeToParcel writes
     * them. A mismatch shifts every later value, for example lastName would land in firstName.
     */
    protected LeaderboardItem(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        currentParticipant = in.readInt();
        points = in.readLong();
        trainingId = in.readInt();
        order = in.readInt();
    }

    public static final Creator<LeaderboardItem> CREATOR = new Creator<LeaderboardItem>() {
        @Override
        public LeaderboardItem createFromParcel(Parcel in) {
            return new LeaderboardItem(in);
        }

        @Override
        public LeaderboardItem[] newArray(int size) {
            return new LeaderboardItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeInt(currentParticipant);
        dest.writeLong(points);
        dest.writeInt(trainingId);
        dest.writeInt(order);
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isCurrentParticipant() {
        return currentParticipant == 1;
    }

    public long getPoints() {
        return points;
    }

    public int getTrainingId() {
        return trainingId;
    }

    /**
     * Returns order exactly as received, since nothing in this class sorts by it.
     */
    public int getOrder() {
        return order;
    }
}
