/*
 * View contract for a screen that presents an attachment: PDF download progress, errors and
 * display, audio and video players with subtitles, images, download-size text and an action card.
 * A presenter calls these methods to mirror download and playback state.
 */
package com.lorrabex.lorrabex.presentation.base;

import com.lorrabex.lorrabex.data.repository.resource.model.Subtitles;

import java.io.File;
import java.util.List;

public interface HasAttachment {

	void showPdfAttachment();

	void showPdfLabel();

	void showPlayer();

	void setDownloadSize(String readableFileSize);

	void showImageAttachment(String url);

	void showVideoPlayer();

	void showMessage(String message);

	void setDownloadText();

	void showAttachmentAudio();

	void showAttachmentVideo(String url, List<Subtitles> subtitles);

	void setAudioFile(File file);

	void downloadPdf();

	void setDownloadProgress(int percent);

	void setDownloadPdfProgress(int percent);

	void showPdfDownloaded();

	void showDownloadPdfProgress();

	void showDownloadAudioProgress();

	void showPdf(File pdfFile);

	void setAudioDownloadText(String readableFileSize);

	void showDownloadAudioError();

	void revealPlayerInstantly();

	void savePdfPath(String absolutePath);

	void showDownloadPdfError();

	void showActionCard(String head, String content);
}
