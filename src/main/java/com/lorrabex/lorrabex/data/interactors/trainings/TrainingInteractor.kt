package com.lorrabex.lorrabex.data.interactors.trainings

import com.lorrabex.lorrabex.data.repository.trainings.ITrainingRepository
import com.lorrabex.lorrabex.presentation.base.Interactor
import rx.Observable

/**
 * Description: Allows to get Item of Training based on program id and training id
 */
class TrainingInteractor(private val mRepository: ITrainingRepository,
        private val mProgramId: String, private val mTrainingId: String) : Interactor() {
    /**
     * Both ids are fixed at construction, so each program and training pair needs its own
     * interactor instance.
     */
    override fun buildObserver(): Observable<*> {
        return mRepository.getTraining(mProgramId, mTrainingId)
    }
}
