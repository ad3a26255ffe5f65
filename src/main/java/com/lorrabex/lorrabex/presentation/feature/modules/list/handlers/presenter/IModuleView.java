/*
 * Declares what a module-list screen offers beyond BaseView: opening a training within a program,
 * reporting connectivity, showing trainings and going home.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.list.handlers.presenter;

import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IModuleView extends BaseView {

    void openTraining(Training Training, Program program);

    boolean isOnline();

    void setItems(List<Training> moduleList);

    void navigateToHome();
}
