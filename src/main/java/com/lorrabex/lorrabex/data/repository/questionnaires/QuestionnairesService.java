/*
 * Describes the questionnaire HTTP endpoints for Retrofit, with relative paths resolved against
 * the client's base URL. Each String argument fills the matching path placeholder. The GET calls
 * return parsed models, while the PUT sends a QuestionnaireUpdate as its request body and keeps
 * the reply as a raw ResponseBody. Returning rx.Observable requires an RxJava call adapter on the
 * Retrofit instance.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires;

import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnair;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnaires;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface QuestionnairesService {

    /**
     * Lists every questionnaire of the given training; QuestionnairesRepository sorts this
     * response by order.
     */
    @GET("programs/{program_id}/trainings/{training_id}/questionnaires")
    Observable<Questionnaires> getQuestionnaires(@Path("program_id") String programId, @Path("training_id") String trainingId);

    @GET("programs/{program_id}/trainings/{training_id}/questionnaires/{questionnaire_id}")
    Observable<Questionnair> getQuestionnaireInfo(@Path("program_id") String programId, @Path("training_id") String trainingId,
                                                  @Path("questionnaire_id") String questionnaireId);

    /**
     * Same path as the single-questionnaire GET with /results appended.
     */
    @GET("programs/{program_id}/trainings/{training_id}/questionnaires/{questionnaire_id}/results")
    Observable<QuestionnairesResults> getQuestionnaireResults(@Path("program_id") String programId, @Path("training_id") String trainingId,
                                                              @Path("questionnaire_id") String questionnaireId);


    /**
     * Uses the same path as getQuestionnaireInfo but with PUT, and the QuestionnaireUpdate is
     * serialized as the request body.
     */
    @PUT("programs/{program_id}/trainings/{training_id}/questionnaires/{questionnaire_id}")
    Observable<ResponseBody> updateQuestionnaire(@Body QuestionnaireUpdate questionnaireUpdate, @Path("program_id") String programId,
                                                         @Path("training_id") String trainingId, @Path("questionnaire_id") String questionnaireId);
}
