/*
 * Feeds a PDF file to the Android print framework by copying its bytes unchanged to the print
 * destination. onLayout reports document-type info unless layout was cancelled. onWrite then
 * streams the file at the path from AttachmentActivity.getPdfPath() into the given descriptor in 1
 * KB chunks and reports that all pages were written. The requested page ranges are never read.
 */
package com.lorrabex.lorrabex.presentation.feature.pdf;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfPrintingAdapter extends PrintDocumentAdapter {

    public void onCreate() {

    }

    @Override public void onLayout(
            PrintAttributes oldAttributes,
            PrintAttributes newAttributes,
            CancellationSignal cancellationSignal,
            LayoutResultCallback callback,
            Bundle metadata) {
        // A cancelled layout has to be reported through onLayoutCancelled rather than finished.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            // No page count is set, so the framework treats the count as unknown.
            PrintDocumentInfo info = new PrintDocumentInfo.Builder("Lorrabex")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();
            // Passing true tells the framework the content changed, so it asks for a fresh write.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                  CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(AttachmentActivity.getPdfPath());
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // read returns -1 at end of file; the loop also stops on 0, which a file read only
            // returns for an empty buffer.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // The whole file is copied whatever pages were asked for, so the callback reports
            // ALL_PAGES.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException fnfe) {
            callback.onWriteFailed(fnfe.getMessage());
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Close failures are ignored because the write result has already gone to the
            // callback.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                // do nothing
            }
        }
    }
}
