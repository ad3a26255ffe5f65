/*
 * Connects AnswersActivity's annotated fields to views in its layout and wires the submit card and
 * the read-more text to onSubmit and onReadMore. The constructor runs the base AttachmentActivity
 * binding first, then looks up each view by id, checks its type and assigns it. unbind undoes
 * this: it clears the activity's fields and detaches both click listeners, and only then releases
 * the base binding. A binding is single use, so a second unbind throws IllegalStateException.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;
import com.lorrabex.lorrabex.presentation.widget.MessageTextBox;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

public class AnswersActivity_ViewBinding extends AttachmentActivity_ViewBinding {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AnswersActivity target;

  /**
   * The submit card and read-more views are kept here so that unbind can remove their click
   * listeners.
   */
  private View cvToQuestionClickView;

  private View tvReadMoreClickView;

  @UiThread
  public AnswersActivity_ViewBinding(AnswersActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswersActivity_ViewBinding(final AnswersActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    View view;
    target.avAnswers = Utils.findRequiredViewAsType(source, R.id.avAnswers_AQA, "field 'avAnswers'", AnswersView.class);
    target.flHeader = Utils.findRequiredView(source, R.id.rblHeader, "field 'flHeader'");
    target.pbSubmit = Utils.findRequiredViewAsType(source, R.id.pbSubmit_AA, "field 'pbSubmit'", ProgressBar.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion_AQA, "field 'tvQuestion'", HtmlTextView.class);
    // One lookup serves both the rlToQuestion field and the onSubmit click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.cvToQuestion_AA, "field 'rlToQuestion' and method 'onSubmit'");
    target.rlToQuestion = Utils.castView(view, R.id.cvToQuestion_AA, "field 'rlToQuestion'", CardView.class);
    cvToQuestionClickView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // calls onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.tvToQuestion = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AA, "field 'tvToQuestion'", TextView.class);
    target.flQuestion = Utils.findRequiredViewAsType(source, R.id.vQuestion_AQA, "field 'flQuestion'", MaxHeightFrameLayout.class);
    target.vScrollingContent = Utils.findRequiredViewAsType(source, R.id.vScrollingContent, "field 'vScrollingContent'", ScrollView.class);
    target.flReadMore = Utils.findRequiredViewAsType(source, R.id.flReadMore_AQA, "field 'flReadMore'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReadMore_AQA, "field 'tvReadMore' and method 'onReadMore'");
    target.tvReadMore = Utils.castView(view, R.id.tvReadMore_AQA, "field 'tvReadMore'", TextView.class);
    tvReadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMore();
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.rlRootContainer = Utils.findRequiredViewAsType(source, R.id.rlRootContainer, "field 'rlRootContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_AA, "field 'toolbar'", Toolbar.class);
    target.mtbErrorMessage = Utils.findRequiredViewAsType(source, R.id.mtbErrorMessage, "field 'mtbErrorMessage'", MessageTextBox.class);
    target.resourceShortCodeLayout = Utils.findRequiredViewAsType(source, R.id.rslResourceShortCodeLayout_AQA, "field 'resourceShortCodeLayout'", ResourceShortCodeLayout.class);
  }

  @Override
  public void unbind() {
    AnswersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avAnswers = null;
    target.flHeader = null;
    target.pbSubmit = null;
    target.tvQuestion = null;
    target.rlToQuestion = null;
    target.tvToQuestion = null;
    target.flQuestion = null;
    target.vScrollingContent = null;
    target.flReadMore = null;
    target.tvReadMore = null;
    target.flContainer = null;
    target.rlRootContainer = null;
    target.toolbar = null;
    target.mtbErrorMessage = null;
    target.resourceShortCodeLayout = null;

    // Clearing the listeners stops the views from holding a reference to the activity through the
    // anonymous listener classes.
    cvToQuestionClickView.setOnClickListener(null);
    cvToQuestionClickView = null;
    tvReadMoreClickView.setOnClickListener(null);
    tvReadMoreClickView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
