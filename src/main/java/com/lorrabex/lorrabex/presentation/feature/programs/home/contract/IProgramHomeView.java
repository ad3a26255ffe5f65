/*
 * Commands a presenter can issue to the programs home screen: switch destination or clear the
 * new-program code.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.home.contract;

import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IProgramHomeView extends BaseView {

    void showActivePrograms();
    void showFinishedPrograms();
    void showNewProgram();
    void showSupport();
    void showSettings();
    void clearNewProgramCode();

}
