/*
 * Declares two presenter calls: one when the text changes, and one that processes the answer input
 * and returns a boolean.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IOpenAnswerInputPresenter extends BasePresenter {
    void onTextChanged();

    boolean processAnswerInput();
}
