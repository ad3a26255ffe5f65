/*
 * Models a quiz question with its answer choices, the chosen answer, the correct answer, an
 * explanation and a Statistic. The chosen answer starts as whatever the JSON supplies, and
 * setAnswer can replace it. This class never compares it with correctAnswer. Every field goes
 * through a Parcel in the order that the constructor and writeToParcel share.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parsed from the "quiz_question" key of a Lorrabex. The id is a string here, unlike the int ids
 * of OpenQuestion.
 */
public class Quiz implements Parcelable {

  @Expose @SerializedName("id") String id;
  @Expose @SerializedName("question") String question;
  @Expose @SerializedName("category") private Category category;
  /**
   * These are the answer choices; the chosen answer and the correct answer are held separately
   * below.
   */
  @Expose @SerializedName("answers") private List<Answer> answers;
  @Expose @SerializedName("answer") private Answer answer;
  @Expose @SerializedName("explanation") private String explanation;
  @Expose @SerializedName("correct_answer") private Answer correctAnswer;
  @Expose @SerializedName("statistic") private Statistic statistic;

  protected Quiz(Parcel in) {
    id = in.readString();
    question = in.readString();
    category = in.readParcelable(Category.class.getClassLoader());
    // createTypedArrayList uses Answer.CREATOR and must stay paired with writeTypedList. A null
    // list comes back as null.
    answers = in.createTypedArrayList(Answer.CREATOR);
    answer = in.readParcelable(Answer.class.getClassLoader());
    explanation = in.readString();
    correctAnswer = in.readParcelable(Answer.class.getClassLoader());
    statistic = in.readParcelable(Statistic.class.getClassLoader());
  }

  public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
    @Override
    public Quiz createFromParcel(Parcel in) {
      return new Quiz(in);
    }

    @Override
    public Quiz[] newArray(int size) {
      return new Quiz[size];
    }
  };

  public Answer getCorrectAnswer() {
    return correctAnswer;
  }

  public Statistic getStatistic() {
    return statistic;
  }

  public String getQuestion() {
    return question;
  }

  public Answer getAnswer() {
    return answer;
  }

  public String getExplanation() {
    return explanation;
  }

  /**
   * Returns the stored list itself, so a caller's edits change this quiz.
   */
  public List<Answer> getAnswers() {
    return answers;
  }

  /**
   * Replaces the chosen answer. A later writeToParcel carries the new value.
   */
  public void setAnswer(Answer answer) {
    this.answer = answer;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order must match the Parcel constructor field by field, including the three separate
   * Answer values.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(question);
    dest.writeParcelable(category, flags);
    dest.writeTypedList(answers);
    dest.writeParcelable(answer, flags);
    dest.writeString(explanation);
    dest.writeParcelable(correctAnswer, flags);
    dest.writeParcelable(statistic, flags);
  }

}
