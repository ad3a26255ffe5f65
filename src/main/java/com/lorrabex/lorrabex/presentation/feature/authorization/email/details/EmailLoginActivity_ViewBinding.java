/*
 * Connects EmailLoginActivity to the views of activity_email_login. The constructor looks up each
 * required view by id and stores it in the activity's field. It adds a TextWatcher that sends each
 * change to onEmailChanged, and debounced click listeners that call onNextClick and
 * onRegisterClick. The views that carry listeners are kept here so that unbind can detach them
 * after nulling every field it set and clearing target. A second unbind throws.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds EmailLoginActivity's fields and handlers to activity_email_login; unbind() undoes it.
 */
public class EmailLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmailLoginActivity target;

  private View etEmailView;
  private TextWatcher etEmailTextWatcher;
  private View cvNextView;
  private View tvRegisterView;

  @UiThread
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    // The base binding runs first and binds BaseActivity's own views before this class binds the
    // screen's views.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type, so a layout change shows up as soon as the screen opens.
    target.tvLoginLabel = Utils.findRequiredViewAsType(source, R.id.tvLoginLabel_AEL, "field 'tvLoginLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etEmail_AEL, "field 'etEmail' and method 'onEmailChanged'");
    target.etEmail = Utils.castView(view, R.id.etEmail_AEL, "field 'etEmail'", EditText.class);
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; p0 is the complete new text, not just the changed part.
        target.onEmailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError_AEL, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvNext_AEL, "field 'cvNext' and method 'onNextClick'");
    target.cvNext = Utils.castView(view, R.id.cvNext_AEL, "field 'cvNext'", CardView.class);
    cvNextView = view;
    // The debouncing listener ignores further clicks until its re-enable post runs on the main
    // thread, so a double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext_AEL, "field 'tvNext'", TextView.class);
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pbLogin_AEL, "field 'pbLogin'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister_AEL, "field 'tvRegister' and method 'onRegisterClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister_AEL, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginLabel = null;
    target.etEmail = null;
    target.tvError = null;
    target.cvNext = null;
    target.tvNext = null;
    target.pbLogin = null;
    target.tvRegister = null;

    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    cvNextView.setOnClickListener(null);
    cvNextView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    super.unbind();
  }
}
