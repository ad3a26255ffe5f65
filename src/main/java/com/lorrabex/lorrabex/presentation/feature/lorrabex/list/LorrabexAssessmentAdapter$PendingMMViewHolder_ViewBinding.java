/*
 * Butter Knife view binder for the pending-item holder. The constructor looks up eleven views,
 * stores ten of them in holder fields, and routes taps on three of them to the holder's onClick
 * through debouncing listeners. Those three clickable views are kept in private fields, so unbind
 * can remove their listeners after nulling every holder field. unbind runs once; a second call
 * throws.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class LorrabexAssessmentAdapter$PendingMMViewHolder_ViewBinding implements Unbinder {
  private LorrabexAssessmentAdapter.PendingMMViewHolder target;

  /**
   * Held only for unbind, which clears the listener set on this view.
   */
  private View tvMarkerTitleView;

  private View tvDescriptionView;

  private View rlContainerView;

  @UiThread
  public LorrabexAssessmentAdapter$PendingMMViewHolder_ViewBinding(
      final LorrabexAssessmentAdapter.PendingMMViewHolder target, View source) {
    this.target = target;

    View view;
    // Clickable fields are first found as plain views and then cast, so one reference serves both
    // the holder field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tvMarkerTitle, "field 'tvMarkerTitle' and method 'onClick'");
    target.tvMarkerTitle = Utils.castView(view, R.id.tvMarkerTitle, "field 'tvMarkerTitle'", TextView.class);
    tvMarkerTitleView = view;
    // Each debouncing listener ignores rapid repeat taps and forwards to the holder's single
    // onClick, which does not receive the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDescription_LIM, "field 'tvDescription' and method 'onClick'");
    target.tvDescription = Utils.castView(view, R.id.tvDescription_LIM, "field 'tvDescription'", TextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.ivStroke, "field 'ivMarker'", ImageView.class);
    target.ivMmBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivMmBackground'", ImageView.class);
    target.ivFill = Utils.findRequiredViewAsType(source, R.id.ivFill, "field 'ivFill'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.clScoreContainer = Utils.findRequiredViewAsType(source, R.id.clScoreContainer, "field 'clScoreContainer'", ConstraintLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // tvAction is bound as a CoordinatorLayout, and the action label text is set through
    // tvActionT, which is bound to tvAction_LIM_T. If tvAction_LIM has another type in the layout,
    // this cast throws.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction_LIM, "field 'tvAction'", CoordinatorLayout.class);
    target.tvActionT = Utils.findRequiredViewAsType(source, R.id.tvAction_LIM_T, "field 'tvActionT'", TextView.class);
    // The row container is looked up only for its click listener; the holder has no field for it.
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
    LorrabexAssessmentAdapter.PendingMMViewHolder target = this.target;
    // Throws if unbind has already run, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMarkerTitle = null;
    target.tvDescription = null;
    target.ivMarker = null;
    target.ivMmBackground = null;
    target.ivFill = null;
    target.ivCheck = null;
    target.clScoreContainer = null;
    target.tvScore = null;
    target.tvAction = null;
    target.tvActionT = null;

    tvMarkerTitleView.setOnClickListener(null);
    tvMarkerTitleView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
  }
}
