/*
 * Binds the open-answer screen's views to fields of the activity and wires three clickable views
 * to its methods, then undoes all of it in unbind. The one-argument constructor looks views up
 * under the window's decor view. The two-argument constructor first lets the parent binding attach
 * its own views, then resolves each id with a required lookup, so a missing view or a wrong type
 * fails right here. The clickable views are also kept in fields of this binding so that unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open;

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

public class OpenAnswerActivity_ViewBinding extends AttachmentActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private OpenAnswerActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View tvSubmitView;

  private View flReadMoreView;

  private View tvAnswerAreaView;

  @UiThread
  public OpenAnswerActivity_ViewBinding(OpenAnswerActivity target) {
    // Using the decor view as the source lets lookups reach any view in the activity's window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAnswerActivity_ViewBinding(final OpenAnswerActivity target, View source) {
    // The parent binds its views first, so they are in place before this screen's views are looked
    // up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.rlRootContainer = Utils.findRequiredViewAsType(source, R.id.rlRootContainer, "field 'rlRootContainer'", RelativeLayout.class);
    // The view under rblHeader is assigned without a cast, so any View type is accepted for
    // flHeader.
    target.flHeader = Utils.findRequiredView(source, R.id.rblHeader, "field 'flHeader'");
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter_AOA, "field 'tvCounter'", CounterTextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading_AOA, "field 'pbLoading'", ProgressBar.class);
    target.rlContent = Utils.findRequiredView(source, R.id.rlContent_AOA, "field 'rlContent'");
    target.rlToQuestion = Utils.findRequiredViewAsType(source, R.id.cvToQuestion_AOA, "field 'rlToQuestion'", CardView.class);
    // For clickable views the lookup and the cast are split so that the raw view can be kept for
    // unbind and given a listener; the description names both the field and the method for any
    // error.
    view = Utils.findRequiredView(source, R.id.tvAnswerAre_AOA, "field 'tvAnswerArea' and method 'onOpenAnswerViewClick'");
    target.tvAnswerArea = Utils.castView(view, R.id.tvAnswerAre_AOA, "field 'tvAnswerArea'", TextView.class);
    tvAnswerAreaView = view;
    // ButterKnife's debouncing listener drops taps that come in quick succession, so a burst of
    // taps calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAnswerViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit_AOA, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit_AOA, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion_AOA, "field 'tvQuestion'", HtmlTextView.class);
    target.flQuestion = Utils.findRequiredViewAsType(source, R.id.rlQuestionContainer_AOA, "field 'flQuestion'", MaxHeightFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.flReadMore_AOA, "field 'flReadMore' and method 'onReadMore'");
    target.flReadMore = Utils.castView(view, R.id.flReadMore_AOA, "field 'flReadMore'", FrameLayout.class);
    flReadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMore();
      }
    });
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore_AOA, "field 'tvReadMore'", TextView.class);
    target.vScrollingContent = Utils.findRequiredViewAsType(source, R.id.vScrollingContent, "field 'vScrollingContent'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_AOA, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OpenAnswerActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRootContainer = null;
    target.flHeader = null;
    target.tvCounter = null;
    target.pbLoading = null;
    target.rlContent = null;
    target.rlToQuestion = null;
    target.tvAnswerArea = null;
    target.tvSubmit = null;
    target.tvQuestion = null;
    target.flQuestion = null;
    target.flReadMore = null;
    target.tvReadMore = null;
    target.vScrollingContent = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    tvAnswerAreaView.setOnClickListener(null);
    tvAnswerAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    flReadMoreView.setOnClickListener(null);
    flReadMoreView = null;

    // The parent clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
