/*
 * UI callbacks a presenter calls on its view: showing or hiding progress and displaying a message.
 */
package com.lorrabex.lorrabex.presentation.base;

public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMessage(String message);
}
