/*
 * Read-only Gson model of a questionnaire: its rows and the Likert labels used to show them. It
 * has no setters, so all of its state comes from parsing.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One questionnaire to fill in. description is HTML.
 */
public class Questionnair {
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("description")
    private String description;
    /**
     * Question rows and message rows are mixed here in the order the JSON gives. The list is null
     * if the key is absent.
     */
    @Expose @SerializedName("mindmarkers")
    private List<QuestionnairLorrabex> mindmarkers;
    @Expose @SerializedName("likert_configuration")
    private LikertConfiguration likertConfiguration;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<QuestionnairLorrabex> getMindmarkers() {
        return mindmarkers;
    }

    public LikertConfiguration getLikertConfiguration() {
        return likertConfiguration;
    }
}
