/*
 * Models an assessment parsed from JSON, with an id, a logo, a status and a list of trainings.
 * Only id, logo and status go through a Parcel. The trainings list is not written, so an instance
 * rebuilt from a Parcel has trainings set to null.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Assessment implements Parcelable {

  @Expose
  @SerializedName("id")
  private int id;
  @Expose
  @SerializedName("trainings")
  private ArrayList<Training> trainings;
  @Expose
  @SerializedName("logo")
  private String logo;
  @Expose
  @SerializedName("status")
  private String status;

  /**
   * Reads id, logo and status in the order writeToParcel writes them.
   */
  protected Assessment(Parcel in) {
    id = in.readInt();
    logo = in.readString();
    status = in.readString();
  }

  public static final Creator<Assessment> CREATOR = new Creator<Assessment>() {
    @Override
    public Assessment createFromParcel(Parcel in) {
      return new Assessment(in);
    }

    @Override
    public Assessment[] newArray(int size) {
      return new Assessment[size];
    }
  };

  public int getId() {
    return id;
  }

  /**
   * Returns the stored list itself, so a caller's changes affect this assessment. It is null after
   * unparcelling or when the JSON had no trainings.
   */
  public ArrayList<Training> getTrainings() {
    return trainings;
  }

  public String getLogo() {
    return logo;
  }

  public String getStatus() {
    return status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(logo);
    dest.writeString(status);
  }

  /**
   * This is an inner class, not a static one, so creating a Training in Java needs an enclosing
   * Assessment. AssessmentSwitcher uses this type for its own trainings list.
   */
  public class Training {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("program_id")
    private long program_id;

    public String getTitle() {
      return title;
    }

    public long getId() {
      return id;
    }

    public long getProgramId() {
      return program_id;
    }
  }
}
