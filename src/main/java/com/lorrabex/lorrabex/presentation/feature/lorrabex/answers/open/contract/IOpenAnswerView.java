/*
 * Declares what the open-answer screen must show and report to its presenter: training, question,
 * title, prompt and answer text, a character counter with limits and a validity check, submit
 * enabling, attachments, localized errors and a longer description. It also declares the two ways
 * out of the screen, to feedback for a finished item or to full-screen answer input for a
 * question.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;
import com.lorrabex.lorrabex.presentation.base.HasAttachment;

public interface IOpenAnswerView extends BaseView, HasAttachment {
    void setTraining(Training training);
    void setQuestion(String question);
    void setTitle(String title);
    void setAnsweringAreaPrompt(String prompt);
    void setAnswer(String answer);
    void updateCounter(int count);
    void enableSubmit(boolean isValid);
    boolean isCountValid();
    void initCounter(int minChar, int maxChar);
    void navigateToFeedbackScreen(@NonNull Lorrabex lorrabex);
    void navigateToAnswerInputScreen(@NonNull OpenQuestion question);
    void showAttachment(String attachment);
    void showErrorMessage(String errorMsgLocalized);
    void showMore(String longDescription);
}
