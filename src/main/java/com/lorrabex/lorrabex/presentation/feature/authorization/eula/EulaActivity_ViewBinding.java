/*
 * Wires the EULA screen's views into the activity and routes two taps to its handlers, after the
 * base binding has set up its own fields. The one-argument constructor searches the window's whole
 * view tree, while the two-argument one does the lookups and keeps the two clickable views so
 * their listeners can be removed later. unbind() may run once; after it, the activity's view
 * fields are null again.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds EulaActivity's fields and click handlers to activity_eula; unbind() undoes it.
 */
public class EulaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind() clears it and treats null as a sign it has already run.
   */
  private EulaActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View tvTermsView;
  private View cvAcceptView;

  @UiThread
  public EulaActivity_ViewBinding(EulaActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EulaActivity_ViewBinding(final EulaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_AE, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; findRequiredView throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvTerms_AE, "field 'tvTerms' and method 'onTermsClick'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms_AE, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the next
    // frame, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAccept_AE, "field 'cvAccept' and method 'onAcceptClick'");
    target.cvAccept = Utils.castView(view, R.id.cvAccept_AE, "field 'cvAccept'", CardView.class);
    cvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept_AE, "field 'tvAccept'", TextView.class);
    target.pbAccept = Utils.findRequiredViewAsType(source, R.id.pbAccept_AE, "field 'pbAccept'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    EulaActivity target = this.target;
    // A second unbind() fails fast instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTerms = null;
    target.cvAccept = null;
    target.tvAccept = null;
    target.pbAccept = null;

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // classes.
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    cvAcceptView.setOnClickListener(null);
    cvAcceptView = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
