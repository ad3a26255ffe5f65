/*
 * Holds one resource's category, training and program ids, its own id and a title. Gson fills each
 * field from the snake_case JSON key in its annotation, and Parcelable lets an instance be passed
 * between Android components. Parcel writing and reading are paired: writeToParcel emits the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResourceDetails implements Parcelable {

  @SerializedName("category_id")
  private int categoryId;
  @SerializedName("training_id")
  private int trainingId;
  @SerializedName("program_id")
  private int programId;
  @SerializedName("id")
  private int id;
  @SerializedName("title")
  private String title;

  /**
   * Reads four ints and then one string, mirroring writeToParcel exactly; reordering either side
   * without the other shifts the values, so trainingId could end up holding programId.
   */
  protected ResourceDetails(Parcel in) {
    categoryId = in.readInt();
    trainingId = in.readInt();
    programId = in.readInt();
    id = in.readInt();
    title = in.readString();
  }

  /**
   * Android looks up this static CREATOR to rebuild single instances and typed arrays from a
   * Parcel.
   */
  public static final Creator<ResourceDetails> CREATOR =
      new Creator<ResourceDetails>() {
        @Override
        public ResourceDetails createFromParcel(Parcel in) {
          return new ResourceDetails(in);
        }

        @Override
        public ResourceDetails[] newArray(int size) {
          return new ResourceDetails[size];
        }
      };

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public void setTrainingId(int trainingId) {
    this.trainingId = trainingId;
  }

  public int getTrainingId() {
    return trainingId;
  }

  public void setProgramId(int programId) {
    this.programId = programId;
  }

  public int getProgramId() {
    return programId;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    // Produces, for example, ResourceDetails{category_id = '3',training_id = '7',program_id =
    // '2',id = '15',title = 'Intro'}; a null title prints as null.
    return "ResourceDetails{" +
        "category_id = '" + categoryId + '\'' +
        ",training_id = '" + trainingId + '\'' +
        ",program_id = '" + programId + '\'' +
        ",id = '" + id + '\'' +
        ",title = '" + title + '\'' +
        "}";
  }

  @Override
  public int describeContents() {
    // Zero because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(categoryId);
    dest.writeInt(trainingId);
    dest.writeInt(programId);
    dest.writeInt(id);
    dest.writeString(title);
  }
}
