/*
 * Marker contract for the programs list presenter; it adds nothing to BasePresenter.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.list.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IProgramsListPresenter extends BasePresenter {
}
