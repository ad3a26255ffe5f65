/*
 * Looks up the text holder's one HTML view by id and assigns it to the holder's field; unbind
 * clears that field and the stored holder, and a second unbind throws because the holder reference
 * is already null.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.holders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class TextItemViewHolder_ViewBinding implements Unbinder {
  private TextItemViewHolder target;

  @UiThread
  public TextItemViewHolder_ViewBinding(TextItemViewHolder target, View source) {
    this.target = target;

    target.tvResourceTextItem = Utils.findRequiredViewAsType(source, R.id.tvResourceTextItem_LIRSC, "field 'tvResourceTextItem'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextItemViewHolder target = this.target;
    // The null check doubles as the already-unbound flag, since the reference is cleared right
    // after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResourceTextItem = null;
  }
}
