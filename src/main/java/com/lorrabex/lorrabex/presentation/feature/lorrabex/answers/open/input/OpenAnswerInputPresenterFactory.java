/*
 * Creates the input screen's presenter from a Bundle that must hold the OpenQuestion under
 * "extra_parcelable", the key OpenAnswerInputActivity.getIntent writes.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input;

import android.os.Bundle;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract.IOpenAnswerInputPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract.IOpenAnswerInputView;

public class OpenAnswerInputPresenterFactory implements PresenterFactory<IOpenAnswerInputPresenter, IOpenAnswerInputView> {
    @Override
    public IOpenAnswerInputPresenter providePresenter(Bundle arguments, IOpenAnswerInputView view) {
        return new OpenAnswerInputPresenter(getOpenQuestion(arguments), view);
    }

    private OpenQuestion getOpenQuestion(Bundle arguments) {
        // Checking the key first makes a missing question fail here, with the factory's name in
        // the message, instead of passing null into the presenter.
        if (arguments.containsKey("extra_parcelable")) {
            return arguments.getParcelable("extra_parcelable");
        }
        throw new IllegalArgumentException(String.format("%s: %s", OpenAnswerInputPresenterFactory.class.getSimpleName(), "No OpenQuestion object provided"));
    }
}
