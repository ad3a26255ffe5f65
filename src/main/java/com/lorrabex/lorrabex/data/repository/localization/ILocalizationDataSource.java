/*
 * One source of Localization objects, keyed either by a locale string or by a numeric id.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import rx.Observable;

public interface ILocalizationDataSource {
    Observable<Localization> getByLocale(String region);

    Observable<Localization> getById(int id);
}
