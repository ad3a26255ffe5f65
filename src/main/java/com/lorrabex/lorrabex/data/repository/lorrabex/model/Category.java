package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "category" object of a quiz or open question. No code reads its fields, so none are kept.
 */
public class Category implements Parcelable {

  protected Category(Parcel in) {
  }

  public static final Creator<Category> CREATOR = new Creator<Category>() {
    @Override
    public Category createFromParcel(Parcel in) {
      return new Category(in);
    }

    @Override
    public Category[] newArray(int size) {
      return new Category[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
