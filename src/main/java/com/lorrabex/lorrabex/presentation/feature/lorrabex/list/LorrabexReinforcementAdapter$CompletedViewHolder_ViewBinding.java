/*
 * Fills in the single title TextView of a completed-section header holder from its row layout, and
 * clears that field again on unbind. The method throws IllegalStateException if the id is missing
 * or the view is not a TextView.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

@SuppressWarnings("WeakerAccess")
public class LorrabexReinforcementAdapter$CompletedViewHolder_ViewBinding implements Unbinder {
    private LorrabexReinforcementAdapter.CompletedViewHolder target;

    @UiThread
    public LorrabexReinforcementAdapter$CompletedViewHolder_ViewBinding(LorrabexReinforcementAdapter.CompletedViewHolder target, View source) {
        this.target = target;

        target.tvCompletedHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvCompletedHeaderTitle, "field 'tvCompletedHeaderTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LorrabexReinforcementAdapter.CompletedViewHolder target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompletedHeaderTitle = null;
    }
}
