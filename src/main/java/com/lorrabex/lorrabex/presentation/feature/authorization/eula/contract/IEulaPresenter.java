/*
 * Presenter contract for the EULA screen's accept and terms actions.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IEulaPresenter extends BasePresenter {

    void onAccept();

    void onTerms();
}
