/*
 * Connects RegistrationOptionsActivity's annotated fields and click handlers to views in its
 * layout and undoes that on unbind. The constructor looks each view up by id under the source
 * root, assigns the fields, and attaches click listeners that call onHaveAccount and onBackClick.
 * The two listening views are kept in fields so unbind can detach their listeners after nulling
 * the activity's view fields, then hand over to the base binding.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

public class RegistrationOptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistrationOptionsActivity target;

  private View view7f090158;

  private View view7f090371;

  @UiThread
  public RegistrationOptionsActivity_ViewBinding(RegistrationOptionsActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationOptionsActivity_ViewBinding(final RegistrationOptionsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions_ARO, "field 'rvOptions'", RecyclerView.class);
    target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.tvRegisterLabel_ARO, "field 'tvRegisterLabel'", TextView.class);
    target.tvRegisterLabelQuestion = Utils.findRequiredViewAsType(source, R.id.tvRegisterLabelQuestion_ARO, "field 'tvRegisterLabelQuestion'", TextView.class);
    // tvHaveAccount is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvHaveAccount_ARO, "field 'tvHaveAccount' and method 'onHaveAccount'");
    target.tvHaveAccount = Utils.castView(view, R.id.tvHaveAccount_ARO, "field 'tvHaveAccount'", TextView.class);
    view7f090371 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start the
    // login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHaveAccount();
      }
    });
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.flProgress_ARO, "field 'flProgress'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack_ARO, "method 'onBackClick'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationOptionsActivity target = this.target;
    // Unbinding twice throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOptions = null;
    target.tvRegisterLabel = null;
    target.tvRegisterLabelQuestion = null;
    target.tvHaveAccount = null;
    target.flProgress = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;

    super.unbind();
  }
}
