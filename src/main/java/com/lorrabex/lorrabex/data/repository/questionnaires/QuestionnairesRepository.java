/*
 * Serves questionnaire data by delegating each call to the Retrofit QuestionnairesService. Only
 * the list call adds work: it sorts the returned questionnaires by ascending order before they
 * reach subscribers. The other three calls return the service's Observable unchanged.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires;

import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnair;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnaires;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults;

import java.util.Collections;
import java.util.Objects;

import okhttp3.ResponseBody;

import rx.Observable;

public class QuestionnairesRepository implements IQuestionnairesRepository {

    private QuestionnairesService mService;

    public QuestionnairesRepository(QuestionnairesService service) {
        mService = service;
    }


    /**
     * Sorts the list in place and returns the same Questionnaires object. A null list makes
     * requireNonNull throw NullPointerException, which inside map reaches subscribers as onError.
     * Orders 3, 1, 2 come out as 1, 2, 3, and because Collections.sort is stable, equal orders
     * keep their received order.
     */
    private Questionnaires sort(Questionnaires questionnaires) {
        Collections.sort(Objects.requireNonNull(questionnaires.getQuestionnaires()), (questionnaire, other) -> questionnaire.getOrder() - other.getOrder());
        return questionnaires;
    }

    @Override
    public Observable<Questionnaires> getQuestionnaires(String programId, String trainingId) {
        // Sorting runs once per emitted response; errors from the service pass through without
        // reaching sort.
        return mService.getQuestionnaires(programId, trainingId)
                .map(this::sort);
    }

    @Override
    public Observable<Questionnair> getQuestionnaireInfo(String programId, String trainingId, String questionnaireId) {
        // Delegates directly, so no sorting or other processing is applied to a single
        // questionnaire.
        return mService.getQuestionnaireInfo(programId, trainingId, questionnaireId);
    }

    @Override
    public Observable<QuestionnairesResults> getQuestionnaireResults(String programId, String trainingId, String questionnaireId) {
        return mService.getQuestionnaireResults(programId, trainingId, questionnaireId);
    }

    @Override
    public Observable<ResponseBody> updateQuestionnaire(QuestionnaireUpdate questionnaireUpdate, String programId, String trainingId, String questionnaireId) {
        // Argument order matches the service method, with the body first.
        return mService.updateQuestionnaire(questionnaireUpdate, programId, trainingId, questionnaireId);
    }
}
