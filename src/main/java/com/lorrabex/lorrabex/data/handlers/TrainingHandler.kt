/*
 * Builds interactors for trainings, passing the given ids and a new TrainingRepository to each.
 * The repository wraps a TrainingService from a fresh ServiceProvider, so no two interactors share
 * one.
 */
package com.lorrabex.lorrabex.data.handlers

import com.lorrabex.lorrabex.data.interactors.trainings.TrainingInteractor
import com.lorrabex.lorrabex.data.interactors.trainings.TrainingsInteractor
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider
import com.lorrabex.lorrabex.data.repository.trainings.ITrainingRepository
import com.lorrabex.lorrabex.data.repository.trainings.TrainingRepository
import com.lorrabex.lorrabex.data.repository.trainings.TrainingService
import com.lorrabex.lorrabex.presentation.base.Interactor

class TrainingHandler {
    fun provideTrainingsInteractor(programId: String): Interactor {
        return TrainingsInteractor(provideProgramsRepository(), programId)
    }

    /**
     * Takes a training id on top of the program id; both public methods get the same kind of
     * repository.
     */
    fun provideTrainingInteractor(programId: String, trainingId: String): Interactor {
        return TrainingInteractor(provideProgramsRepository(), programId, trainingId)
    }

    private fun provideProgramsRepository(): ITrainingRepository =
        TrainingRepository(provideService())

    /**
     * Looked up by class object from a new ServiceProvider on each call.
     */
    private fun provideService(): TrainingService =
        ServiceProvider().provideService(TrainingService::class.java)
}
