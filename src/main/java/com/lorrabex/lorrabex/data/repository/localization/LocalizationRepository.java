/*
 * Resolves each request in two steps: the factory picks a data source for the locale or id, and
 * that source then loads it. The choice is made when the method is called, not when the returned
 * Observable is subscribed, so a later subscription still uses the source chosen at call time.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import rx.Observable;

public class LocalizationRepository implements ILocalizationRepository {
    private ILocalizationDataSourceFactory mFactory;

    public LocalizationRepository(ILocalizationDataSourceFactory factory) {
        mFactory = factory;
    }

    @Override
    public Observable<Localization> getByLocale(String locale) {
        ILocalizationDataSource dataSource = mFactory.provideDataSource(locale);
        return dataSource.getByLocale(locale);
    }

    @Override
    public Observable<Localization> getById(int id) {
        ILocalizationDataSource dataSource = mFactory.provideDataSource(id);
        return dataSource.getById(id);
    }
}
