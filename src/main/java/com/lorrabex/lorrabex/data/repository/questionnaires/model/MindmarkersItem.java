/*
 * Write-only pair of a question id and a Likert answer. Both values are set once in the
 * constructor and then serialised by Gson into a questionnaire update body.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answered Likert question (1..5) in a questionnaire update.
 */
public class MindmarkersItem {
    @Expose @SerializedName("answer")
    private int answer;
    @Expose @SerializedName("id")
    private int id;

    public MindmarkersItem(int answer, int id) {
        this.answer = answer;
        this.id = id;
    }
}
