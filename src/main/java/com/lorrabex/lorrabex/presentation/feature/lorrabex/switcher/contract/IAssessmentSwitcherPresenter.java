/*
 * Presenter contract that adds a single submit action to the base presenter.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IAssessmentSwitcherPresenter extends BasePresenter {

    void onSubmit();

}
