package com.lorrabex.lorrabex.data.net.header;

/**
 * Links the headers interceptor to the storage of header values: the getters supply each request's
 * header values, and the setters save tokens and language settings for later requests.
 */
public interface IHeaderProvider {
    String getTimeZoneOffset();

    String getDeviceLocale();

    String getAuthToken();

    String getDeviceId();

    String getPushToken();

    String getUserAgent();

    void saveAuthToken(String token);

    void clearToken();

    void setPusToken(String token);

    void setLanguageDate(long languageDate);

    void setLanguageId(int languageId);

    long getLanguageDate();

    int getLanguageId();
}
