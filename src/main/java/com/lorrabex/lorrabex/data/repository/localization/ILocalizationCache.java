/*
 * Contract for a local store of Localization objects. It supports lookup by locale or id and
 * decides from an id or locale plus a version number whether a refetch is needed.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import rx.Observable;

public interface ILocalizationCache {
    Observable<Localization> getByLocale(String locale);

    Observable<Localization> getById(int id);

    boolean shouldUpdate(int id, long versionNumber);

    boolean shouldUpdate(String language, long versionNumber);

    /**
     * Stores the given entry and emits it back, so a caller can chain it directly after a network
     * fetch.
     */
    Observable<Localization> update(Localization localization);
}
