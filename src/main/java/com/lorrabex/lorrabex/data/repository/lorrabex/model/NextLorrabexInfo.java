/*
 * Holds the time of the next lorrabex and a count of new mindmarkers, mapped from JSON keys and
 * attached to a Lorrabex through setNextInfo. Its only constructor reads from a Parcel.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextLorrabexInfo implements Parcelable {

  @Expose @SerializedName("nextLorrabexTime") private long nextLorrabexTime;
  @Expose @SerializedName("countNewMindmarkers") private int countNewMindmarkers;

  /**
   * Reads the long before the int, as writeToParcel writes them. Swapping these would misread both
   * values, because the widths differ.
   */
  protected NextLorrabexInfo(Parcel in) {
    nextLorrabexTime = in.readLong();
    countNewMindmarkers = in.readInt();
  }

  public static final Creator<NextLorrabexInfo> CREATOR = new Creator<NextLorrabexInfo>() {
    @Override
    public NextLorrabexInfo createFromParcel(Parcel in) {
      return new NextLorrabexInfo(in);
    }

    @Override
    public NextLorrabexInfo[] newArray(int size) {
      return new NextLorrabexInfo[size];
    }
  };

  public int getCountNewMindmarkers() {
    return countNewMindmarkers;
  }

  public long getNextLorrabexTime() {
    return nextLorrabexTime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(nextLorrabexTime);
    dest.writeInt(countNewMindmarkers);
  }
}
