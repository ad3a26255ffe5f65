package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IOpenAnswerInputView extends BaseView {

    String getAnswer();

    void setAnswer(String answerText);

    /**
     * Reports whether the current answer length is within the allowed count.
     */
    boolean isCountValid();

    void setQuestion(String question);

    void setAnsweringAreaPrompt(String prompt);

    /**
     * minChar and maxChar bound the answer's length. The counter starts at 0; a restored answer is
     * counted through updateCounter.
     */
    void initCounter(int minChar, int maxChar);

    void updateCounter(int count);

    void enableConfirm(boolean enabled);


    void updateAnswerResult(@NonNull Answer answer);

    void updateActivityIntentExtra(@NonNull OpenQuestion openQuestion);
}
