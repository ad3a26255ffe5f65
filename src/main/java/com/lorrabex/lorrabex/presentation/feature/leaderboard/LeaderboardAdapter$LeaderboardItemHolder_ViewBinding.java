/*
 * Fills the five view fields of one leaderboard row holder from its item view and clears them on
 * unbind. Every lookup is required, so a row layout that lacks any of these ids makes the
 * constructor throw. The binding keeps the holder only until unbind, which nulls each field and
 * refuses a second call.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class LeaderboardAdapter$LeaderboardItemHolder_ViewBinding implements Unbinder {
  private LeaderboardAdapter.LeaderboardItemHolder target;

  @UiThread
  public LeaderboardAdapter$LeaderboardItemHolder_ViewBinding(LeaderboardAdapter.LeaderboardItemHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view is missing.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder_LIL, "field 'tvOrder'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName_LIL, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints_LIL, "field 'tvPoints'", TextView.class);
    target.flProfileCircle = Utils.findRequiredViewAsType(source, R.id.flProfileCircle, "field 'flProfileCircle'", ConstraintLayout.class);
    target.tvProfileLetters = Utils.findRequiredViewAsType(source, R.id.tvProfileLetters, "field 'tvProfileLetters'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardAdapter.LeaderboardItemHolder target = this.target;
    // Reached when unbind runs twice, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvName = null;
    target.tvPoints = null;
    target.flProfileCircle = null;
    target.tvProfileLetters = null;
  }
}
