/*
 * Models an open question: its text, the minimum and maximum answer length in characters, a
 * category, feedback, and the user's Answer, which setAnswer can replace. Category and Answer are
 * written as nested Parcelables. The constructor and writeToParcel share one field order, so the
 * whole question survives a Parcel round trip.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parsed from the "open_question" key of a Lorrabex.
 */
public class OpenQuestion implements Parcelable {

  @Expose @SerializedName("id") private int id;
  @Expose @SerializedName("question") private String question;
  /**
   * The limits are only stored and returned here; nothing in this class checks an answer's length
   * against them.
   */
  @Expose @SerializedName("min_char_answer") private int minCharAnswer;
  @Expose @SerializedName("max_char_answer") private int maxCharAnswer;
  @Expose @SerializedName("category") private Category category;
  @Expose @SerializedName("feedback") private String feedback;
  @Expose @SerializedName("answer") private Answer answer;

  protected OpenQuestion(Parcel in) {
    id = in.readInt();
    question = in.readString();
    minCharAnswer = in.readInt();
    maxCharAnswer = in.readInt();
    // readParcelable returns null when a null category was written, so a question without a
    // category comes back with null.
    category = in.readParcelable(Category.class.getClassLoader());
    feedback = in.readString();
    // This is the last read and must stay paired with the last write in writeToParcel.
    answer = in.readParcelable(Answer.class.getClassLoader());
  }

  public static final Creator<OpenQuestion> CREATOR = new Creator<OpenQuestion>() {
    @Override
    public OpenQuestion createFromParcel(Parcel in) {
      return new OpenQuestion(in);
    }

    @Override
    public OpenQuestion[] newArray(int size) {
      return new OpenQuestion[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(question);
    dest.writeInt(minCharAnswer);
    dest.writeInt(maxCharAnswer);
    dest.writeParcelable(category, flags);
    dest.writeString(feedback);
    dest.writeParcelable(answer, flags);
  }

  public int getId() {
    return id;
  }

  public String getQuestion() {
    return question;
  }

  public int getMinCharAnswer() {
    return minCharAnswer;
  }

  public int getMaxCharAnswer() {
    return maxCharAnswer;
  }

  public Category getCategory() {
    return category;
  }

  public String getFeedback() {
    return feedback;
  }

  /**
   * Null until the JSON supplies an answer or setAnswer sets one.
   */
  public Answer getAnswer(){
    return answer;
  }

  public void setAnswer(Answer answer){
    this.answer = answer;
  }

  public void setQuestion(String question) {
    this.question = question;
  }
}
