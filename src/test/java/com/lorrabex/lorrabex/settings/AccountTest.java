/*
 * Drives the account-details screen, reached from the settings panel, and checks each outcome in
 * two places. One is the screen. The other is either the account the server returns after a fresh
 * login, or the cached user and auth token held by the LorrabexApplication singleton. Each test
 * signs in anew through SettingsTest.open and reads the singleton only after its UI steps have
 * run.
 */
package com.lorrabex.lorrabex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Account details, password change, log out. */
@RunWith(AppDriver.Runner.class)
public class AccountTest {

    /**
     * Read after the UI steps to see the cached user and auth token that the screens left behind.
     */
    private final LorrabexApplication app = LorrabexApplication.getInstance();

    private static AppDriver openAccount(String email, String password) {
        // Signs in, opens the settings panel, then taps the account-details row, so callers start
        // on the account screen with the stored details filled in.
        return SettingsTest.open(email, password, "vgSettings").tap("rlAccountDetails_FGS");
    }

    @Test
    public void editedDetailsAreSavedAndShownInSettings() {
        AppDriver d = openAccount("ada@example.com", "Ada12345");
        assertEquals("Ada", d.text("etFirstName_AAS"));

        // Done saves and closes the screen, so the settings panel behind it must show the new
        // first name joined to the unchanged last name.
        d.type("etFirstName_AAS", "Adele").tap("iMenuDone");

        assertEquals("ProgramsHomeActivity", d.screenName());
        assertEquals("Adele Adams", d.text("tvAccountName_FGS"));
        // A separate login reads what the server stored, so a value that only reached the screen
        // would fail here.
        assertEquals("Adele", SettingsTest.account("ada@example.com", "Ada12345").get("first_name").getAsString());
        assertEquals("Adele", app.getCachedUser().getUser().getFirstName());
    }

    @Test
    public void emptyNameDisablesDoneAndABadEmailShowsTheServersError() {
        // A lone space counts as an empty name, so Done is turned off before any request can be
        // made.
        AppDriver d = openAccount("ada@example.com", "Ada12345").type("etLastName_AAS", " ");
        assertFalse(d.view("iMenuDone").isEnabled());

        d.type("etLastName_AAS", "Adams").type("etEmail_AAS", "ada@example").tap("iMenuDone");

        // The address gets past the client and is refused by the server, whose message appears in
        // a snackbar while the account screen stays open.
        assertEquals("AccountSettingsActivity", d.screenName());
        assertTrue(d.screen().contains("snackbar: The e-mail address is not valid"));
        // The last name was restored before Done, so the stored value matching the original shows
        // the refused save changed nothing.
        assertEquals("Adams", SettingsTest.account("ada@example.com", "Ada12345").get("last_name").getAsString());
    }

    @Test
    public void passwordChangeNeedsTheCurrentPasswordAndTheRequirements() {
        AppDriver d = openAccount("tess@example.com", "Tess1234").tap("rlPassword_AAS");
        // With newpass1 Done stays off whatever the current password is, because the new password
        // fails the requirements that Newpass123 meets.
        d.type("etCurrentPassword_AP", "Wrong1234").type("etNewPassword_AP", "newpass1");
        assertFalse(d.view("iMenuDone").isEnabled());

        // The requirements now pass, so the request is sent, and the server rejects the wrong
        // current password while the password screen stays.
        d.type("etNewPassword_AP", "Newpass123").tap("iMenuDone");
        assertEquals("PasswordActivity", d.screenName());
        assertTrue(d.screen().contains("snackbar: Incorrect password"));

        // Only the current password is retyped; the new one is kept from the refused try.
        d.type("etCurrentPassword_AP", "Tess1234").tap("iMenuDone");
        assertEquals("AccountSettingsActivity", d.screenName());
        // A login with the new password succeeding proves the server stored it.
        assertNotNull(AppDriver.login("tess@example.com", "Newpass123"));
    }

    @Test
    public void logoutDropsTheTokenAndShowsTheEmailScreen() {
        AppDriver d = openAccount("sam@example.com", "Sam12345");
        // Kept before logout so the test can check that the server revoked this token, not only
        // that the app forgot it.
        String token = app.getHeaderProvider().getAuthToken();

        // android:id/button1 is the positive button of the confirmation dialog.
        d.tap("tvLogout_AAS").tap("android:id/button1");

        assertEquals("EmailLoginActivity", d.screenName());
        assertEquals("", app.getHeaderProvider().getAuthToken());
        // AppDriver.get throws a RuntimeException whose message carries the status, so a 401 here
        // means the old token is refused.
        try {
            AppDriver.get("account", token);
            fail("the server still takes the token");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("401"));
        }
    }

    @Test
    public void logoutLooksUpTheSavedEmailNotTheUnsavedTypedOne() {
        // The typed address is never saved, so the e-mail login screen must take the stored
        // address from the cached user.
        AppDriver d = openAccount("sam@example.com", "Sam12345").type("etEmail_AAS", "nobody@example.com");

        d.tap("tvLogout_AAS").tap("android:id/button1");

        assertEquals("EmailLoginActivity", d.screenName());
        assertEquals("sam@example.com", app.getCachedUser().getEmail());
    }
}
