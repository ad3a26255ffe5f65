/*
 * Shows one downloaded or streamed attachment (image, PDF, audio, video or a two-sided flip card)
 * and runs its loading, playback, download-progress and print behaviour for subclasses. The
 * presenter drives the screen through the show and set callbacks, and clicks go back to it through
 * onStartDownload, onRestartClick and onPdfClick. Media reaches the player through the MEDIA_PATH
 * and SUBTITLE_PATH intent extras, and only after hasPlayer is set. The player is created and
 * released in matching lifecycle pairs, with its position and play state carried across in
 * resumePosition and shouldAutoPlay. Full-screen video follows the screen orientation, and
 * onConfigurationChanged moves the player between the inline and full-screen views.
 */
package com.lorrabex.lorrabex.presentation.base.attachment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.resource.model.Subtitles;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;
import com.lorrabex.lorrabex.presentation.base.HasAttachment;
import com.lorrabex.lorrabex.presentation.base.IAttachmentPresenter;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;
import com.lorrabex.lorrabex.presentation.feature.pdf.PdfActivity;
import com.lorrabex.lorrabex.presentation.feature.pdf.PdfPrintingAdapter;
import com.lorrabex.lorrabex.presentation.feature.resource.details.ResourceDetailsActivity;
import com.lorrabex.lorrabex.presentation.widget.EventListenerAdapter;
import com.lorrabex.lorrabex.presentation.widget.ImageViewerActivity;
import com.lorrabex.lorrabex.presentation.widget.ListenableScrollView;
import com.lorrabex.lorrabex.presentation.widget.ListenableTextView;
import com.lorrabex.lorrabex.presentation.widget.util.AnimatorListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base activity shared by attachment screens; the two type parameters are passed straight to
 * BaseActivity, and the presenter it returns is cast to AttachmentPresenter or
 * IAttachmentPresenter where clicks are forwarded.
 */
public abstract class AttachmentActivity<F extends PresenterFactory, P extends BasePresenter> extends BaseActivity<F, P>
        implements HasAttachment, ListenableScrollView.OnFlingListener {

    /**
     * Each binding is nullable because a subclass layout carries only the views for its own
     * attachment kind; methods that use a view without a null check need that view in the layout
     * they run with.
     */
    @Nullable
    @BindView(R.id.flPlayPause)
    protected View flPlayPause;
    @Nullable
    @BindView(R.id.epAudioPlayer)
    SimpleExoPlayerView epAudioPlayer;
    @Nullable
    @BindView(R.id.ivAttachment)
    protected ImageView ivAttachment;
    @Nullable
    @BindView(R.id.ivError)
    protected ImageView ivErrorAudio;
    @Nullable
    @BindView(R.id.ivDownload_IAP)
    ImageView ivPdfDownload;
    @Nullable
    @BindView(R.id.ivError_IAP)
    ImageView ivErrorPdf;
    @Nullable
    @BindView(R.id.ivFlipCardFront)
    ImageView ivFlipCardFront;
    @Nullable
    @BindView(R.id.ivFlipCardBack)
    ImageView ivFlipCardBack;
    @Nullable
    @BindView(R.id.ivFullScreenFlipCardFront)
    ImageView ivFullScreenFlipCardFront;
    @Nullable
    @BindView(R.id.ivFullScreenFlipCardBack)
    ImageView ivFullScreenFlipCardBack;
    @Nullable
    @BindView(R.id.tvFlipLabelBack)
    TextView tvFlipLabelBack;
    @Nullable
    @BindView(R.id.tvFlipLabelFront)
    TextView tvFlipLabelFront;
    @Nullable
    @BindView(R.id.tvTitle)
    protected TextView tvText;
    @Nullable
    @BindView(R.id.tvDownloadTitle)
    protected TextView tvDownloadTitle;
    @Nullable
    @BindView(R.id.tvTimeVideoSmall)
    protected TextView tvTimeVideoSmall;
    @Nullable
    @BindView(R.id.tvTimeSmall)
    TextView tvTimeSmall;
    @Nullable
    @BindView(R.id.tvPdfLabel_IAP)
    TextView tvPdfLabel;

    @Nullable
    @BindView(R.id.sbTimeVideo)
    protected SeekBar sbTimeVideo;

    @Nullable
    @BindView(R.id.pbDownload)
    protected CircleProgressView pbDownloadAudio;
    @Nullable
    @BindView(R.id.pbDownload_IAP)
    protected CircleProgressView pbDownloadPdf;
    @Nullable
    @BindView(R.id.pbVideo)
    protected AVLoadingIndicatorView pbVideo;
    @Nullable
    @BindView(R.id.pbVideoFullscreen)
    protected View pbVideoFullscreen;

    @Nullable
    @BindView(R.id.vVideoAttachment)
    protected ViewGroup vVideoAttachment;
    @Nullable
    @BindView(R.id.vAudioAttachment)
    protected ViewGroup vAudioAttachment;
    @Nullable
    @BindView(R.id.vOverlay)
    protected View vOverlay;
    @Nullable
    @BindView(R.id.clPdfAttachment)
    ConstraintLayout clPdfAttachment;
    @Nullable
    @BindView(R.id.clDownload)
    ConstraintLayout clDownload;
    @Nullable
    @BindView(R.id.flFlipCard)
    FrameLayout flFlipCard;
    @Nullable
    @BindView(R.id.vvAttachment)
    protected SimpleExoPlayerView vvAttachment;
    @Nullable
    @BindView(R.id.vvAttachmentFullScreen)
    protected SimpleExoPlayerView vvAttachmentFullScreen;
    @Nullable
    @BindView(R.id.flFullScreenContainer)
    FrameLayout flFullScreenContainer;
    @Nullable
    @BindView(R.id.rblHeader)
    protected View rblHeader;
    @Nullable
    @BindView(R.id.rlControllerContainer)
    protected View rlControllerContainer;
    @Nullable
    @BindView(R.id.rlRootContainer)
    RelativeLayout rlRootContainer;
    @Nullable
    @BindView(R.id.rlPlayContainer)
    protected View rlPlayContainer;
    @Nullable
    @BindView(R.id.vFlipBack)
    View vFlipBack;
    @Nullable
    @BindView(R.id.vFlipFront)
    View vFlipFront;
    @BindView(R.id.flProgress)
    FrameLayout flProgress;


    /**
     * Intent extra key for the media URI or file path; setAudioFile and showAttachmentVideo write
     * it and initializePlayer reads it.
     */
    public static final String MEDIA_PATH = "media_path";
    /**
     * Intent extra key for a WebVTT subtitle link; buildMediaSource adds a subtitle track only
     * when it is present.
     */
    public static final String SUBTITLE_PATH = "subtitle_path";
    /**
     * Request code whose RESULT_OK reply carries a playback position in the "long" extra, read in
     * onActivityResult.
     */
    public static final int REQUEST_ATTACHMENT = 130;
    /**
     * Static, so the last saved PDF path stays readable through getPdfPath without an activity
     * instance, and every instance shares it.
     */
    private static String pdfPath;

    protected ImageView getAttachmentImage() {
        return ivAttachment;
    }

    protected TextView getTitleText() {
        return tvText;
    }

    /**
     * Menu kept from onCreateOptionsMenu so enablePrintMenuOption can enable the print item later;
     * null until the menu has been created.
     */
    private Menu pdfOptions;

    /**
     * Gates printing in onOptionsItemSelected and is set by savePdfPath and enablePrintMenuOption.
     */
    private Boolean pdfIsDownloaded = false;

    protected View getHeaderView() {
        return rblHeader;
    }

    /**
     * Play-when-ready state saved on release and reapplied on the next initializePlayer; it starts
     * false, so the first preparation does not start playback.
     */
    private boolean shouldAutoPlay;
    /**
     * initializePlayer and releasePlayer do nothing until setHasPlayer has run, so screens without
     * media never create a player.
     */
    private boolean hasPlayer;
    /**
     * Set by whichever of the two flip-card image loads finishes first, success or failure; the
     * second one to finish then calls onFlipCardLoaded.
     */
    private boolean flipCardLoaded;
    /**
     * Null before creation and after releasePlayer; several methods use a null player to mean no
     * playback is set up.
     */
    private SimpleExoPlayer player;

    /**
     * Created in initializeUi, and the delayed posts in showError and onErrorClick need it.
     */
    private Handler mHandler;
    /**
     * Position in milliseconds applied by initializePlayer. It comes from the "long" intent extra,
     * from onActivityResult, or from updateResumePosition, which may set it to C.TIME_UNSET for a
     * non-seekable window.
     */
    private long resumePosition;


    /**
     * Shows both loading indicators while buffering and hides them once ready or ended; both
     * indicator views are used without null checks.
     */
    private EventListenerAdapter mEventListener = new EventListenerAdapter() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case ExoPlayer.STATE_READY:
                    pbVideo.setVisibility(View.GONE);
                    pbVideoFullscreen.setVisibility(View.GONE);
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    pbVideo.setVisibility(View.VISIBLE);
                    pbVideoFullscreen.setVisibility(View.VISIBLE);
                    break;
                // After the end of playback the player is paused and rewound, so the next press of
                // play starts from zero.
                case ExoPlayer.STATE_ENDED:
                    pbVideo.setVisibility(View.GONE);
                    pbVideoFullscreen.setVisibility(View.GONE);
                    resetPosition();
                    break;
            }
        }
    };

    /**
     * Needs a non-null player; it is only reached from the listener attached to a live player.
     */
    private void resetPosition() {
        player.setPlayWhenReady(false);
        player.seekTo(0);
    }

    protected void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Milliseconds into the current item, or 0 with no player; handleBackPress returns this to the
     * caller.
     */
    protected long getCurrentTime() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * Pauses playback when the phone starts ringing; the off-hook and idle states take no action.
     */
    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    pause();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
    /**
     * The strong reference stays in mPhoneStateListener, so get() keeps returning the listener
     * while the activity exists, and registration and unregistration in onStart and onStop hand
     * over the same object.
     */
    private WeakReference<PhoneStateListener> mPhoneListener = new WeakReference<>(mPhoneStateListener);

    /**
     * Order matters: the handler must exist before any error animation posts to it, and
     * initAttachment reads the current view visibility. onImageLoaded calls this again after an
     * image arrives, so every step here can run more than once.
     */
    @Override
    protected void initializeUi() {
        super.initializeUi();

        enableBackButton(true);

        mHandler = new Handler();

        ((ListenableTextView) epAudioPlayer.findViewById(R.id.exo_position))
                .setOnTextChangedListener(tvTimeSmall::setText);

        initAttachment();

        initProgress();
    }

    @Override
    protected void initBranding() {
        super.initBranding();
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();

        // Only the back label is null-checked; the front label is expected whenever the back one
        // is bound.
        if (tvFlipLabelBack != null) {
            tvFlipLabelBack.setText(LorrabexApplication.getLocalizedString("card_flip"));
            tvFlipLabelFront.setText(LorrabexApplication.getLocalizedString("card_flip"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Position handed in by the starting screen, 0 when absent; initializePlayer seeks to it.
        resumePosition = getIntent().getLongExtra("long", 0);

        updateTime();
    }

    /**
     * Tints whichever download rings the layout has with the primary branding colour, skipping
     * absent ones.
     */
    private void initProgress() {
        if (pbDownloadPdf != null) {
            pbDownloadPdf.setBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
            pbDownloadPdf.setSpinBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        }
        if (pbDownloadAudio != null) {
            pbDownloadAudio.setBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
            pbDownloadAudio.setSpinBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        }
    }

    public static String getPdfPath() {
        return pdfPath;
    }

    /**
     * On API 24 and above the player is created here and released in onStop; on older APIs
     * onResume and onPause do it. Each creation has a matching release.
     */
    @Override
    public void onStart() {
        super.onStart();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Starts call-state callbacks so an incoming ring pauses playback; onStop stops them with
        // LISTEN_NONE.
        if (telephonyManager != null && mPhoneListener.get() != null)
            telephonyManager.listen(mPhoneListener.get(), PhoneStateListener.LISTEN_CALL_STATE);
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    /**
     * Also creates the player on newer APIs when none exists, for example when onStart returned
     * early because MEDIA_PATH was not yet set.
     */
    @Override
    public void onResume() {
        super.onResume();

        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }

        // When the presenter reports the file already downloaded, onDownload replays the
        // download-icon animation and asks the presenter to start again.
        if (getPresenter() != null && getPresenter() instanceof AttachmentPresenter &&
                ((AttachmentPresenter) getPresenter()).fileDownloaded()) {
            onDownload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && mPhoneListener.get() != null)
            telephonyManager.listen(mPhoneListener.get(), PhoneStateListener.LISTEN_NONE);
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Returns early unless hasPlayer is set, no player exists and MEDIA_PATH is present, so
     * repeated calls never create a second player. Seek position and play-when-ready are set
     * before prepare, so playback resumes where it left off: after a release at 42000 ms while
     * playing, the next call seeks to 42000 and starts playing.
     */
    private void initializePlayer() {

        String path = getIntent().getStringExtra(MEDIA_PATH);
        if (!hasPlayer || player != null || path == null) {
            return;
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player = ExoPlayerFactory
                .newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));

        Uri uri = Uri.parse(path);
        MediaSource mediaSource = buildMediaSource(uri);
        // Picks the output view by what is visible: the audio player first, then the full-screen
        // video view, then the inline video view; if none matches, no view is attached.
        // vAudioAttachment must be bound here.
        if (vAudioAttachment.getVisibility() == View.VISIBLE) {
            epAudioPlayer.setPlayer(player);
        } else {
            if (isInFullScreen()) {
                vvAttachmentFullScreen.setPlayer(player);
            } else if (vVideoAttachment.getVisibility() == View.VISIBLE) {
                vvAttachment.setPlayer(player);
            }
        }
        // The listener is attached before prepare so the first buffering state already shows the
        // loading indicator.
        player.addListener(mEventListener);
        player.seekTo(resumePosition);
        player.setPlayWhenReady(shouldAutoPlay);
        player.prepare(mediaSource);
    }

    /**
     * Not cancelable, so only the OK button closes it, and that button also runs redirectToList.
     */
    protected void showErrorDialog(String message) {
        final AttachmentActivity activity = this;
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(LorrabexApplication.getLocalizedString("error"))
                .setMessage(message)
                .setPositiveButton(LorrabexApplication.getLocalizedString("dialog_ok"),
                        (dialog, which) -> {
                            dialog.cancel();
                            activity.redirectToList();
                        })
                .show();
    }

    /**
     * On any screen other than ResourceDetailsActivity it opens the home screen with the flags
     * below; on the details screen the dialog just closes.
     */
    private void redirectToList() {
        if (!(this instanceof ResourceDetailsActivity)) {
            Intent intent = HomeActivity.getIntent(this, true);
            intent.setFlags(0x04008000);
            startActivity(intent);
        }
    }


    /**
     * Full screen is defined only by the visibility of flFullScreenContainer, which
     * onConfigurationChanged switches.
     */
    private boolean isInFullScreen() {
        return flFullScreenContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds an extractor source for the media URI. When a subtitle link is present, it adds a
     * WebVTT single-sample source tagged with getLanguage() and of unknown duration, merged so the
     * player sees both the media and a text track.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory
                = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "com.lorrabex.lorrabex"),
                bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource source = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
        String subtitleLink = getIntent().getStringExtra(SUBTITLE_PATH);
        if (subtitleLink != null) {

            Format textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, null,
                    Format.NO_VALUE, Format.NO_VALUE, getLanguage(), null);
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource(Uri.parse(subtitleLink), dataSourceFactory,
                    textFormat, C.TIME_UNSET);

            return new MergingMediaSource(source, subtitleSource);
        }
        return source;
    }

    /**
     * Negative positions are clamped to 0; a window that cannot seek stores C.TIME_UNSET instead
     * of a position.
     */
    private void updateResumePosition() {
        resumePosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
    }

    /**
     * Saves play state and position before releasing, then nulls the player so the next
     * initializePlayer can create a fresh one.
     */
    public void releasePlayer() {
        if (!hasPlayer) {
            return;
        }
        if (player != null) {
            shouldAutoPlay = player.getPlayWhenReady();
            updateResumePosition();
            player.release();
            player = null;
        }
    }

    /**
     * Flips the card in two 200 ms halves: rotate to 90 degrees, where the card is edge-on, swap
     * the visible face, then rotate on to the target angle. The target is 180 when the front is
     * showing and 0 otherwise. For example, with the front shown it goes 0 to 90, swaps to the
     * back, then 90 to 180; the next tap goes 180 to 90, swaps to the front, then 90 to 0.
     */
    @Optional
    @OnClick({R.id.ivFlipCardFront, R.id.ivFlipCardBack})
    void onFlipCardFrontClick() {
        int degrees = ivFlipCardFront.getImageAlpha() != 0 ? 180 : 0;
        flFlipCard.animate()
                .setDuration(200)
                .rotationY(90f)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Stops here if the card view has been cleared by the time the first half
                        // ends.
                        if (flFlipCard == null) {
                            return;
                        }
                        // Image alpha records which face is showing: 255 for visible and 0 for
                        // hidden, on both the inline and full-screen image views.
                        if (ivFlipCardFront.getImageAlpha() != 0) {
                            ivFlipCardFront.setImageAlpha(0);
                            ivFlipCardFront.setBackground(null);
                            ivFullScreenFlipCardFront.setImageAlpha(0);
                            tvFlipLabelFront.setVisibility(View.INVISIBLE);
                            vFlipFront.setVisibility(View.GONE);
                            ivFlipCardBack.setImageAlpha(255);
                            ivFullScreenFlipCardBack.setImageAlpha(255);
                            tvFlipLabelBack.setVisibility(View.VISIBLE);
                            vFlipBack.setVisibility(View.VISIBLE);
                        } else {
                            ivFlipCardFront.setImageAlpha(255);
                            ivFullScreenFlipCardFront.setImageAlpha(255);
                            tvFlipLabelFront.setVisibility(View.VISIBLE);
                            vFlipFront.setVisibility(View.VISIBLE);
                            ivFlipCardBack.setImageAlpha(0);
                            ivFlipCardBack.setBackground(null);
                            ivFullScreenFlipCardBack.setImageAlpha(0);
                            tvFlipLabelBack.setVisibility(View.INVISIBLE);
                            vFlipBack.setVisibility(View.GONE);
                        }
                        // Margin is recomputed after the swap because it depends on which face is
                        // now visible.
                        applyContentPadding();
                        // The listener is cleared because a view's property animator keeps its
                        // last listener, and keeping it would run this swap again when the second
                        // half ends.
                        flFlipCard.animate()
                                .setDuration(200)
                                .rotationY(degrees)
                                .setInterpolator(new LinearInterpolator())
                                .setListener(null)
                                .start();
                    }
                }).start();
    }

    /**
     * Closes the gap between the flip card and the description when the two faces differ in
     * height, using a negative top margin equal to the difference while the shorter face shows.
     * Front bottom 500 and back bottom 400 give -100 while the back shows and 0 while the front
     * shows. Front 400 and back 500 give -100 while the front shows and 0 while the back shows.
     */
    private void applyContentPadding() {
        // Only the resource details screen has a description under the card.
        View description = findViewById(R.id.tvDescription_ARD);
        if (description == null) {
            return;
        }
        int hDiff = ivFlipCardFront.getBottom() - ivFlipCardBack.getBottom();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) description.getLayoutParams();

        boolean bottomHeightDiff = ivFlipCardBack.getBottom() < ivFlipCardFront.getBottom();

        if (bottomHeightDiff) {
            hDiff = hDiff * -1;
        }

        if (bottomHeightDiff) {
            if (ivFlipCardFront.getImageAlpha() == 0) {
                layoutParams.topMargin = hDiff;
            } else {
                layoutParams.topMargin = 0;
            }
        } else {
            if (ivFlipCardFront.getImageAlpha() == 0) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = hDiff;
            }
        }

        description.setLayoutParams(layoutParams);
    }

    /**
     * Shows the card and the progress overlay and loads both faces with Glide. Each callback
     * returns true, so the callback rather than Glide places the drawable. A failed face gets the
     * error icon and loses its full-screen view. The full-screen views open ImageViewerActivity
     * with that face's URL and the inline view.
     */
    @Override
    public void showActionCard(String front, String back) {

        flFlipCard.setVisibility(View.VISIBLE);
        flProgress.setVisibility(View.VISIBLE);

        final AttachmentActivity activity = this;

        ivFullScreenFlipCardBack.setOnClickListener(v -> ImageViewerActivity.start(activity, back, ivFlipCardBack));
        ivFullScreenFlipCardFront.setOnClickListener(v -> ImageViewerActivity.start(activity, front, ivFlipCardFront));

        Glide.with(this)
                .load(front)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (flipCardLoaded) {
                            onFlipCardLoaded();
                        } else {
                            flipCardLoaded = true;
                        }
                        // Clears the view's Glide request before placing the error drawable
                        // directly.
                        Glide.clear(ivFlipCardFront);
                        ivFlipCardFront.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error));
                        ivFullScreenFlipCardFront.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (flipCardLoaded) {
                            onFlipCardLoaded();
                        } else {
                            flipCardLoaded = true;
                        }
                        ivFlipCardFront.setImageDrawable(resource);
                        return true;
                    }
                })
                .into(ivFlipCardFront);
        Glide.with(this)
                .load(back)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (flipCardLoaded) {
                            onFlipCardLoaded();
                        } else {
                            flipCardLoaded = true;
                        }
                        Glide.clear(ivFlipCardBack);
                        ivFlipCardBack.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error));
                        ivFullScreenFlipCardBack.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (flipCardLoaded) {
                            onFlipCardLoaded();
                        } else {
                            flipCardLoaded = true;
                        }
                        ivFlipCardBack.setImageDrawable(resource);
                        return true;
                    }
                })
                .into(ivFlipCardBack);
    }

    /**
     * Runs once both faces have finished loading: the back is hidden so the front shows first, and
     * the progress overlay goes away.
     */
    private void onFlipCardLoaded() {
        ivFlipCardBack.setImageAlpha(0);
        ivFullScreenFlipCardBack.setImageAlpha(0);
        tvFlipLabelBack.setVisibility(View.INVISIBLE);
        // Padding is applied on the next layout pass, when the loaded images have their final
        // bounds; the listener removes itself so it runs only once.
        flFlipCard.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        applyContentPadding();
                        flFlipCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        flProgress.setVisibility(View.GONE);
    }

    /**
     * Hides the system bars and forces landscape; when onConfigurationChanged receives the
     * landscape configuration, it moves the player into the full-screen view.
     */
    @Optional
    @OnClick({R.id.ivFullscreenOpen})
    void onFullScreen() {
        hideSystemUI();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Restores the system bars and forces portrait; the portrait configuration moves the player
     * back inline.
     */
    @Optional
    @OnClick({R.id.ivFullscreenClose})
    void onExitFullScreen() {
        showSystemUI();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Returns false when it used the back press to leave full screen. Otherwise it stores the
     * current position under "long" as an OK result, so a caller using REQUEST_ATTACHMENT resumes
     * there, and returns true so back handling can continue.
     */
    protected boolean handleBackPress() {
        if (isInFullScreen()) {
            onExitFullScreen();
            return false;
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("long", getCurrentTime());
            setResult(Activity.RESULT_OK, resultIntent);
            return true;
        }
    }

    protected void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Marked for KitKat because the immersive sticky flag needs that API level.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Holds whichever attachment view initAttachment found visible.
     */
    private View vAttachment;

    /**
     * Later checks overwrite earlier ones, so if several views are visible the priority is video,
     * then audio, then image, then PDF. Only the audio case creates the player here, since the
     * audio view's visibility decides where initializePlayer attaches it.
     */
    private void initAttachment() {
        if (clPdfAttachment != null && clPdfAttachment.getVisibility() == View.VISIBLE) {
            vAttachment = clPdfAttachment;
        }
        if (ivAttachment != null && ivAttachment.getVisibility() == View.VISIBLE) {
            vAttachment = ivAttachment;
        }
        if (vAudioAttachment != null && vAudioAttachment.getVisibility() == View.VISIBLE) {
            vAttachment = vAudioAttachment;
            initializePlayer();
        }
        if (vVideoAttachment != null && vVideoAttachment.getVisibility() == View.VISIBLE) {
            vAttachment = vVideoAttachment;
        }
    }

    /**
     * Part of the fling listener interface; no action is taken.
     */
    @Override
    public void flinging(NestedScrollView scrollView) {

    }

    /**
     * Landscape moves the player's output to the full-screen view and shows its container;
     * portrait moves it back and hides the container. The position is read first, so the seek to 0
     * followed by the seek to that value leaves playback where it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (player == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SimpleExoPlayerView.switchTargetView(player, vvAttachment, vvAttachmentFullScreen);
            flFullScreenContainer.setVisibility(View.VISIBLE);
            long currentPosition = player.getCurrentPosition();
            player.seekTo(0);
            player.seekTo(currentPosition);
        } else {
            SimpleExoPlayerView.switchTargetView(player, vvAttachmentFullScreen, vvAttachment);
            flFullScreenContainer.setVisibility(View.GONE);
            long currentPosition = player.getCurrentPosition();
            player.seekTo(0);
            player.seekTo(currentPosition);
        }
    }

    @Override
    public void showAttachmentAudio() {
        vAudioAttachment.setVisibility(View.VISIBLE);
    }

    /**
     * setHasPlayer must run before the extra is written and initializePlayer is called; without it
     * the player is never created.
     */
    @Override
    public void setAudioFile(File file) {
        setHasPlayer();
        getIntent().putExtra(AttachmentActivity.MEDIA_PATH, file.getAbsolutePath());
        initializePlayer();
    }

    /**
     * Sets hasPlayer even when the layout has no video view. The subtitle extra is null when no
     * subtitle matches, and buildMediaSource then uses the video source alone.
     */
    @Override
    public void showAttachmentVideo(String link, List<Subtitles> subtitles) {
        setHasPlayer();
        if (vVideoAttachment == null) {
            return;
        }
        vVideoAttachment.setVisibility(View.VISIBLE);
        getIntent().putExtra(AttachmentActivity.MEDIA_PATH, link);
        getIntent().putExtra(AttachmentActivity.SUBTITLE_PATH, getSubtitlesForLanguage(subtitles));
        initializePlayer();
    }

    /**
     * Shows the video container with its loading indicator before any media has been supplied.
     */
    @Override
    public void showVideoPlayer() {
        setHasPlayer();
        vVideoAttachment.setVisibility(View.VISIBLE);
        pbVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the link of the first subtitle whose language locale equals getLanguage(), or null
     * for a null list or no match. With language "de" and entries for "en" then "de", the "de"
     * link is returned.
     */
    private String getSubtitlesForLanguage(List<Subtitles> subtitles) {
        if (subtitles == null) {
            return null;
        }
        String language = getLanguage();
        for (Subtitles subtitle : subtitles) {
            if (subtitle.getLanguage().getLocale().equals(language)) {
                return subtitle.getLink();
            }
        }
        return null;
    }

    private void setHasPlayer() {
        hasPlayer = true;
    }

    /**
     * Part of the view interface; no action is taken.
     */
    @Override
    public void setDownloadSize(String s) {

    }

    @Override
    public void showPdfAttachment() {
        if (clPdfAttachment == null) {
            return;
        }
        clPdfAttachment.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDownloadPdfError() {
        showError(pbDownloadPdf, ivErrorPdf);
    }

    /**
     * Drops the "downloaded" label in and stops the ring's indeterminate spin.
     */
    @Override
    public void showPdfLabel() {
        dropView(tvPdfLabel);
        pbDownloadPdf.stopSpinning();
    }

    /**
     * Progress is on the ring's 0 to 100 scale, the same one showError fills to 100, and is
     * animated over 100 ms.
     */
    @Override
    public void setDownloadPdfProgress(int progress) {
        if (pbDownloadPdf == null) {
            return;
        }
        pbDownloadPdf.setValueAnimated(progress, 100);
    }

    /**
     * Runs whatever click handling is set on the PDF download icon, as if the user had tapped it.
     */
    @Override
    public void downloadPdf() {
        if (ivPdfDownload == null) {
            return;
        }
        ivPdfDownload.performClick();
    }

    @Override
    public void setDownloadText() {

    }

    /**
     * Any of these PDF views forwards to the presenter, which must implement IAttachmentPresenter
     * or the cast fails.
     */
    @OnClick({R.id.ivPdf, R.id.tvDownloadPdfText, R.id.ivPdfPreview, R.id.clPdfAttachment})
    @Optional
    void onPdfClick() {
        ((IAttachmentPresenter)getPresenter()).onPdfClick();
    }

    @Override
    public void showPdf(File file) {
        PdfActivity.startActivity(this, file);
    }

    /**
     * Keeps the path both in the static field and in private preferences file "data_paths" under
     * "pdfPath". commit writes before returning, so the path is stored once this method ends.
     * Printing is enabled afterwards.
     */
    @Override
    @SuppressLint("ApplySharedPref")
    public void savePdfPath(String path) {
        pdfPath = path;
        SharedPreferences pref = getApplication().getSharedPreferences("data_paths",
                Context.MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("pdfPath", path);
        editor.commit();

        enablePrintMenuOption();

        pdfIsDownloaded = true;
    }

    /**
     * Swaps the download icon for the label when both are bound, and enables the print option.
     */
    @Override
    public void showPdfDownloaded() {
        enablePrintMenuOption();

        if (tvPdfLabel != null && ivPdfDownload != null) {
            tvPdfLabel.setVisibility(View.VISIBLE);
            ivPdfDownload.setVisibility(View.GONE);
        }

        enablePrintMenuOption();
    }

    /**
     * Bound to the play/pause and skip-intro views, and also called from onResume. It slides the
     * ivDownload view down by its own height, hides it once the slide ends, then asks the
     * presenter to start downloading; the layout must contain ivDownload.
     */
    @Optional
    @OnClick({R.id.ivPlayPause, R.id.tvSkipIntro})
    void onDownload() {
        View view = findViewById(R.id.ivDownload);
        animateViewY(findViewById(R.id.ivDownload), 0, view.getHeight(), new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        onStartDownloadClick();
    }

    @Optional
    @OnClick(R.id.tvDownloadPdfText)
    void onDownloadPdf() {
        onStartDownloadClick();
    }

    /**
     * Hides the tapped error icon and rewinds the audio ring to 0 over 500 ms; after the same 500
     * ms it restores the brand colour and asks the presenter to restart, so the retry begins once
     * the rewind has finished.
     */
    @Optional
    @OnClick(R.id.ivError)
    protected void onErrorClick(View view) {
        animateViewY(view, 0, view.getHeight(), new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        pbDownloadAudio.setValueAnimated(0f, 500);
        final AttachmentActivity activity = this;
        mHandler.postDelayed(() -> {
            pbDownloadAudio.setBarColor(ContextCompat.getColor(activity,
                    R.color.branding_primary_light));
            activity.onTryAgainClick();
        }, 500);
    }

    /**
     * When the ring shows progress, it first rewinds it to 0 over 500 ms, then turns it red and
     * fills it to 100 over 200 ms; an empty ring goes straight to red and full. A download failing
     * at 60 therefore animates 60 to 0, then red 0 to 100. The error icon then drops in.
     */
    protected void showError(CircleProgressView pb, ImageView errorIcon) {
        if (pb != null) {
            if (pb.getCurrentValue() != 0) {
                pb.setValueAnimated(0, 500);
                final AttachmentActivity activity = this;
                mHandler.postDelayed(() -> {
                    int colors[] = {
                            ContextCompat.getColor(activity, R.color.light_red)
                    };

                    pb.setBarColor(colors);
                    pb.setValueAnimated(100, 200);
                }, 500);
            } else {
                pb.setBarColor(ContextCompat.getColor(this, R.color.light_red));
                pb.setValueAnimated(100, 200);
            }

        }
        if (errorIcon != null) {
            dropView(errorIcon);
        }
    }

    /**
     * Moves the view up by its own height, then after 700 ms bounces it back down by the same
     * amount over 900 ms.
     */
    private void dropView(View view) {
        //make sure the view starts just above its container before dropping in
        view.setY(-view.getHeight());
        view.setVisibility(View.VISIBLE);
        view.animate()
                .setStartDelay(700)
                .translationYBy(view.getHeight())
                .setDuration(900)
                .setInterpolator(new BounceInterpolator())
                .setListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

    /**
     * Sets the start delay to 0 because a view's animator keeps the delay set by dropView. The
     * anticipate interpolator with tension 3 pulls the view back before it moves to the target
     * over 600 ms.
     */
    private void animateViewY(View view, float from, float to, AnimatorListener listener) {
        view.setTranslationY(from);
        view.animate()
                .setStartDelay(0)
                .translationY(to)
                .setDuration(600)
                .setInterpolator(new AnticipateInterpolator(3))
                .setListener(listener).start();
    }

    /**
     * Removes the container's layout transition so the play controls appear at once, without the
     * animated change.
     */
    protected void showPlayerInstantly() {
        vAudioAttachment.setLayoutTransition(null);
        rlPlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * On Lollipop and above it runs the circular reveal and fades the overlay; below that the
     * overlay is simply removed. The play container is made visible in both cases.
     */
    protected void revealPlayer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            providePlayerReveal().start();
            vOverlay.startAnimation(provideFadeOut());
        } else {
            vOverlay.setVisibility(View.GONE);
        }
        rlPlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Fades from opaque to clear over 800 ms after a 400 ms offset; fill-after keeps the overlay
     * clear once it ends.
     */
    private Animation provideFadeOut() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(800);
        fadeOut.setStartOffset(400);
        fadeOut.setFillAfter(true);
        return fadeOut;
    }

    /**
     * Centres the reveal on the download ring: cx is the right edge of clDownload minus half the
     * ring width, cy is half the height of clDownload, and the radius grows from 0 to the larger
     * side of the play container over 1000 ms. A right edge of 1000, ring width 120 and height 200
     * give a centre of (940, 100). The API lint is suppressed because revealPlayer checks the SDK
     * level first.
     */
    @SuppressLint("NewApi")
    private Animator providePlayerReveal() {

        vAudioAttachment.setLayoutTransition(null);

        int cx = (clDownload.getRight() - (pbDownloadAudio.getWidth() / 2));
        int cy = clDownload.getHeight() / 2;

        // get the final radius for the clipping circle
        int finalRadius = Math.max(rlPlayContainer.getWidth(), rlPlayContainer.getHeight());

        // create the animator for this view (the start radius is zero)
        Animator anim =
                ViewAnimationUtils.createCircularReveal(rlPlayContainer, cx, cy, 0, finalRadius);
        anim.setDuration(1000);
        return anim;
    }

    /**
     * The presenter must be an AttachmentPresenter, or the cast fails.
     */
    private void onTryAgainClick() {
        ((AttachmentPresenter) getPresenter()).onRestartClick();
    }

    private void onStartDownloadClick() {
        ((AttachmentPresenter) getPresenter()).onStartDownload();
    }

    /**
     * Takes the position returned by a screen started with REQUEST_ATTACHMENT. A live player seeks
     * to it at once; otherwise initializePlayer applies it later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK) {
            resumePosition = data.getLongExtra("long", 0);
            updateTime();
        }
    }

    private void updateTime() {
        if (player != null) {
            player.seekTo(resumePosition);
        }
    }

    /**
     * Slides the PDF download icon away and starts the ring spinning indeterminately in the brand
     * colour until progress values arrive.
     */
    @Override
    public void showDownloadPdfProgress() {
        View view = findViewById(R.id.ivDownload_IAP);
        animateViewY(view, 0, view.getHeight(), new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        pbDownloadPdf.setBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        pbDownloadPdf.setSpinSpeed(17);
        pbDownloadPdf.setSpinningBarLength(125f);
        pbDownloadPdf.spin();
    }

    /**
     * Starts the audio ring's indeterminate spin with the same speed and bar length as the PDF
     * ring.
     */
    @Override
    public void showDownloadAudioProgress() {
        pbDownloadAudio.setBarColor(ContextCompat.getColor(this,
                R.color.branding_primary_light));
        pbDownloadAudio.setSpinSpeed(17);
        pbDownloadAudio.setSpinningBarLength(125f);
        pbDownloadAudio.spin();
    }

    @Override
    public void showPlayer() {
        revealPlayer();
    }

    @Override
    public void revealPlayerInstantly() {
        showPlayerInstantly();
    }

    /**
     * Animates the audio ring to the given value on its 0 to 100 scale over 100 ms.
     */
    @Override
    public void setDownloadProgress(int progress) {
        pbDownloadAudio.setValueAnimated(progress, 100);
    }

    @Override
    public void showDownloadAudioError() {
        showError(pbDownloadAudio, ivErrorAudio);
    }

    @Override
    public void setAudioDownloadText(String text) {
        tvDownloadTitle.setText(text);
    }

    /**
     * Shows the image view and the progress overlay, then loads the image with Glide. On success
     * the callback sets the drawable itself, makes a tap open ImageViewerActivity, and calls
     * onImageLoaded; returning true stops Glide from setting the drawable a second time.
     */
    @Override
    public void showImageAttachment(final String attachment) {
        getAttachmentImage().setVisibility(View.VISIBLE);
        onStartLoadingImage();
        Glide.with(this)
                .load(attachment)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ivAttachment.setImageDrawable(resource);
                        ivAttachment.setOnClickListener(v ->
                                ImageViewerActivity.start(AttachmentActivity.this, attachment, ivAttachment));
                        onImageLoaded();
                        return true;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves error handling to Glide. The progress view is
                        // hidden here because onImageLoaded is never reached.
                        flProgress.setVisibility(View.GONE);
                        // Hides the progress overlay itself, because onImageLoaded only runs on
                        // success.
                        return false;
                    }
                }).into(getAttachmentImage());
    }

    /**
     * Reruns initializeUi, so initAttachment sees the now-visible image, before hiding the
     * progress overlay.
     */
    protected void onImageLoaded() {
        initializeUi();
        flProgress.setVisibility(View.GONE);
    }

    /**
     * The transition is removed while progress is shown, so it appears at once, then restored so
     * that later changes such as hiding progress are animated.
     */
    protected void onStartLoadingImage() {
        rlRootContainer.setLayoutTransition(null);
        flProgress.setVisibility(View.VISIBLE);
        rlRootContainer.setLayoutTransition(new LayoutTransition());
    }

    /**
     * Only a visible PDF attachment gets the print menu. The toolbar's spacer is hidden, the item
     * title is localized, and a custom action view forwards its clicks to onOptionsItemSelected.
     * The menu is kept so printing can be enabled once the file is downloaded. The method returns
     * true in every case.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menuPdf) {
        if (clPdfAttachment != null && clPdfAttachment.getVisibility() == View.VISIBLE) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.pdf_options, menuPdf);

            MenuItem item = menuPdf.findItem(R.id.menu_pdf_options_print);

            Toolbar toolbar = findViewById(getToolbarId());

            if (toolbar != null){
                Space space = toolbar.findViewById(R.id.space);

                if(space != null){
                    space.setVisibility(View.GONE);
                }
            }

            if (item != null){
                item.setTitle(LorrabexApplication.getLocalizedString("print"));
            }

            if (item.getActionView() != null) {
                item.getActionView().setOnClickListener(v -> onOptionsItemSelected(item));
            }

            pdfOptions = menuPdf;

            if (pdfIsDownloaded) {
                enablePrintMenuOption();
            }
        }

        return true;
    }

    /**
     * PdfPrintingAdapter supplies the document content to the system print service.
     */
    private void printPdf() {

        PrintDocumentAdapter pda = new PdfPrintingAdapter();
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        // Null attributes leave page settings to the print dialog. "Lorrabex" is the job name.
        printManager.print("Lorrabex", pda, null);
    }

    /**
     * On a PDF screen the print item prints, or shows a toast if the PDF is not downloaded yet.
     * Every other item, on any screen, calls super.onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (clPdfAttachment != null && clPdfAttachment.getVisibility() == View.VISIBLE) {
            switch (item.getItemId()) {
                case R.id.menu_pdf_options_print:
                    if (pdfIsDownloaded) {
                        printPdf();
                    } else {
                        showSnackbarPdfIsNotDownloaded();
                    }

                    return true;
                default:
                    super.onBackPressed();
                    return true;
            }
        } else {
            switch (item.getItemId()) {
                default:
                    super.onBackPressed();
                    return true;
            }
        }
    }

    /**
     * Shows a long toast, and only when the root container is bound.
     */
    private void showSnackbarPdfIsNotDownloaded() {
        if (rlRootContainer != null) {
            Toast.makeText(getBaseContext(), LorrabexApplication.getLocalizedString("pdf_file_not_downloaded_print"),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the flag first, so that a menu created later also enables print through
     * onCreateOptionsMenu; an existing menu is enabled at once.
     */
    private void enablePrintMenuOption() {
        pdfIsDownloaded = true;

        if (pdfOptions != null) {
            pdfOptions.findItem(R.id.menu_pdf_options_print).setEnabled(true);
        }
    }
}
