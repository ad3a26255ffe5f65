/*
 * Fetches programs through the program repository; unlike the post interactors, it takes no input
 * and builds its observable in buildObserver.
 */
package com.lorrabex.lorrabex.data.interactors.programs

import com.lorrabex.lorrabex.data.repository.program.IProgramRepository
import com.lorrabex.lorrabex.presentation.base.Interactor

import rx.Observable

class ProgramsInteractor(repository: IProgramRepository) : Interactor() {
    private var mRepository: IProgramRepository = repository

    override fun buildObserver(): Observable<*> {
        return mRepository.getPrograms()
    }
}
