package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Assessment;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;
import com.lorrabex.lorrabex.presentation.base.HasAttachment;

import java.util.ArrayList;

/**
 * View contract for the lorrabex introduction screen. Besides the BaseView calls, it takes
 * attachments through HasAttachment.
 */
public interface ILorrabexIntroView extends BaseView, HasAttachment {

    void showErrorMessage(String errorMessage);

    /**
     * Passes the training and program along with the lorrabex to the question screen.
     */
    void navigateToQuestion(Lorrabex lorrabex, Training training, Program program);

    void setTitle(String title);

    void setDescription(String description);

    void setCompletedText(String text);

    void setButtonText(String text);

    void setAssessmentInfo();

    void setAssessmentLogo(String logo);

    void setPrograms(ArrayList<Assessment.Training> arrayList);

    void displayIntroduction(Boolean value);

    void showAssessment(boolean typeAssessment);

    void hideButton();

    void hideScore();

    void setScore(long score, long points);

    void displayResourceShortCodes(Boolean value);

    /**
     * The size is passed separately from the list.
     */
    void setResourceShortCodes(ArrayList<ResourceShortCodeItem> arrayList, int size);

    void enableSubmit();

    void disableSubmit();

    void navigateToPrograms();

    void navigateToDashboard();

    void navigateBack(Lorrabex lorrabex);

    void navigateToNext(Lorrabex lorrabex);

    /**
     * The argument says whether the lorrabex has been answered.
     */
    void enableButton(boolean answered);
}
