/*
 * Keeps three string tables and answers key lookups from them: a server map fetched through the
 * post interactor, a bundled JSON asset for the app's default locale, and the bundled English
 * asset. Construction loads both asset tables synchronously and then starts a fetch, so lookups
 * work from the assets until the server map arrives. Each fetch reports to a LocalizationObserver,
 * which installs the server map, updates the cached user's language, reloads the asset table, sets
 * the JVM default locale and notifies the application; a 400 response starts one English retry.
 */
package com.lorrabex.lorrabex.presentation.localization;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.data.repository.localization.model.Localization;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.Locale;

import retrofit2.HttpException;

import rx.Observer;

public class LocalizationManager implements ILocalizationManager {
    public static final String TAG = LocalizationManager.class.getSimpleName();

    private Gson mGson;
    /**
     * Server map; it can become null because setLocalization stores whatever map it is given,
     * which is why reads check it first.
     */
    private Hashtable<String, String> localizedStrings = new Hashtable<>();
    private Hashtable<String, String> localLocalizedStrings = new Hashtable<>();
    private Hashtable<String, String> localEnglishLocalizedStrings = new Hashtable<>();
    /**
     * Application instance, captured once when the manager is created.
     */
    private LorrabexApplication app = LorrabexApplication.getInstance();
    private PostInteractor<String> mInteractor;

    public LocalizationManager(Gson gson, PostInteractor<String> interactor) {
        this.mGson = gson;
        this.mInteractor = interactor;
        initialize();
        updateLocalization();
    }

    @Override
    public void updateLocalization() {
        mInteractor.execute(app.getDefaultLocale(), new LocalizationObserver());
    }

    @Override
    public void updateLocalization(String locale) {
        Log.d(TAG, "updateLocalization: sending request for locale: " + locale);
        mInteractor.execute(locale, new LocalizationObserver());
    }

    @Override
    public void removePreferableLanguage() {
        // Resets the JVM default locale to the device locale and drops the server map, then
        // reloads the asset table for whatever app.getDefaultLocale() now returns; the English
        // table is kept.
        Locale.setDefault(new Locale(LorrabexApplication.getDeviceLocale()));
        if (localizedStrings != null) {
            localizedStrings.clear();
        }
        loadDefaultLanguage();
    }

    public String getString(String key) {
        // Lookup order is server map, default-locale asset, then English asset; a key found in
        // none is returned unchanged, so getString("foo") gives "foo".
        if (localizedStrings != null && localizedStrings.containsKey(key)) {
            return "" + localizedStrings.get(key);
        } else if (localLocalizedStrings.containsKey(key)) {
            return "" + localLocalizedStrings.get(key);
        } else if (localEnglishLocalizedStrings.containsKey(key)) {
            return "" + localEnglishLocalizedStrings.get(key);
        } else {
            return key;
        }
    }

    private void initialize() {
        loadDefaultLanguage();
        loadDefaultEnglishLanguage();
    }

    /**
     * Reads <fileName>.json from the app assets as UTF-8; any IOException, including a missing
     * file, returns null so callers can fall back.
     */
    private String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = app.getAssets().open(fileName + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void loadDefaultLanguage() {
        // A locale with no asset, such as "fr" without fr.json, falls back to en.json; if both are
        // missing, the previous table stays as it is.
        String json = loadJSONFromAsset(app.getDefaultLocale());
        if (json == null) {
            json = loadJSONFromAsset("en");
        }
        if (json != null) {
            // The asset must be a flat JSON object mapping string keys to string values.
            Type type = new TypeToken<Hashtable<String, String>>() {
            }.getType();
            localLocalizedStrings = mGson.fromJson(json, type);
        }
    }

    private void loadDefaultEnglishLanguage() {
        String json = loadJSONFromAsset("en");
        if (json != null) {
            Type type = new TypeToken<Hashtable<String, String>>() {
            }.getType();
            localEnglishLocalizedStrings = mGson.fromJson(json, type);
        }
    }

    public void setLocalization(Hashtable<String, String> map) {
        // Stores the given reference as is, so later changes to that map show up in lookups.
        localizedStrings = map;
    }

    private void updateDefaultLocale(String locale) {
        Locale.setDefault(new Locale(locale));
    }

    private class LocalizationObserver implements Observer<Localization> {
        /**
         * Set only on the observer made for the English retry, so a 400 for "en" does not start
         * another retry.
         */
        private boolean mEnglishRetry;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                // A 400 for the requested locale retries once with English and makes English the
                // default locale. Other errors are only logged, and the current strings stay in
                // place.
                if (exception.code() == 400 && !mEnglishRetry) {
                    Log.d(TAG, "updateLocalization: sending request for locale: en");
                    LocalizationObserver observer = new LocalizationObserver();
                    observer.mEnglishRetry = true;
                    mInteractor.execute("en", observer);
                    updateDefaultLocale("en");
                }
            }
            // Every error reaches this log, including the one that started a retry.
            Log.d(TAG, "updateLocalization: error fetching localization: " + e);
        }

        @Override
        public void onNext(Localization localization) {
            Log.d(TAG, "updateLocalization: received locale: " + localization.getLocale());
            // Crashlytics logging happens only when FirebaseApp.getInstance() returns a non-null
            // instance.
            if (FirebaseApp.getInstance() != null) {
                Crashlytics.log("updateLocalization: received locale: " + localization.getLocale());
            }
            setLocalization(localization.getLocalization());
            // The user's locale is updated only when there is a cached user whose language is set.
            if (LorrabexApplication.getInstance().getCachedUser() != null &&
                    LorrabexApplication.getInstance().getCachedUser().getUser() != null &&
                    LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage() != null) {
                app.updateUserLocale(new Language(localization.getId(), localization.getLocale(), localization.getTitle(), localization.getRtl()));
            }
            // The asset table reloads before Locale.setDefault changes, and the application is
            // notified last, once both the server map and the default locale are in place.
            loadDefaultLanguage();
            updateDefaultLocale(localization.getLocale());
            LorrabexApplication.getInstance().onLanguageUpdated(localization.getLocale());
        }
    }
}
