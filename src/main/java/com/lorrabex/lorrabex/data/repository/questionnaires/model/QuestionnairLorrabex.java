package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a questionnaire: type "likert" (a question) or "message" (plain text).
 */
public class QuestionnairLorrabex {
    @Expose @SerializedName("id")
    private int id;
    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
