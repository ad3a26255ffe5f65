/*
 * Declares what the list presenter can ask of its screen: fill or extend the list, switch to an
 * empty state, open a chosen lorrabex at one of four stages, refresh resources and the assessment
 * top bar, and show or hide the timer and counter.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list.contract;

import androidx.annotation.Nullable;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

/**
 * Contract for the lorrabex list screen, covering list content, navigation to each lorrabex
 * step, the timer and the counter.
 */
public interface IMindMarkersView extends BaseView {

    /**
     * mindmarkersDone and isCreated travel with the list in one call, so the screen receives them
     * together.
     */
    void setItems(List<Lorrabex> mindmarkers, int mindmarkersDone, boolean isCreated);

    boolean isOnline();

    void update();

    void showNoContent(boolean show);

    void addNewLorrabex(Lorrabex item);

    void setTraining(Training training);

    void setProgram(Program program);

    void navigateToIntroduction(Lorrabex lorrabex);

    void navigateToAnswers(Lorrabex lorrabex);

    void navigateToAssessmentSwitcher(Lorrabex lorrabex);

    void navigateToFeedback(Lorrabex lorrabex);

    void updateResources();

    /**
     * The list may be null, as the annotation allows, so implementations must handle that case.
     */
    void updateAssessmentTopbar(@Nullable List<Lorrabex> mindmarkers);

    void setTimer(long timer);

    void hideTimer();

    void setItemCounter(int counter);

    void hideMindmarkers();
}
