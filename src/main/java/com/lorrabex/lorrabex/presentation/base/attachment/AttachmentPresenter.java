/*
 * Drives how one attachment is shown and fetched, based on its type string: audio, image, video,
 * file or card. initialize picks the view setup for the type. Download and open requests for audio
 * and files both go through mAudioInteractor with an AttachmentObserver. The observer's isLocal
 * flag routes each response either to the already-on-disk handlers or to the download handlers. A
 * response without a file is treated as a progress update. For video, the first quality may need
 * an HTTP HEAD check on a background thread, with the attachment's own link as the fallback.
 */
package com.lorrabex.lorrabex.presentation.base.attachment;

import android.content.ActivityNotFoundException;
import android.util.Log;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.attachment.model.FileResponse;
import com.lorrabex.lorrabex.data.repository.resource.model.Attachment;
import com.lorrabex.lorrabex.data.repository.resource.model.Quality;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.HasAttachment;
import com.lorrabex.lorrabex.presentation.base.IAttachmentPresenter;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AttachmentPresenter implements IAttachmentPresenter {

    protected Attachment getAttachment() {
        return mAttachment;
    }

    /**
     * isDownloaded turns true only when an audio download delivers its file; after that, audio
     * errors no longer change the view.
     */
    private HasAttachment mView;
    private PostInteractor<String> mAudioInteractor;
    private Attachment mAttachment;
    private IFileManager mFileManager;
    private boolean isDownloaded;

    /**
     * initialize and fileDownloaded accept a null attachment; the other entry points need a
     * non-null one.
     */
    public AttachmentPresenter(PostInteractor<String> audioInteractor,
                               IFileManager fileManager,
                               Attachment attachment,
                               HasAttachment view) {
        this.mView = view;
        this.mFileManager = fileManager;
        this.mAttachment = attachment;
        this.mAudioInteractor = audioInteractor;
    }

    @Override
    public void onStartDownload() {
        // A file already on disk is loaded locally for audio. Every other type returns here
        // without starting a download.
        if (mFileManager.hasFile(mAttachment.getLink())) {
            switch (mAttachment.getType()) {
                case "audio":
                    mAudioInteractor.execute(mAttachment.getLink(), new AttachmentObserver(true));
                    break;
            }
            return;
        }

        // Only audio and file types download; image, video, card and unknown types do nothing.
        switch (mAttachment.getType()) {
            case "audio":
                downloadAudio();
                break;
            case "file":
                downloadPdf();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean fileDownloaded() {
        return mAttachment != null && mFileManager.hasFile(mAttachment.getLink());
    }

    @Override
    public void onPdfClick() {
        // For a stored file, the local response reaches onFetched, which for the "file" type saves
        // the path and opens the PDF. Otherwise the download starts.
        if (mFileManager.hasFile(mAttachment.getLink())) {
            mAudioInteractor.execute(mAttachment.getLink(), new AttachmentObserver(true));
        } else
            onStartDownload();
    }

    /**
     * Shows PDF progress. The non-local observer sends progress and the finished file to
     * onDownloadPdf.
     */
    void downloadPdf() {
        mView.showDownloadPdfProgress();
        Log.d("thumbnail", "downloadPdf: "+mAttachment.getThumbnail().getLink());
        mAudioInteractor.execute(mAttachment.getLink(), new AttachmentObserver(false));
    }

    /**
     * Same request as for a PDF, but it first switches the audio view to its progress state and
     * the please-wait text.
     */
    void downloadAudio() {
        mView.showDownloadAudioProgress();
        mView.setAudioDownloadText(LorrabexApplication.getLocalizedString("please_wait"));
        mAudioInteractor.execute(mAttachment.getLink(), new AttachmentObserver(false));
    }

    /**
     * Retries through downloadAudio whatever the attachment type is.
     */
    @Override
    public void onRestartClick() {
        downloadAudio();
    }

    @Override
    public void initialize() {
        if (mAttachment == null) {
            return;
        }

        // Types not listed here leave the view untouched.
        switch (mAttachment.getType()) {
            case "audio":
                initAudio();
                break;
            case "image":
                initImage();
                break;
            case "video":
                initVideo();
                break;
            case "file":
                initPdf();
                break;
            case "card":
                initCard();
                break;
        }
    }

    private void initCard() {
        mView.showActionCard(mAttachment.getFront(), mAttachment.getBack());
    }

    /**
     * Prefers the first quality. Example: qualities [q0] with q0 requiring a check means
     * checkVideoUrl(q0 link) runs and the view gets its link later, asynchronously. A null list,
     * an empty list or a null first entry falls back to the attachment link.
     */
    private void initVideo() {
        String link;

        if (mAttachment.getQualities() != null && !mAttachment.getQualities().isEmpty() && mAttachment.getQualities().get(0) != null) {
            Quality defaultQuality = mAttachment.getQualities().get(0);
            if (defaultQuality.requireCheck()) {
                checkVideoUrl(mAttachment.getQualities().get(0).getLink());
                return;
            } else {
                link = mAttachment.getQualities().get(0).getLink();
            }
        } else {
            link = mAttachment.getLink();
        }

        mView.showAttachmentVideo(link, mAttachment.getSubtitles());
    }
    /**
     * Receives the checked URL on the main thread. On any error the video still plays, using the
     * attachment's own link.
     */
    private class UrlObserver implements Observer<Object> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mView.showAttachmentVideo(mAttachment.getLink(), mAttachment.getSubtitles());
        }

        @Override
        public void onNext(Object o) {
            String data = (String) o;
            mView.showAttachmentVideo(data, mAttachment.getSubtitles());
        }
    }



    private void checkVideoUrl(String url) {
        // The player is shown before the check so the view has something visible while the request
        // runs.
        mView.showVideoPlayer();
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                URL obj;
                HttpURLConnection con = null;
                try {
                    // This static switch stops redirects for HttpURLConnection in the whole
                    // process, so a redirect answer here counts as non-200 and selects the
                    // fallback link.
                    HttpURLConnection.setFollowRedirects(false);
                    obj = new URL(url);
                    con = (HttpURLConnection) obj.openConnection();
                    con.setRequestMethod("HEAD");


                    // Only code 200 keeps the quality URL; any other code, such as 302 or 404,
                    // emits the attachment link instead. An IOException goes to onError, which
                    // uses the same fallback.
                    int responseCode = con.getResponseCode();

                    if (responseCode == 200) {
                        subscriber.onNext(url);
                    } else {
                        subscriber.onNext(mAttachment.getLink());
                    }
                    subscriber.onCompleted();


                } catch (IOException e) {
                    subscriber.onError(e);
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }

            }
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UrlObserver());
    }

    private void initImage() {
        mView.showImageAttachment(mAttachment.getLink());
    }

    /**
     * The check uses the link, but the saved path is built from the file name.
     */
    private void initPdf() {
        mView.showPdfAttachment();

        if (mFileManager.hasFile(mAttachment.getLink())) {
            mView.savePdfPath(mFileManager.getFilePath(mAttachment.getFileName()));
            mView.showPdfDownloaded();
        }
    }

    /**
     * The tap-to-download text is set first; a stored file then skips it by revealing the player
     * at once and loading the file locally.
     */
    private void initAudio() {
        mView.setAudioDownloadText(LorrabexApplication.getLocalizedString("tap_to_start_downloading"));
        mView.showAttachmentAudio();

        if (mFileManager.hasFile(mAttachment.getLink())) {
            mView.revealPlayerInstantly();
            mAudioInteractor.execute(mAttachment.getLink(), new AttachmentObserver(true));
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Stops the interactor's current subscription so no more responses reach the view after
        // stop.
        mAudioInteractor.unSubscribe();
    }

    /**
     * A response with a file marks the download done; one without a file only moves the progress
     * bar.
     */
    private void onDownloadPdf(FileResponse data) {
        if (data.getFile() != null) {
            mView.savePdfPath(data.getFile().getAbsolutePath());
            mView.showPdfDownloaded();
            mView.showPdfLabel();
        } else {
            mView.setDownloadPdfProgress(data.getProgress());
        }
    }

    private void onDownloadAudio(FileResponse data) {
        if (data.getFile() != null) {
            isDownloaded = true;
            mView.setAudioFile(data.getFile());
            mView.showPlayer();
        } else {
            mView.setDownloadProgress(data.getProgress());
        }
    }

    private void onFetchedAudio(FileResponse data) {
        mView.setAudioFile(data.getFile());
        mView.revealPlayerInstantly();
    }

    private void onFetchedFile(FileResponse data) {
        mView.savePdfPath(data.getFile().getAbsolutePath());
        mView.showPdfDownloaded();
        mView.showPdf(data.getFile());
    }

    /**
     * Local responses without a file are ignored.
     */
    private void onFetched(FileResponse data) {
        if (data.getFile() != null) {
            switch (mAttachment.getType()) {
                case "audio":
                    onFetchedAudio(data);
                    break;
                case "file":
                    onFetchedFile(data);
                    break;
            }
        }
    }

    private void onErrorOccurred(Throwable e) {
        switch (mAttachment.getType()) {
            case "audio":
                // Once the audio has arrived, a later error does not replace the player with the
                // error state.
                if (!isDownloaded) {
                    mView.setAudioDownloadText(LorrabexApplication.getLocalizedString("download_error"));
                    mView.showDownloadAudioError();
                }
                break;
            case "file":
                // An ActivityNotFoundException gets a no-PDF-app message; any other error shows
                // the PDF download error.
                if (e instanceof ActivityNotFoundException) {
                    mView.showMessage(LorrabexApplication.getLocalizedString("no_pdf_app"));
                } else {
                    mView.showDownloadPdfError();
                }
                break;
        }
    }

    // Responses without a file carry download progress
    private void onDownload(FileResponse data) {
        switch (mAttachment.getType()) {
            case "audio":
                onDownloadAudio(data);
                break;
            case "file":
                onDownloadPdf(data);
                break;
        }
    }

    /**
     * isLocal is true when the file is already on disk, so responses mean the file is ready rather
     * than that a download is progressing.
     */
    class AttachmentObserver implements Observer<FileResponse> {

        AttachmentObserver(boolean isLocal) {
            this.isLocal = isLocal;
        }

        private boolean isLocal;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            onErrorOccurred(e);
        }

        @Override
        public void onNext(FileResponse fileResponse) {
            if (isLocal) {
                onFetched(fileResponse);
            } else {
                onDownload(fileResponse);
            }
        }
    }

}
