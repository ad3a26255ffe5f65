/*
 * Chooses a data source for each request. It asks the cache whether the entry for this id or
 * locale needs updating against the language date from the application's header provider. A true
 * answer gives a LocalizationCloudDataSource, which fetches from the network and then stores the
 * result. A false answer gives a LocalizationPersistentDataSource, which reads only the cache. A
 * new source object is built on every call, and both kinds share this factory's cache and service.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

public class LocalizationDataSourceFactory implements ILocalizationDataSourceFactory {
    private ILocalizationCache mCache;
    private LocalizationService mService;

    public LocalizationDataSourceFactory(ILocalizationCache cache, LocalizationService service) {
        mCache = cache;
        mService = service;
    }

    @Override
    public ILocalizationDataSource provideDataSource(int id) {
        // Reads the language date from the application singleton, so LorrabexApplication must
        // already be initialized.
        return getDataSource(mCache.shouldUpdate(id, LorrabexApplication.getInstance().getHeaderProvider().getLanguageDate()));
    }

    @Override
    public ILocalizationDataSource provideDataSource(String locale) {
        // Same dependency on the initialized application singleton as the id variant above.
        return getDataSource(mCache.shouldUpdate(locale, LorrabexApplication.getInstance().getHeaderProvider().getLanguageDate()));
    }

    private ILocalizationDataSource getDataSource(boolean isUpdateNeeded) {
        return isUpdateNeeded ? new LocalizationCloudDataSource(mService, mCache) : new LocalizationPersistentDataSource(mCache);
    }
}
