/*
 * Puts the app into a signed-in state on a training home and returns the driver settled on that
 * screen. openTraining logs in, caches the account fetched with the new token, saves the token for
 * the app's request headers and skips onboarding, all before the launch. The launch comes last
 * because HomeActivity reads that state when it starts. get performs a bare HTTP GET on the test
 * server named by the lorrabex.domain system property and decodes the JSON body with Gson.
 */
package com.lorrabex.lorrabex.mindmarkers;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Starts the app logged in as a seeded user (token and cached account, as after a login) on a training's home, as the training list opens it. */
final class Session {

    private Session() {
    }

    static AppDriver openTraining(String email, String password, int trainingId, int programId) {
        LorrabexApplication app = LorrabexApplication.getInstance();
        String token = AppDriver.login(email, password);
        app.cacheUser(new RegistrationDetails(get(token, "account", User.class)));
        app.getHeaderProvider().saveAuthToken(token);
        app.skipOnboarding();
        Training training = get(token, "programs/" + programId + "/trainings/" + trainingId, Training.class);
        // The intent carries the fetched Training and its program, in the same form the training
        // list passes them.
        return new AppDriver().launch(HomeActivity.getIntent(app, training, training.getTrainingProgram())).settle();
    }

    private static <T> T get(String token, String path, Class<T> type) {
        try {
            // The token is sent in the X-AuthToken header. An error status makes getInputStream
            // throw, and the exception is rethrown unchecked so that a failed fetch fails the
            // test.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("lorrabex.domain") + "/api/" + path).openConnection();
            c.setRequestProperty("X-AuthToken", token);
            try (Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(in, type);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
