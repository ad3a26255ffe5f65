/*
 * Extends BasePresenter with one callback, onToQuestionClick, for the click that leads on to the
 * question.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface ILorrabexIntroPresenter extends BasePresenter {
    void onToQuestionClick();
}
