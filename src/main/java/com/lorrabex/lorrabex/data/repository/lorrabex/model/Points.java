/*
 * Holds the extra points earned and the maximum extra points, mapped from "extra_points" and
 * "max_extra_points". Both longs are written and read in the same order through a Parcel.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Points implements Parcelable {

  /**
   * points is the earned value and maxPoints the cap, for example 3 earned out of 5.
   */
  @Expose @SerializedName("extra_points") private long points;
  @Expose @SerializedName("max_extra_points") private long maxPoints;

  /**
   * Reads points first and maxPoints second, matching writeToParcel.
   */
  protected Points(Parcel in) {
    points = in.readLong();
    maxPoints = in.readLong();
  }

  public static final Creator<Points> CREATOR = new Creator<Points>() {
    @Override
    public Points createFromParcel(Parcel in) {
      return new Points(in);
    }

    @Override
    public Points[] newArray(int size) {
      return new Points[size];
    }
  };

  public long getMaxPoints() {
    return maxPoints;
  }

  public long getPoints() {
    return points;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(points);
    dest.writeLong(maxPoints);
  }
}
