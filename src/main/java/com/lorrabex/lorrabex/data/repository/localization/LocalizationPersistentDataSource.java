/*
 * Serves Localization objects from the cache only, with no network call. A missing entry reaches
 * the subscriber as the cache's error, which is a NoSuchElementException for LocalizationCache.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import rx.Observable;

public class LocalizationPersistentDataSource implements ILocalizationDataSource {
    private ILocalizationCache mCache;

    public LocalizationPersistentDataSource(ILocalizationCache cache) {
        mCache = cache;
    }

    @Override
    public Observable<Localization> getByLocale(String region) {
        return mCache.getByLocale(region);
    }

    @Override
    public Observable<Localization> getById(int id) {
        return mCache.getById(id);
    }
}
