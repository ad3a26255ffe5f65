/*
 * Entry point for loading a Localization by locale or by numeric id, as an RxJava Observable.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import rx.Observable;

public interface ILocalizationRepository {
    Observable<Localization> getByLocale(String locale);

    Observable<Localization> getById(int id);
}
