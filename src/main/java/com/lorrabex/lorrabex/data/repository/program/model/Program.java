/*
 * Models one program entry read from JSON by Gson, with counters, timing values, title, status,
 * display order and a nested Branding. Program is Parcelable, so the Parcel constructor and
 * writeToParcel must agree on the same field sequence, with branding written last as a nested
 * parcelable. The int constructor builds a bare instance for a known id only.
 */
package com.lorrabex.lorrabex.data.repository.program.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Program implements Parcelable {

    @SerializedName("count_new_mindmarkers")
    private int countNewMindmarkers;

    @SerializedName("next_lorrabex_time")
    private int nextLorrabexTime;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("start_in")
    private int startIn;

    @SerializedName("status")
    private String status;

    @SerializedName("order")
    private int order;

    @SerializedName("branding")
    private Branding branding;

    /**
     * The read sequence mirrors writeToParcel exactly: two ints, id, title, startIn, status,
     * order, then branding; any change to the write order must be repeated here.
     */
    protected Program(Parcel in) {
        countNewMindmarkers = in.readInt();
        nextLorrabexTime = in.readInt();
        id = in.readInt();
        title = in.readString();
        startIn = in.readInt();
        status = in.readString();
        order = in.readInt();
        // Branding's class loader lets readParcelable find Branding.CREATOR; a null branding
        // written by writeParcelable comes back as null.
        branding = in.readParcelable(Branding.class.getClassLoader());
    }

    /**
     * Only id is set, so the other ints stay 0 and title, status and branding stay null;
     * parcelling still works because writeString and writeParcelable accept null.
     */
    public Program(int id) {
        this.id = id;
    }

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public int getCountNewMindmarkers() {
        return countNewMindmarkers;
    }

    public void setCountNewMindmarkers(int countNewMindmarkers) {
        this.countNewMindmarkers = countNewMindmarkers;
    }

    public Branding getBranding() {
        return branding;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    public int getNextLorrabexTime() {
        return nextLorrabexTime;
    }

    public void setNextLorrabexTime(int nextLorrabexTime) {
        this.nextLorrabexTime = nextLorrabexTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStartIn() {
        return startIn;
    }

    public void setStartIn(int startIn) {
        this.startIn = startIn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the field names, and branding is printed
        // through Branding.toString.
        return "TrainingProgram{" +
                "count_new_mindmarkers = '" + countNewMindmarkers + '\'' +
                ",branding = '" + branding + '\'' +
                ",next_lorrabex_time = '" + nextLorrabexTime + '\'' +
                ",id = '" + id + '\'' +
                ",title = '" + title + '\'' +
                ",start_in = '" + startIn + '\'' +
                ",status = '" + status + '\'' +
                ",order = '" + order + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countNewMindmarkers);
        dest.writeInt(nextLorrabexTime);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(startIn);
        dest.writeString(status);
        dest.writeInt(order);
        // The flags received are passed on unchanged to the nested Branding.
        dest.writeParcelable(branding, flags);
    }
}
