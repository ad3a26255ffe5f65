/*
 * Builds a ProgramsInteractor on a ProgramRepository over a ProgramService from a new
 * ServiceProvider; each call makes a fresh chain, so interactors share nothing.
 */
package com.lorrabex.lorrabex.data.handlers

import com.lorrabex.lorrabex.data.interactors.programs.ProgramsInteractor
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider
import com.lorrabex.lorrabex.data.repository.program.IProgramRepository
import com.lorrabex.lorrabex.data.repository.program.ProgramRepository
import com.lorrabex.lorrabex.data.repository.program.ProgramService
import com.lorrabex.lorrabex.presentation.base.Interactor

class ProgramHandler {

    fun provideProgramInteractor(): Interactor {
        return ProgramsInteractor(provideProgramRepository())
    }

    private fun provideProgramRepository(): IProgramRepository =
        ProgramRepository(programService())

    /**
     * The service is looked up by the interface's class object every time.
     */
    private fun programService(): ProgramService = ServiceProvider().provideService(ProgramService::class.java)
}
