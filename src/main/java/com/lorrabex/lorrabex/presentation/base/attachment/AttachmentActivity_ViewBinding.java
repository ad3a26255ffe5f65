/*
 * Binds an AttachmentActivity's views to its fields, wires their click handlers, and undoes both
 * in unbind. The constructor looks up each ID under a root view. Missing views are mostly
 * tolerated by leaving the field null. Each clickable view is also kept in a private field so
 * unbind can detach its listener later. unbind may run only once: it clears the target, nulls
 * every bound field, removes each listener, then lets BaseActivity_ViewBinding release its own
 * bindings. Taps go through ButterKnife's debouncing listener and are forwarded to handler methods
 * on the activity.
 */
package com.lorrabex.lorrabex.presentation.base.attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Extends the base binding so the base activity's own views are bound by super before this class
 * fills the attachment-specific fields.
 */
public class AttachmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private AttachmentActivity target;

  /**
   * Kept only so unbind can remove the click listener; it stays null when the layout has no
   * ivError view. The other View fields below follow the same rule for their own IDs.
   */
  private View ivErrorAudioView;

  private View clPdfAttachmentView;

  private View ivFlipCardFrontView;

  private View ivFlipCardBackView;

  /**
   * ivFullscreenOpen and the views after it have no matching activity field, so this reference is
   * the only handle the binding keeps to them.
   */
  private View ivFullscreenOpenView;

  private View ivFullscreenCloseView;

  private View ivPdfView;

  private View tvDownloadPdfTextView;

  private View ivPdfPreviewView;

  private View ivPlayPauseView;

  private View tvSkipIntroView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found by ID. The content must already be inflated, otherwise the optional lookups come back
   * null and the required flProgress lookup throws.
   */
  @UiThread
  public AttachmentActivity_ViewBinding(AttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base bindings exist before the attachment fields are filled. The
   * target is stored for unbind.
   */
  @UiThread
  public AttachmentActivity_ViewBinding(final AttachmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // One scratch variable is reused for every view that needs both a typed field and a click
    // listener.
    View view;
    // A plain findViewById, like findOptionalViewAsType, leaves the field null when the ID is
    // absent from the layout; the helper additionally casts to the named class.
    target.rblHeader = source.findViewById(R.id.rblHeader);
    target.ivAttachment = Utils.findOptionalViewAsType(source, R.id.ivAttachment, "field 'ivAttachment'", ImageView.class);
    target.vAudioAttachment = Utils.findOptionalViewAsType(source, R.id.vAudioAttachment, "field 'vAudioAttachment'", ViewGroup.class);
    target.vVideoAttachment = Utils.findOptionalViewAsType(source, R.id.vVideoAttachment, "field 'vVideoAttachment'", ViewGroup.class);
    // The field name and the layout ID differ here: tvText is filled from tvTitle, and
    // pbDownloadAudio comes from pbDownload.
    target.tvText = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvText'", TextView.class);
    target.pbDownloadAudio = Utils.findOptionalViewAsType(source, R.id.pbDownload, "field 'pbDownloadAudio'", CircleProgressView.class);
    target.pbDownloadPdf = Utils.findOptionalViewAsType(source, R.id.pbDownload_IAP, "field 'pbDownloadPdf'", CircleProgressView.class);
    target.rlPlayContainer = source.findViewById(R.id.rlPlayContainer);
    target.flPlayPause = source.findViewById(R.id.flPlayPause);
    target.rlControllerContainer = source.findViewById(R.id.rlControllerContainer);
    target.vOverlay = source.findViewById(R.id.vOverlay);
    target.pbVideo = Utils.findOptionalViewAsType(source, R.id.pbVideo, "field 'pbVideo'", AVLoadingIndicatorView.class);
    target.pbVideoFullscreen = source.findViewById(R.id.pbVideoFullscreen);
    target.tvDownloadTitle = Utils.findOptionalViewAsType(source, R.id.tvDownloadTitle, "field 'tvDownloadTitle'", TextView.class);
    view = source.findViewById(R.id.ivError);
    // ivErrorAudio is read from the ivError ID. castView checks the type, while the null check
    // below decides whether a listener is attached at all.
    target.ivErrorAudio = Utils.castView(view, R.id.ivError, "field 'ivErrorAudio'", ImageView.class);
    if (view != null) {
      ivErrorAudioView = view;
      // The debouncing listener drops repeat taps that arrive before it re-enables, so a burst of
      // taps reaches onErrorClick once, with the clicked view passed through.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onErrorClick(p0);
        }
      });
    }
    target.vvAttachment = Utils.findOptionalViewAsType(source, R.id.vvAttachment, "field 'vvAttachment'", SimpleExoPlayerView.class);
    target.vvAttachmentFullScreen = Utils.findOptionalViewAsType(source, R.id.vvAttachmentFullScreen, "field 'vvAttachmentFullScreen'", SimpleExoPlayerView.class);
    target.sbTimeVideo = Utils.findOptionalViewAsType(source, R.id.sbTimeVideo, "field 'sbTimeVideo'", SeekBar.class);
    target.tvTimeVideoSmall = Utils.findOptionalViewAsType(source, R.id.tvTimeVideoSmall, "field 'tvTimeVideoSmall'", TextView.class);
    view = source.findViewById(R.id.clPdfAttachment);
    target.clPdfAttachment = Utils.castView(view, R.id.clPdfAttachment, "field 'clPdfAttachment'", ConstraintLayout.class);
    if (view != null) {
      clPdfAttachmentView = view;
      // Tapping the PDF container takes the same onPdfClick path as ivPdf and ivPdfPreview.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
        }
      });
    }
    // flProgress is the only required view: a layout without it makes this constructor throw
    // instead of leaving the field null.
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.flProgress, "field 'flProgress'", FrameLayout.class);
    target.ivPdfDownload = Utils.findOptionalViewAsType(source, R.id.ivDownload_IAP, "field 'ivPdfDownload'", ImageView.class);
    target.ivFullScreenFlipCardBack = Utils.findOptionalViewAsType(source, R.id.ivFullScreenFlipCardBack, "field 'ivFullScreenFlipCardBack'", ImageView.class);
    target.vFlipFront = source.findViewById(R.id.vFlipFront);
    target.vFlipBack = source.findViewById(R.id.vFlipBack);
    target.ivFullScreenFlipCardFront = Utils.findOptionalViewAsType(source, R.id.ivFullScreenFlipCardFront, "field 'ivFullScreenFlipCardFront'", ImageView.class);
    target.tvFlipLabelBack = Utils.findOptionalViewAsType(source, R.id.tvFlipLabelBack, "field 'tvFlipLabelBack'", TextView.class);
    target.tvFlipLabelFront = Utils.findOptionalViewAsType(source, R.id.tvFlipLabelFront, "field 'tvFlipLabelFront'", TextView.class);
    target.tvPdfLabel = Utils.findOptionalViewAsType(source, R.id.tvPdfLabel_IAP, "field 'tvPdfLabel'", TextView.class);
    // The _IAP IDs feed the PDF fields (pbDownloadPdf, ivPdfDownload, tvPdfLabel, ivErrorPdf),
    // while the matching plain IDs feed the audio fields.
    target.ivErrorPdf = Utils.findOptionalViewAsType(source, R.id.ivError_IAP, "field 'ivErrorPdf'", ImageView.class);
    // Each flip-card face is bound as an ImageView and gets its own click listener and its own
    // reference for unbind.
    view = source.findViewById(R.id.ivFlipCardFront);
    target.ivFlipCardFront = Utils.castView(view, R.id.ivFlipCardFront, "field 'ivFlipCardFront'", ImageView.class);
    if (view != null) {
      ivFlipCardFrontView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFlipCardFrontClick();
        }
      });
    }
    view = source.findViewById(R.id.ivFlipCardBack);
    target.ivFlipCardBack = Utils.castView(view, R.id.ivFlipCardBack, "field 'ivFlipCardBack'", ImageView.class);
    if (view != null) {
      ivFlipCardBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFlipCardFrontClick();
        }
      });
    }
    target.flFlipCard = Utils.findOptionalViewAsType(source, R.id.flFlipCard, "field 'flFlipCard'", FrameLayout.class);
    target.rlRootContainer = Utils.findOptionalViewAsType(source, R.id.rlRootContainer, "field 'rlRootContainer'", RelativeLayout.class);
    target.clDownload = Utils.findOptionalViewAsType(source, R.id.clDownload, "field 'clDownload'", ConstraintLayout.class);
    target.flFullScreenContainer = Utils.findOptionalViewAsType(source, R.id.flFullScreenContainer, "field 'flFullScreenContainer'", FrameLayout.class);
    target.epAudioPlayer = Utils.findOptionalViewAsType(source, R.id.epAudioPlayer, "field 'epAudioPlayer'", SimpleExoPlayerView.class);
    target.tvTimeSmall = Utils.findOptionalViewAsType(source, R.id.tvTimeSmall, "field 'tvTimeSmall'", TextView.class);
    // No activity field is set for this view; only the listener and the reference used by unbind
    // are kept.
    view = source.findViewById(R.id.ivFullscreenOpen);
    if (view != null) {
      ivFullscreenOpenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFullScreen();
        }
      });
    }
    view = source.findViewById(R.id.ivFullscreenClose);
    if (view != null) {
      ivFullscreenCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExitFullScreen();
        }
      });
    }
    view = source.findViewById(R.id.ivPdf);
    if (view != null) {
      ivPdfView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
        }
      });
    }
    // One tap calls onPdfClick first and then onDownloadPdf, in that order, on the same activity.
    view = source.findViewById(R.id.tvDownloadPdfText);
    if (view != null) {
      tvDownloadPdfTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
          target.onDownloadPdf();
        }
      });
    }
    view = source.findViewById(R.id.ivPdfPreview);
    if (view != null) {
      ivPdfPreviewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
        }
      });
    }
    // A tap here calls the activity's onDownload rather than a play or pause method.
    view = source.findViewById(R.id.ivPlayPause);
    if (view != null) {
      ivPlayPauseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownload();
        }
      });
    }
    // Both ivPlayPause and tvSkipIntro call onDownload.
    view = source.findViewById(R.id.tvSkipIntro);
    if (view != null) {
      tvSkipIntroView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownload();
        }
      });
    }
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    AttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the state check above fails if unbind runs
    // again.
    this.target = null;

    // Drops the activity's references to every view bound in the constructor, including the
    // listener-bearing ones.
    target.rblHeader = null;
    target.ivAttachment = null;
    target.vAudioAttachment = null;
    target.vVideoAttachment = null;
    target.tvText = null;
    target.pbDownloadAudio = null;
    target.pbDownloadPdf = null;
    target.rlPlayContainer = null;
    target.flPlayPause = null;
    target.rlControllerContainer = null;
    target.vOverlay = null;
    target.pbVideo = null;
    target.pbVideoFullscreen = null;
    target.tvDownloadTitle = null;
    target.ivErrorAudio = null;
    target.vvAttachment = null;
    target.vvAttachmentFullScreen = null;
    target.sbTimeVideo = null;
    target.tvTimeVideoSmall = null;
    target.clPdfAttachment = null;
    target.flProgress = null;
    target.ivPdfDownload = null;
    target.ivFullScreenFlipCardBack = null;
    target.vFlipFront = null;
    target.vFlipBack = null;
    target.ivFullScreenFlipCardFront = null;
    target.tvFlipLabelBack = null;
    target.tvFlipLabelFront = null;
    target.tvPdfLabel = null;
    target.ivErrorPdf = null;
    target.ivFlipCardFront = null;
    target.ivFlipCardBack = null;
    target.flFlipCard = null;
    target.rlRootContainer = null;
    target.clDownload = null;
    target.flFullScreenContainer = null;
    target.epAudioPlayer = null;
    target.tvTimeSmall = null;

    // Only views that were found got a listener, so absent ones are skipped here. Each reference
    // is dropped after its listener is removed.
    if (ivErrorAudioView != null) {
      ivErrorAudioView.setOnClickListener(null);
      ivErrorAudioView = null;
    }
    if (clPdfAttachmentView != null) {
      clPdfAttachmentView.setOnClickListener(null);
      clPdfAttachmentView = null;
    }
    if (ivFlipCardFrontView != null) {
      ivFlipCardFrontView.setOnClickListener(null);
      ivFlipCardFrontView = null;
    }
    if (ivFlipCardBackView != null) {
      ivFlipCardBackView.setOnClickListener(null);
      ivFlipCardBackView = null;
    }
    if (ivFullscreenOpenView != null) {
      ivFullscreenOpenView.setOnClickListener(null);
      ivFullscreenOpenView = null;
    }
    if (ivFullscreenCloseView != null) {
      ivFullscreenCloseView.setOnClickListener(null);
      ivFullscreenCloseView = null;
    }
    if (ivPdfView != null) {
      ivPdfView.setOnClickListener(null);
      ivPdfView = null;
    }
    if (tvDownloadPdfTextView != null) {
      tvDownloadPdfTextView.setOnClickListener(null);
      tvDownloadPdfTextView = null;
    }
    if (ivPdfPreviewView != null) {
      ivPdfPreviewView.setOnClickListener(null);
      ivPdfPreviewView = null;
    }
    if (ivPlayPauseView != null) {
      ivPlayPauseView.setOnClickListener(null);
      ivPlayPauseView = null;
    }
    if (tvSkipIntroView != null) {
      tvSkipIntroView.setOnClickListener(null);
      tvSkipIntroView = null;
    }

    // Base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
