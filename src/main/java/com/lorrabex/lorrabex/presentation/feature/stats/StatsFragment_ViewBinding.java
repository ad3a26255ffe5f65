/*
 * Assigns the stats fragment's view fields from its layout and clears them again. The constructor
 * looks up each id in source and casts it to the field's type with findRequiredViewAsType, which
 * fails if a view is missing or of the wrong type. The base class binds BaseFragment's own fields:
 * it is called first in the constructor and last in unbind.
 */
package com.lorrabex.lorrabex.presentation.feature.stats;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.CounterTextView;

public class StatsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null once unbind has run; this is the marker that the bindings are cleared.
     */
    private StatsFragment target;

    @UiThread
    public StatsFragment_ViewBinding(StatsFragment target, View source) {
        super(target, source);

        this.target = target;

        // The quoted field description is used in the error raised when the view cannot be found.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress_FS, "field 'pbProgress'", CircleProgressView.class);
        target.pbKnowledge = Utils.findRequiredViewAsType(source, R.id.pbKnowledge_FS, "field 'pbKnowledge'", CircleProgressView.class);
        target.ctvPoints = Utils.findRequiredViewAsType(source, R.id.ctvPoints_FS, "field 'ctvPoints'", CounterTextView.class);
        target.ctvProgress = Utils.findRequiredViewAsType(source, R.id.ctvProgress_FS, "field 'ctvProgress'", CounterTextView.class);
        target.ctvKnowledge = Utils.findRequiredViewAsType(source, R.id.ctvKnowledge_FS, "field 'ctvKnowledge'", CounterTextView.class);
        target.tvLabelProgress = Utils.findRequiredViewAsType(source, R.id.tvLabelProgress, "field 'tvLabelProgress'", TextView.class);
        target.tvLabelKnowledge = Utils.findRequiredViewAsType(source, R.id.tvLabelKnowledge, "field 'tvLabelKnowledge'", TextView.class);
        target.tvLabelScore = Utils.findRequiredViewAsType(source, R.id.tvLabelScore, "field 'tvLabelScore'", TextView.class);
    }

    @Override
    public void unbind() {
        StatsFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the fragment's null checks, such as the one in showProgress,
        // detect that its views are gone.
        target.pbProgress = null;
        target.pbKnowledge = null;
        target.ctvPoints = null;
        target.ctvProgress = null;
        target.ctvKnowledge = null;
        target.tvLabelProgress = null;
        target.tvLabelKnowledge = null;
        target.tvLabelScore = null;

        // The base bindings are released after this class's own fields, mirroring the constructor
        // order.
        super.unbind();
    }
}
