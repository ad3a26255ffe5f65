package com.lorrabex.lorrabex.presentation.feature.home.contract;

/**
 * Navigation hooks for a program's home screen: back, exit, resource refresh and the open
 * lorrabex count.
 */
public interface ProgramHomeNavigation {
    void onBackPressed();

    void setHasOpenMindmarkers();

    void setNoOpenMindmarkers();

    void updateLorrabexCounter(int count);

    void exitActivity();

    void updateResources();
}
