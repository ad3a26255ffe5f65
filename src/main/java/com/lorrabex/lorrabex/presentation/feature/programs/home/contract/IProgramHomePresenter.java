/*
 * Presenter entry points for the programs home screen, one callback for each clickable
 * destination.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.home.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IProgramHomePresenter extends BasePresenter {

    void onActiveProgramClick();
    void onCompletedProgramClick();
    void onNewProgramClick();
    void onSupportClick();
    void onSettingsClick();

}
