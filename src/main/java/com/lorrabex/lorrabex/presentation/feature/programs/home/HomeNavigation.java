/*
 * Declares the navigation calls that the programs screens make on their host: switching panels,
 * focusing a program, showing the user and refreshing lists.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.home;

import com.lorrabex.lorrabex.data.repository.authorization.model.User;

public interface HomeNavigation {
    void navigateToNewProgram();

    void focusOnProgram(int position);

    void navigateToActivePrograms();

    void setUser(User user);

    void showCompletedItem();

    void refreshActivePrograms();

    void refreshSupport();

    void navigateToCompletedPrograms();

    void updateProgramsLayoutDirection();
}
