/*
 * Fetches one questionnaire's info, with the program, training and questionnaire ids fixed in the
 * constructor rather than passed per call.
 */
package com.lorrabex.lorrabex.data.interactors.questionnaires

import com.lorrabex.lorrabex.data.repository.questionnaires.IQuestionnairesRepository
import com.lorrabex.lorrabex.presentation.base.Interactor

import rx.Observable

class QuestionnaireInfoInteractor(repository: IQuestionnairesRepository, private val programId: String, private val trainingId: String, private val questionnaireId: String) :
        Interactor() {
    private var mRepository: IQuestionnairesRepository = repository

    override fun buildObserver(): Observable<*> {
        // The ids go to the repository in program, training, questionnaire order, and each call
        // reuses the same ids.
        return mRepository.getQuestionnaireInfo(programId, trainingId, questionnaireId)
    }
}
