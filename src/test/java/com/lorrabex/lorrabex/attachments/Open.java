/*
 * Puts the app into a logged-in state for a seeded user and launches one of a training's screens.
 * login gets a token, saves it in the header provider, fetches the profile through the app's own
 * AuthRepository, caches it and marks onboarding as done. training and mindmarker then fetch JSON
 * with that token and parse it with a Gson that knows how to read attachments. The token is a
 * static field that every request here uses, so login must run first, and each login replaces it.
 */
package com.lorrabex.lorrabex.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.data.net.retrofit.AttachmentDeserializer;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.resource.model.Attachment;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;

/** Starts the app logged in as a seeded user (token and cached account) on a screen of a training, with the extras its mindmarker list gives. */
final class Open {

    /**
     * With AttachmentDeserializer registered, Attachment values inside training and mindmarker
     * JSON can be parsed into the app's models.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Attachment.class, new AttachmentDeserializer()).create();
    /**
     * Set by login and read by every later request. It stays set until the next login replaces it.
     */
    private static String token;

    private Open() {
    }

    static void login(String email, String password) {
        LorrabexApplication app = LorrabexApplication.getInstance();
        token = AppDriver.login(email, password);
        // Once saved in the header provider, the token is what makes the screens launched
        // afterwards logged in.
        app.getHeaderProvider().saveAuthToken(token);
        // The account, fetched as a login does, keeps the user's branding and language.
        User user = new AuthRepository(new ServiceProvider().provideService(AuthorizationService.class),
                app.getSharedPreferences("color_preferences", Context.MODE_PRIVATE)).getProfile().toBlocking().first();
        // Caching the fetched profile means the splash and later screens find a user, as they
        // would after a real login.
        app.cacheUser(new RegistrationDetails(user));
        app.skipOnboarding();
    }

    static Training training(int programId, int trainingId) {
        // Fetched by program and training id and parsed into the Training that HomeActivity and
        // the mindmarker screens take as an extra.
        return GSON.fromJson(AppDriver.get("programs/" + programId + "/trainings/" + trainingId, token), Training.class);
    }

    /** The training's home, where its mindmarkers are listed. */
    static AppDriver trainingHome(String email, String password, int programId, int trainingId) {
        login(email, password);
        Training t = training(programId, trainingId);
        // The driver settles before launch and again after, so the screen is read only once
        // pending work has run.
        return new AppDriver().settle().launch(HomeActivity.getIntent(LorrabexApplication.getInstance(), t, t.getTrainingProgram())).settle();
    }

    /** A mindmarker's screen, opened as MindMarkersFragment opens it. */
    static AppDriver mindmarker(Class<? extends Activity> screen, String email, String password, int programId, int trainingId, String id) {
        login(email, password);
        Training t = training(programId, trainingId);
        // The extra keys are the ones the screen reads. "extra_parcelable" carries the
        // mindmarker's question, parsed with the same attachment-aware Gson.
        Intent intent = new Intent(LorrabexApplication.getInstance(), screen)
                .putExtra("extra_parcelable", GSON.fromJson(AppDriver.get("trainings/" + trainingId + "/mindmarkers/next/" + id + "/question", token), Lorrabex.class))
                .putExtra("extra_training", t)
                .putExtra("extra_program", t.getTrainingProgram());
        return new AppDriver().settle().launch(intent).settle();
    }

    static String get(String path) {
        // Returns raw JSON text so callers can check it with contains().
        return AppDriver.get(path, token).toString();
    }
}
