/*
 * Walks the two-step sign-in, e-mail first and then password, through the real screens and checks
 * each branch. It covers the move to the password step for a known address, the errors for an
 * empty, malformed or unknown address, a wrong password, and the reset message. A successful
 * sign-in is also checked on the LorrabexApplication singleton: a non-empty auth token, the cached
 * user, and the branding colour resources the signed-in screen resolves.
 */
package com.lorrabex.lorrabex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;

import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** E-mail step, password step, reset e-mail, against the stand-in server. */
@RunWith(AppDriver.Runner.class)
public class LoginTest {

    private final LorrabexApplication app = LorrabexApplication.getInstance();

    /** Signs in through the e-mail and password screens. */
    static AppDriver signIn(String email, String password) {
        // Same flow as SettingsTest.open but without opening a panel. SessionTest reuses it, and
        // it returns on whatever screen the password step leads to.
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        d.type("etEmail_AEL", email).tap("cvNext_AEL");
        return d.type("etPassword_ALP", password).tap("clButton");
    }

    @Test
    public void knownAddressGoesOnToThePasswordStep() {
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        d.type("etEmail_AEL", "carol@example.com").tap("cvNext_AEL");

        assertEquals("PasswordLoginActivity", d.screenName());
        assertEquals("carol@example.com", d.text("tvEmail_ALP"));
        // The greeting is compared exactly, including the space before the exclamation mark.
        assertEquals("Carol !", d.text("tvWelcome_ALP"));
    }

    @Test
    public void aTapBesideTheFieldsKeepsThePasswordLogin() {
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        // Tapping the welcome text, away from the fields, must leave the password container
        // visible and the login still usable.
        d.type("etEmail_AEL", "alice@example.com").tap("cvNext_AEL").tap("tvWelcome_ALP");

        assertEquals(View.VISIBLE, d.view("rlPasswordContainer_ALP").getVisibility());
        assertEquals("ProgramsHomeActivity", d.type("etPassword_ALP", "Secret123").tap("clButton").screenName());
    }

    @Test
    public void emptyMalformedAndUnknownAddressesShowTheirErrors() {
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        // Pressing Next with nothing typed gives the empty-address error before any format or
        // server check.
        assertEquals("Please provide Email", d.tap("cvNext_AEL").text("tvError_AEL"));
        d.type("etEmail_AEL", "alice@example").tap("cvNext_AEL");
        assertEquals("The email address is not valid", d.text("tvError_AEL"));
        // A well-formed address that the server does not know keeps the user on the e-mail step,
        // now showing the server's message.
        d.type("etEmail_AEL", "nobody@example.com").tap("cvNext_AEL");
        assertEquals("No account uses this e-mail address", d.text("tvError_AEL"));
        assertEquals("EmailLoginActivity", d.screenName());
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensProgramsWithTheCompanysColours() {
        AppDriver d = signIn("alice@example.com", "Secret123");

        assertEquals("ProgramsHomeActivity", d.screenName());
        // A non-empty token shows the login response was stored in the header provider.
        assertNotEquals("", app.getHeaderProvider().getAuthToken());
        assertEquals("Alice", app.getCachedUser().getUser().getFirstName());
        // Each branding resource must resolve to the company's value once signed in, compared as
        // packed ints from Color.parseColor.
        assertEquals(Color.parseColor("#4A90E2"), d.current().getResources().getColor(R.color.branding_primary_light));
        assertEquals(Color.parseColor("#1F5FA8"), d.current().getResources().getColor(R.color.branding_primary_dark));
        assertEquals(Color.parseColor("#F5A623"), d.current().getResources().getColor(R.color.branding_secondary));
        assertEquals(Color.parseColor("#7ED321"), d.current().getResources().getColor(R.color.branding_tertiary));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        AppDriver d = signIn("alice@example.com", "Secret999");

        assertEquals("PasswordLoginActivity", d.screenName());
        assertEquals("The password is incorrect", d.text("tvError_ALP"));
        // A refused password leaves the token empty.
        assertEquals("", app.getHeaderProvider().getAuthToken());
    }

    @Test
    public void forgotPasswordShowsTheResetMessage() {
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        // Tapping tvNewPassword_ALP requests the reset, and the message repeats the address
        // entered on the e-mail step.
        d.type("etEmail_AEL", "bob@example.com").tap("cvNext_AEL").tap("tvNewPassword_ALP");

        assertEquals("We have sent password reset instructions to bob@example.com", d.text("tvPasswordResetMessage_ALP"));
    }
}
