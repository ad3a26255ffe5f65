/*
 * Declares what the completed-programs screen must support: receiving the list of finished
 * programs and opening the details of a chosen one.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.completed.contract;

import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface ICompletedProgramsView extends BaseView {
    void setItems(List<Program> completedPrograms);

    void navigateToDetails(Program completedProgram);
}
