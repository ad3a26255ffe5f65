/*
 * Implements ITrainingRepository by returning the TrainingService observables unchanged. Retrofit
 * observables are cold, so each subscription sends its own request and any error goes straight to
 * the subscriber.
 */
package com.lorrabex.lorrabex.data.repository.trainings;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import rx.Observable;

/**
 * Passes straight to the Retrofit service with no caching.
 */
public class TrainingRepository implements ITrainingRepository {
    private TrainingService mService;

    public TrainingRepository(TrainingService service) {
        mService = service;
    }

    @Override
    public Observable<Training> getTraining(String programId, String trainingId) {
        // Both ids stay strings and become URL path segments in the service.
        return mService.getTraining(programId, trainingId);
    }

    @Override
    public Observable<Items<Training>> getTrainings(String programId) {
        return mService.getTrainings(programId);
    }
}
