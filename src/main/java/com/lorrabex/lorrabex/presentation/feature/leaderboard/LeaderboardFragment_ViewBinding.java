/*
 * Binds the leaderboard fragment's list and loading indicator from its root view, after the base
 * fragment binding. On unbind it clears both before the base fields. Both lookups are required, so
 * a layout without either id throws, and unbind may run only once.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class LeaderboardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LeaderboardFragment target;

  @UiThread
  public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvLeaderboard = Utils.findRequiredViewAsType(source, R.id.rvLeaderboard_FL, "field 'rvLeaderboard'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_FL, "field 'pbLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaderboard = null;
    target.pbLoading = null;

    super.unbind();
  }
}
