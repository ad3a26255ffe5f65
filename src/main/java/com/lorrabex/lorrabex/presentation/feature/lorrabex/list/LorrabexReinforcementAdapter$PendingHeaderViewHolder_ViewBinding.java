/*
 * Fills in the pending-header holder: the count and label texts, three frames and their three
 * background images, and the header layout, all located by id under source. Each lookup throws if
 * the id is missing, and the typed lookups also throw on a class mismatch. Nothing here is
 * clickable, so no listeners are attached or removed. unbind nulls every field that the
 * constructor set and can run only once.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

@SuppressWarnings("WeakerAccess")
public class LorrabexReinforcementAdapter$PendingHeaderViewHolder_ViewBinding implements Unbinder {
    private LorrabexReinforcementAdapter.PendingHeaderViewHolder target;

    @UiThread
    public LorrabexReinforcementAdapter$PendingHeaderViewHolder_ViewBinding(LorrabexReinforcementAdapter.PendingHeaderViewHolder target, View source) {
        this.target = target;

        target.tvPendingMindmarkers = Utils.findRequiredViewAsType(source, R.id.tvPendingMindmarkers_LIMP, "field 'tvPendingMindmarkers'", TextView.class);
        target.tvPendingMindmarkersLabel = Utils.findRequiredViewAsType(source, R.id.tvPendingMindmarkersLabel_LIMP, "field 'tvPendingMindmarkersLabel'", TextView.class);
        // The three frames are declared as plain View on the holder, so they are looked up without
        // a cast and any view class is accepted.
        target.flPendingFirst = Utils.findRequiredView(source, R.id.flPendingFirst_LIMP, "field 'flPendingFirst'");
        target.flPendingSecond = Utils.findRequiredView(source, R.id.flPendingSecond_LIMP, "field 'flPendingSecond'");
        target.flPendingThird = Utils.findRequiredView(source, R.id.flPendingThird_LIMP, "field 'flPendingThird'");
        target.ivMmBackgroundThird = Utils.findRequiredViewAsType(source, R.id.ivPendingThird_LIMP, "field 'ivMmBackgroundThird'", ImageView.class);
        target.ivMmBackgroundSecond = Utils.findRequiredViewAsType(source, R.id.ivPendingSecond_LIMP, "field 'ivMmBackgroundSecond'", ImageView.class);
        target.ivMmBackgroundFirst = Utils.findRequiredViewAsType(source, R.id.ivPendingFirst_LIMP, "field 'ivMmBackgroundFirst'", ImageView.class);
        target.lyHeaderPending = Utils.findRequiredViewAsType(source, R.id.lyHeaderPending, "field 'lyHeaderPending'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LorrabexReinforcementAdapter.PendingHeaderViewHolder target = this.target;
        // Reaching this line with target already null means bindings were cleared earlier, so
        // calling unbind twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the holder without references to the row's views once the
        // binding is released.
        target.tvPendingMindmarkers = null;
        target.tvPendingMindmarkersLabel = null;
        target.flPendingFirst = null;
        target.flPendingSecond = null;
        target.flPendingThird = null;
        target.ivMmBackgroundThird = null;
        target.ivMmBackgroundSecond = null;
        target.ivMmBackgroundFirst = null;
        target.lyHeaderPending = null;
    }
}
