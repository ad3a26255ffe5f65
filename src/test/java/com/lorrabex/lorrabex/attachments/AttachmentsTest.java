/*
 * Opens mindmarker screens straight through Open.mindmarker and checks each kind of attachment as
 * its intro screen handles it: image, PDF, audio, video, flip card, and a download that fails.
 * Each case starts with a fresh login and launch, so no state carries over from the one before.
 * Downloads and playback go forward only through taps, and the test reads the result from view
 * visibility, drawables, alpha values and the launched intent's extras. The video case also checks
 * the requested orientation as the screen goes in and out of full screen.
 */
package com.lorrabex.lorrabex.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.lorrabex.lorrabex.AppDriver;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.LorrabexIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;

/** A mindmarker's attachment of each kind, as its intro screen shows it. */
@RunWith(AppDriver.Runner.class)
public class AttachmentsTest {

    /**
     * Every case but the failed download uses the same user and training 101 of program 1; only
     * the mindmarker id changes.
     */
    private static AppDriver open(String id) {
        return Open.mindmarker(LorrabexIntroActivity.class, "ivan@example.com", "Ivan1234", 1, 101, id);
    }

    @Test
    public void imageOpensFullScreenAndPdfIsDownloadedThenShown() throws Exception {
        AppDriver d = open("1001");
        // A non-null drawable before any tap shows the image was loaded when the screen opened.
        assertNotNull(d.<ImageView>view("ivAttachment").getDrawable());
        assertEquals("ImageViewerActivity", d.tap("ivAttachment").screenName());
        assertNotNull(d.<ImageView>view("snappy_image_viewer").getDrawable());

        d = open("1002");
        // The PDF label stays INVISIBLE until the download finishes, so it turning VISIBLE marks
        // the end of the download.
        assertEquals(View.INVISIBLE, d.view("tvPdfLabel_IAP").getVisibility());
        d.tap("tvDownloadPdfText");
        assertEquals(View.VISIBLE, d.view("tvPdfLabel_IAP").getVisibility());
        assertEquals("PdfActivity", d.tap("ivPdf").screenName());
        // PdfActivity gets the downloaded file's path in "extra_string". Read as ISO-8859-1, which
        // maps each byte to one char, its start must be the "%PDF" header.
        File pdf = new File(d.current().getIntent().getStringExtra("extra_string"));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void audioIsDownloadedThenPlaysAndPauses() {
        AppDriver d = open("1003");
        assertEquals("Tap to start downloading", d.text("tvDownloadTitle"));
        d.tap("ivPlayPause");
        assertEquals(View.VISIBLE, d.view("rlPlayContainer").getVisibility());
        d.tap("exo_play#1");
        String playing = d.text("tvTimeSmall");
        // Any time other than 00:00 shows that playback moved forward after the play tap.
        assertNotEquals("00:00", playing);
        assertEquals(View.VISIBLE, d.view("exo_pause").getVisibility());
        d.tap("exo_pause#1");
        String paused = d.text("tvTimeSmall");
        // After the pause, settling must leave the shown time unchanged, which proves playback
        // stopped.
        assertEquals(paused, d.settle().text("tvTimeSmall"));
    }

    @Test
    public void videoPlaysItsCheckedQualityWithTheAppLanguageSubtitlesAndGoesFullScreenUntilBack() {
        AppDriver d = open("1004");
        // These read the screen's own launch intent, so they check which files were picked: the
        // 720 video and the English subtitle file.
        assertTrue(d.current().getIntent().getStringExtra(AttachmentActivity.MEDIA_PATH).endsWith("/files/video_720.mp4"));
        assertTrue(d.current().getIntent().getStringExtra(AttachmentActivity.SUBTITLE_PATH).endsWith("/files/subtitles_en.vtt"));
        d.tap("exo_play#1");
        d.tap("ivFullscreenOpen");
        // Full screen asks for landscape and shows the full-screen container. Back then only
        // leaves full screen, and the screen goes back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.current().getRequestedOrientation());
        assertEquals(View.VISIBLE, d.view("flFullScreenContainer").getVisibility());

        d.back();
        assertEquals("LorrabexIntroActivity", d.screenName());
        assertEquals(View.GONE, d.view("flFullScreenContainer").getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, d.current().getRequestedOrientation());
    }

    @Test
    public void cardTurnsToItsBackAndFrontAgain() {
        AppDriver d = open("1005");
        d.tap("ivFlipCardFront");
        // Image alpha shows which face is showing: 0 hides the front and 255 shows the back.
        assertEquals(0, d.<ImageView>view("ivFlipCardFront").getImageAlpha());
        assertEquals(255, d.<ImageView>view("ivFlipCardBack").getImageAlpha());
        assertEquals(View.VISIBLE, d.view("tvFlipLabelBack").getVisibility());
        d.tap("ivFlipCardBack");
        assertEquals(255, d.<ImageView>view("ivFlipCardFront").getImageAlpha());
        assertEquals(View.INVISIBLE, d.view("tvFlipLabelBack").getVisibility());
    }

    @Test
    public void failedDownloadShowsTheErrorViewAndTriesAgainOnTap() {
        // Mindmarker 3001 of training 301 in program 3 is one whose download fails.
        AppDriver d = Open.mindmarker(LorrabexIntroActivity.class, "ivan@example.com", "Ivan1234", 3, 301, "3001");
        d.tap("ivPlayPause");
        assertEquals("Download failed", d.text("tvDownloadTitle"));
        assertEquals(View.VISIBLE, d.view("ivError").getVisibility());
        // Retrying through the error icon fails again, and the player stays INVISIBLE because
        // nothing was downloaded.
        d.tap("ivError");
        assertEquals("Download failed", d.text("tvDownloadTitle"));
        assertEquals(View.INVISIBLE, d.view("rlPlayContainer").getVisibility());
    }
}
