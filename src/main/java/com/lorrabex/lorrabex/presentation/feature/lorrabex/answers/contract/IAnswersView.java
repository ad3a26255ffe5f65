package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;
import com.lorrabex.lorrabex.presentation.base.HasAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a contract of view for {@link Lorrabex} answers.
 *
 */
public interface IAnswersView extends BaseView, HasAttachment {

    /**
     * Sets a question to ui.
     *
     * @param question text which will be set to ui.
     */
    void setQuestion(String question);

    /**
     * Sets an answers to ui.
     *
     * @param answers list of answers which will be shown to UI.
     */
    void setItems(List<Answer> answers);

    /**
     *
     * @param html text
     */
    void showMore(String html);

    /**
     *  Enables submit button.
     */
    void enableSubmit();

    /**
     * Set TextTitle On Top
     * @param titleKey title text
     */
    void setTitle(String titleKey);

    /**
     * Set Button Text
     * @param buttonText button text
     */
    void setButtonText(String buttonText);

    /**
     * Opens one training of a program. The training id comes first, then the program id.
     */
    void navigateToProgramTraining(int trainingId, int programId);

    /**
     * Opens the list of trainings for the given program.
     */
    void navigateToProgramTrainings(int programId);

    void navigateToList();

    void setSwitcherErrorMessage();

    /**
     * Called when the switcher offers only the skip answer, after that answer has been selected
     * automatically.
     */
    void isEmptySwitcher();

    void navigateToQuestionFeedback(Lorrabex lorrabex, Training training);

    void hideQuestionBackground();

    /**
     * Receives the resource shortcodes found in the question HTML, together with the training they
     * belong to.
     */
    void setShortCodes(int mTrainingId, ArrayList<ResourceShortCodeItem> dataObj);

    void showErrorMessage(String errorMessage);

}
