/*
 * Builds a TrainingInteractor by wrapping a TrainingService from ServiceProvider in a
 * TrainingRepository. Each call creates a new service, repository and interactor.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.interactors;

import com.lorrabex.lorrabex.data.interactors.trainings.TrainingInteractor;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.trainings.TrainingRepository;
import com.lorrabex.lorrabex.data.repository.trainings.TrainingService;
import com.lorrabex.lorrabex.presentation.base.Interactor;

public class TrainingInteractorHandler {
    public Interactor provideInteractor(String trainingId, String programId) {
        // programId is passed before trainingId, the reverse of this method's own parameter order,
        // so callers and the constructor must agree on which id is which.
        return new TrainingInteractor(provideRepository(),programId,trainingId);
    }

    private TrainingRepository provideRepository() {
        return new TrainingRepository(provideService());
    }

    private TrainingService provideService() {
        return new ServiceProvider().provideService(TrainingService.class);
    }
}
