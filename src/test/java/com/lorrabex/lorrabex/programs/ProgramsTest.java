/*
 * Checks the programs home and the screens it leads to against a seeded server. Each test signs in
 * through home(), which logs in, saves the token, skips onboarding and caches the account, then
 * launches ProgramsHomeActivity. Expected values are either fixed seed texts or fetched from the
 * same server with AppDriver.get and the saved token, so the UI is compared with what the API
 * reports. Lists are read with texts(), and program cards are opened by title because their order
 * on screen is never asserted.
 */
package com.lorrabex.lorrabex.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Programs home, completed programs, codes, modules, the training home and its tabs. */
@RunWith(AppDriver.Runner.class)
public class ProgramsTest {

    /**
     * The application instance Robolectric created for this test, used for saving the session and
     * reading colours.
     */
    private final LorrabexApplication app = LorrabexApplication.getInstance();
    /**
     * Set by home() and reused by the API checks later in the same test.
     */
    private String token;

    private AppDriver home(String email, String password) {
        token = AppDriver.login(email, password);
        // All of the session state is set before the launch, because the activity reads it when it
        // starts.
        app.getHeaderProvider().saveAuthToken(token);
        app.skipOnboarding();
        app.cacheUser(new RegistrationDetails(new Gson().fromJson(AppDriver.get("account", token), User.class)));
        return new AppDriver().launch(ProgramsHomeActivity.class).settle();
    }

    /** The texts of all visible views with this id, in layout order. */
    private static List<String> texts(AppDriver d, String id) {
        List<String> out = new ArrayList<>();
        try {
            // Reads #1, #2 and so on until the driver rejects an index by throwing
            // IllegalArgumentException. With three titles, #1 to #3 are read and #4 throws; with
            // none, the list is empty.
            for (int k = 1; ; k++) out.add(d.text(id + "#" + k));
        } catch (IllegalArgumentException end) {
            return out;
        }
    }

    /** Taps the continue button of the program card with this title. */
    private static AppDriver openCard(AppDriver d, String title) {
        // indexOf counts from 0 while the ids count from 1, so the second title maps to card #2.
        View card = d.view("cvProgram_CP#" + (texts(d, "tvTitle_CP").indexOf(title) + 1));
        // The click goes to the button inside the card, not to the card itself.
        card.findViewById(R.id.clButton).performClick();
        return d.settle();
    }

    private static int pages(AppDriver d) {
        // The number of pages in the training home's pager, which the tests compare with the
        // number of bottom tabs.
        return ((ViewPager) d.view("vpPrograms_CM")).getAdapter().getCount();
    }

    @Test
    public void activeProgramsShowAsCardsAndScheduledOnesCountDown() {
        AppDriver d = home("alice@example.com", "Secret123");

        List<String> titles = texts(d, "tvTitle_CP");
        // Sorted because the order of the cards is not what this test checks.
        titles.sort(null);
        assertEquals(Arrays.asList("Customer Care Basics", "Sales Skills"), titles);
        // Only one card shows the countdown label, for the single scheduled program.
        assertEquals(Arrays.asList("Program starts in"), texts(d, "tvCounter_CP"));
    }

    @Test
    public void withoutActiveProgramsTheRegisterPanelLeadsToTheCodeEntry() {
        AppDriver d = home("paula@example.com", "Paula123");

        assertEquals("Nothing here yet", d.text("tvNothing"));
        // With no active program, the register panel opens the code entry for a new program.
        assertEquals("NEW PROGRAM", d.tap("cvRegister_FPL").text("tvTitleHome_TCPL"));
    }

    @Test
    public void completedProgramsAreListedAndOpenTheirTrainings() {
        AppDriver d = home("paula@example.com", "Paula123").tap("vgCompletedPrograms");
        // The completed programs are listed in this order.
        assertEquals(Arrays.asList("Time Management", "Onboarding Essentials"), texts(d, "tvTitle_LICP"));

        d.tap("tvTitle_LICP#2");
        assertEquals("ModuleActivity", d.screenName());
        assertEquals("First Week", d.text("tvTitle_LIMO"));
        assertEquals("Completed", d.text("tvStatus_LIMO"));

        // Back returns to the same completed list.
        assertEquals(Arrays.asList("Time Management", "Onboarding Essentials"), texts(d.back(), "tvTitle_LICP"));
    }

    @Test
    public void aValidCodeAddsTheProgramAndAWrongOneShowsTheError() {
        AppDriver d = home("otto@example.com", "Otto1234").tap("vgNewProgram");

        // A code one character short of the valid one is refused, and the error appears on the
        // same screen.
        d.type("vetCode_FNP", "LEADER2").tap("cvRegister_FNP");
        assertEquals("This code is not valid", d.text("tvCodeError_FNP"));

        d.type("vetCode_FNP", "LEADER22").tap("cvRegister_FNP");
        assertEquals("ModuleActivity", d.screenName());
        assertEquals("Leadership Foundations", d.text("tvDescriptionHome_TCML"));
        // The server now lists two programs for this user, which confirms the code enrolled them.
        assertEquals(2, AppDriver.get("programs", token).getAsJsonArray("items").size());
        assertTrue(texts(d.back(), "tvTitle_CP").contains("Leadership Foundations"));
    }

    @Test
    public void anEnrolledCodeOffersToStartOverWhichClearsTheProgress() {
        // This user is already enrolled in the program behind LEADER22, so the code offers a
        // restart instead.
        AppDriver d = home("wes@example.com", "Wes12345").tap("vgNewProgram");

        d.type("vetCode_FNP", "LEADER22").tap("cvRegister_FNP");
        assertEquals("You are already enrolled in this program.", d.text("tvTitle_FARP"));

        d.tap("tvRestart_FARP");
        assertEquals("ModuleActivity", d.screenName());
        // After the restart, the server reports no progress on training 301.
        assertEquals(0, AppDriver.get("programs/3/trainings/301", token).get("overall_progress").getAsDouble(), 0);
    }

    @Test
    public void aProgramListsItsTrainings() {
        AppDriver d = openCard(home("alice@example.com", "Secret123"), "Customer Care Basics");

        assertEquals("ModuleActivity", d.screenName());
        assertEquals(Arrays.asList("Listening Skills", "Entry check"), texts(d, "tvTitle_LIMO"));
        // Each status reads "<n> NEW", where n is the server's count of new mindmarkers for
        // trainings 101 and 102, in list order.
        List<String> fresh = new ArrayList<>();
        for (int id : new int[]{101, 102}) {
            fresh.add(AppDriver.get("programs/1/trainings/" + id, token).get("count_new_mindmarkers").getAsInt() + " NEW");
        }
        assertEquals(fresh, texts(d, "tvStatus_LIMO"));
    }

    @Test
    public void aTrainingOpensWithItsTabsAndBackGoesUpThroughTheProgram() {
        AppDriver d = openCard(home("alice@example.com", "Secret123"), "Customer Care Basics").tap("tvTitle_LIMO#1");

        assertEquals("HomeActivity", d.screenName());
        assertEquals("Listening Skills", d.text("tvModuleName"));
        assertEquals(Arrays.asList("Mindmarkers", "Assessments", "Resources", "Leaderboard", "Stats"),
                texts(d, "shifting_bottom_navigation_title"));
        // The pager has one page per bottom tab.
        assertEquals(5, pages(d));

        // The first back goes to the program's module list and the second to the programs home.
        assertEquals("ModuleActivity", d.back().screenName());
        assertEquals("ProgramsHomeActivity", d.back().screenName());
    }

    @Test
    public void anAssessmentWithOpenMindmarkersShowsOnlyItsOverview() {
        // The second training is an assessment. While it still has open mindmarkers, its pager
        // holds a single overview page.
        AppDriver d = openCard(home("alice@example.com", "Secret123"), "Customer Care Basics").tap("tvTitle_LIMO#2");

        assertEquals(Arrays.asList("Overview", "Leaderboard", "Stats"), texts(d, "shifting_bottom_navigation_title"));
        assertEquals(1, pages(d));
    }

    @Test
    public void leaderboardRanksUsersByTheServersPoints() {
        AppDriver d = openCard(home("alice@example.com", "Secret123"), "Customer Care Basics").tap("tvTitle_LIMO#1");
        // A row's order number minus one indexes this array, so the row ranked 3 is checked
        // against item 2.
        JsonArray board = AppDriver.get("trainings/101/leaderboard", token).getAsJsonArray("items");

        RecyclerView rows = d.view("rvLeaderboard_FL");
        assertEquals(board.size(), rows.getAdapter().getItemCount());
        assertTrue(texts(d, "tvName_LIL").contains("Me"));
        // Only the rows laid out on screen are checked; the adapter count above covers the length
        // of the whole board.
        for (int k = 0; k < rows.getChildCount(); k++) {
            View row = rows.getChildAt(k);
            JsonObject item = board.get(Integer.parseInt(((TextView) row.findViewById(R.id.tvOrder_LIL)).getText().toString()) - 1)
                    .getAsJsonObject();
            // The signed-in user's entry has current_participant set to 1 and is shown as Me
            // instead of a name.
            String name = item.get("current_participant").getAsInt() == 1 ? "Me"
                    : item.get("firstname").getAsString() + " " + item.get("lastname").getAsString();
            assertEquals(name, ((TextView) row.findViewById(R.id.tvName_LIL)).getText().toString());
            assertEquals(item.get("points").getAsInt() + " points", ((TextView) row.findViewById(R.id.tvPoints_LIL)).getText().toString());
        }
    }

    @Test
    public void statsShowTheProgressKnowledgeAndPointsTheServerComputes() {
        AppDriver d = home("paula@example.com", "Paula123").tap("vgCompletedPrograms").tap("tvTitle_LICP#1").tap("tvTitle_LIMO");

        assertEquals("Planning the Week", d.text("tvModuleName"));
        // These are the progress, knowledge and points the server computes for this user's
        // finished training.
        assertEquals("100%", d.text("ctvProgress_FS"));
        assertEquals("0%", d.text("ctvKnowledge_FS"));
        assertEquals("5", d.text("ctvPoints_FS"));
    }
}
