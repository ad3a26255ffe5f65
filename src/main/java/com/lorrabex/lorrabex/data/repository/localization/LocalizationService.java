/*
 * Retrofit endpoints for localizations. Both put their argument into the same path segment,
 * localizations/{x}, so a locale and a numeric id share one URL pattern.
 */
package com.lorrabex.lorrabex.data.repository.localization;

import com.lorrabex.lorrabex.data.repository.localization.model.Localization;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface LocalizationService {
    @GET("localizations/{locale}")
    Observable<Localization> getByLocale(@Path("locale") String locale);

    @GET("localizations/{id}")
    Observable<Localization> getById(@Path("id") int id);
}
