/*
 * View contract for an assessment switcher screen: it toggles its submit control, shows a title
 * and introduction, receives a Lorrabex model, and navigates to a named module with feedback text.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IAssessmentSwitcher extends BaseView {

    void enableSubmit();

    void disableSubmit();

    void navigateToModule(String name, String feedback);

    void setIntroduction(String introduction);

    void setTitle(String title);

    void initUi();

    void setLorrabex(Lorrabex lorrabex);
}
