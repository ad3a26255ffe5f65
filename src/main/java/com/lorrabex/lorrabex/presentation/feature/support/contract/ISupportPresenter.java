/*
 * Presenter contract for the support screen: one refresh call plus handlers for FAQ, email and
 * contact taps.
 */
package com.lorrabex.lorrabex.presentation.feature.support.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface ISupportPresenter extends BasePresenter {

    void refreshSupport();

    void onFaqClick();

    void onEmailClick();

    void onContactClick();
}
