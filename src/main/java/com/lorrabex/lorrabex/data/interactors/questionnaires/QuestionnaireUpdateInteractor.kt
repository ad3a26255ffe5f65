/*
 * Sends a QuestionnaireUpdate to the repository for the program, training and questionnaire fixed
 * at construction, returning the raw ResponseBody observable.
 */
package com.lorrabex.lorrabex.data.interactors.questionnaires

import com.lorrabex.lorrabex.data.repository.questionnaires.IQuestionnairesRepository
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import okhttp3.ResponseBody

import rx.Observable

class QuestionnaireUpdateInteractor(repository: IQuestionnairesRepository, private val programId: String, private val trainingId: String, private val questionnaireId: String) :
        PostInteractor<QuestionnaireUpdate>() {
    private var mRepository: IQuestionnairesRepository = repository

    /**
     * _data is declared nullable and reaches updateQuestionnaire as it is, placed ahead of the
     * three ids.
     */
    override fun buildPostObservable(_data: QuestionnaireUpdate?): Observable<ResponseBody> {
        return mRepository.updateQuestionnaire(_data, programId, trainingId, questionnaireId)
    }
}
