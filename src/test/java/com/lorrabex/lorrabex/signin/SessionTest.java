/*
 * Covers the steps the server can force after sign-in: a password change, accepting the EULA,
 * signing out once the session is rejected, and an update prompt. Each case is reached by signing
 * in with an account the server flags for it. Checks read the screen reached, text colours,
 * enabled states, the auth token, and Robolectric's latest dialog.
 */
package com.lorrabex.lorrabex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Forced password change (412), EULA (418), signed out on 401, update prompt (X-Update). */
@RunWith(AppDriver.Runner.class)
public class SessionTest {

    private final LorrabexApplication app = LorrabexApplication.getInstance();

    @Test
    public void forcedPasswordChangeChecksTheRulesAsTypedAndSavesTheNewPassword() {
        // This account's login lands on the forced password screen instead of the programs list.
        AppDriver d = LoginTest.signIn("dave@example.com", "Dave1234");
        assertEquals("UpdatePasswordActivity", d.screenName());
        Context c = d.current();

        // davenew1 meets the length rule, so that line turns green, but it has no capital, so the
        // upper-case line stays grey and Update stays off.
        d.type("etPassword_AUP", "davenew1");
        assertEquals(ContextCompat.getColor(c, R.color.midGreen), ((TextView) d.view("tvCharacters_AUP")).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(c, R.color.pinkishGreyTwo), ((TextView) d.view("tvUppercase_AUP")).getCurrentTextColor());
        assertFalse(d.view("cvUpdate_AUP").isEnabled());

        // With a capital added the rules pass and the button becomes enabled.
        d.type("etPassword_AUP", "DaveNew1");
        assertTrue(d.view("cvUpdate_AUP").isEnabled());
        assertEquals("ProgramsHomeActivity", d.tap("cvUpdate_AUP").screenName());
        // The programs list is reached, with its program shown, only after the change is accepted.
        assertEquals("Customer Care Basics", d.text("tvTitle_CP"));
        // Signs in with the new password to show the server stored it.
        AppDriver.login("dave@example.com", "DaveNew1");
    }

    @Test
    public void acceptingTheEulaOpensTheProgramsTheServerNoLongerWithholds() {
        AppDriver d = LoginTest.signIn("erin@example.com", "Erin1234");
        assertEquals("EulaActivity", d.screenName());

        // After acceptance the server stops withholding programs, so the list now shows one.
        d.tap("cvAccept_AE");

        assertEquals("ProgramsHomeActivity", d.screenName());
        assertEquals("Customer Care Basics", d.text("tvTitle_CP"));
    }

    @Test
    public void rejectedSessionSignsOutToTheEmailStep() throws IOException {
        LoginTest.signIn("carol@example.com", "Carol123");
        String token = app.getHeaderProvider().getAuthToken();
        // Logs out behind the app's back with a raw POST that carries the saved token, so only the
        // server knows the session has ended.
        HttpURLConnection logout = (HttpURLConnection) new URL(System.getProperty("lorrabex.domain") + "/api/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("X-AuthToken", token);
        assertEquals(200, logout.getResponseCode());

        app.skipOnboarding();
        // Relaunching from the splash screen sends the dead token, and the refusal must clear it
        // and land on the e-mail step.
        AppDriver d = new AppDriver().launch(SplashActivity.class).settle();

        assertEquals("EmailLoginActivity", d.screenName());
        assertEquals("", app.getHeaderProvider().getAuthToken());
    }

    @Test
    public void updateHeaderShowsTheUpdateDialogCriticalOnesCannotBeDismissed() {
        AppDriver d = LoginTest.signIn("uma@example.com", "Uma12345");
        // button1 and button2 are the dialog's positive and negative buttons, and the ordinary
        // update prompt offers both.
        assertEquals("Cancel", d.text("button2"));
        assertEquals("Update", d.text("button1"));
        d.tap("button2");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second sign-in on a fresh driver, so getLatestDialog now returns this account's
        // prompt.
        d = LoginTest.signIn("vic@example.com", "Vic12345");
        AlertDialog critical = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(critical.isShowing());
        // The critical prompt hides Cancel and stays open after Back.
        assertEquals(View.GONE, critical.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        critical.onBackPressed();
        assertTrue(critical.isShowing());
    }
}
