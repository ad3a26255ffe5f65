/*
 * Declares the questionnaire operations for one training inside one program as RxJava Observables:
 * listing, fetching one questionnaire, fetching its results and updating it. All ids are passed as
 * strings.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires;

import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnair;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnaires;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IQuestionnairesRepository {

    Observable<Questionnaires> getQuestionnaires(String programId, String trainingId);

    Observable<Questionnair> getQuestionnaireInfo(String programId, String trainingId, String questionnaireId);

    Observable<QuestionnairesResults> getQuestionnaireResults(String programId, String trainingId, String questionnaireId);

    /**
     * The update body comes first, followed by the three ids; the reply is kept as a raw
     * ResponseBody rather than a parsed model.
     */
    Observable<ResponseBody> updateQuestionnaire(QuestionnaireUpdate questionnaireUpdate, String programId,
                                                 String trainingId, String questionnaireId);
}
