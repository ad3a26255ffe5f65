// Stand-in for the unserved com.daasuu.ei EasingInterpolator: an Interpolator for an Ease curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    /** QUART_IN_OUT is the only curve, so the ease needs no storing. */
    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float t) {
        return t < 0.5f ? 8 * t * t * t * t : 1 - 8 * (t - 1) * (t - 1) * (t - 1) * (t - 1);
    }
}
