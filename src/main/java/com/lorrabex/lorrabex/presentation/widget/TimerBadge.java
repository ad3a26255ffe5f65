/*
 * Shows a running mm:ss count in an inflated badge. startTimer adds seconds to the public counter
 * time and, on its first call, schedules a TimerUpdate on a java.util.Timer every second; each
 * tick moves to the UI thread, shows time, then increments it. Detaching cancels and drops the
 * Timer, and reattaching reschedules it if a run had started. The context must be an Activity, and
 * a cached user with a language locale must exist at construction.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class TimerBadge extends ConstraintLayout {

    private Context context;
    /**
     * Elapsed seconds, written by startTimer, setTime and each tick on the UI thread.
     */
    public int time = 0;
    private LayoutInflater layoutInflater;
    private View view;
    private ViewHolder viewHolder;
    private Timer timer;
    private Locale mLocale;
    /**
     * Set once scheduling starts and never reset, so it also tells onAttachedToWindow to restart
     * after a detach.
     */
    private Boolean timerIsRunning = false;

    public TimerBadge(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.widget_time_badge, this, true);
        viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        timer = new Timer();

        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
    }

    public void startTimer(@Nullable int seconds) {
        time += seconds;

        TimerUpdate runnable = new TimerUpdate(context);

        // A freshly built TimerUpdate always reports false here, so only the view's own flag
        // prevents a second schedule; later calls just add seconds.
        if (!runnable.getTimerIsRunning() && !timerIsRunning) {
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(runnable, 1000, 1000);
            timerIsRunning = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // At the first attach the Timer built in the constructor still exists, so this branch runs
        // only after a detach has nulled it.
        if (timerIsRunning && timer == null) {
            timer = new Timer();
            timer.schedule(new TimerUpdate(context), 1000, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    class TimerUpdate extends TimerTask {
        Context context;
        Boolean timerIsRunning = false;

        TimerUpdate(Context context) {
            this.context = context;
        }

        public Boolean getTimerIsRunning() {
            return timerIsRunning;
        }

        @Override
        public void run() {
            timerIsRunning = true;
            Activity activity = ((Activity)  context);
            activity.runOnUiThread(() -> {
                long minutes = TimeUnit.SECONDS.toMinutes(time);
                // For 125 s, minutes = 2 and 125 % 120 = 5, shown as 02:05; under one minute the
                // seconds are used whole.
                long sec = minutes > 0 ? TimeUnit.SECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(minutes) : TimeUnit.SECONDS.toSeconds(time);
                updateTime(minutes, sec);
                time++;
            });
        }
    }

    private void updateTime(long minutes, long seconds) {
        // Formatting with mLocale makes the digits follow that locale, and %02d only sets a
        // minimum width, so minutes past 99 widen the text.
        String str = String.format(mLocale,"%02d:%02d", minutes, seconds);
        viewHolder.tvTimerTime.setText(str);
    }

    static class ViewHolder {
        @BindView(R.id.tvTimerTime)
        TextView tvTimerTime;
        @BindView(R.id.clTimerBadge)
        ConstraintLayout clTimerBadge;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the count without touching the schedule.
     */
    public void setTime(int sec) {
        time = sec;
    }
}
