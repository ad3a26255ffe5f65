/*
 * Binds the views of the lorrabex list fragment's layout to its fields and wires one click
 * handler, then undoes all of it on unbind. The constructor first lets the base binding run, then
 * looks up each required view by id and casts it. Taps on the action view are routed to the
 * fragment's showResources. unbind clears the target reference, nulls every field and detaches the
 * listener before calling the base unbind, so it can succeed only once.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.AssessmentLorrabexTopbar;
import com.wang.avi.AVLoadingIndicatorView;

public class MindMarkersFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can clear the fragment's fields; it is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private MindMarkersFragment target;

  /**
   * Kept apart from the fragment field because unbind nulls that field before removing the click
   * listener from this view.
   */
  private View tvActionClickView;

  @UiThread
  public MindMarkersFragment_ViewBinding(MindMarkersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvMindMarkers = Utils.findRequiredViewAsType(source, R.id.rvMindMarkers_FML, "field 'rvMindMarkers'", RecyclerView.class);
    target.pbMindmarkers = Utils.findRequiredViewAsType(source, R.id.pbMindmarkers_FML, "field 'pbMindmarkers'", AVLoadingIndicatorView.class);
    target.clNoContent = Utils.findRequiredViewAsType(source, R.id.clNoContent_FML, "field 'clNoContent'", ConstraintLayout.class);
    target.tvNothingDescription = Utils.findRequiredViewAsType(source, R.id.tvNothingDescription, "field 'tvNothingDescription'", TextView.class);
    target.tvYetArrive = Utils.findRequiredViewAsType(source, R.id.tvYetArrive, "field 'tvYetArrive'", TextView.class);
    target.llCounter = Utils.findRequiredViewAsType(source, R.id.llCounter_FML, "field 'llCounter'", LinearLayout.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter_FML, "field 'tvCounter'", TextView.class);
    target.tvCounterLabel = Utils.findRequiredViewAsType(source, R.id.tvCounterLabel_FML, "field 'tvCounterLabel'", TextView.class);
    target.astAssessmentTopbar = Utils.findRequiredViewAsType(source, R.id.astAssessmentTopbar, "field 'astAssessmentTopbar'", AssessmentLorrabexTopbar.class);
    // One lookup serves both the field and the click listener, and the description names both so a
    // missing view reports which binding failed.
    View view = Utils.findRequiredView(source, R.id.tvAction_FML, "field 'tvAction_FML' and method 'showResources'");
    target.tvAction_FML = Utils.castView(view, R.id.tvAction_FML, "field 'tvAction_FML'", CoordinatorLayout.class);
    tvActionClickView = view;
    // Debounced, so taps in quick succession do not each reach showResources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showResources();
      }
    });
    target.tvAction_FML_T = Utils.findRequiredViewAsType(source, R.id.tvAction_FML_T, "field 'tvAction_FML_T'", TextView.class);
  }

  @Override
  public void unbind() {
    MindMarkersFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMindMarkers = null;
    target.pbMindmarkers = null;
    target.clNoContent = null;
    target.tvNothingDescription = null;
    target.tvYetArrive = null;
    target.llCounter = null;
    target.tvCounter = null;
    target.tvCounterLabel = null;
    target.astAssessmentTopbar = null;
    target.tvAction_FML = null;
    target.tvAction_FML_T = null;

    tvActionClickView.setOnClickListener(null);
    tvActionClickView = null;

    // The base class is unbound last, after this class has released its own fields and listener.
    super.unbind();
  }
}
