/*
 * Binds PdfActivity's PDF view field from the layout and clears it in unbind, chaining to the base
 * binding in both steps. The lookup throws if the layout has no view with that id or it is not a
 * PDFView.
 */
package com.lorrabex.lorrabex.presentation.feature.pdf;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

public class PdfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PdfActivity target;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

    super.unbind();
  }
}
