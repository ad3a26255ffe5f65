/*
 * Supplies the values for each request's headers, and keeps the auth token, push token, language
 * id and language date in a private shared-preferences file opened once in the constructor. Device
 * locale, device id, user agent and time zone offset are worked out on each call. Token and
 * language values are read from that file and written to it with apply(). Changing the stored
 * language id also asks the application to update its language, and clearToken empties the whole
 * file.
 */
package com.lorrabex.lorrabex.data.net.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;

import java.util.Date;
import java.util.TimeZone;

public class HeaderProvider implements IHeaderProvider {
    private final String PREFERENCE_NAME = "header_preference";
    private final String KEY_AUTH_TOKEN = "auth_token_key";
    private final String KEY_PUSH_TOKEN = "push_token_key";
    private final String KEY_LANGUAGE_ID = "language_key";
    private final String KEY_LANGUAGE_DATE = "language_date";

    private SharedPreferences mPreferences;

    public HeaderProvider() {
        mPreferences = LorrabexApplication.getInstance()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        // The offset is in minutes and includes DST only when it is in effect now; for example, a
        // raw offset of 3,600,000 ms with 3,600,000 ms of DST active gives 7,200,000 / 60,000 =
        // 120, returned as "120".
        int offsetFromUtc = (tz.getRawOffset() + (tz.inDaylightTime(now) ? tz.getDSTSavings() : 0)) / 60000;
        return String.valueOf(offsetFromUtc);
    }

    @Override
    public String getDeviceLocale() {
        return LorrabexApplication.getInstance().getDefaultLocale();
    }

    @Override
    public String getAuthToken() {
        // Returns an empty string when no auth token is stored.
        return mPreferences.getString(KEY_AUTH_TOKEN, "");
    }

    @SuppressLint("HardwareIds")
    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(LorrabexApplication.getInstance()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getPushToken() {
        // When no push token is stored, this falls back to the Firebase instance token, or to an
        // empty string if that is null. The fallback is not written back, so it is looked up again
        // on every call until setPusToken stores a token.
        String tokenValue = mPreferences.getString(KEY_PUSH_TOKEN, "");
        if(tokenValue.equals("")){
            String token = FirebaseInstanceId.getInstance().getToken();
            tokenValue = token != null ? token : "";
        }
        Log.d("PushToken", "getPushToken: " + (tokenValue.equals("") ? "empty" : "present"));
        return tokenValue;
    }

    @Override
    public String getUserAgent() {
        Context context = LorrabexApplication.getInstance();
        String agent;
        // The two flavors get a fixed name and version prefix. Other builds use the app label plus
        // "/" and the installed versionName, and keep just the label if the package lookup fails.
        // Every branch then gets the device suffix, for example "Name/1.0 (Maker dev; Android
        // 10)".
        if(FlavorUtil.isMhg()){
            agent = "Lorrabex/7.5.2 MHG";
        }else if(FlavorUtil.isMMCh()){
            agent = "Lorrabex/7.5.2 CHINA";
        }else {
            agent = context.getString(context.getApplicationInfo().labelRes);
            try {
                agent += "/" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        agent += " (" + Build.MANUFACTURER + " " + Build.DEVICE + "; Android " + Build.VERSION.RELEASE + ")";

        Log.d("value", "getUserAgent: " + agent);

        return agent;

    }


    @Override
    public void saveAuthToken(String token) {
        mPreferences.edit().putString(KEY_AUTH_TOKEN, token).apply();
    }

    @Override
    public void clearToken() {
        // Clears every key in the file, not only the auth token, so the push token falls back to
        // Firebase and the language id and date return to their defaults.
        mPreferences.edit().clear().apply();
    }

    @Override
    public void setPusToken(String token) {
        mPreferences.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    @Override
    public void setLanguageDate(long languageDate) {
        mPreferences.edit().putLong(KEY_LANGUAGE_DATE, languageDate).apply();
    }

    @Override
    public void setLanguageId(int languageId) {
        // An unset id compares as 0 here, while getLanguageId reports 1, so the first call with
        // any non-zero id counts as a change. The application update runs only when the id
        // differs. apply() updates the in-memory value at once, so updateLanguage already sees the
        // new id.
        int id = mPreferences.getInt(KEY_LANGUAGE_ID,0);
        if(id != languageId) {
            mPreferences.edit()
                    .putInt(KEY_LANGUAGE_ID, languageId).apply();
            LorrabexApplication.getInstance().updateLanguage();
        }
    }

    @Override
    public long getLanguageDate() {
        // 0 means no language date has been stored.
        return mPreferences.getLong(KEY_LANGUAGE_DATE, 0);
    }

    @Override
    public int getLanguageId() {
        return mPreferences.getInt(KEY_LANGUAGE_ID, 1);
    }
}
