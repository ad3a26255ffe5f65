/*
 * Creates a presenter from the fragment's arguments and its view; BaseFragment instantiates
 * implementations reflectively.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.os.Bundle;

public interface PresenterFactory<P extends BasePresenter, V extends BaseView> {

	P providePresenter(Bundle arguments, V view);
}
