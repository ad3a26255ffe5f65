package com.lorrabex.lorrabex.data.repository.questionnaires.model;

/**
 * A questionnaire and one of its iterations (may be null), handed on by a list click.
 */
public class QuestionnaireWithIteration {
    private final QuestionnairesItem questionnairesItem;
    private final IterationsItem iteration;

    public QuestionnaireWithIteration(QuestionnairesItem questionnairesItem, IterationsItem iteration) {
        this.questionnairesItem = questionnairesItem;
        this.iteration = iteration;
    }

    public QuestionnairesItem getQuestionnairesItem() {
        return questionnairesItem;
    }

    public IterationsItem getIteration() {
        return iteration;
    }
}
