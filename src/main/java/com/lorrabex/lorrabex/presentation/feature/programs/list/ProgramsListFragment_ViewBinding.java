/*
 * Binds ProgramsListFragment's six view fields from its layout and sends clicks on the register
 * card to onRegisterClick. unbind nulls those fields, detaches the click listener, then lets the
 * base binding clear its part. Calling unbind twice throws.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgramsListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProgramsListFragment target;

  private View view2131296434;

  @UiThread
  public ProgramsListFragment_ViewBinding(final ProgramsListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing, so
    // a layout mismatch surfaces when binding.
    target.vpPrograms = Utils.findRequiredViewAsType(source, R.id.vpPrograms_FPL, "field 'vpPrograms'", ViewPager.class);
    target.pbPrograms = Utils.findRequiredViewAsType(source, R.id.pbPrograms_FPL, "field 'pbPrograms'", AVLoadingIndicatorView.class);
    target.rlNoContent = Utils.findRequiredView(source, R.id.rlNoContent_FPL, "field 'rlNoContent'");
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tvNothing, "field 'tvNothing'", TextView.class);
    target.tvNothingRegistrationCode = Utils.findRequiredViewAsType(source, R.id.tvNothingRegistrationCode, "field 'tvNothingRegistrationCode'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister_FPL, "field 'tvRegister'", TextView.class);
    // The register card is held in a field only so unbind can remove its listener;
    // DebouncingOnClickListener suppresses rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.cvRegister_FPL, "method 'onRegisterClick'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramsListFragment target = this.target;
    // target is cleared before the fields, so this check turns a second unbind into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPrograms = null;
    target.pbPrograms = null;
    target.rlNoContent = null;
    target.tvNothing = null;
    target.tvNothingRegistrationCode = null;
    target.tvRegister = null;

    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    super.unbind();
  }
}
