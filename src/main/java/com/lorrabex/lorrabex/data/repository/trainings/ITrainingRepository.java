package com.lorrabex.lorrabex.data.repository.trainings;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import rx.Observable;

/**
 * The trainings (modules) of a program, or one of them.
 */
public interface ITrainingRepository {
    Observable<Training> getTraining(String programId, String trainingId);

    Observable<Items<Training>> getTrainings(String programId);
}
