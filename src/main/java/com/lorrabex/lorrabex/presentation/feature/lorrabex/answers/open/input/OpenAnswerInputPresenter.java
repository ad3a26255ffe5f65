/*
 * Holds the open question being answered and drives OpenAnswerInputActivity through its view
 * interface. initialize shows a shortened question, sets the counter limits and restores any
 * earlier answer. onTextChanged toggles confirm. processAnswerInput copies valid text into a new
 * Answer and hands it to the view as the result. onStop writes the updated question back to the
 * view's intent.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract.IOpenAnswerInputPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract.IOpenAnswerInputView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

class OpenAnswerInputPresenter implements IOpenAnswerInputPresenter {
    private IOpenAnswerInputView mView;
    private OpenQuestion mOpenQuestion;

    OpenAnswerInputPresenter(OpenQuestion openQuestion, IOpenAnswerInputView view) {
        mOpenQuestion = openQuestion;
        mView = view;
    }

    @Override
    public boolean processAnswerInput() {
        // Validity comes from the view's counter, not from limits kept here.
        if (mView.isCountValid()) {
            mOpenQuestion.setAnswer(new Answer(mView.getAnswer()));
            mView.updateAnswerResult(mOpenQuestion.getAnswer());
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged() {
        mView.enableConfirm(mView.isCountValid());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void initialize() {
        mView.setQuestion(processQuestionString(mOpenQuestion));
        mView.initCounter(mOpenQuestion.getMinCharAnswer(), mOpenQuestion.getMaxCharAnswer());
        // Both the answer and its text are checked, because an Answer with null text has nothing
        // to restore.
        if (mOpenQuestion.getAnswer() != null && mOpenQuestion.getAnswer().getText() != null) {
            mView.setAnswer(mOpenQuestion.getAnswer().getText());
            mView.updateCounter(mOpenQuestion.getAnswer().getText().length());
            // Syncs the confirm card with the restored text.
            onTextChanged();
        }
    }

    @Override
    public void onStop() {
        mView.updateActivityIntentExtra(mOpenQuestion);
    }

    private String processQuestionString(@NonNull OpenQuestion openQuestion) {
        String retVal = StringUtil.htmlToString(openQuestion.getQuestion());
        // For example, 80 characters of plain text become the first 50 plus "...", 53 characters
        // in all; exactly 50 stays unchanged.
        if (retVal.length() > 50) {
            retVal = String.format("%s...", retVal.substring(0, 50));
        }
        return retVal;
    }
}
