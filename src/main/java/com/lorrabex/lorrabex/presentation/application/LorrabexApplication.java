/*
 * The Application subclass keeps its one instance in a static field, so the static helpers here
 * reach app state through getInstance() and work only after onCreate has run. onCreate works out
 * the device locale, opens the user-cache, app-preference and onboarding preference files, and
 * builds the localization chain from cache and network service to manager. It then starts crash
 * reporting, fonts and analytics, and applies the current language. The logged-in user is cached
 * as JSON, and that user's language outranks the device locale in getDefaultLocale, which drives
 * isRtl and getBuildDate. Event methods tell other components about logout, agreement, language
 * and update changes by sending broadcasts with fixed action strings.
 */
package com.lorrabex.lorrabex.presentation.application;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.net.header.HeaderProvider;
import com.lorrabex.lorrabex.data.net.header.IHeaderProvider;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.data.repository.localization.LocalizationCache;
import com.lorrabex.lorrabex.data.repository.localization.LocalizationDataSourceFactory;
import com.lorrabex.lorrabex.data.repository.localization.LocalizationRepository;
import com.lorrabex.lorrabex.data.repository.localization.LocalizationService;
import com.lorrabex.lorrabex.presentation.localization.ILocalizationManager;
import com.lorrabex.lorrabex.presentation.localization.LocalizationInteractor;
import com.lorrabex.lorrabex.presentation.localization.LocalizationManager;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class LorrabexApplication extends Application {

    /**
     * Created lazily by getDefaultTracker and static, so every caller shares one tracker for the
     * life of the process.
     */
    private static Tracker sTracker;

    /**
     * Holds the normalized code from parseLocale, such as "zh_cn" or "en". It is set in onCreate
     * and refreshed on configuration changes, and stays null before onCreate runs.
     */
    private static String sDeviceLocale;

    /**
     * Passes the whole locale code as the Locale language, so a cached user's language wins over
     * the device. For example "ar" gives a right-to-left result.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(getInstance().getDefaultLocale())) ==
                ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    private static final String SSO_URL = "sso_url";

    /**
     * Set in onCreate. Every static helper dereferences it, so none of them may be called before
     * the application is created.
     */
    private static LorrabexApplication sInstance;

    private SharedPreferences mApplicationPreferences;
    private SharedPreferences mUserCache;
    private SharedPreferences mOnboardingPreferences;
    private IHeaderProvider mHeaderProvider;
    private LocalizationManager mLocalizationManager;
    private final String USER_DETAILS_KEY = "user_key";
    private final String ONBOARDING_KEY = "onboarding_key";
    private Handler mHandler;
    private Gson mGson;
    /**
     * Stops repeated agreement broadcasts while a one-second reset from onAgreement is pending.
     */
    private boolean isAgreementShown = false;
    /**
     * Set by setDialogShown and never cleared here, so once true it stays true for the rest of the
     * process.
     */
    private boolean isDialogShown;
    private GoogleAnalytics sAnalytics;

    public static LorrabexApplication getInstance() {
        return sInstance;
    }

    public static String getDeviceLocale() {
        return sDeviceLocale;
    }

    public static String getBuildDate() {
        SimpleDateFormat formatter = getDateFormatterByLocale("MMMM dd yyyy", new Locale("EN"));
        // Only the language before any "_" selects the format locale, so "zh_tw" formats as "zh"
        // and "fil" stays "fil".
        if (!getInstance().getDefaultLocale().equals("")) {
            formatter = getDateFormatterByLocale("MMMM dd yyyy", new Locale(getInstance().getDefaultLocale().split("_")[0]));
        }

        // The timestamp is a fixed literal, so only the display locale changes between calls.
        return formatter.format(new Date(1548235934449L));
    }

    /**
     * JELLY_BEAN_MR2 is API 18, the level where DateFormat.getBestDateTimePattern became
     * available.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static SimpleDateFormat getDateFormatterByLocale(@NonNull String skeleton, @NonNull Locale locale) {
        // getBestDateTimePattern reorders the skeleton's fields and adds punctuation as the locale
        // expects, and the same locale also supplies the month names.
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale);
    }

    public static String getVersion() {
        String appVersionName;
        // Returns null when the package lookup fails, so callers must handle a null version.
        try {
            appVersionName = getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            appVersionName = null;
        }
        return appVersionName;
    }

    public static String getLocalizedString(String key) {
        return getInstance().getLocalizationManager().getString(key);
    }

    public static Boolean isBeta() {
        return "china".equals("beta");
    }

    public static Boolean isDevelopmentBuild() {
        return "china".equals("development");
    }

    public static Boolean isChineseVersion() {
        return FlavorUtil.isMMCh();
    }

    public static boolean isDevelopBuild() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the managers are built, because updateLanguage and getDefaultLocale later
        // depend on the device locale being known.
        sDeviceLocale = parseLocale(Locale.getDefault());

        sInstance = this;

        mHeaderProvider = new HeaderProvider();
        mHandler = new Handler();
        mUserCache = getSharedPreferences("user_cache", MODE_PRIVATE);
        mApplicationPreferences = getSharedPreferences("color_preferences", MODE_PRIVATE);
        mOnboardingPreferences = getSharedPreferences("onboarding_preferences", MODE_PRIVATE);
        mGson = new Gson();

        // The localization manager must exist before updateLanguage runs, or that call would
        // dereference a null mLocalizationManager.
        initCrashReporting();
        initLocalization();
        initCalligraphy();
        initAnalytics();
        updateLanguage();
        Log.d("isChineseVersion", "onCreate: " + isChineseVersion().toString());
    }

    private void initAnalytics() {
        // Turns on dry-run mode for development builds. The same GoogleAnalytics singleton is then
        // kept for getDefaultTracker.
        GoogleAnalytics.getInstance(this).setDryRun(isDevelopmentBuild());
        sAnalytics = GoogleAnalytics.getInstance(this);
    }

    private void initCrashReporting() {
        if (!isDevelopmentBuild()) {
            CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(isDevelopmentBuild()).build();
            Fabric.with(this, new Crashlytics.Builder().core(core).build());
        }
    }

    /**
     * The full Locale.toString() is kept only for script or listed region cases, otherwise only
     * the language is kept. For example zh_CN_#Hans becomes "zh_cn", es_ES becomes "es", es_AR
     * becomes "es_mx", en_US becomes "en", while pt_BR is returned as "pt_BR" with its case
     * unchanged. getDefaultLocale lowercases the result later.
     */
    private String parseLocale(Locale locale) {
        String deviceLocale = locale.toString();
        if (deviceLocale.toLowerCase().contains("hans")) {
            deviceLocale = "zh_cn";
        } else if (deviceLocale.toLowerCase().contains("hant")) {
            deviceLocale = "zh_tw";
        } else if (deviceLocale.toLowerCase().matches("es_es")) {
            deviceLocale = "es";
        } else if (deviceLocale.toLowerCase().matches("es_.*")) {
            deviceLocale = "es_mx";
        } else if (!deviceLocale.toLowerCase().equals("pt_br")
                && !deviceLocale.toLowerCase().equals("fr_ca")
                && !deviceLocale.toLowerCase().equals("zh_cn")
                && !deviceLocale.toLowerCase().equals("zh_tw")) {
            deviceLocale = locale.getLanguage();
        }
        return deviceLocale;
    }

    @SuppressLint("ApplySharedPref")
    public void saveSsoUrl(String url) {
        // commit() writes synchronously, so the URL is on disk before this returns.
        mApplicationPreferences.edit().putString(SSO_URL, url).commit();
    }

    public boolean hasSsoRegistration() {
        return mApplicationPreferences.contains(SSO_URL);
    }

    public String getSsoUrl() {
        return mApplicationPreferences.getString(SSO_URL, null);
    }

    @SuppressLint("ApplySharedPref")
    public void clearSsoUrl() {
        mApplicationPreferences.edit().remove(SSO_URL).commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sDeviceLocale = parseLocale(newConfig.locale);
        // Follows a system locale change only while no auth token is stored. A logged-in user
        // keeps the language tied to their account.
        if (mHeaderProvider.getAuthToken().equals("")) {
            mLocalizationManager.updateLocalization();
        }
    }

    public void enablePinning(boolean enabled) {
        mApplicationPreferences.edit().putBoolean("ssl_pinning_key", enabled).apply();
    }

    public boolean isPinningEnabled() {
        // Defaults to true, so pinning stays on until it is explicitly disabled.
        return mApplicationPreferences.getBoolean("ssl_pinning_key", true);
    }

    private void initLocalization() {
        // Builds the chain cache plus service, then factory, then repository, then interactor,
        // then manager. Localization data is cached in its own preference file.
        LocalizationCache localizationCache = new LocalizationCache(getSharedPreferences("localization_cache", MODE_PRIVATE), mGson);
        LocalizationService service = new ServiceProvider().provideService(LocalizationService.class);
        LocalizationDataSourceFactory localizationDataSourceFactory = new LocalizationDataSourceFactory(localizationCache, service);
        LocalizationRepository localizationRepository = new LocalizationRepository(localizationDataSourceFactory);
        mLocalizationManager = new LocalizationManager(mGson, new LocalizationInteractor(localizationRepository));
    }

    public boolean isLoggedIn() {
        return !mHeaderProvider.getAuthToken().isEmpty();
    }

    public void logout() {
        // Logout cancels shown notifications, drops the token and forgets the preferred language.
        // The cached user is left alone, since clearUser removes it separately.
        cancelNotifications();
        mHeaderProvider.clearToken();
        mLocalizationManager.removePreferableLanguage();
    }

    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public IHeaderProvider getHeaderProvider() {
        return mHeaderProvider;
    }

    @SuppressLint("ApplySharedPref")
    public void cacheUser(RegistrationDetails registrationDetails) {
        // Serializes the whole registration record to JSON and commits it synchronously. Each call
        // replaces the previous entry.
        String details = mGson.toJson(registrationDetails, RegistrationDetails.class);
        mUserCache.edit().putString(USER_DETAILS_KEY, details).commit();
    }

    public void updateLanguage(String language) {
        // The choice is saved with apply() before the localization is reloaded for that language.
        mApplicationPreferences.edit().putString("language", language).apply();
        mLocalizationManager.updateLocalization(language);
    }

    public void updateLanguage() {
        mLocalizationManager.updateLocalization();
    }

    public RegistrationDetails getCachedUser() {
        RegistrationDetails details;
        // The empty default makes a missing entry and an empty stored string both return null.
        String userDetails = mUserCache.getString(USER_DETAILS_KEY, "");
        if (userDetails.equals("")) {
            return null;
        } else {
            details = mGson.fromJson(userDetails, RegistrationDetails.class);
        }
        return details;
    }

    public void clearUser() {
        // Clears the whole user_cache file, not just the user key.
        mUserCache.edit().clear().apply();
    }

    private void initCalligraphy() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .setDefaultFontPath(getString(R.string.rubik_regular_font_path))
                .build());
    }

    public void onPasswordUpdate() {
        sendBroadcast(new Intent("action_password_update"));
    }

    public void onAgreement() {
        if (!isAgreementShown) {
            sendBroadcast(new Intent("action_user_agreement"));
            isAgreementShown = true;
        }
        // Every call schedules its own reset. Calls at 0 ms and 500 ms broadcast once, and the
        // flag is cleared at 1000 ms, so a call after that broadcasts again.
        mHandler.postDelayed(() -> isAgreementShown = false, 1000L);
    }

    public void onUnauthorised() {
        // Broadcasts logout only while a token exists, so a 401 error received while logged out
        // changes nothing.
        if (!mHeaderProvider.getAuthToken().equals("")) {
            sendBroadcast(new Intent("action_logout"));
        }
    }

    public ILocalizationManager getLocalizationManager() {
        return mLocalizationManager;
    }

    public void onLanguageUpdated(String language) {
        Intent intent = new Intent("action_language");
        intent.putExtra("extra_string", language);
        sendBroadcast(intent);
    }

    /**
     * Uses the cached user's language locale when present, otherwise the lowercased device locale,
     * so "pt_BR" becomes "pt_br". The user locale is not lowercased. Either result is mapped from
     * "in" to "id".
     */
    public String getDefaultLocale() {
        String locale;
        RegistrationDetails registrationDetails = getCachedUser();
        if (registrationDetails != null && registrationDetails.getUser() != null && registrationDetails.getUser().getLanguage() != null) {
            locale = registrationDetails.getUser().getLanguage().getLocale();
        } else {
            locale = getDeviceLocale().toLowerCase();
        }

        if (locale.equals("in")) {
            locale = "id";
        }
        return locale;
    }

    public void updateUserLocale(Language locale) {
        // Needs a cached user whose user object is set, because getCachedUser can return null and
        // the result is dereferenced without a check.
        RegistrationDetails details = getInstance().getCachedUser();
        User user = details.getUser();
        user.setLanguage(locale);
        details.setUser(user);
        getInstance().cacheUser(details);
    }

    @SuppressLint("ApplySharedPref")
    public void skipOnboarding() {
        // Stores false, which turns showOnboarding off. Without this entry showOnboarding defaults
        // to true.
        mOnboardingPreferences.edit().putBoolean(ONBOARDING_KEY, false).commit();
    }

    public boolean showOnboarding() {
        return mOnboardingPreferences.getBoolean(ONBOARDING_KEY, true);
    }

    public void onUpdate(boolean required) {
        Intent intent = new Intent("action_update");
        intent.putExtra("boolean", required);
        sendBroadcast(intent);
    }

    public void setDialogShown() {
        isDialogShown = true;
    }

    public boolean updateDialogShown() {
        return isDialogShown;
    }

    /**
     * Synchronized so that simultaneous first calls create a single tracker. It relies on
     * initAnalytics having set sAnalytics.
     */
    synchronized public Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }
}
