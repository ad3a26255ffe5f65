package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questionnaires of one training. The list is sorted in place by the repository.
 */
public class Questionnaires {
    @Expose @SerializedName("questionnaires")
    private List<QuestionnairesItem> questionnaires;

    public List<QuestionnairesItem> getQuestionnaires() {
        return questionnaires;
    }
}
