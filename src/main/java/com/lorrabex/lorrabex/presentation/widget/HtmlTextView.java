/*
 * Subclass of the library's HtmlTextView that adds no behaviour of its own, so layouts can refer
 * to it through the app's own widget package.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HtmlTextView extends org.sufficientlysecure.htmltextview.HtmlTextView {

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context) {
        super(context);
    }

    /**
     * Only forwards to the library implementation, with the same arguments and the same result.
     */
    @Override
    public void setHtml(@NonNull String html, @Nullable Html.ImageGetter imageGetter) {
        super.setHtml(html, imageGetter);
    }
}
