/*
 * Finds each view the support fragment needs inside the source view, stores it in the fragment's
 * fields and adds click listeners. The three label views and the three row views each call
 * onFaqClick, onContactClick or onEmailClick. Lookups use findRequiredView, so building the
 * binding fails as soon as an id is missing. The clickable views are kept in their own fields so
 * that unbind can detach their listeners after it nulls the fragment's fields, and a second unbind
 * throws.
 */
package com.lorrabex.lorrabex.presentation.feature.support;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class SupportFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; null means the bindings have already been cleared.
   */
  private SupportFragment target;

  /**
   * These references exist only so unbind can remove the click listeners again.
   */
  private View tvFaqView;
  private View tvContactView;
  private View tvEmailView;
  private View rlFaqView;
  private View rlContactView;
  private View rlEmailView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    // The base binding runs first, so any views it binds are set before the support-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvFaqName_FS, "field 'tvFaq' and method 'onFaqClick'");
    // castView checks that the found view really is a TextView before it is stored.
    target.tvFaq = Utils.castView(view, R.id.tvFaqName_FS, "field 'tvFaq'", TextView.class);
    tvFaqView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap
    // calls onFaqClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactName_FS, "field 'tvContact' and method 'onContactClick'");
    target.tvContact = Utils.castView(view, R.id.tvContactName_FS, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailName_FS, "field 'tvEmail' and method 'onEmailClick'");
    target.tvEmail = Utils.castView(view, R.id.tvEmailName_FS, "field 'tvEmail'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    // The indicator takes no clicks, so the lookup and cast are done in one call and no View
    // reference is kept.
    target.pbSupport = Utils.findRequiredViewAsType(source, R.id.pbSupport_FS, "field 'pbSupport'", AVLoadingIndicatorView.class);
    // The FAQ row gets its own listener with the same handler as the FAQ label.
    view = Utils.findRequiredView(source, R.id.rlFaq_FS, "field 'rlFaq' and method 'onFaqClick'");
    target.rlFaq = Utils.castView(view, R.id.rlFaq_FS, "field 'rlFaq'", RelativeLayout.class);
    rlFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContact_FS, "field 'rlContact' and method 'onContactClick'");
    target.rlContact = Utils.castView(view, R.id.rlContact_FS, "field 'rlContact'", RelativeLayout.class);
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmail_FS, "field 'rlEmail' and method 'onEmailClick'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail_FS, "field 'rlEmail'", RelativeLayout.class);
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_FS, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind hits the check above.
    this.target = null;

    // With these fields null, the fragment's null checks turn later view calls into no-ops.
    target.tvFaq = null;
    target.tvContact = null;
    target.tvEmail = null;
    target.pbSupport = null;
    target.rlFaq = null;
    target.rlContact = null;
    target.rlEmail = null;
    target.tvTitle = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    tvFaqView.setOnClickListener(null);
    tvFaqView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    rlFaqView.setOnClickListener(null);
    rlFaqView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;

    // Base bindings are released last, after everything this class set up.
    super.unbind();
  }
}
