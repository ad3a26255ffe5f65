package com.lorrabex.lorrabex.data.net.global;

import com.lorrabex.lorrabex.data.net.header.HeaderProvider;
import com.lorrabex.lorrabex.data.net.header.HeadersInterceptor;
import com.lorrabex.lorrabex.data.net.header.IHeaderProvider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Common declarations for api subpackages
 */
public final class ApiConstants {

    public static final String HTTPS_PREFIX = "https://";

    public static final String LIVE_INSTANCE = "live.trainingapp.example";

    public static final String DEVELOPER_INSTANCE = "developer.trainingapp.example";

    public static final String BETA_INSTANCE = "beta.trainingapp.example";

    public static final String QA_INSTANCE = "qa.trainingapp.example";

    public static final String PEN_INSTANCE = "pen.trainingapp.example";

    /**
     * This is not final, but LORRABEX_API_ENDPOINT is built from it once at class
     * initialisation, so later changes reach only getSsoUrl. The system property
     * "lorrabex.domain" (e.g. "http://127.0.0.1:8080") points it at another server.
     */
    public static String LORRABEX_DOMAIN = System.getProperty("lorrabex.domain", HTTPS_PREFIX + LIVE_INSTANCE);

    /**
     * This always names the live host, whatever LORRABEX_DOMAIN holds.
     */
    public static final String CONNECTED_TO = LIVE_INSTANCE;

    public static final int CONNECTION_TIME_OUT = 30;

    public static final int READ_TIME_OUT = 30;

    public static final int WRITE_TIME_OUT = 30;

    public static final String LORRABEX_API_ENDPOINT = LORRABEX_DOMAIN + "/api/";

    public static final HttpLoggingInterceptor.Level LOGGING_LEVEL = HttpLoggingInterceptor.Level.BODY;

    private static IHeaderProvider mProvider = new HeaderProvider();

    private ApiConstants() {
        //Empty constructor to prevent creating
    }

    /**
     * Builds the SSO login url
     *
     * @param ssoId - Sso id parameter
     * @return String url (Eg https://live.trainingapp.example/api/sso/login/ssoId?X-DeviceID=deviceId )
     */
    public static String getSsoUrl(String ssoId) {
        String address = "/api/sso/login/%s";
        String header = "?%s=%s";

        String deviceID = mProvider.getDeviceId();

        // For example, device id "abc" gives "?X-DeviceID=abc". The value is not URL-encoded.
        header = String.format(header, HeadersInterceptor.DEVICE_ID, deviceID);
        address = String.format(address, ssoId);

        return LORRABEX_DOMAIN + address + header;
    }
}
