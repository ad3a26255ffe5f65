/*
 * View contract for the program stats screen: the presenter pushes a knowledge value and a points
 * total into it, and can ask it to move on to the switcher screen.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.stats.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IProgramStatsView extends BaseView {
    void setKnowledge(float knowledge);
    void setPoints(long points);
    /**
     * Passes the lorrabex, training and program on to the switcher screen.
     */
    void navigateToSwitcher(Lorrabex lorrabex, Training training, Program program);
}
