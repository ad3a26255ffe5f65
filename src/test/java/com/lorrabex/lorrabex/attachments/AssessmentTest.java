/*
 * Checks an external assessment and an assessment switcher, reached through Open from a training's
 * home, where tvAction_LIM opens the assessment. Each test logs in a different seeded user,
 * because that user's server state picks the path: start, already done, or a recommended program.
 * After each step, Open.get reads the server directly to confirm what the app sent.
 */
package com.lorrabex.lorrabex.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrabex.lorrabex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;

/** An external assessment inside a reinforcement training; the switcher of an assessment training. */
@RunWith(AppDriver.Runner.class)
public class AssessmentTest {

    @Test
    public void externalAssessmentIsStartedAndThenShownInProgress() {
        AppDriver d = Open.trainingHome("ivan@example.com", "Ivan1234", 1, 101).tap("tvAction_LIM");
        assertEquals("START ASSESSMENT", d.text("tvToQuestion_AMI"));
        assertEquals("HomeActivity", d.tap("cvToQuestion_AMI").screenName());
        // Starting sets the mindmarker to in_progress on the server and enrols the user in the
        // program it names.
        assertTrue(Open.get("trainings/101/mindmarkers/next").contains("\"status\":\"in_progress\""));
        assertTrue(Open.get("programs").contains("\"title\":\"Skills Check\""));

        // Opening everything again reads the stored in_progress status, not state left over in the
        // first activity, so the card is disabled.
        d = Open.trainingHome("ivan@example.com", "Ivan1234", 1, 101).tap("tvAction_LIM");
        assertEquals("This assessment is in progress.", d.text("tvIntroduction_AMI"));
        assertFalse(d.view("cvToQuestion_AMI").isEnabled());
    }

    @Test
    public void assessmentAlreadyDoneIsCompletedOnStartThenListsTheAssessedPrograms() {
        // For this user the server completes the assessment as soon as it is started, so the first
        // tap stays on the same screen.
        AppDriver d = Open.trainingHome("kim@example.com", "Kim12345", 1, 101).tap("tvAction_LIM").tap("cvToQuestion_AMI");
        assertEquals("This assessment was completed automatically.", d.text("tvIntroduction_AMI"));
        d.tap("cvToQuestion_AMI");
        assertEquals("You have completed this assessment.", d.text("tvCompletedText_AMI"));
        assertEquals("Leading Yourself", d.text("tvTitle_LIAP"));
        assertEquals("ProgramsHomeActivity", d.tap("cvToQuestion_AMI").screenName());
        // Once the assessment is completed, the server's next-mindmarker response contains
        // mindmarker 1008.
        assertTrue(Open.get("trainings/101/mindmarkers/next").contains("\"id\":\"1008\""));
    }

    @Test
    public void switcherEnrolsInTheRecommendedProgramAndOpensIt() {
        AppDriver d = Open.trainingHome("jane@example.com", "Jane1234", 1, 102).tap("tvAction_LIM");
        assertEquals("AssessmentSwitcherActivity", d.screenName());
        assertEquals("Your next step", d.text("tvTitle_AAS"));
        // Tapping the switcher's card enrols the user in the recommended program and opens its
        // module screen directly.
        d.tap("cvToQuestion_AA");
        assertEquals("ModuleActivity", d.screenName());
        assertEquals("Leading Yourself", d.text("tvTitle_LIMO"));
        assertTrue(Open.get("programs").contains("\"title\":\"Leadership Foundations\""));
    }
}
