/*
 * Gson model of one questionnaire's results. The iterations list can be replaced through
 * setIterations. It uses the same LikertConfiguration type as the questionnaire being filled in,
 * so results can be shown with the same step labels.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.LikertConfiguration;

import java.util.List;

/**
 * The results of one questionnaire, one entry per completed iteration. The list is mutable.
 */
public class QuestionnairesResults {
    @Expose @SerializedName("id")
    private int id;
    @Expose @SerializedName("title")
    private String title;
    @Expose @SerializedName("description")
    private String description;
    @Expose @SerializedName("iterations")
    private List<IterationsItem> iterations;
    @Expose @SerializedName("likert_configuration")
    private LikertConfiguration likertConfiguration;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<IterationsItem> getIterations() {
        return iterations;
    }

    /**
     * The caller's list is stored as given, not copied, so later changes to that list show up
     * here.
     */
    public void setIterations(List<IterationsItem> iterations) {
        this.iterations = iterations;
    }

    public LikertConfiguration getLikertConfiguration() {
        return likertConfiguration;
    }
}
