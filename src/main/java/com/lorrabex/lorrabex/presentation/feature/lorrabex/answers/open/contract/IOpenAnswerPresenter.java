/*
 * Declares the presenter side of the open-answer screen: answer processing, opening answer input,
 * read-more and submit, on top of base and attachment contracts.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;
import com.lorrabex.lorrabex.presentation.base.IAttachmentPresenter;

public interface IOpenAnswerPresenter extends BasePresenter, IAttachmentPresenter {
    void processAnswer(Answer answer);

    void navigateToAnswerInputScreen();

    void onReadMore();

    void onSubmit();
}
