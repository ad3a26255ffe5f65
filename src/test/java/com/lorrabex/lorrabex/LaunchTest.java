/*
 * Launches the app at its splash screen with AppDriver and checks which screen it ends on, given
 * what the app has stored. Any stored state is written through the application singleton
 * (preferences, user cache, onboarding flag) before launch(), because the splash reads it when it
 * routes. settle() lets that routing run before screenName() is read. One test also checks that a
 * token kept under an older preferences key ends up in the header provider.
 */
package com.lorrabex.lorrabex;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The splash screen routes by what the app has stored; strings come from the server. */
@RunWith(AppDriver.Runner.class)
public class LaunchTest {

    /**
     * The same singleton the running app uses, so anything written through it before launch is
     * what the splash sees.
     */
    private final LorrabexApplication app = LorrabexApplication.getInstance();

    @Test
    public void firstStartShowsSplashThenOnboardingThenRegistration() {
        AppDriver driver = new AppDriver().launch(SplashActivity.class);
        assertEquals("SplashActivity", driver.screenName());
        // Read before settle(), the screen is still the splash; only settling lets it move on,
        // here to onboarding on a first start.
        assertEquals("OnboardingActivity", driver.settle().screenName());
        assertEquals("RegistrationCodeActivity", driver.tap("tvSkipIntro_AO").screenName());
    }

    @Test
    public void backOnTheSplashLeavesTheAppForGood() {
        AppDriver driver = new AppDriver().launch(SplashActivity.class).back();

        // "(no screen)" means no activity is left, so going back on the splash must finish it
        // without a later route opening another screen.
        assertEquals("(no screen)", driver.settle().screenName());
    }

    @Test
    public void legacyTokenIsMigratedAndOpensProgramsHome() {
        String token = AppDriver.login("alice@example.com", "Secret123");
        // Written with commit() rather than apply() so the value is on disk before the splash
        // reads it at launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_AUTHTOKEN", token).commit();

        AppDriver driver = new AppDriver().launch(SplashActivity.class).settle();

        assertEquals("ProgramsHomeActivity", driver.screenName());
        // After the splash, the header provider serves the token that was stored under the old
        // key, and the account fetched with that token has been cached.
        assertEquals(token, app.getHeaderProvider().getAuthToken());
        assertEquals("alice@example.com", app.getCachedUser().getUser().getEmail());
    }

    @Test
    public void cachedUserWithoutTokenGoesToPasswordLogin() {
        // Marking onboarding as seen means that only the cached user, with no token stored,
        // decides the route.
        app.skipOnboarding();
        app.cacheUser(new RegistrationDetails(new Gson().fromJson(
                "{\"email\":\"alice@example.com\",\"first_name\":\"Alice\",\"last_name\":\"Smith\"}", User.class)));

        assertEquals("PasswordLoginActivity", new AppDriver().launch(SplashActivity.class).settle().screenName());
    }

    @Test
    @Config(qualifiers = "de")
    public void stringsForTheDeviceLocaleAreDownloaded() {
        // The "de" qualifier sets the device locale, and the German text appears only if strings
        // for that locale were downloaded before onboarding showed.
        AppDriver driver = new AppDriver().launch(SplashActivity.class).settle();

        assertEquals("Willkommen! Lerne jeden Tag ein wenig.", driver.text("tv_OnboardingText_OSO"));
    }
}
