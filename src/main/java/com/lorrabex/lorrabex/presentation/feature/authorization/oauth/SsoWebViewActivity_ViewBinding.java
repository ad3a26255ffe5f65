/*
 * Binds the WebView and the progress indicator of SsoWebViewActivity by id, failing if either view
 * is missing from the layout, and sets both fields back to null in unbind.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SsoWebViewActivity_ViewBinding implements Unbinder {
    private SsoWebViewActivity target;

    @UiThread
    public SsoWebViewActivity_ViewBinding(SsoWebViewActivity target) {
        // When no root view is given, the views are looked up from the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SsoWebViewActivity_ViewBinding(SsoWebViewActivity target, View source) {
        this.target = target;

        target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pbWebView_ASWV, "field 'pbWebView'", AVLoadingIndicatorView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wvOauth_ACWV, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SsoWebViewActivity target = this.target;
        // A second unbind throws; the target reference is dropped before the fields are set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbWebView = null;
        target.mWebView = null;
    }
}
