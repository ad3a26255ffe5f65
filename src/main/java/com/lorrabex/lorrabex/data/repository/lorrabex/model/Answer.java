/*
 * Gson-parsed answer that can also be passed between Android components as a Parcelable. The five
 * JSON fields are written to the parcel in a fixed order and read back in that same order.
 * selected is transient and also not written to the parcel, so it is false after unparcelling or
 * parsing.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of a quiz, survey, switcher or open question. The id is a string; "0" marks the
 * switcher's skip answer. selected is local list state and is neither sent nor parcelled.
 */
public class Answer implements Parcelable {

  @Expose @SerializedName("id") private String id;
  @Expose @SerializedName("text") private String text;
  @Expose @SerializedName("program_id") private int programId;
  @Expose @SerializedName("training_id") private int trainingId;
  @Expose @SerializedName("is_correct") private boolean correct;
  /**
   * transient keeps Gson from reading or writing this flag. It exists only on the object in
   * memory.
   */
  private transient boolean selected;

  /**
   * Only text is set here. The other fields keep Java defaults: id is null, programId and
   * trainingId are 0, and correct is false.
   */
  public Answer(String text) {
    this.text = text;
  }

  /**
   * The read order must match writeToParcel.
   */
  protected Answer(Parcel in) {
    id = in.readString();
    text = in.readString();
    programId = in.readInt();
    trainingId = in.readInt();
    // The flag travels as a single byte; any non-zero byte is read as true.
    correct = in.readByte() != 0;
  }

  public static final Creator<Answer> CREATOR = new Creator<Answer>() {
    @Override
    public Answer createFromParcel(Parcel in) {
      return new Answer(in);
    }

    @Override
    public Answer[] newArray(int size) {
      return new Answer[size];
    }
  };

  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  public int getProgramId() {
    return programId;
  }

  public int getTrainingId() {
    return trainingId;
  }

  public boolean isCorrect() {
    return correct;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(text);
    dest.writeInt(programId);
    dest.writeInt(trainingId);
    // Mirrors the read: true becomes 1 and false becomes 0.
    dest.writeByte((byte) (correct ? 1 : 0));
  }
}
