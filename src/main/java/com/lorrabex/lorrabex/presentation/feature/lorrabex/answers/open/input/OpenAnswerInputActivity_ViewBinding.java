/*
 * Connects OpenAnswerInputActivity's annotated fields and handlers to the views of its layout,
 * using ButterKnife's helper calls. The constructor looks up each view by id, failing through
 * findRequiredView if one is missing. It assigns each view to the activity and attaches a text
 * watcher to the answer field and debounced click listeners to the confirm card and back icon. Its
 * own references to those three views let unbind detach the listeners after clearing the
 * activity's fields. unbind may run only once.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.CounterTextView;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class OpenAnswerInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind and used there as the guard against a second call.
   */
  private OpenAnswerInputActivity target;

  private View etAnswerAreaView;

  /**
   * The exact watcher instance is kept, because removal needs the same object that was added.
   */
  private TextWatcher etAnswerAreaTextWatcher;

  private View rlToQuestionView;

  private View ivBackView;

  @UiThread
  public OpenAnswerInputActivity_ViewBinding(OpenAnswerInputActivity target) {
    // The window's decor view is the root, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAnswerInputActivity_ViewBinding(final OpenAnswerInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlContent = Utils.findRequiredView(source, R.id.rlContent_AOAI, "field 'rlContent'");
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion_AIA, "field 'tvQuestion'", HtmlTextView.class);
    // The description names both the field and the handler; it appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.etAnswerArea_AOAI, "field 'etAnswerArea' and method 'afterTextChanged'");
    target.etAnswerArea = Utils.castView(view, R.id.etAnswerArea_AOAI, "field 'etAnswerArea'", EditText.class);
    etAnswerAreaView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback
    // chosen on its annotation.
    etAnswerAreaTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etAnswerAreaTextWatcher);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter_AOAI, "field 'tvCounter'", CounterTextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading_AOAI, "field 'pbLoading'", ProgressBar.class);
    target.tvConfirmation = Utils.findRequiredViewAsType(source, R.id.tvConfirmation_AOAI, "field 'tvConfirmation'", TextView.class);
    target.rlQuestionContainer = Utils.findRequiredViewAsType(source, R.id.rlQuestionContainer_AOAI, "field 'rlQuestionContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cvToQuestion_AOAI, "field 'rlToQuestion' and method 'onConfirmClick'");
    target.rlToQuestion = Utils.castView(view, R.id.cvToQuestion_AOAI, "field 'rlToQuestion'", CardView.class);
    rlToQuestionView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run onConfirmClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack_AIA, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack_AIA, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenAnswerInputActivity target = this.target;
    // A second unbind fails here instead of touching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvQuestion = null;
    target.etAnswerArea = null;
    target.tvCounter = null;
    target.pbLoading = null;
    target.tvConfirmation = null;
    target.rlQuestionContainer = null;
    target.rlToQuestion = null;
    target.ivBack = null;

    ((TextView) etAnswerAreaView).removeTextChangedListener(etAnswerAreaTextWatcher);
    // Dropping the watcher and view references lets them be collected together with the activity.
    etAnswerAreaTextWatcher = null;
    etAnswerAreaView = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    rlToQuestionView.setOnClickListener(null);
    rlToQuestionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class clears its own bindings last, after this class has removed its listeners.
    super.unbind();
  }
}
