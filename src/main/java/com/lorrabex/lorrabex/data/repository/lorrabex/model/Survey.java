/*
 * Holds a survey question, its answer choices and the chosen answer, and can be parsed by Gson or
 * passed through a parcel. The question and the chosen answer can be replaced. Both the list and
 * the chosen answer go through Answer's own parcel code, so each Answer's selected flag is lost on
 * a parcel round trip.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parsed from the "survey_question" key of a Lorrabex. Like Quiz, but with no correct answer.
 */
public class Survey implements Parcelable {

  @Expose @SerializedName("question") private String question;
  @Expose @SerializedName("answers") private List<Answer> answers;
  @Expose @SerializedName("answer") private Answer answer;

  /**
   * The read order must match writeToParcel.
   */
  protected Survey(Parcel in) {
    question = in.readString();
    // Reads the typed list in the format writeTypedList uses. A list written as null comes back
    // null, not empty.
    answers = in.createTypedArrayList(Answer.CREATOR);
    // The class loader lets readParcelable find Answer from the class name that writeParcelable
    // stored. A null answer reads back as null.
    answer = in.readParcelable(Answer.class.getClassLoader());
  }

  public static final Creator<Survey> CREATOR = new Creator<Survey>() {
    @Override
    public Survey createFromParcel(Parcel in) {
      return new Survey(in);
    }

    @Override
    public Survey[] newArray(int size) {
      return new Survey[size];
    }
  };

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public List<Answer> getAnswers() {
    return answers;
  }

  public Answer getAnswer() {
    return answer;
  }

  public void setAnswer(Answer answer) {
    this.answer = answer;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(question);
    dest.writeTypedList(answers);
    // writeParcelable stores the class name before the fields; that is why the read side passes
    // Answer's class loader.
    dest.writeParcelable(answer, flags);
  }
}
