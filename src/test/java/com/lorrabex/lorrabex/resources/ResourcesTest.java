/*
 * Checks the resources tab of a training home and the screens it opens against the seeded server.
 * openTraining signs in the same way the other tests do, but starts HomeActivity from training and
 * program ids passed as strings. resourcesTab is the common start for training 101. Resources are
 * also opened through shortcode cards shown inside mindmarker and resource texts, including one
 * that points outside the training.
 */
package com.lorrabex.lorrabex.resources;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A training's resource categories, a category's resources, a resource, and resources linked from text. */
@RunWith(AppDriver.Runner.class)
public class ResourcesTest {

    private final LorrabexApplication app = LorrabexApplication.getInstance();

    /** Logged in as a seeded user, on a training's home. */
    private AppDriver openTraining(String email, String password, String trainingId, String programId) {
        String token = AppDriver.login(email, password);
        app.cacheUser(new RegistrationDetails(new Gson().fromJson(AppDriver.get("account", token), User.class)));
        app.getHeaderProvider().saveAuthToken(token);
        app.skipOnboarding();
        // This getIntent overload takes the ids as strings instead of a fetched Training.
        return new AppDriver().launch(HomeActivity.getIntent(app, trainingId, programId)).settle();
    }

    /** The resources tab of training 101, which is the second tab there. */
    private AppDriver resourcesTab() {
        return openTraining("carol@example.com", "Carol123", "101", "1").tap("shifting_bottom_navigation_container#2");
    }

    @Test
    public void resourcesTabListsTheTrainingsCategories() {
        AppDriver d = resourcesTab();

        assertEquals("Guides", d.text("tvTitle_LIRC#1"));
        assertEquals("2 resources", d.text("tvResourceCount_LIRC#1"));
        assertEquals("Media", d.text("tvTitle_LIRC#2"));
        assertEquals("Clips and cards", d.text("tvDescription_LIRC#2"));
        assertEquals("3 resources", d.text("tvResourceCount_LIRC#2"));
    }

    @Test
    public void trainingWithoutCategoriesShowsNoContent() {
        // Training 201 has no categories, so the empty panel is shown.
        AppDriver d = openTraining("alice@example.com", "Secret123", "201", "2").tap("shifting_bottom_navigation_container#2");

        assertEquals(View.VISIBLE, d.view("rlNoContent_FRC").getVisibility());
    }

    @Test
    public void categoryListsItsResources() {
        // Opens the second category, Media, from the first test.
        AppDriver d = resourcesTab().tap("llContainer_LIRC#2");

        assertEquals("ResourcesListActivity", d.screenName());
        assertEquals("Media", d.text("tvTitle_ARL"));
        assertEquals("Greeting example", d.text("tvTitle_LIR#1"));
        assertEquals("Empathy card", d.text("tvTitle_LIR#3"));
    }

    @Test
    public void resourceShowsItsTextAndAttachment() {
        AppDriver d = resourcesTab().tap("llContainer_LIRC#1").tap("llContainer_LIR#1");

        assertEquals("ResourceDetailsActivity", d.screenName());
        assertEquals("Call checklist", d.text("tvTitle"));
        assertEquals("The steps of a good call.", d.text("tvDescription_ARD"));
        // The PDF attachment panel is shown for a resource that has an attachment.
        assertEquals(View.VISIBLE, d.view("clPdfAttachment").getVisibility());
    }

    @Test
    public void shortcodeInAMindmarkersTextOpensTheResource() {
        // The first mindmarker's text holds a resource shortcode, shown as a card on the intro.
        AppDriver d = openTraining("rhea@example.com", "Rhea1234", "101", "1").tap("rlContainer_LIM#1");
        assertEquals("LorrabexIntroActivity", d.screenName());
        assertEquals("Call checklist", d.text("tvTitle_LIRS"));

        // Tapping the card opens the resource it names.
        d.tap("cvResourceShortcodeItem_LIRS");

        assertEquals("ResourceDetailsActivity", d.screenName());
        assertEquals("Call checklist", d.text("tvTitle"));
    }

    /** Resource 21's text links to resource 12 and to a category of another training. */
    @Test
    public void shortcodeToAResourceOutsideTheTrainingShowsNotFound() {
        AppDriver d = resourcesTab().tap("llContainer_LIRC#2").tap("llContainer_LIR#1");
        // The description view is gone, and the text's shortcodes are shown as cards.
        assertEquals(View.GONE, d.view("tvDescription_ARD").getVisibility());
        assertEquals("Listening poster", d.text("tvTitle_LIRS#1"));
        // The second shortcode points outside this training, so its card shows the not-found
        // title.
        assertEquals("This resource could not be found.", d.text("tvTitle_LIRS#2"));

        d.tap("cvResourceShortcodeItem_LIRS#2");

        assertEquals("Resource not found", d.text("tvTitle_CDRF"));
        // Tapping that card shows a not-found dialog, and button1 dismisses it, leaving the user
        // on the resource they were reading.
        assertEquals("Greeting example", d.tap("button1").text("tvTitle"));
    }
}
