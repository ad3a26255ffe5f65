/*
 * Retrofit interface for the program endpoints; each call returns an RxJava Observable, and the
 * paths resolve against the Retrofit base URL.
 */
package com.lorrabex.lorrabex.data.repository.program;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.program.model.ProgramCode;
import com.lorrabex.lorrabex.data.repository.program.model.RegisterCode;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ProgramService {

    @GET("programs")
    Observable<Items<Program>> getPrograms();

    /**
     * The id is substituted into the path; for example id 7 requests programs/7/trainings/.
     */
    @GET("programs/{id}/trainings/")
    Observable<Items<Training>> getTrainingPrograms(@Path("id") String id);

    /**
     * The ProgramCode is serialized as the request body by the configured converter.
     */
    @POST("registration/code")
    Observable<RegisterCode> registerProgram(@Body ProgramCode programCode);
}
