/*
 * Connects a PendingMMViewHolder to the views in a pending-item row. It follows the same steps as
 * the completed-row binding, but it binds the action container and its text instead of the
 * animated score views. The type label, the large type label, the description and the row
 * container each get a debounced listener that calls the holder's one onClick. Those four views
 * are kept in fields on this class. unbind nulls the holder fields and detaches the four
 * listeners, and it throws if it is called after bindings are already cleared.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

@SuppressWarnings("WeakerAccess")
public class LorrabexReinforcementAdapter$PendingMMViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the bound views. Null after unbind, which makes a repeated unbind
     * throw.
     */
    private LorrabexReinforcementAdapter.PendingMMViewHolder target;

    private View tvMarkerTypeView;

    private View tvMarkerTypeLargeView;

    private View tvDescriptionView;

    private View rlContainerView;

    @UiThread
    public LorrabexReinforcementAdapter$PendingMMViewHolder_ViewBinding(final LorrabexReinforcementAdapter.PendingMMViewHolder target, View source) {
        this.target = target;

        View view;
        // This id both fills a field and takes a click, so the view is fetched once and then
        // reused for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tvMarkerType_LIM, "field 'tvMarkerType' and method 'onClick'");
        target.tvMarkerType = Utils.castView(view, R.id.tvMarkerType_LIM, "field 'tvMarkerType'", TextView.class);
        tvMarkerTypeView = view;
        // All four clickable views share the same target.onClick, so a tap anywhere on the row,
        // including the labels, behaves the same. Debouncing drops a second click that arrives
        // before the first has been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMarkerTypeLarge_LIM, "field 'tvMarkerTypeLarge' and method 'onClick'");
        target.tvMarkerTypeLarge = Utils.castView(view, R.id.tvMarkerTypeLarge_LIM, "field 'tvMarkerTypeLarge'", TextView.class);
        tvMarkerTypeLargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvNewMarker = Utils.findRequiredViewAsType(source, R.id.tvNewMarker_LIM, "field 'tvNewMarker'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDescription_LIM, "field 'tvDescription' and method 'onClick'");
        target.tvDescription = Utils.castView(view, R.id.tvDescription_LIM, "field 'tvDescription'", TextView.class);
        tvDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate_LIM, "field 'tvDate'", TextView.class);
        target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.ivTimeIcon_LIM, "field 'ivTimeIcon'", ImageView.class);
        target.ivTimeDoneIcon = Utils.findRequiredViewAsType(source, R.id.ivTimeDoneIcon_LIM, "field 'ivTimeDoneIcon'", ImageView.class);
        target.ivMarker = Utils.findRequiredViewAsType(source, R.id.ivStroke, "field 'ivMarker'", ImageView.class);
        target.ivMmBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivMmBackground'", ImageView.class);
        target.ivFill = Utils.findRequiredViewAsType(source, R.id.ivFill, "field 'ivFill'", ImageView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.llScoreContainer = Utils.findRequiredViewAsType(source, R.id.llScoreContainer, "field 'llScoreContainer'", LinearLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        // tvAction is typed as CoordinatorLayout on the holder, so the cast fails if the layout
        // uses another class for this id.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction_LIM, "field 'tvAction'", CoordinatorLayout.class);
        target.tvActionT = Utils.findRequiredViewAsType(source, R.id.tvAction_LIM_T, "field 'tvActionT'", TextView.class);
        // The container is bound only for its click. This field holds the only reference to it,
        // which unbind needs.
        view = Utils.findRequiredView(source, R.id.rlContainer_LIM, "method 'onClick'");
        rlContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LorrabexReinforcementAdapter.PendingMMViewHolder target = this.target;
        // Throws instead of silently returning when bindings were already released by an earlier
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMarkerType = null;
        target.tvMarkerTypeLarge = null;
        target.tvNewMarker = null;
        target.tvDescription = null;
        target.tvDate = null;
        target.ivTimeIcon = null;
        target.ivTimeDoneIcon = null;
        target.ivMarker = null;
        target.ivMmBackground = null;
        target.ivFill = null;
        target.ivCheck = null;
        target.llScoreContainer = null;
        target.tvScore = null;
        target.tvAction = null;
        target.tvActionT = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the holder reachable.
        tvMarkerTypeView.setOnClickListener(null);
        tvMarkerTypeView = null;
        tvMarkerTypeLargeView.setOnClickListener(null);
        tvMarkerTypeLargeView = null;
        tvDescriptionView.setOnClickListener(null);
        tvDescriptionView = null;
        rlContainerView.setOnClickListener(null);
        rlContainerView = null;
    }
}
