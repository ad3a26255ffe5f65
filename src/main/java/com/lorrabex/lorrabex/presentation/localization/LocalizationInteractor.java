/*
 * Post interactor whose observable, built from a locale string, is whatever the localization
 * repository's getByLocale returns; the repository is injected once and used for every call.
 */
package com.lorrabex.lorrabex.presentation.localization;

import com.lorrabex.lorrabex.data.repository.localization.ILocalizationRepository;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class LocalizationInteractor extends PostInteractor<String> {

    private ILocalizationRepository mRepository;

    public LocalizationInteractor(ILocalizationRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(String locale) {
        return mRepository.getByLocale(locale);
    }
}
