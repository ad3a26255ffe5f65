package com.lorrabex.lorrabex.presentation.widget.util;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with no-op callbacks, so callers override only the ones they need. Same as
 * the framework's AnimatorListenerAdapter, under the name the app's callers use.
 */
public abstract class AnimatorListener extends AnimatorListenerAdapter {
}
