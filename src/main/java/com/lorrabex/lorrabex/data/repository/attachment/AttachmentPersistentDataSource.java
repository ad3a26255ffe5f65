/*
 * Serves an attachment already saved on the device by reading it back through the file manager.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.attachment.model.FileResponse;

import rx.Observable;

public class AttachmentPersistentDataSource implements IAttachmentDataSource {

    private IFileManager mFileManager;
    private String mUrl;

    public AttachmentPersistentDataSource(IFileManager fileManager, String url) {
        mFileManager = fileManager;
        mUrl = url;
    }

    @Override
    public Observable<FileResponse> getAudio() {
        // Each file from getFile becomes a FileResponse holding only the file, with no progress
        // set.
        return mFileManager.getFile(mUrl)
                .map(file -> new FileResponse.Builder().setFile(file).build());
    }
}
