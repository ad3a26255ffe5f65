package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;
import com.lorrabex.lorrabex.presentation.base.IAttachmentPresenter;

/**
 * Represents a contract MVP presenter for {@link Lorrabex} answers.
 *
 */
public interface IAnswersPresenter extends BasePresenter, IAttachmentPresenter {

    /**
     * Performs actions on answer item selection.
     *
     * @param item selected item.
     */
    void onItemSelected(Answer item);

    /**
     * Performs actions on read more pressed.
     */
    void onReadMore();

    /**
     * Handles the submit press. SwitcherPresenter only delegates this to its superclass.
     */
    void onSubmit();
}
