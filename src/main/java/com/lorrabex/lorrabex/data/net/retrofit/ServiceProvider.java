/*
 * Creates a Retrofit implementation of a given service interface on the shared client, with a Gson
 * converter that reads attachments through AttachmentDeserializer.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

import com.google.gson.GsonBuilder;
import com.lorrabex.lorrabex.data.repository.resource.model.Attachment;

import retrofit2.GsonConverterFactory;

public class ServiceProvider {

    public <T> T provideService(Class<T> serviceInterface){

        // A new Gson converter is built on each call, but it is used only when the shared Retrofit
        // is first created.
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Attachment.class, new AttachmentDeserializer());

        return LorrabexRetrofitWrapper.getInstance(
                HttpClientWrapper.getInstance().getClient(),
                GsonConverterFactory.create(builder.create())
        ).getRetrofit().create(serviceInterface);

    }
}
