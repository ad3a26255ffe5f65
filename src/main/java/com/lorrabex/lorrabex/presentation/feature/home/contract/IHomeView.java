/*
 * The calls a home-screen presenter makes on its view: set up branding, pages and navigation from
 * a Program and Training, update them, apply branding color and pattern strings, and toggle back
 * navigation.
 */
package com.lorrabex.lorrabex.presentation.feature.home.contract;

import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IHomeView extends BaseView {
    void initializeBranding();

    void initPages(Program program, Training training);

    void initNavigation(Training training);

    void setProgram(Program program);

    void setTraining(Training training);

    void setBrandingColors(String color);

    void setBrandingPattern(String pattern);

    void enableBackButton(boolean enable);
}
