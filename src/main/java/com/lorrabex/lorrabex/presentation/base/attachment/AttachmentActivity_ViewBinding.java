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
 * Binds AttachmentActivity's view fields and click handlers to a layout, and undoes both in
 * unbind. The extra View fields keep each clicked view so its listener can be removed later.
 */
public class AttachmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttachmentActivity target;

  private View pbDownloadPdfView;

  private View ivErrorAudioView;

  private View clPdfAttachmentView;

  private View vFlipFrontView;

  private View vFlipBackView;

  private View ivFullScreenView;

  private View ivFullScreenExitView;

  private View clDownloadContainerIapView;

  private View flDownloadContainerIapView;

  private View ivDownloadView;

  private View clDownloadContainerView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window.
   */
  @UiThread
  public AttachmentActivity_ViewBinding(AttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentActivity_ViewBinding(final AttachmentActivity target, View source) {
    // The base class binds its own fields first. unbind reverses this order and calls super last.
    super(target, source);

    this.target = target;

    View view;
    // Most lookups are optional. A missing id leaves the field null instead of failing, so the
    // activity must null-check these fields before use.
    target.rblHeader = source.findViewById(R.id.rblHeader);
    target.ivAttachment = Utils.findOptionalViewAsType(source, R.id.ivAttachment, "field 'ivAttachment'", ImageView.class);
    target.vAudioAttachment = Utils.findOptionalViewAsType(source, R.id.vAudioAttachment, "field 'vAudioAttachment'", ViewGroup.class);
    target.vVideoAttachment = Utils.findOptionalViewAsType(source, R.id.vVideoAttachment, "field 'vVideoAttachment'", ViewGroup.class);
    target.tvText = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvText'", TextView.class);
    target.pbDownloadAudio = Utils.findOptionalViewAsType(source, R.id.pbDownload, "field 'pbDownloadAudio'", CircleProgressView.class);
    // The listener is attached only when the view exists. With no such view the field stays null
    // and no click is wired.
    view = source.findViewById(R.id.pbDownload_IAP);
    target.pbDownloadPdf = Utils.castView(view, R.id.pbDownload_IAP, "field 'pbDownloadPdf'", CircleProgressView.class);
    if (view != null) {
      pbDownloadPdfView = view;
      // A debouncing listener ignores a second click in the same main-thread pass, so a double tap
      // does not start two downloads.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
        }
      });
    }
    target.rlPlayContainer = source.findViewById(R.id.rlPlayContainer);
    target.flPlayPause = source.findViewById(R.id.flPlayPause);
    target.rlControllerContainer = source.findViewById(R.id.rlControllerContainer);
    target.vOverlay = source.findViewById(R.id.vOverlay);
    target.pbVideo = Utils.findOptionalViewAsType(source, R.id.pbVideo, "field 'pbVideo'", AVLoadingIndicatorView.class);
    target.pbVideoFullscreen = source.findViewById(R.id.pbVideoFullscreen);
    target.tvDownloadTitle = Utils.findOptionalViewAsType(source, R.id.tvDownloadTitle, "field 'tvDownloadTitle'", TextView.class);
    view = source.findViewById(R.id.ivError);
    target.ivErrorAudio = Utils.castView(view, R.id.ivError, "field 'ivErrorAudio'", ImageView.class);
    if (view != null) {
      ivErrorAudioView = view;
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
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
        }
      });
    }
    // This is the only required lookup. If R.id.flProgress is absent from the layout, binding
    // fails with an exception instead of leaving the field null.
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.flProgress, "field 'flProgress'", FrameLayout.class);
    target.ivPdfDownload = Utils.findOptionalViewAsType(source, R.id.ivDownload_IAP, "field 'ivPdfDownload'", ImageView.class);
    target.ivFullScreenFlipCardBack = Utils.findOptionalViewAsType(source, R.id.ivFullScreenFlipCardBack, "field 'ivFullScreenFlipCardBack'", ImageView.class);
    // Kept as a plain View, so no cast can fail here.
    view = source.findViewById(R.id.vFlipFront);
    target.vFlipFront = view;
    if (view != null) {
      vFlipFrontView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFlipCardFrontClick();
        }
      });
    }
    // Tapping either face of the card calls onFlipCardFrontClick.
    view = source.findViewById(R.id.vFlipBack);
    target.vFlipBack = view;
    if (view != null) {
      vFlipBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFlipCardFrontClick();
        }
      });
    }
    target.ivFullScreenFlipCardFront = Utils.findOptionalViewAsType(source, R.id.ivFullScreenFlipCardFront, "field 'ivFullScreenFlipCardFront'", ImageView.class);
    target.tvFlipLabelBack = Utils.findOptionalViewAsType(source, R.id.tvFlipLabelBack, "field 'tvFlipLabelBack'", TextView.class);
    target.tvFlipLabelFront = Utils.findOptionalViewAsType(source, R.id.tvFlipLabelFront, "field 'tvFlipLabelFront'", TextView.class);
    target.tvPdfLabel = Utils.findOptionalViewAsType(source, R.id.tvPdfLabel_IAP, "field 'tvPdfLabel'", TextView.class);
    target.ivErrorPdf = Utils.findOptionalViewAsType(source, R.id.ivError_IAP, "field 'ivErrorPdf'", ImageView.class);
    target.ivFlipCardFront = Utils.findOptionalViewAsType(source, R.id.ivFlipCardFront, "field 'ivFlipCardFront'", ImageView.class);
    target.ivFlipCardBack = Utils.findOptionalViewAsType(source, R.id.ivFlipCardBack, "field 'ivFlipCardBack'", ImageView.class);
    target.flFlipCard = Utils.findOptionalViewAsType(source, R.id.flFlipCard, "field 'flFlipCard'", FrameLayout.class);
    target.rlRootContainer = Utils.findOptionalViewAsType(source, R.id.rlRootContainer, "field 'rlRootContainer'", RelativeLayout.class);
    target.clDownload = Utils.findOptionalViewAsType(source, R.id.clDownload, "field 'clDownload'", ConstraintLayout.class);
    target.flFullScreenContainer = Utils.findOptionalViewAsType(source, R.id.flFullScreenContainer, "field 'flFullScreenContainer'", FrameLayout.class);
    target.epAudioPlayer = Utils.findOptionalViewAsType(source, R.id.epAudioPlayer, "field 'epAudioPlayer'", SimpleExoPlayerView.class);
    target.tvTimeSmall = Utils.findOptionalViewAsType(source, R.id.tvTimeSmall, "field 'tvTimeSmall'", TextView.class);
    // The click-only views from here on have no field in the activity. Only the local reference is
    // kept, so unbind can clear the listener.
    view = source.findViewById(R.id.ivFullScreen);
    if (view != null) {
      ivFullScreenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFullScreen();
        }
      });
    }
    view = source.findViewById(R.id.ivFullScreenExit);
    if (view != null) {
      ivFullScreenExitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onExitFullScreen();
        }
      });
    }
    // Order matters: onPdfClick runs before onDownloadPdf on the same tap.
    view = source.findViewById(R.id.clDownloadContainer_IAP);
    if (view != null) {
      clDownloadContainerIapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
          target.onDownloadPdf();
        }
      });
    }
    view = source.findViewById(R.id.flDownloadContainer_IAP);
    if (view != null) {
      flDownloadContainerIapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPdfClick();
        }
      });
    }
    view = source.findViewById(R.id.ivDownload);
    if (view != null) {
      ivDownloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownload();
        }
      });
    }
    // Both ivDownload and this container call onDownload.
    view = source.findViewById(R.id.clDownloadContainer);
    if (view != null) {
      clDownloadContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownload();
        }
      });
    }
  }

  /**
   * The target is cleared first, so a second unbind throws instead of running twice.
   */
  @Override
  public void unbind() {
    AttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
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

    // Each anonymous listener captures the activity. Leaving a listener attached would keep the
    // activity reachable from its view.
    if (pbDownloadPdfView != null) {
      pbDownloadPdfView.setOnClickListener(null);
      pbDownloadPdfView = null;
    }
    if (ivErrorAudioView != null) {
      ivErrorAudioView.setOnClickListener(null);
      ivErrorAudioView = null;
    }
    if (clPdfAttachmentView != null) {
      clPdfAttachmentView.setOnClickListener(null);
      clPdfAttachmentView = null;
    }
    if (vFlipFrontView != null) {
      vFlipFrontView.setOnClickListener(null);
      vFlipFrontView = null;
    }
    if (vFlipBackView != null) {
      vFlipBackView.setOnClickListener(null);
      vFlipBackView = null;
    }
    if (ivFullScreenView != null) {
      ivFullScreenView.setOnClickListener(null);
      ivFullScreenView = null;
    }
    if (ivFullScreenExitView != null) {
      ivFullScreenExitView.setOnClickListener(null);
      ivFullScreenExitView = null;
    }
    if (clDownloadContainerIapView != null) {
      clDownloadContainerIapView.setOnClickListener(null);
      clDownloadContainerIapView = null;
    }
    if (flDownloadContainerIapView != null) {
      flDownloadContainerIapView.setOnClickListener(null);
      flDownloadContainerIapView = null;
    }
    if (ivDownloadView != null) {
      ivDownloadView.setOnClickListener(null);
      ivDownloadView = null;
    }
    if (clDownloadContainerView != null) {
      clDownloadContainerView.setOnClickListener(null);
      clDownloadContainerView = null;
    }

    // Base bindings are released last, mirroring the constructor.
    super.unbind();
  }
}
