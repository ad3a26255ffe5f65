/*
 * Builds and holds the single OkHttpClient used for API calls, with request logging, the headers
 * interceptor, 30-second timeouts and certificate pinning for the app servers. Pinning is left out
 * only in develop builds where the application reports it disabled. getInstance creates the client
 * lazily on first use. newClient rebuilds it in develop builds and drops the shared Retrofit, so
 * later services use the new client.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.net.global.ApiConstants;
import com.lorrabex.lorrabex.data.net.header.HeadersInterceptor;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientWrapper {
    private static HttpClientWrapper sInstance = null;
    private OkHttpClient mClient;

    private HttpClientWrapper() {
        // Logging is added before the headers interceptor. As an application interceptor it
        // therefore logs the request before the custom headers are added, and logs the response
        // after the headers interceptor has handled it.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(ApiConstants.LOGGING_LEVEL);
        HeadersInterceptor headersInterceptor = new HeadersInterceptor(LorrabexApplication.getInstance().getHeaderProvider());

        // One pin, extracted from the bundled raw certificate resource, is applied to all five
        // hosts, so a server presenting a different key fails the connection.
        String certificate = PeerCertificateExtractor
                .extract(LorrabexApplication.getInstance()
                        .getResources().openRawResource(R.raw.live));

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("live.app-server.example", certificate)
                .add("qa.app-server.example", certificate)
                .add("developer.app-server.example", certificate)
                .add("pen.app-server.example", certificate)
                .add("beta.app-server.example", certificate).
                        build();

        // The pinning setting is read only when the client is built, so a change to it takes
        // effect after newClient.
        if (LorrabexApplication.isDevelopBuild() && !LorrabexApplication.getInstance().isPinningEnabled()) {
            mClient = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(headersInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        } else {
            mClient = new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .addInterceptor(interceptor)
                    .addInterceptor(headersInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static HttpClientWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new HttpClientWrapper();
        }
        return sInstance;
    }

    public void newClient() {
        if (LorrabexApplication.isDevelopBuild()) {
            // The Retrofit reset must follow, because the cached Retrofit keeps the client it was
            // built with; in other builds this call does nothing.
            sInstance = new HttpClientWrapper();
            LorrabexRetrofitWrapper.reset();
        }
    }


    public OkHttpClient getClient() {
        return mClient;
    }
}
