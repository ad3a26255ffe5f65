/*
 * Stores Localization objects in SharedPreferences as Gson JSON strings, each keyed by its id
 * turned into a string. update writes an entry synchronously and then emits it. getById reads that
 * same key, and getByLocale parses every stored value until one has a matching locale. Each
 * operation runs inside Observable.create, so the preference access happens on subscription and
 * any exception, including a parse failure, reaches the subscriber through onError. Both
 * shouldUpdate overloads return true.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import rx.Observable;

public class LocalizationCache implements ILocalizationCache {
    private SharedPreferences mPreferences;
    private Gson mGson;

    public LocalizationCache(SharedPreferences preferences, Gson gson) {
        mPreferences = preferences;
        mGson = gson;
    }

    @Override
    public boolean shouldUpdate(int id, long lastUpdate) {
        String json = mPreferences.getString(String.valueOf(id), null);
        if (json != null && !json.equals("")) {
            Localization localization = mGson.fromJson(json, Localization.class);
        }
        return true;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public Observable<Localization> update(Localization localization) {
        // commit() finishes the write before onNext fires, so a subscriber that then calls getById
        // finds the entry. The key is String.valueOf(id), the same key getById reads, and a second
        // update with the same id replaces the stored JSON.
        return Observable.create(subscriber -> {
            try {
                mPreferences.edit().putString(String.valueOf(localization.getId()), mGson.toJson(localization)).commit();
                subscriber.onNext(localization);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    @Override
    public Observable<Localization> getByLocale(String locale) {
        return Observable.create(subscriber -> {
            try {
                // Every value in the preferences is cast to String and parsed as a Localization,
                // so the file must hold only entries written by update. A non-string value throws
                // ClassCastException, which is sent to onError.
                Set<? extends Map.Entry<String, ?>> cachedLocalizations = mPreferences.getAll().entrySet();
                for (Map.Entry<String, ?> entry : cachedLocalizations) {
                    Localization localization = mGson.fromJson((String) entry.getValue(), Localization.class);
                    // The first match in the iteration order of getAll wins. If the preferences
                    // file is empty, the loop is skipped and NoSuchElementException is sent.
                    if (localization.getLocale().equals(locale)) {
                        subscriber.onNext(localization);
                        subscriber.onCompleted();
                        return;
                    }
                }
                subscriber.onError(new NoSuchElementException("No localization found for locale: " + locale));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    @Override
    public Observable<Localization> getById(int id) {
        return Observable.create(subscriber -> {
            try {
                // contains is checked first so that a missing id produces NoSuchElementException
                // rather than an attempt to parse the default value.
                if (mPreferences.contains(String.valueOf(id))) {
                    subscriber.onNext(mGson.fromJson(mPreferences.getString(String.valueOf(id), ""), Localization.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NoSuchElementException("No localization found for id: " + id));
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    @Override
    public boolean shouldUpdate(String locale, long lastUpdate) {
        return true;
    }
}
