/*
 * Network-backed data source. getByLocale fetches from the service and passes each result through
 * cache.update, so the caller receives the entry only after it is stored, and a failed write
 * arrives as an error. getById returns the network result without storing it.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import rx.Observable;

public class LocalizationCloudDataSource implements ILocalizationDataSource {
    private LocalizationService mService;
    private ILocalizationCache mCache;

    public LocalizationCloudDataSource(LocalizationService service, ILocalizationCache cache) {
        mService = service;
        mCache = cache;
    }

    @Override
    public Observable<Localization> getByLocale(String region) {
        return mService.getByLocale(region).flatMap(mCache::update);
    }

    @Override
    public Observable<Localization> getById(int id) {
        return mService.getById(id);
    }
}
