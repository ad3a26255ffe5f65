/*
 * Holds the body of an answer submission: a training id turned into a string, an answer id and the
 * answer text, all with JSON keys. It also holds a lorrabexId that has no Gson annotation. The
 * constructor sets both ids, and the answer fields are filled in afterwards.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerRequest {

  @SerializedName("training_id")
  @Expose
  private String trainingId;

  @SerializedName("answer_id")
  @Expose
  private String answerId;

  @SerializedName("answer")
  @Expose
  private String answer;

  private String lorrabexId;

  public AnswerRequest(String lorrabexId, long trainingId) {
    this.lorrabexId = lorrabexId;
    // String.valueOf turns a training id of 42 into "42".
    this.trainingId = String.valueOf(trainingId);
  }

  public void setAnswerId(String answerId) {
    this.answerId = answerId;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public String getLorrabexId() {
    return lorrabexId;
  }

  public String getTrainingId() {
    return trainingId;
  }
}
