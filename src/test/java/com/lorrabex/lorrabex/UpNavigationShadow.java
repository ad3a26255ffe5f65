package com.lorrabex.lorrabex;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/** Up navigation (Activity.navigateUpTo), which Robolectric leaves undone: the activity finishes back to its parent below. */
@Implements(Activity.class)
public class UpNavigationShadow extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    protected boolean navigateUpTo(Intent upIntent) {
        activity.finish();
        return true;
    }
}
