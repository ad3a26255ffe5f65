package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PUT body with the answers of a filled-in questionnaire.
 */
public class QuestionnaireUpdate {
    @Expose @SerializedName("mindmarkers")
    private List<MindmarkersItem> mindmarkers;

    public void setMindmarkers(List<MindmarkersItem> mindmarkers) {
        this.mindmarkers = mindmarkers;
    }
}
