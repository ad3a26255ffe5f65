/*
 * Adds device, auth, push and user-agent headers from the provider to each outgoing request, then
 * reads two response headers: X-Lang-ID updates the stored language id, and X-Update triggers the
 * application's onUpdate. The response itself is returned unchanged.
 */
package com.lorrabex.lorrabex.data.net.header;

import android.util.Log;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    public static final String TIMEZONE_OFFSET = "T-Offset";
    public static final String DEVICE_LOCALE = "X-DeviceLocale";
    public static final String AUTH_TOKEN = "X-AuthToken";
    public static final String DEVICE_ID = "X-DeviceID";
    public static final String PUSH_TOKEN = "X-PushToken";
    public static final String USER_AGENT = "User-Agent";

    private IHeaderProvider mProvider;

    public HeadersInterceptor(IHeaderProvider provider) {
        this.mProvider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d("X-TimeFormat", mProvider.getTimeZoneOffset());

        // addHeader appends rather than replaces, so a same-named header already on the request is
        // kept alongside these values. The provider is queried on every request, so a token change
        // applies to the next call.
        Request request = chain.request().newBuilder()
                .addHeader(TIMEZONE_OFFSET, mProvider.getTimeZoneOffset())
                .addHeader(DEVICE_LOCALE, mProvider.getDeviceLocale())
                .addHeader(AUTH_TOKEN, mProvider.getAuthToken())
                .addHeader(DEVICE_ID, mProvider.getDeviceId())
                .addHeader(PUSH_TOKEN, mProvider.getPushToken())
                .addHeader(USER_AGENT, mProvider.getUserAgent())
                .build();

        Response response = chain.proceed(request);

        // The excluded paths are matched on segments counted from the end. For /v1/localizations/7
        // the second-to-last segment is "localizations", and a PUT to /v1/user/account ends in
        // "account". Any other response that carries the header updates the language.
        String languageId = response.headers().get("X-Lang-ID");

        // The language reported by localization requests and account updates is not applied
        if (languageId != null
                && !request.url().encodedPathSegments().get(request.url().encodedPathSegments().size() - 2).equals("localizations")
                && !(request.url().encodedPathSegments().get(request.url().encodedPathSegments().size() - 1).equals("account") && request.method().equals("PUT"))) {
            mProvider.setLanguageId(Integer.parseInt(languageId));
        }

        String update = response.headers().get("X-Update");

        if(update != null){
            // A value of 1 calls onUpdate(false) and 2 calls onUpdate(true); any other number is
            // ignored.
            switch (Integer.parseInt(update)){
                case 1:
                    LorrabexApplication.getInstance().onUpdate(false);
                    break;
                case 2:
                    LorrabexApplication.getInstance().onUpdate(true);
                    break;
                default:break;
            }
        }

        return response;
    }
}
