/*
 * Hosts a WebView for single sign-on and checks every URL the page tries to open, ending the
 * activity with a result for the caller. A success path with an authToken query parameter stores
 * that token and returns RESULT_OK. An account path with error=registration_needed returns
 * RESULT_OK with that URL in EXTRAS_SSO_ACCOUNT_URL. A back press, or a success path without a
 * token, returns RESULT_CANCELED, or RESULT_CANCELED_DIRECT_SSO when the launching intent set the
 * direct flag. WebView cookies are cleared when a result is reached, on an error path, and again
 * when the activity is destroyed.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.net.global.ApiConstants;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.wang.avi.AVLoadingIndicatorView;

public class SsoWebViewActivity extends Activity {

    /**
     * Request code that callers can pass to startActivityForResult; nothing inside this class
     * reads it.
     */
    public static final int REQUEST_OAUTH = 41829;
    /**
     * Key used for two things: the launch URL in the starting intent, and in the result either the
     * registration URL or an empty string on success.
     */
    public static final String EXTRAS_SSO_ACCOUNT_URL = "com.lorrabex.lorrabex.sso.EXTRAS_SSO_ACCOUNT_URL";
    public static final String EXTRAS_DIRECT_SSO = "EXTRAS_DIRECT_SSO";
    /**
     * Sent instead of RESULT_CANCELED when the flow ends without data and the direct flag is set.
     */
    public static final int RESULT_CANCELED_DIRECT_SSO = 4;

    /**
     * Matched as a substring of the URL path, as are the success and error paths, so any path that
     * contains it qualifies.
     */
    private static final String URL_ACCOUNT_PATH = "/api/sso/account";

    private final String URL_ERROR_PATH = "/api/sso/error";
    private static String URL_SUCCESS_PATH = "/api/sso/success";
    private static final String ERROR = "error";
    private static final String ERROR_VALUE = "registration_needed";
    private final String LOGIN_FAILED = "login_failed";
    private final String INVALID_SERVICE = "invalid_service";
    private final String SOMETHING_WENT_WRONG_ERROR = "something_went_wrong";
    private final String BLANK_URL = "about:blank";

    @BindView(R.id.wvOauth_ACWV)
    WebView mWebView;
    @BindView(R.id.pbWebView_ASWV)
    AVLoadingIndicatorView pbWebView;

    /**
     * Account URL taken from the intent; it stays null if the extra is absent.
     */
    private String mUrl;
    /**
     * False unless the launching intent sets EXTRAS_DIRECT_SSO; it decides which cancel code
     * successFinishing sends.
     */
    private boolean mDirectSso;

    /**
     * The WebView opens the URL returned by ApiConstants.getSsoUrl for the given url, not url
     * itself.
     */
    public static Intent getIntent(Context context, String url, boolean directSso) {
        String accountUrl = ApiConstants.getSsoUrl(url);
        Intent oauthIntent = new Intent(context, SsoWebViewActivity.class);
        oauthIntent.putExtra(SsoWebViewActivity.EXTRAS_SSO_ACCOUNT_URL, accountUrl);
        oauthIntent.putExtra(SsoWebViewActivity.EXTRAS_DIRECT_SSO, directSso);

        return oauthIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sso_web_view);
        // Binding must come before initWebView and the progress call, which both use the bound
        // views. The extras must be read before initWebView because it loads mUrl at once.
        ButterKnife.bind(this);

        // retrieve sso url from intent
        getExtrasUrl();

        // retrieve direct sso for navigate user back
        getDirectSso();

        // init WebView client
        initWebView();

        // show progress
        pbWebView.setAlpha(1.0f);

        setAnalytics();
    }

    private void setAnalytics() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analyticsHelper.LogScreenview("SSO Browser screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear cookies after navigation
        clearWebViewCookies();
    }

    @Override
    public void onBackPressed() {
        // Back does not step through the WebView history; it ends the flow with no data, so the
        // caller gets one of the cancel codes.
        successFinishing(null);
    }

    private void getExtrasUrl() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(EXTRAS_SSO_ACCOUNT_URL)) {
            // getString falls back to the empty default if the key maps to null.
            mUrl = intent.getExtras().getString(EXTRAS_SSO_ACCOUNT_URL, "");
        }
    }

    private void getDirectSso() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(EXTRAS_DIRECT_SSO)) {
            mDirectSso = intent.getExtras().getBoolean(EXTRAS_DIRECT_SSO, false);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // All settings are applied before the loadUrl at the end of this method; LOAD_NO_CACHE
        // makes each load skip the cache.
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL; false lets it load.
                return checkUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fades out the indicator shown in onCreate after every finished page, including
                // about:blank.
                pbWebView.animate().setDuration(400).alpha(0).start();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl(mUrl);
    }

    /**
     * Only a non-null bundle gives RESULT_OK; otherwise the direct flag picks
     * RESULT_CANCELED_DIRECT_SSO or RESULT_CANCELED. The result intent is set before finish in
     * every branch.
     */
    private void successFinishing(Bundle data) {
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
            setResult(Activity.RESULT_OK, intent);
        } else if (mDirectSso) {
            setResult(RESULT_CANCELED_DIRECT_SSO, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * Checks run in the order success, error, registration, and the first path match wins.
     * Example: .../api/sso/success?authToken=abc saves abc and finishes with RESULT_OK and an
     * empty account URL extra.
     */
    private boolean checkUrl(String url) {
        if (isSuccess(url)) {
            if (getAuthToken(url)) {
                // Replaces the SSO page with a blank one before the activity finishes.
                mWebView.loadUrl(BLANK_URL);
                // clear cookies after getting auth token
                clearWebViewCookies();
                Bundle data = new Bundle();
                data.putString(EXTRAS_SSO_ACCOUNT_URL, "");
                successFinishing(data);
                return true;
            } else {
                // With no token the flow ends through the cancel branch of successFinishing, and
                // control then continues to the final return false.
                mWebView.loadUrl(BLANK_URL);
                clearWebViewCookies();
                successFinishing(null);
            }
        } else if (isError(url)) {
            // Error path: cookies are cleared and the load is blocked, but the activity stays open
            // on the current page.
            clearWebViewCookies();
            return true;
        } else if (isRegistrationNeeded(url)) {
            mWebView.loadUrl(BLANK_URL);
            clearWebViewCookies();
            Bundle data = new Bundle();
            // The full URL, query included, goes back to the caller.
            data.putString(SsoWebViewActivity.EXTRAS_SSO_ACCOUNT_URL, url);
            successFinishing(data);
            return true;
        }
        return false;
    }

    private boolean isSuccess(String url) {
        Uri uri = Uri.parse(url);
        // Only the path is checked; the host and query are ignored.
        return uri.getPath() != null && uri.getPath().contains(URL_SUCCESS_PATH);
    }

    private boolean isError(String url) {
        Uri uri = Uri.parse(url);
        return uri.getPath() != null && uri.getPath().contains(URL_ERROR_PATH);
    }

    private boolean getAuthToken(String url) {
        Uri uri = Uri.parse(url);
        // Saves the token through the application's header provider as a side effect; the boolean
        // only reports whether a token was present.
        if (uri.getQuery() != null && uri.getQueryParameter("authToken") != null) {
            String authToken = uri.getQueryParameter("authToken");
            LorrabexApplication.getInstance().getHeaderProvider().saveAuthToken(authToken);
            return true;
        }
        return false;
    }

    /**
     * Static, so it needs no instance. Example: a path containing /api/sso/account with the query
     * error=registration_needed gives true, while the same path with error=login_failed gives
     * false.
     */
    public static boolean isRegistrationNeeded(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getPath() != null && uri.getPath().contains(URL_ACCOUNT_PATH)) {
            String errorValue = uri.getQueryParameter(ERROR);
            if (errorValue != null && errorValue.equals(ERROR_VALUE)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private void clearWebViewCookies() {
        // Below Lollipop only the deprecated synchronous removeAllCookie exists; newer versions
        // clear cookies asynchronously and ignore the callback's result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookie();
        } else {
            CookieManager.getInstance().removeAllCookies(result -> {

            });
        }
    }
}
