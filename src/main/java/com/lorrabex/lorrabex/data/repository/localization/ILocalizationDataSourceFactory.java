/*
 * Returns the data source to use for a request, given its id or locale.
 */
package com.lorrabex.lorrabex.data.repository.localization;

public interface ILocalizationDataSourceFactory {
    ILocalizationDataSource provideDataSource(int id);

    ILocalizationDataSource provideDataSource(String locale);
}
