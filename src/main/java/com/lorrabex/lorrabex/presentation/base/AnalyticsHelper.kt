/*
 * Reports a screen view under one name both to Firebase Analytics and to the application's default
 * Google Analytics tracker, and also logs the name through Anko.
 */
package com.lorrabex.lorrabex.presentation.base

import android.app.Activity
import android.content.Context

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class AnalyticsHelper(val context: Context, val lorrabexApplication: LorrabexApplication, val activity: Activity) : AnkoLogger {

    /**
     * Firebase ties the name to the given activity and expects this call on the main thread. The
     * tracker keeps the screen name it is given, so later hits from that tracker carry it too.
     */
    fun LogScreenview(name: String) {
        info(name)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.setCurrentScreen(activity, name, null)

        // Get tracker.
        val t = lorrabexApplication.getDefaultTracker()

        // Set screen name.
        t.setScreenName(name)

        // Send a screen view.
        t.send(HitBuilders.ScreenViewBuilder().build())
    }
}
