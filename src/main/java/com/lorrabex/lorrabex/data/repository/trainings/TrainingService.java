/*
 * Declares the Retrofit endpoints for a program's trainings. Retrofit substitutes the @Path
 * arguments into the relative URLs and emits the parsed body through an RxJava Observable.
 */
package com.lorrabex.lorrabex.data.repository.trainings;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface TrainingService {
    @GET("programs/{program_id}/trainings/{training_id}")
    Observable<Training> getTraining(@Path("program_id") String programId, @Path("training_id") String trainingId);

    @GET("programs/{program_id}/trainings")
    Observable<Items<Training>> getTrainings(@Path("program_id") String programId);
}
