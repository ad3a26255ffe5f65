/*
 * Signs in through the login screens, opens a drawer panel, and checks the settings and support
 * screens against both the shown views and the account the server stores. open and account are
 * shared helpers that AccountTest also uses. Intents aimed at other apps are not followed; they
 * are read from Robolectric's record of started activities.
 */
package com.lorrabex.lorrabex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Switches, language, EULA and licences, support, no developer options. */
@RunWith(AppDriver.Runner.class)
public class SettingsTest {

    private final LorrabexApplication app = LorrabexApplication.getInstance();

    /** Signs in through the e-mail and password screens and opens a drawer panel. */
    static AppDriver open(String email, String password, String panel) {
        // settle lets the launch finish before the first field is typed into.
        AppDriver d = new AppDriver().launch(EmailLoginActivity.class).settle();
        d.type("etEmail_AEL", email).tap("cvNext_AEL");
        // clButton submits the password step, and panel is then tapped as a drawer entry, such as
        // vgSettings or vgSupport.
        return d.type("etPassword_ALP", password).tap("clButton").tap(panel);
    }

    static JsonObject account(String email, String password) {
        // Uses a token from its own login, so the result shows server state and does not rely on
        // the app's session.
        return AppDriver.get("account", AppDriver.login(email, password));
    }

    @Test
    public void switchesAreSentAndKeptAndDeveloperOptionsStayHidden() {
        AppDriver d = open("sam@example.com", "Sam12345", "vgSettings");
        assertEquals("Sam van der Stone", d.text("tvAccountName_FGS"));
        // The screen dump writes a switch as id, text and state, so this line means push
        // notifications start on.
        assertTrue(d.screen().contains("sPushes_FGS: \"\" [on]"));

        // The push row flips its switch when tapped, and the reminders switch is tapped directly.
        // Both then reach the server as 0, while e-mails stay at 1.
        d.tap("rlPushes_FGS").tap("sReminders_FGS");

        JsonObject n = account("sam@example.com", "Sam12345").getAsJsonObject("notifications");
        assertEquals(0, n.get("pushes").getAsInt());
        assertEquals(0, n.get("reminders").getAsInt());
        assertEquals(1, n.get("emails").getAsInt());
        assertFalse(d.view("llDeveloper_FGS").isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void choosingALanguageSavesItAndTheOpenScreensShowItsStrings() {
        AppDriver d = open("leo@example.com", "Leo12345", "vgSettings").tap("rlLanguage_fGS");
        // The #n suffix picks a list row by position. Row 2 is the German entry and carries the
        // recommended tag, while row 3 has an empty tag.
        assertEquals("Deutsch", d.text("tvItem_LIP#2"));
        assertEquals("Recommended", d.text("tvRecommended_LIP#2"));
        assertEquals("", d.text("tvRecommended_LIP#3"));

        d.tap("tvItem_LIP#2");

        // The chosen locale is read back from the server rather than from the screen.
        assertEquals("de", account("leo@example.com", "Leo12345").getAsJsonObject("language").get("locale").getAsString());
        assertEquals("Deutsch", d.text("tvLanguage_FGS"));
        // Screens that are already open must switch to German strings, both the panel's label and
        // the toolbar title.
        assertEquals("SPRACHE", d.text("tvLanguageLabel_FGS"));
        assertEquals("EINSTELLUNGEN", d.text("tvTitleHome_TCPL"));
        assertEquals("de", app.getCachedUser().getUser().getLanguage().getLocale());
        // Number formatting follows the new locale too: German uses a decimal comma, so 2.5f
        // becomes "2,5".
        assertEquals("2,5", StringUtil.getLocalizedNumber(2.5f, false));
        assertEquals("Häufige Fragen", d.tap("vgSupport").text("tvFaqName_FS"));
    }

    @Test
    public void licenceRowsOpenTheEulaAndTheLicencesScreen() {
        AppDriver d = open("carol@example.com", "Carol123", "vgSettings");

        // The EULA opens in another app, so its intent is taken from Robolectric's queue of
        // started activities instead of being checked as a screen change.
        d.view("rlLicense_fGS").performClick();
        Intent eula = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, eula.getAction());
        assertEquals("https://www.example.com/eula", eula.getDataString());

        // The licences screen is an activity inside the app, so a normal tap reaches it and its
        // title can be read.
        d.settle().tap("rlSoftwareLicense_FGS");
        assertEquals("OssLicensesMenuActivity", d.screenName());
        assertEquals("Third-party licenses", d.current().getTitle().toString());
    }

    @Test
    public void supportShowsTheServersOptionsAndOpensThem() {
        AppDriver d = open("carol@example.com", "Carol123", "vgSupport");
        assertEquals("Contact us", d.text("tvContactName_FS"));

        // E-mail support is sent as a SENDTO intent with a mailto URI, and the FAQ as a view
        // intent. The queue returns each one in the order it was started.
        d.view("rlEmail_FS").performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        d.settle().view("tvFaqName_FS").performClick();
        assertEquals("https://www.example.com/faq", shadowOf(app).getNextStartedActivity().getDataString());
        d.settle();
    }
}
