/*
 * Wraps four questionnaire requests, namely the list for a training, one questionnaire's details,
 * its results and an update, each started through an interactor from the handler and answered
 * through a LiveData field. Each method starts a new request and returns the same holder on every
 * call, so observers from an earlier call also receive later results. The list needs program and
 * training ids; the other three also need a questionnaire id.
 */
package com.lorrabex.lorrabex.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorrabex.lorrabex.data.handlers.QuestionnairesHandler
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnair
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnaires
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults

import okhttp3.ResponseBody

import rx.Observer

class QuestionnairesViewModel : ViewModel() {
    private val questionnairesHandler = QuestionnairesHandler()
    private var questionnairesItems = MutableLiveData<Questionnaires>()
    private var questionnair = MutableLiveData<Questionnair>()
    private var questionnairesResults = MutableLiveData<QuestionnairesResults>()
    /**
     * Holds the outcome of the latest updateQuestionaire call: true once the update stream
     * completes, false on error.
     */
    private var requestSuccessful = MutableLiveData<Boolean>()

    fun loadQuestionnaires(programId: String, trainingId: String): LiveData<Questionnaires> {
        questionnairesHandler.provideQuestionnairesInteractor(programId, trainingId)
                .execute(object : Observer<Questionnaires> {
                    override fun onNext(t: Questionnaires?) {
                        // A null delivery is posted as is, the same value onError posts.
                        questionnairesItems.postValue(t)
                    }

                    override fun onCompleted() {

                    }

                    // A failure posts null, which the list's observer shows as an error.
                    override fun onError(e: Throwable?) {
                        questionnairesItems.postValue(null)
                    }
                })
        return questionnairesItems
    }

    fun loadQuestionairInfo(programId: String, trainingId: String, questionnaireId: String):LiveData<Questionnair> {
        questionnairesHandler.provideQuestionnnaireInfoInteractor(programId, trainingId, questionnaireId)
                .execute(object : Observer<Questionnair> {
                    override fun onNext(t: Questionnair?) {
                        questionnair.postValue(t)
                    }
                    override fun onCompleted() {
                    }
                    // Nothing is posted on failure, so observers keep the previous questionnaire
                    // or stay without a value.
                    override fun onError(e: Throwable?) {
                    }
                })
        return questionnair
    }


    fun loadQuestionaireResults(programId: String, trainingId: String, questionnaireId: String): LiveData<QuestionnairesResults> {
        questionnairesHandler.provideQuestionnnaireResultsInteractor(programId, trainingId, questionnaireId)
                .execute(object : Observer<QuestionnairesResults> {
                    override fun onNext(t: QuestionnairesResults?) {
                        print("loadQuestionaireResults")
                        print(t.toString())
                        // Only the results are posted; on failure the last posted result stays in
                        // place and the message is only printed.
                        questionnairesResults.postValue(t)

                    }
                    override fun onCompleted() {
                    }
                    override fun onError(e: Throwable?) {
                        if (e != null) {
                            print(e.message)
                        }
                    }
                })
        return questionnairesResults
    }


    fun updateQuestionaire(questionnairesUpdate: QuestionnaireUpdate, programId: String, trainingId: String, questionnaireId: String): LiveData<Boolean> {
        questionnairesHandler.provideQuestionnaireUpdateInteractor(programId, trainingId, questionnaireId)
                .execute(questionnairesUpdate, object : Observer<ResponseBody> {
                    // The response body is ignored; success is judged only by whether the stream
                    // completes or errors.
                    override fun onNext(t: ResponseBody?) {
                    }

                    override fun onCompleted() {
                        requestSuccessful.postValue(true)
                    }

                    override fun onError(e: Throwable?) {
                        requestSuccessful.postValue(false)
                    }
                })
        return requestSuccessful
    }
}
