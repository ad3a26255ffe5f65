/*
 * Presenter side of attachment screens: handles restart, download-start and PDF clicks, and
 * reports whether the file has been downloaded.
 */
package com.lorrabex.lorrabex.presentation.base;

public interface IAttachmentPresenter extends BasePresenter {

	void onRestartClick();

	void onStartDownload();

	void onPdfClick();

	boolean fileDownloaded();
}
