package com.lorrabex.lorrabex.data.interactors.trainings

import com.lorrabex.lorrabex.data.repository.trainings.ITrainingRepository
import com.lorrabex.lorrabex.presentation.base.Interactor
import rx.Observable

/**
 * Description: Allows to fetch Items of Trainings based on ProgramId
 */
class TrainingsInteractor(val mRepository: ITrainingRepository,
        val programId: String) : Interactor() {

    /**
     * programId is fixed at construction, so fetching another program's trainings needs a new
     * interactor.
     */
    override fun buildObserver(): Observable<*> {
        return mRepository.getTrainings(programId)
    }
}
