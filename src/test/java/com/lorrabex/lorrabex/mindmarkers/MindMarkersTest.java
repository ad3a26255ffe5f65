/*
 * Drives the app through Robolectric and AppDriver against a seeded server, where each user stands
 * at a different point of a training, and checks the mindmarker list, intro, answer, feedback,
 * switcher and stats screens. Each test starts with Session.openTraining and then moves only by
 * tapping and typing into view ids. An id with a "#k" suffix picks the k-th view with that id,
 * counted from 1. Screen names and texts are compared with the server's seed data, so the expected
 * strings hold only for the user each test signs in as.
 */
package com.lorrabex.lorrabex.mindmarkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorrabex.lorrabex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Mindmarkers of training 701 ("Closing Calls", program 7): each test opens the training's home as
 * its own seeded user, at the mindmarker that user has reached.
 */
@RunWith(AppDriver.Runner.class)
public class MindMarkersTest {

    @Test
    public void listShowsTheOpenMindmarkerAndTheCompletedOnesWithTheirPoints() {
        // The open mindmarker fills the large row at the top, with its action, and completed ones
        // follow below with their score. The countdown panel stays hidden because nothing is being
        // held back.
        AppDriver d = Session.openTraining("mia@example.com", "Mia12345", 701, 7);

        assertEquals("Survey question", d.text("tvMarkerTypeLarge_LIM#1"));
        assertEquals("ANSWER", d.text("tvAction_LIM_T#1"));
        assertEquals("Question", d.text("tvMarkerType_LIM#1"));
        assertEquals("20/20 pts", d.text("tvScore#1"));
        assertEquals(View.GONE, d.view("llCounter_FML").getVisibility());

        // Tapping a completed row reopens its feedback, with the answer that was given and the
        // points it scored.
        d.tap("tvMarkerType_LIM#1");
        assertEquals("FeedbackActivity", d.screenName());
        assertEquals("Sum up the next steps", d.text("tvAnswer_AF"));
        assertEquals("You scored 20/20 points", d.text("tvScore"));
    }

    @Test
    public void aListTheServerRefusesStopsTheProgressAndSaysSo() {
        // Keeps the intent that HomeActivity was started with for training 701. It then relaunches
        // that intent while signed in as a user enrolled in program 9, so the server refuses the
        // list.
        Intent miasTraining = Session.openTraining("mia@example.com", "Mia12345", 701, 7).current().getIntent();
        AppDriver d = Session.openTraining("nora@example.com", "Nora1234", 901, 9).launch(miasTraining).settle();

        // An alpha of 0 shows the progress bar was hidden once the request failed; the user learns
        // of the error from a toast.
        assertEquals(0f, d.view("pbMindmarkers_FML").getAlpha(), 0f);
        assertEquals("Something went wrong. Please try again.", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void countdownToTheNextMindmarkerShowsWhileTheServerHoldsItBack() {
        AppDriver d = Session.openTraining("nora@example.com", "Nora1234", 901, 9);

        assertEquals(View.VISIBLE, d.view("llCounter_FML").getVisibility());
        String shown = d.text("tvCounter_FML");
        // The counter is formatted as hh:mm:ss. Settling again lets the clock run, so a counter
        // that ticks shows a different value on the second reading.
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertNotEquals(shown, d.settle().text("tvCounter_FML"));
        // While the next mindmarker is held back, no large row is drawn at the top and only the
        // list rows are shown.
        assertEquals("Day one", d.text("tvMarkerType_LIM#1"));
        assertFalse(d.screen().contains("tvMarkerTypeLarge_LIM"));
    }

    @Test
    public void completingANotificationOpensTheNextMindmarker() {
        AppDriver d = Session.openTraining("nina@example.com", "Nina1234", 701, 7);
        // For this user the first row's action is a notification mindmarker, which opens as an
        // intro screen.
        d.tap("tvAction_LIM#1");
        assertEquals("LorrabexIntroActivity", d.screenName());
        assertEquals("End every call with a summary.", d.text("tvIntroduction_AMI"));

        // Continuing past the intro completes the notification and returns home, where the next
        // mindmarker becomes the open one.
        d.tap("cvToQuestion_AMI");

        assertEquals("HomeActivity", d.screenName());
        assertEquals("Question", d.text("tvMarkerTypeLarge_LIM#1"));
        assertEquals("Closing well", d.text("tvMarkerType_LIM#1"));
    }

    @Test
    public void quizAnswerIsGradedAgainstTheRightOneAndNothingChosenIsNotSent() {
        AppDriver d = Session.openTraining("omar@example.com", "Omar1234", 701, 7);
        // An intro screen comes before the question, so it takes two taps to reach the answer
        // choices.
        d.tap("tvAction_LIM#1").tap("cvToQuestion_AMI");
        assertEquals("AnswersActivity", d.screenName());
        assertEquals("How do you end a call?", d.text("tvQuestion_AQA"));

        // Continuing with no option chosen leaves the user on the same screen.
        d.tap("cvToQuestion_AA");
        assertEquals("AnswersActivity", d.screenName());

        // The first option is a wrong one, so the feedback shows it next to the right answer.
        d.tap("tvText_LIA#1").tap("cvToQuestion_AA");
        assertEquals("FeedbackActivity", d.screenName());
        assertEquals("Hang up quickly", d.text("tvIncorrectAnswer_AF"));
        assertEquals("Sum up the next steps", d.text("tvCorrectAnswer_AF"));
    }

    @Test
    public void openAnswerIsTypedCountedAndSentOnlyWithinItsLength() {
        AppDriver d = Session.openTraining("pia@example.com", "Pia12345", 701, 7);
        // Tapping the answer area of the open question opens a separate input screen.
        d.tap("tvAction_LIM#1").tap("cvToQuestion_AMI").tap("tvAnswerAre_AOA");
        assertEquals("OpenAnswerInputActivity", d.screenName());

        // A 7-character answer is below the accepted length, so the input screen stays. The
        // counter shows the length against the 200-character limit.
        d.type("etAnswerArea_AOAI", "Bye now").tap("cvToQuestion_AOAI");
        assertEquals("OpenAnswerInputActivity", d.screenName());
        assertEquals("7 / 200", d.text("tvCounter_AOAI"));

        // A 28-character answer is accepted and goes back to the open-answer screen, which keeps
        // the same count.
        d.type("etAnswerArea_AOAI", "Thanks for calling, goodbye.").tap("cvToQuestion_AOAI");
        assertEquals("OpenAnswerActivity", d.screenName());
        assertEquals("28 / 200", d.text("tvCounter_AOA"));

        // Submitting records the answer, and the feedback shows the recorded text in the answer
        // slot.
        d.tap("tvSubmit_AOA");
        assertEquals("FeedbackActivity", d.screenName());
        assertEquals("We recorded your response", d.text("tvResponseLabel_AF"));
        assertEquals("Thanks for calling, goodbye.", d.text("tvCorrectAnswer_AF"));
    }

    @Test
    public void surveyFeedbackContinuesToTheNextMindmarkerInTheList() {
        AppDriver d = Session.openTraining("quinn@example.com", "Quinn123", 701, 7);
        // Chooses the second survey option; the feedback shows the chosen option in the
        // correct-answer slot.
        d.tap("tvAction_LIM#1").tap("cvToQuestion_AMI").tap("tvText_LIA#2").tap("cvToQuestion_AA");
        assertEquals("FeedbackActivity", d.screenName());
        assertEquals("Sometimes", d.text("tvCorrectAnswer_AF"));

        // Continuing from survey feedback opens the next open mindmarker, and the survey joins the
        // list below it.
        d.tap("cvToQuestion_AMI");

        assertEquals("HomeActivity", d.screenName());
        assertEquals("Open question", d.text("tvMarkerTypeLarge_LIM#1"));
        assertEquals("Survey question", d.text("tvMarkerType_LIM#1"));
    }

    @Test
    public void continueAfterTheLastMindmarkerGoesBackToTheList() {
        // In training 801 this question is the last mindmarker, so continuing has no next one to
        // open.
        AppDriver d = Session.openTraining("tara@example.com", "Tara1234", 801, 8);
        d.tap("tvAction_LIM#1").tap("cvToQuestion_AMI").tap("tvText_LIA#2").tap("cvToQuestion_AA");
        assertEquals("Next week", d.text("tvIncorrectAnswer_AF"));

        d.tap("cvToQuestion_AMI");

        assertEquals("HomeActivity", d.screenName());
        // Back on the list, nothing is marked new and the answered question is the first row.
        assertFalse(d.screen().contains("tvNewMarker_LIM"));
        assertEquals("Question", d.text("tvMarkerType_LIM#1"));
    }

    @Test
    public void switcherEnrolsInTheChosenProgramAndOpensItsTrainings() {
        AppDriver d = Session.openTraining("rosa@example.com", "Rosa1234", 701, 7);
        // For this user the open mindmarker is a program switcher. Its action goes straight to the
        // options with no intro, and the third option is the skip.
        d.tap("tvAction_LIM#1");
        assertEquals("AnswersActivity", d.screenName());
        assertEquals("Skip for now", d.text("tvText_LIA#3"));

        // Picking the first program enrols the user and opens that program's module list instead
        // of a training home.
        d.tap("tvText_LIA#1").tap("cvToQuestion_AA");

        assertEquals("ModuleActivity", d.screenName());
        assertEquals("Next Steps", d.text("tvDescriptionHome_TCML"));
        assertEquals("Follow-ups", d.text("tvTitle_LIMO"));
    }

    @Test
    public void courseEndShowsTheTrainingStatsAndSkipReturnsToTheCompletedList() {
        AppDriver d = Session.openTraining("sven@example.com", "Sven1234", 701, 7);
        // At the end of the course the action opens the training stats, whose knowledge and points
        // come from the server.
        d.tap("tvAction_LIM#1");
        assertEquals("TrainingStatsActivity", d.screenName());
        assertEquals("100%", d.text("ctvKnowledge_APS"));
        assertEquals("55", d.text("ctvPoints_APS"));

        // Continue from the stats shows the switcher, and its third option, skip, returns home.
        // The screen dump lists views as id: "text", so the finished list shows an All done row
        // and nothing new.
        d.tap("cvContinue_APS").tap("tvText_LIA#3").tap("cvToQuestion_AA");

        assertEquals("HomeActivity", d.screenName());
        assertTrue(d.screen().contains("tvMarkerType_LIM: \"All done\""));
        assertFalse(d.screen().contains("tvNewMarker_LIM"));
    }
}
