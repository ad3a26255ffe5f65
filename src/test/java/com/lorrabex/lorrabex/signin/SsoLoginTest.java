/*
 * Tests single sign-on from the password step: the direct button, the option rows and their popup,
 * and leaving the sign-on screen. Robolectric only records the URL the WebView is asked to load.
 * followRedirect therefore downloads that page itself, takes the redirect it names, and passes it
 * to the screen's WebViewClient, where the app decides which screen comes next.
 */
package com.lorrabex.lorrabex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SSO sign-in through SsoWebViewActivity; the WebView loads nothing here, so the test hands its client the redirect. */
@RunWith(AppDriver.Runner.class)
public class SsoLoginTest {

    /**
     * Stops on the password step, where the sign-on choices are shown.
     */
    private static AppDriver passwordStep(String email) {
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        return d.type("etEmail_AEL", email).tap("cvNext_AEL");
    }

    /** Fetches the page the SSO screen loaded and hands the redirect it names to the screen's WebViewClient. */
    private static AppDriver followRedirect(AppDriver d) throws IOException {
        WebView web = d.view("wvOauth_ACWV");
        // Reads the page over HTTP from the URL that the WebView shadow recorded as last loaded.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The redirect is the value after url= up to the closing quote.
        Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(page);
        // The page is the failure message, so a missing redirect shows what the server sent.
        assertTrue(page, m.find());
        // HTML writes & as &amp; inside attributes, so undoing it restores the query string before
        // the client sees it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(1).replace("&amp;", "&"));
        return d.settle();
    }

    @Test
    public void directSsoSignsInWithTheTokenTheServerIssued() throws IOException {
        AppDriver d = passwordStep("frank@example.com");
        // The button is a compound view, and its label is the inner tvAction_CBB.
        TextView label = d.<View>view("bvDirectSso_ALP").findViewById(R.id.tvAction_CBB);
        assertEquals("Single sign-on", label.getText().toString());
        // Pixel size divided by scaledDensity gives sp, so the label must be 15 sp within 0.01.
        assertEquals(15f, label.getTextSize() / label.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        assertEquals("SsoWebViewActivity", d.tap("clIconButton").screenName());
        followRedirect(d);

        assertEquals("ProgramsHomeActivity", d.screenName());
        assertEquals("frank@example.com", LorrabexApplication.getInstance().getCachedUser().getUser().getEmail());
    }

    @Test
    public void redirectAskingForRegistrationGoesToRegistration() throws IOException {
        // Option row 2 leads to a redirect that asks for registration instead of signing in.
        AppDriver d = passwordStep("carol@example.com").tap("tvTitle_LISR#2");

        assertEquals("RegistrationCodeActivity", followRedirect(d).screenName());
    }

    @Test
    public void popupOpensTheOptionItShows() {
        AppDriver d = passwordStep("carol@example.com");
        // Row 3 opens a popup instead of a sign-on page, and the popup's first item leads to the
        // corporate provider's login URL.
        assertEquals("Show more", d.text("tvTitle_LISR#3"));
        d.tap("tvTitle_LISR#3");
        assertEquals("Corporate login", d.text("tvItem_LIP#1"));
        d.tap("tvItem_LIP#1");

        assertEquals("SsoWebViewActivity", d.screenName());
        assertTrue(shadowOf((WebView) d.view("wvOauth_ACWV")).getLastLoadedUrl().contains("/api/sso/login/corporate?"));
    }

    @Test
    public void leavingDirectSsoReturnsToTheEmailStep() {
        AppDriver d = passwordStep("frank@example.com").tap("clIconButton");

        // Back from the sign-on screen lands on the e-mail step, not on the password step.
        assertEquals("EmailLoginActivity", d.back().screenName());
    }
}
