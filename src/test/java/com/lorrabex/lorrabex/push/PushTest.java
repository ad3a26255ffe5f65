/*
 * Covers push handling: a delivered message turns into a system notification, and a refreshed
 * instance token is sent to the server for the signed-in user. The second test builds the service
 * directly, calls the refresh and settles so the upload finishes before the account is read.
 */
package com.lorrabex.lorrabex.push;

import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.splash.SplashActivity;
import com.lorrabex.lorrabex.presentation.push.InstanceIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A push shows a notification; a refreshed push token reaches the server. */
@RunWith(AppDriver.Runner.class)
public class PushTest {

    @Test
    public void pushShowsItsMessageAsANotification() {
        AppDriver app = new AppDriver().launch(SplashActivity.class).settle();

        // The notifications dump has one indented line per notification, with the app name and the
        // message joined by " - ".
        assertEquals("  notification: Lorrabex - A new mindmarker is waiting\n",
                app.push("A new mindmarker is waiting").notifications());
    }

    @Test
    public void refreshedTokenIsSentForTheSignedInUser() {
        String token = AppDriver.login("carol@example.com", "Carol123");
        LorrabexApplication.getInstance().getHeaderProvider().saveAuthToken(token);

        // Calls the refresh the platform would trigger; settling afterwards lets the upload run
        // before the check.
        Robolectric.buildService(InstanceIDService.class).create().get().onTokenRefresh();
        new AppDriver().settle();

        // The push token stored in the account must equal the one the Firebase instance reports.
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        assertEquals(pushToken, AppDriver.get("account", token).get("push_token").getAsString());
    }
}
