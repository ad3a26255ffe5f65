/*
 * Presenter contract that adds a continue-click handler to BasePresenter.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.stats.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IProgramStatsPresenter extends BasePresenter {

    void onContinueClick();
}
