/*
 * Tests the behaviour assessments of training 101: starting from the switcher, answering with
 * slider touches, reading results by tapping a chart bar or swiping the score, the completed list,
 * and a list the server refuses. Each test logs in a seeded user through login. That stores the
 * token in a field that status, openFeedback and the direct server reads reuse, so login must run
 * first. touch builds raw MotionEvent streams because the sliders, chart and score react to touch
 * sequences rather than clicks.
 */
package com.lorrabex.lorrabex.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback.BehaviorAssessmentFeedbackActivity;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Behaviour assessments of training 101 (questionnaire 601 behind mindmarker 1006, and 602); a phone-sized screen. */
@RunWith(AppDriver.Runner.class)
@Config(qualifiers = "w360dp-h900dp")
public class BehaviorAssessmentTest {

    private final LorrabexApplication app = LorrabexApplication.getInstance();
    /**
     * Null until login sets it. Every server read in this class depends on it.
     */
    private String token;

    /** Logged in as a seeded user: its token and cached account, as after a login. */
    private void login(String email, String password) {
        token = AppDriver.login(email, password);
        // The account is fetched with the new token and cached before the token is saved for the
        // app's own requests.
        app.cacheUser(new RegistrationDetails(new Gson().fromJson(AppDriver.get("account", token), User.class)));
        app.getHeaderProvider().saveAuthToken(token);
        app.skipOnboarding();
    }

    /** Logged in, on training 101's home. */
    private AppDriver openTraining(String email, String password) {
        login(email, password);
        // The home is opened here from id strings rather than a Training object, unlike the
        // refused-list test, which passes a changed Training.
        return new AppDriver().launch(HomeActivity.getIntent(app, "101", "1")).settle();
    }

    /** Mindmarker 1006's status and its assessment's, as the server has them. */
    private String status() {
        JsonObject m = AppDriver.get("trainings/101/mindmarkers/next/1006/question", token);
        // Joins the two statuses as "mindmarker/switcher", for example "open/in_progress" just
        // after starting.
        return m.get("status").getAsString() + "/" + m.getAsJsonObject("assessment_switcher").get("status").getAsString();
    }

    @Test
    public void startingOpensTheQuestionnaireAndBackKeepsTheSwitcher() {
        AppDriver d = openTraining("gina@example.com", "Gina1234").tap("tvAction_LIM");
        assertEquals("BehaviorAssessmentSwitcherActivity", d.screenName());
        assertEquals("Check your behaviours", d.text("tvTitle_AAS"));
        assertEquals("START ASSESSMENT", d.text("tvToQuestion_AA"));

        d.tap("cvToQuestion_AA");
        assertEquals("BehaviorAssessmentQuestionActivity", d.screenName());
        assertEquals("Listening behaviours", d.text("tvTitle_CDBI"));
        // Opening the questionnaire moves only the switcher to in_progress; the mindmarker itself
        // stays open.
        assertEquals("open/in_progress", status());

        d.tap("clButton").back();
        assertEquals("BehaviorAssessmentSwitcherActivity", d.screenName());
    }

    @Test
    public void answersAreStoredAsAnIterationAndNextCompletesTheSwitcher() {
        AppDriver d = openTraining("ivy@example.com", "Ivy12345").tap("tvAction_LIM").tap("cvToQuestion_AA").tap("clButton");
        List<IndicatorSeekBar> sliders = new ArrayList<>();
        collect(d.view("rvBaQuestionList_ABQ"), sliders);
        // The list holds three sliders, but only the first two are touched. The third keeps its
        // starting value, which the stored answers show is 3.
        assertEquals(3, sliders.size());
        // Touching at x = width puts the first slider at its right end, 5. At three quarters of
        // the width the second lands on 4, which the stored [5, 4, 3] confirms.
        touch(sliders.get(0), sliders.get(0).getWidth(), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        touch(sliders.get(1), sliders.get(1).getWidth() * 0.75f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals("5", d.text("tvProgress_CBSI#1"));

        // button2 and button1 are the dialog's negative and positive buttons. Declining keeps the
        // question screen; confirming submits.
        d.tap("cvSubmit_ABQ").tap("button2");
        assertEquals("BehaviorAssessmentQuestionActivity", d.screenName());
        d.tap("cvSubmit_ABQ").tap("button1");

        assertEquals("BehaviorAssessmentFeedbackActivity", d.screenName());
        // 4.0 is the mean of the answers (5 + 4 + 3) / 3. With a single iteration there is nothing
        // to compare, so the chart is GONE.
        assertEquals("4.0", d.text("tvCurrentIterationScore_ABF"));
        assertEquals(View.GONE, d.view("gvResultsChart_ABF").getVisibility());
        JsonArray its = AppDriver.get("programs/1/trainings/101/questionnaires/601/results", token).getAsJsonArray("iterations");
        assertEquals(1, its.size());
        assertEquals("[5, 4, 3]", answers(its.get(0).getAsJsonObject()));
        assertEquals("5", d.text("tvBaFeedbackFiveText_LIBFS#1"));

        d.tap("clButton");
        assertEquals("BehaviorAssessmentSwitcherActivity", d.screenName());
        // After leaving the results, the switcher shows its completed text, and both the
        // mindmarker and the switcher are completed on the server.
        assertEquals("You have completed this assessment.\n\nLeading Yourself", d.text("tvMainText"));
        assertEquals("completed/completed", status());
    }

    @Test
    public void resultsOpenOnTheNewestIterationAndATappedBarShowsItsOwn() {
        // Position -1 opens the screen as the question screen would, on the newest iteration,
        // scored 4.7.
        AppDriver d = openFeedback(-1, false);
        assertEquals("4.7", d.text("tvCurrentIterationScore_ABF"));
        View chart = d.view("gvResultsChart_ABF");
        assertEquals(View.VISIBLE, chart.getVisibility());

        // A touch at a tenth of the chart's width hits the leftmost bar. That is iteration index
        // 0, scored 1.7, and the pager follows it.
        touch(chart, chart.getWidth() / 10f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        d.settle();
        assertEquals("1.7", d.text("tvCurrentIterationScore_ABF"));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) d.view("vpIterationsResults_ABF")).getCurrentItem());
        assertEquals("1", d.text("tvBaFeedbackOneText_LIBFS#1"));

        d.tap("clButton");
        // Launched alone, this results screen has nothing below it, so its button leaves no
        // activity.
        assertEquals("(no screen)", d.screenName());
    }

    @Test
    public void swipingTheScoreReachesEveryIteration() {
        // Opened as the completed list would at position 4, the screen shows 1.7. Each swipe then
        // moves one iteration, and four swipes reach 4.7.
        AppDriver d = openFeedback(4, true);
        assertEquals("1.7", d.text("tvCurrentIterationScore_ABF"));
        View score = d.view("tvCurrentIterationScore_ABF");
        for (int i = 0; i < 4; i++) {
            // Each swipe goes down at x = 300 and moves to 220 then 140, so the finger ends 160 px
            // to the left.
            touch(score, 300, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
            d.settle();
        }
        assertEquals("4.7", d.text("tvCurrentIterationScore_ABF"));
    }

    @Test
    public void completedListShowsEachQuestionnairesIterationsAndOpensTheTappedOne() {
        AppDriver d = openTraining("hugo@example.com", "Hugo1234");
        assertEquals("Listening behaviours", d.text("tvBACompletedHeaderTitle_LIBAHT#1"));
        assertEquals("Service habits", d.text("tvBACompletedHeaderTitle_LIBAHT#2"));
        assertEquals("4.7 points scored", d.text("tvScore_LIBC#1"));
        assertEquals("Yesterday", d.text("tvDate_LIBC#1"));
        assertEquals("4.5 points scored", d.text("tvScore_LIBC#6"));

        d.tap("clContainer_LIBC#4");
        assertEquals("BehaviorAssessmentFeedbackActivity", d.screenName());
        assertEquals("2.3", d.text("tvCurrentIterationScore_ABF"));
        // Opened from the completed list, the screen hides the completion block that the question
        // flow shows.
        assertEquals(View.GONE, d.view("clCompleteBaResult_ABF").getVisibility());

        d.back().tap("clContainer_LIBC#6");
        assertEquals("Service habits", d.text("tvTitle_ABF"));
        assertEquals("4.5", d.text("tvCurrentIterationScore_ABF"));
        assertEquals("Always", d.text("tvBaFeedbackFiveText_LIBFS#1"));
    }

    @Test
    public void aQuestionnaireListTheServerRefusesSaysSo() {
        login("hugo@example.com", "Hugo1234");
        JsonObject json = AppDriver.get("programs/1/trainings/101", token);
        // Changing the program id to 99 before parsing makes the screen ask the server for a
        // questionnaire list it refuses. The result is a toast and no headers.
        json.getAsJsonObject("training_program").addProperty("id", 99);
        Training training = new Gson().fromJson(json, Training.class);
        AppDriver d = new AppDriver().launch(HomeActivity.getIntent(app, training, training.getTrainingProgram())).settle();

        assertEquals("Something went wrong. Please try again.", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.screen().contains("tvBACompletedHeaderTitle_LIBAHT"));
    }

    /** The results screen for hugo's questionnaire 601 as the question screen (-1) or the list opens it. */
    private AppDriver openFeedback(int position, boolean completed) {
        login("hugo@example.com", "Hugo1234");
        // The position and "ba_completed" extras mirror what the question screen (-1, false) or
        // the completed list passes.
        Intent intent = new Intent(app, BehaviorAssessmentFeedbackActivity.class)
                .putExtra("extra_training", new Gson().fromJson(AppDriver.get("programs/1/trainings/101", token), Training.class))
                .putExtra("extra_questionnaires_item", "601")
                .putExtra("extra_position", position)
                .putExtra("ba_completed", completed);
        return new AppDriver().launch(intent).settle();
    }

    private static String answers(JsonObject iteration) {
        List<Integer> out = new ArrayList<>();
        for (com.google.gson.JsonElement m : iteration.getAsJsonArray("mindmarkers")) {
            // Mindmarkers with no "answer" are skipped, so the result lists only the answered
            // ones, in server order.
            if (m.getAsJsonObject().has("answer")) out.add(m.getAsJsonObject().get("answer").getAsInt());
        }
        return out.toString();
    }

    /**
     * Walks the tree depth first in child order, so sliders come out in layout order.
     */
    private static void collect(View v, List<IndicatorSeekBar> out) {
        if (v instanceof IndicatorSeekBar) out.add((IndicatorSeekBar) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger at x that moves 80 px left on each ACTION_MOVE, 10 ms apart. */
    private static void touch(View v, float x, int... actions) {
        // Every event shares one downTime; event i is stamped 10 ms after it, and y stays at the
        // view's vertical middle.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // The shift happens before the event is built, and DOWN and UP keep the current x, so
            // UP lands where the last MOVE ended.
            if (actions[i] == MotionEvent.ACTION_MOVE) x -= 80;
            MotionEvent e = MotionEvent.obtain(down, down + 10L * i, actions[i], x, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            // Each event goes back to the pool once dispatched, since obtain() took it from there.
            e.recycle();
        }
    }
}
