/*
 * Wires the views of a completed-assessment row into its holder. The constructor is reached
 * through ButterKnife.bind in the holder's constructor. It looks up each view by id, casts it into
 * the holder's field, and gives nine views a debouncing click listener that calls onBaClick. The
 * nine View fields keep those clicked views so unbind can detach their listeners later. ivFill and
 * ivCheck are only assigned and get no listener, while four click targets have no holder field at
 * all. unbind reverses this work once: it clears the holder's fields and every stored listener,
 * then refuses a second call.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.CheckBoxView;

public class BehaviorAssessmentCompletedViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value here marks the bindings as already
     * cleared.
     */
    private BehaviorAssessmentCompletedViewHolder target;

    /**
     * Each of these nine fields holds one view that received a click listener, kept only so unbind
     * can remove that listener.
     */
    private View view7f090350;
    private View view7f090072;
    private View view7f0903d2;
    private View view7f090192;
    private View view7f090139;
    private View view7f090014;
    private View view7f090184;
    private View view7f09007c;
    private View view7f09007e;

    @UiThread
    public BehaviorAssessmentCompletedViewHolder_ViewBinding(final BehaviorAssessmentCompletedViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tvDate_LIBC, "field 'tvDate' and method 'onBaClick'");
        // castView throws instead of assigning if the found view is not a TextView, so a change of
        // view type in the layout fails at bind time.
        target.tvDate = Utils.castView(view, R.id.tvDate_LIBC, "field 'tvDate'", TextView.class);
        view7f090350 = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a fast double tap reaches onBaClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clContainer_LIBC, "field 'clContainer' and method 'onBaClick'");
        target.clContainer = Utils.castView(view, R.id.clContainer_LIBC, "field 'clContainer'", ConstraintLayout.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScore_LIBC, "field 'tvScore' and method 'onBaClick'");
        target.tvScore = Utils.castView(view, R.id.tvScore_LIBC, "field 'tvScore'", TextView.class);
        view7f0903d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTimeDoneIcon_LIBC, "field 'ivTimeDoneIcon' and method 'onBaClick'");
        target.ivTimeDoneIcon = Utils.castView(view, R.id.ivTimeDoneIcon_LIBC, "field 'ivTimeDoneIcon'", ImageView.class);
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        // These two image views must exist in the layout but take no clicks, so no View field is
        // kept for them.
        target.ivFill = Utils.findRequiredViewAsType(source, R.id.ivFill, "field 'ivFill'", ImageView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.incLine_LIBC, "field 'incLine' and method 'onBaClick'");
        // incLine must be a CheckBoxView; any other view under this id makes the cast throw.
        target.incLine = Utils.castView(view, R.id.incLine_LIBC, "field 'incLine'", CheckBoxView.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        // From here on the views are click targets only. The holder has no field for them, so the
        // stored view is the only way unbind can reach the listener.
        view = Utils.findRequiredView(source, R.id.abvArrowButtonCompleted_LIBC, "method 'onBaClick'");
        view7f090014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScoreIcon_LIBC, "method 'onBaClick'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clInfoContainer_LIBC, "method 'onBaClick'");
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clMainContainer_LIBC, "method 'onBaClick'");
        view7f09007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaClick();
            }
        });
    }

    /**
     * Any override must call through, so the clearing done here still runs.
     */
    @Override
    @CallSuper
    public void unbind() {
        BehaviorAssessmentCompletedViewHolder target = this.target;
        // A second unbind is treated as an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above fails on every later call, even if a step below
        // throws.
        this.target = null;

        target.tvDate = null;
        target.clContainer = null;
        target.tvScore = null;
        target.ivTimeDoneIcon = null;
        target.ivFill = null;
        target.ivCheck = null;
        target.incLine = null;

        // Detaching each listener stops these views from calling back into the holder after
        // unbind.
        view7f090350.setOnClickListener(null);
        view7f090350 = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f0903d2.setOnClickListener(null);
        view7f0903d2 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f090014.setOnClickListener(null);
        view7f090014 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
    }
}
