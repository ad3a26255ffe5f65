/*
 * Sends a ProgramCode to the program repository's registerProgram and returns its observable
 * untouched.
 */
package com.lorrabex.lorrabex.data.interactors.programs

import com.lorrabex.lorrabex.data.repository.program.IProgramRepository
import com.lorrabex.lorrabex.data.repository.program.model.ProgramCode
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import rx.Observable

class ProgramRegistrationInteractor(repository: IProgramRepository) : PostInteractor<ProgramCode>() {
    /**
     * Set once from the constructor argument and used only by buildPostObservable.
     */
    private var mRepository: IProgramRepository = repository

    override fun buildPostObservable(_data: ProgramCode): Observable<*> {
        return mRepository.registerProgram(_data)
    }
}
