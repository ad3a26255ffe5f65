/*
 * Picks the behavior for an attachment type: "audio" gets AudioBehavior, any other string
 * AttachmentBehavior, and a null type throws NullPointerException.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BehaviorProvider implements IBehaviorProvider {
    @Override
    public CoordinatorLayout.Behavior provideBehavior(String type, Context context) {
        if (type.equals("audio"))
            return new AudioBehavior(context);
        return new AttachmentBehavior(context);
    }
}
