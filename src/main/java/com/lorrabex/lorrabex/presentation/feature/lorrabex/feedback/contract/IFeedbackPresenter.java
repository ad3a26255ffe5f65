/*
 * Declares the two user actions of the feedback screen: continuing and reading more.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IFeedbackPresenter extends BasePresenter {

    void onContinue();

    void onReadMore();
}
