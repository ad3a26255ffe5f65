package com.lorrabex.lorrabex.data.repository.lorrabex;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.NextLorrabexInfo;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit endpoints relative to the configured base URL. Path parameters are bound by name, not
 * by position.
 */
public interface LorrabexService {

    @GET("trainings/{training_id}/mindmarkers")
    Observable<Items<Lorrabex>> getMindMarkers(@Path("training_id") long trainingId);

    @GET("assessment/{training_id}/mindmarkers")
    Observable<Items<Lorrabex>> getAssesmentMindMarkers(@Path("training_id") long trainingId);

    /**
     * url fills one path segment, and Retrofit escapes it by default, so slashes in it are
     * encoded.
     */
    @GET("{url}")
    Observable<ResponseBody> getAttachment(@Path("url") String url);

    @GET("trainings/{training_id}/mindmarkers/details")
    Observable<NextLorrabexInfo> getNextLorrabexInfo(@Path("training_id") long trainingId);

    @GET("trainings/{training_id}/mindmarkers/next")
    Observable<Lorrabex> getNextLorrabex(@Path("training_id") long trainingId);

    /**
     * The lorrabex id comes first in the parameters although it comes second in the path. The
     * body is serialized by the configured converter.
     */
    @PUT("trainings/{training_id}/mindmarkers/{id}")
    Observable<Lorrabex> updateLorrabex(@Path("id") String lorrabexId, @Path("training_id") long trainingId, @Body AnswerRequest lorrabexRequest);

    @PUT("trainings/{training_id}/mindmarkers/{id}/startAssessment")
    Observable<Lorrabex> startAssessment(@Path("training_id") long trainingId, @Path("id") long lorrabexId);

    /**
     * The lorrabex id comes first in the parameters although it comes later in the path.
     */
    @GET("trainings/{training_id}/mindmarkers/next/{lorrabex_id}/question")
    Observable<Lorrabex> nextQuestion(@Path("lorrabex_id") long lorrabexId, @Path("training_id") long trainingId);
}
