/*
 * Holds one Retrofit for the API base endpoint with the RxJava call adapter, built from the client
 * and converter factory passed on the first getInstance call.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

import com.lorrabex.lorrabex.data.net.global.ApiConstants;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.RxJavaCallAdapterFactory;

public class LorrabexRetrofitWrapper {
    private static LorrabexRetrofitWrapper sInstance = null;
    private Retrofit mRetrofit;

    private LorrabexRetrofitWrapper(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.LORRABEX_API_ENDPOINT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .client(okHttpClient)
                .build();
    }

    public static LorrabexRetrofitWrapper getInstance(OkHttpClient okHttpClient,
                                                        Converter.Factory converterFactory) {
        // The arguments are used only when no instance exists. Later calls return the existing
        // Retrofit and ignore the client and converter passed in, until reset clears it, as
        // HttpClientWrapper.newClient does.
        if (sInstance == null) {
            sInstance = new LorrabexRetrofitWrapper(okHttpClient, converterFactory);
        }
        return sInstance;
    }

    /**
     * Drops the shared Retrofit, so the next getInstance builds one on the current client.
     */
    static void reset() {
        sInstance = null;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
