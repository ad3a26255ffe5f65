/*
 * View contract through which the programs list presenter pushes programs, empty-state visibility,
 * card position and focus, and layout direction changes onto the screen, on top of BaseView.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.list.contract;

import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IProgramsView extends BaseView {

    void setItems(List<Program> programs);

    void showNoContent(boolean visible);

    void refreshPrograms();

    void setCurrentItemPosition(int currentItemPosition);

    void focusOnProgram();

    void updateLayoutDirection();
}
