/*
 * Maps an attachment type string to the CoordinatorLayout behavior that animates its view.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface IBehaviorProvider {

    CoordinatorLayout.Behavior provideBehavior(String type,Context context);
}
