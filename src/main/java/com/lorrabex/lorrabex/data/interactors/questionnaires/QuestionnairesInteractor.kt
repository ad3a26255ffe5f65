/*
 * Lists the questionnaires for one program and training, with both ids fixed at construction and
 * no per-call input.
 */
package com.lorrabex.lorrabex.data.interactors.questionnaires

import com.lorrabex.lorrabex.data.repository.questionnaires.IQuestionnairesRepository
import com.lorrabex.lorrabex.presentation.base.Interactor

import rx.Observable

class QuestionnairesInteractor(repository: IQuestionnairesRepository, private val programId: String, private val trainingId: String) : Interactor() {
    private var mRepository: IQuestionnairesRepository = repository

    override fun buildObserver(): Observable<*> {
        // Only two ids are passed here, unlike the single-questionnaire interactors, which also
        // pass a questionnaire id.
        return mRepository.getQuestionnaires(programId, trainingId)
    }
}
