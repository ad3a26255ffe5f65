// Stand-in for the unserved Google Analytics v4 (play-services-analytics) GoogleAnalytics: sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setDryRun(boolean dryRun) {
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
