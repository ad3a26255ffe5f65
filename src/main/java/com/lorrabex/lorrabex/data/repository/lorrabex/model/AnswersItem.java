/*
 * Models one answer choice, with its text, display order and the ids of its program and training.
 * Gson fills it from JSON, and it is passed between Android components as a Parcel. The Parcel
 * constructor reads the fields in the order writeToParcel writes them: trainingId, programId, id,
 * text, order.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnswersItem implements Parcelable {

  @SerializedName("id")
  private int id;

  @SerializedName("text")
  private String text;

  @SerializedName("order")
  private int order;

  @SerializedName("program_id")
  private int programId;

  @SerializedName("training_id")
  private int trainingId;

  /**
   * This read order differs from the declaration order but must match writeToParcel. Four of the
   * fields are ints, so swapping two int reads would swap their values silently instead of
   * failing.
   */
  protected AnswersItem(Parcel in) {
    trainingId = in.readInt();
    programId = in.readInt();
    id = in.readInt();
    text = in.readString();
    order = in.readInt();
  }

  /**
   * Android rebuilds instances and arrays through this field, which must be public, static and
   * named CREATOR.
   */
  public static final Creator<AnswersItem> CREATOR = new Creator<AnswersItem>() {
    @Override
    public AnswersItem createFromParcel(Parcel in) {
      return new AnswersItem(in);
    }

    @Override
    public AnswersItem[] newArray(int size) {
      return new AnswersItem[size];
    }
  };

  /**
   * Any field added here must be read at the same position in the Parcel constructor, or every
   * later read gets the wrong bytes.
   */
  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeInt(trainingId);
    dest.writeInt(programId);
    dest.writeInt(id);
    dest.writeString(text);
    dest.writeInt(order);
  }

  @Override
  public int describeContents() {
    return 0;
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

  public void setText(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public int getOrder() {
    return order;
  }

  /**
   * The labels use the JSON key names, such as training_id, rather than the Java field names.
   */
  @Override
  public String toString() {
    return "AnswersItem{"
        + "training_id = '"
        + trainingId
        + '\''
        + ",program_id = '"
        + programId
        + '\''
        + ",id = '"
        + id
        + '\''
        + ",text = '"
        + text
        + '\''
        + ",order = '"
        + order
        + '\''
        + "}";
  }
}
