/*
 * Fetches a questionnaire's results for the program, training and questionnaire ids fixed at
 * construction, returning the repository's observable.
 */
package com.lorrabex.lorrabex.data.interactors.questionnaires

import com.lorrabex.lorrabex.data.repository.questionnaires.IQuestionnairesRepository
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults
import com.lorrabex.lorrabex.presentation.base.Interactor

import rx.Observable

class QuestionnaireResultsInteractor(repository: IQuestionnairesRepository, private val programId: String, private val trainingId: String, private val questionnaireId: String) :
        Interactor() {
    private var mRepository: IQuestionnairesRepository = repository

    override fun buildObserver(): Observable<QuestionnairesResults> {
        // The return is narrowed to Observable<QuestionnairesResults> rather than Observable<*>,
        // so callers get typed results without a cast.
        return mRepository.getQuestionnaireResults(programId, trainingId, questionnaireId)
    }
}
