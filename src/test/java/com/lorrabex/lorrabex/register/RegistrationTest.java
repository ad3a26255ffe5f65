/*
 * Walks registration through the UI against the seeded server, from onboarding through a program
 * code to the route that code leads to. That route can be SSO in a web view, a form for details
 * the provider left out, or e-mail sign-up with live password checks. options() opens the code
 * screen and submits a code, so most tests begin wherever that code leads. Results are checked on
 * screen and, after a sign-in, through account(), which reads the account with the token the app
 * saved.
 */
package com.lorrabex.lorrabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.RegistrationCodeActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.splash.SplashActivity;
import com.lorrabex.lorrabex.presentation.widget.VerificationEditText;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Onboarding, program code, registration options and SSO, missing SSO details, e-mail registration. */
@RunWith(AppDriver.Runner.class)
public class RegistrationTest {

    private final LorrabexApplication app = LorrabexApplication.getInstance();

    private AppDriver options(String code) {
        AppDriver driver = new AppDriver().launch(RegistrationCodeActivity.class).settle();
        // Returns the driver after the tap, on the screen the code led to.
        return driver.type("vetCode_ARC", code).tap("cvRegister_ARC");
    }

    private JsonObject account() {
        // Uses the token the app saved, so it reads the account the app signed in as.
        return AppDriver.get("account", app.getHeaderProvider().getAuthToken());
    }

    @Test
    public void onboardingPagesThroughToRegistrationAndIsShownOnce() {
        AppDriver driver = new AppDriver().launch(SplashActivity.class).settle();
        assertEquals("OnboardingActivity", driver.screenName());
        // Steps forward, back and forward again through the onboarding pages, checking the button
        // label on each page.
        assertEquals("SOUNDS GOOD", driver.tap("clButton").text("tvAction_CBB"));
        assertEquals("CONTINUE", driver.tap("clButton").text("tvAction_CBB"));
        assertEquals("SOUNDS GOOD", driver.tap("ivBack_AO").text("tvAction_CBB"));
        assertEquals("GET STARTED", driver.tap("clButton").tap("clButton").text("tvAction_CBB"));
        assertEquals("RegistrationCodeActivity", driver.tap("clButton").screenName());

        // A second launch from the splash screen goes straight to the code entry, because
        // onboarding has already been shown.
        assertEquals("RegistrationCodeActivity", new AppDriver().launch(SplashActivity.class).settle().screenName());
    }

    @Test
    public void programCodeOpensTheCompanysRegistrationOptions() {
        // The code's company lists its login options in this order.
        AppDriver driver = options("WELCOME1");

        assertEquals("RegistrationOptionsActivity", driver.screenName());
        assertEquals("Corporate login", driver.text("tvTitle_LISR#1"));
        assertEquals("Partner login", driver.text("tvTitle_LISR#2"));
        assertEquals("Guest login", driver.text("tvTitle_LISR#3"));
        assertEquals("Register with email", driver.text("tvTitle_LISR#4"));
    }

    @Test
    public void emptyOrUnknownCodeShowsTheError() {
        AppDriver driver = new AppDriver().launch(RegistrationCodeActivity.class).settle();
        // An empty code gives the empty-field error.
        assertEquals("Please provide Code", driver.tap("cvRegister_ARC").text("tvCodeError_ARC"));

        driver.type("vetCode_ARC", "NOPE99").tap("cvRegister_ARC");
        // An unknown code keeps the user on the code screen with an error.
        assertEquals("RegistrationCodeActivity", driver.screenName());
        assertEquals("This code is not valid", driver.text("tvCodeError_ARC"));
    }

    @Test
    public void ssoWithFullProfileRegistersAndSignsIn() {
        // The first option of this code is SSO, which opens the provider login in a web view.
        AppDriver driver = options("ACADEMY1").tap("tvTitle_LISR#1");
        assertEquals("SsoWebViewActivity", driver.screenName());

        // web() drives the OAuth web view to its end. Because the provider returns a full profile,
        // the user is registered and lands on the programs home.
        assertEquals("ProgramsHomeActivity", driver.web("wvOauth_ACWV").screenName());
        JsonObject account = account();
        assertEquals("hal@academy.example.com", account.get("email").getAsString());
        assertEquals("Hal", account.get("first_name").getAsString());
    }

    @Test
    public void knownSsoAccountSignsInWithoutRegistering() {
        // An existing account for the SSO identity is signed in without a new registration.
        AppDriver driver = options("WELCOME1").tap("tvTitle_LISR#1").web("wvOauth_ACWV");

        assertEquals("ProgramsHomeActivity", driver.screenName());
        assertEquals("frank@example.com", account().get("email").getAsString());
    }

    @Test
    public void codeDecidesTheRouteAndBackKeepsTheCode() {
        // This code leads straight to SSO without the options screen.
        AppDriver driver = options("PARTNER1");
        assertEquals("SsoWebViewActivity", driver.screenName());
        driver.back();
        assertEquals("RegistrationCodeActivity", driver.screenName());
        // Back keeps the code that was typed in the field.
        assertEquals("PARTNER1", ((VerificationEditText) driver.view("vetCode_ARC")).getText());

        // LEADER22 goes straight to e-mail registration. Back from there lands on the options
        // screen, whose have-account link opens e-mail login.
        assertEquals("RegistrationEmailActivity", driver.type("vetCode_ARC", "LEADER22").tap("cvRegister_ARC").screenName());
        assertEquals("RegistrationOptionsActivity", driver.back().screenName());
        assertEquals("EmailLoginActivity", driver.tap("tvHaveAccount_ARO").screenName());
    }

    @Test
    public void missingSsoDetailsAreAskedForThenRegistered() {
        // This provider returns no names, so the missing-details screen opens with the e-mail
        // already filled in.
        AppDriver driver = options("ACADEMY1").tap("tvTitle_LISR#2").web("wvOauth_ACWV");
        assertEquals("MissedInfoActivity", driver.screenName());
        assertEquals("visitor3@visitor.example.com", driver.text("etEmail_AMI"));

        // Once the names are filled in, the account is registered with the provider's e-mail.
        driver.type("etFirstName_AMI", "Greta").type("etLastName_AMI", "Gray").tap("cvRegister_AMI");

        assertEquals("ProgramsHomeActivity", driver.screenName());
        JsonObject account = account();
        assertEquals("Gray", account.get("last_name").getAsString());
        assertEquals("visitor3@visitor.example.com", account.get("email").getAsString());
    }

    @Test
    public void pendingSsoRegistrationReopensAndChecksEachField() {
        // A cached code and a saved SSO URL reporting registration_needed make the splash screen
        // resume the pending registration at start.
        app.cacheUser(new Gson().fromJson("{\"code\":\"WELCOME1\"}", RegistrationDetails.class));
        app.saveSsoUrl(System.getProperty("lorrabex.domain") + "/api/sso/account?error=registration_needed&IdPID=x-1&service=guest");
        AppDriver driver = new AppDriver().launch(SplashActivity.class).settle();
        assertEquals("MissedInfoActivity", driver.screenName());

        // Fields are checked one at a time, first the empty first name and then the invalid
        // e-mail, and the screen stays open while any check fails.
        assertEquals("Please provide First name", driver.tap("cvRegister_AMI").text("tvErrorMessage_AMI"));
        driver.type("etFirstName_AMI", "Ivy").type("etLastName_AMI", "Ives").type("etEmail_AMI", "ivy-at-example").tap("cvRegister_AMI");
        assertEquals("The email address is not valid", driver.text("tvErrorMessage_AMI"));
        assertEquals("MissedInfoActivity", driver.screenName());
    }

    @Test
    public void emailRegistrationChecksThePasswordLiveAndCreatesTheAccount() {
        AppDriver driver = options("LEADER22");
        assertEquals("RegistrationEmailActivity", driver.screenName());
        // The requirements panel states the minimum length of 8 characters.
        assertEquals("8 characters", driver.text("tvCharacters_ARE"));

        driver.type("etFirstName_ARE", "Hank").type("etLastName_ARE", "Hill").type("etEmail_ARE", "hank@example.com");
        driver.type("etPassword_ARE", "propane");
        // Colours follow the password as it is typed: the lowercase rule, already met, turns
        // green, while the missing uppercase stays grey.
        assertEquals(app.getColor(R.color.midGreen), ((TextView) driver.view("tvLowercase_ARE")).getCurrentTextColor());
        assertEquals(app.getColor(R.color.pinkishGreyTwo), ((TextView) driver.view("tvUppercase_ARE")).getCurrentTextColor());
        // Propane1 meets every shown rule, so registration goes through.
        driver.type("etPassword_ARE", "Propane1").tap("cvRegister_ARE");

        assertEquals("ProgramsHomeActivity", driver.screenName());
        // The new credentials log in, which confirms the account was created.
        assertNotNull(AppDriver.login("hank@example.com", "Propane1"));
        assertEquals("Hill", account().get("last_name").getAsString());
    }

    @Test
    public void emailRegistrationRefusesMissingNamesWeakPasswordsAndTakenAddresses() {
        // With only a first name entered, the last name is reported missing.
        AppDriver driver = options("LEADER22").type("etFirstName_ARE", "Al").tap("cvRegister_ARE");
        assertEquals("Please provide Last name", driver.text("tvErrorMessage_ARE"));

        driver.type("etLastName_ARE", "Ace").type("etEmail_ARE", "alice@example.com").type("etPassword_ARE", "short1A");
        // The requirements stay hidden while typing and appear on a submit with a weak password.
        // short1A has 7 characters, so the length rule stays grey.
        assertEquals(View.GONE, driver.view("rlRequirements_ARE").getVisibility());
        assertEquals(View.VISIBLE, driver.tap("cvRegister_ARE").view("rlRequirements_ARE").getVisibility());
        assertEquals(app.getColor(R.color.pinkishGreyTwo), ((TextView) driver.view("tvCharacters_ARE")).getCurrentTextColor());

        // Longer1A passes the rules, but the e-mail is already registered, so the screen stays
        // with that error.
        driver.type("etPassword_ARE", "Longer1A").tap("cvRegister_ARE");
        assertEquals("RegistrationEmailActivity", driver.screenName());
        assertEquals("This e-mail address is already registered", driver.text("tvErrorMessage_ARE"));
    }
}
