package com.lorrabex.lorrabex.presentation.base

import android.os.Handler

import com.wang.avi.AVLoadingIndicatorView

/**
 * Animator to show or hide loader if the data loading process takes long
 * In case the data is loaded before loader's show animation delay, in that case, the show
 * loader animations are cancelled and loader is never shown
 */

internal class DataviewLoadingHandler
//Delay before the loader starts to show
@JvmOverloads constructor(private val showAnimationDelay: Long = 1500)
{
    // Handler() binds to the looper of the creating thread, so this must be built on a thread with
    // a Looper, normally the main thread.
    private val handler = Handler()
    private lateinit var startLoadingRunnable:Runnable
    private  lateinit var stopLoadingRunnable:Runnable

    fun startLoading(loader: AVLoadingIndicatorView)
    {
        startLoadingRunnable = Runnable{
            loader.animate().setDuration(1500).alpha(1f).start()
        }
        // With the default 1500 ms delay, a load that stops within 1.5 s cancels the fade-in, and
        // the loader never appears.
        handler.postDelayed(startLoadingRunnable, showAnimationDelay)
    }

    fun stopLoading(loader:AVLoadingIndicatorView)
    {
        stopLoadingRunnable = Runnable{
            loader.animate().setDuration(200).alpha(0f).start()
        }

        // Alpha 0 means the fade-in has not begun, so the pending start is cancelled instead. This
        // needs startLoading called first, or the lateinit runnable throws.
        when (loader.alpha) {
            0f -> handler.removeCallbacks(startLoadingRunnable)
            else -> stopLoadingRunnable.run()
        }

    }
}
