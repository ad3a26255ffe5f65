/*
 * Butter Knife view binder for the completed-item holder. It looks up fifteen views in the row,
 * casts fourteen of them into holder fields, and wires four of them to the holder's single onClick
 * method. Those four clickable views are also kept in private fields, so unbind can detach their
 * listeners after it clears the holder's fields. A tap on any of the four reaches the same
 * handler, which therefore cannot tell which view was pressed. unbind runs once; a second call
 * throws.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.AnswerStatusBadge;

public class LorrabexAssessmentAdapter$CompletedMMViewHolder_ViewBinding implements Unbinder {
  private LorrabexAssessmentAdapter.CompletedMMViewHolder target;

  /**
   * These clickable views are kept only so that unbind can remove the listeners they were given.
   */
  private View tvMarkerTypeView;

  private View tvMarkerTypeLargeView;

  private View tvDescriptionView;

  private View rlContainerView;

  @UiThread
  public LorrabexAssessmentAdapter$CompletedMMViewHolder_ViewBinding(
      final LorrabexAssessmentAdapter.CompletedMMViewHolder target, View source) {
    this.target = target;

    View view;
    // For clickable fields, the lookup and the cast are separate steps, so one view reference can
    // fill the holder field and also receive a listener. Either call throws if the id is missing
    // or the type does not match.
    view = Utils.findRequiredView(source, R.id.tvMarkerType_LIM, "field 'tvMarkerType' and method 'onClick'");
    target.tvMarkerType = Utils.castView(view, R.id.tvMarkerType_LIM, "field 'tvMarkerType'", TextView.class);
    tvMarkerTypeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once. The listener captures the constructor's target parameter, which is why
    // that parameter is final.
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
    // Field names and ids do not match one to one: ivMarker is bound to ivStroke, and
    // ivMmBackground to ivBackground.
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.ivStroke, "field 'ivMarker'", ImageView.class);
    target.ivMmBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivMmBackground'", ImageView.class);
    target.ivFill = Utils.findRequiredViewAsType(source, R.id.ivFill, "field 'ivFill'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.llScoreContainer = Utils.findRequiredViewAsType(source, R.id.llScoreContainer, "field 'llScoreContainer'", LinearLayout.class);
    target.answerStatusBadge = Utils.findRequiredViewAsType(source, R.id.answerStatusBadge, "field 'answerStatusBadge'", AnswerStatusBadge.class);
    // The row container has no holder field; it is looked up only so its taps go to onClick.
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
    LorrabexAssessmentAdapter.CompletedMMViewHolder target = this.target;
    // Throws on a second call, because the first call already set this.target to null.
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
    target.tvScore = null;
    target.llScoreContainer = null;
    target.answerStatusBadge = null;

    // Listeners are removed after the holder fields are cleared. Each anonymous listener holds the
    // holder, so a view that kept its listener would keep the holder reachable.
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
