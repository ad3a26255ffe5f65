/*
 * Retrofit endpoint that downloads whatever address is passed in; @Streaming keeps Retrofit from
 * buffering the whole body in memory.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface AttachmentService {

    @Streaming
    @GET
    Observable<Response<ResponseBody>> download(@Url String loc);

}
