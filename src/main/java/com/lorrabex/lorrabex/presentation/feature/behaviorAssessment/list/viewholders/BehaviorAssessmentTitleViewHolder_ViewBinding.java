/*
 * Connects the header holder's single text view. The constructor finds it by id and casts it to
 * TextView, failing if the view is missing or of another type. unbind clears it once and throws on
 * a repeat call.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class BehaviorAssessmentTitleViewHolder_ViewBinding implements Unbinder {
    private BehaviorAssessmentTitleViewHolder target;

    @UiThread
    public BehaviorAssessmentTitleViewHolder_ViewBinding(BehaviorAssessmentTitleViewHolder target, View source) {
        this.target = target;

        target.tvBACompletedHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvBACompletedHeaderTitle_LIBAHT, "field 'tvBACompletedHeaderTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BehaviorAssessmentTitleViewHolder target = this.target;
        // A null target means unbind already ran, so a second call is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBACompletedHeaderTitle = null;
    }
}
