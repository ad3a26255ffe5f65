/*
 * Lifecycle contract a fragment drives: onStart and onStop follow the fragment, and initialize
 * loads or reloads data.
 */
package com.lorrabex.lorrabex.presentation.base;

public interface BasePresenter {

    void onStart();

    void onStop();

    void initialize();
}
