/*
 * Chooses where an attachment comes from: a stored copy if the file manager already holds one for
 * the key, otherwise a network download.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import com.lorrabex.lorrabex.data.file.IFileManager;

public class AttachmentDataSourceFactory implements IAttachmentDataSourceFactory {

    private IFileManager mFileManager;

    public AttachmentDataSourceFactory(IFileManager fileManager) {
        mFileManager = fileManager;
    }

    @Override
    public IAttachmentDataSource provideDataSource(String key) {
        // The same key serves as both the lookup key and the download URL.
        if (mFileManager.hasFile(key)) {
            return new AttachmentPersistentDataSource(mFileManager, key);
        } else {
            return new AttachmentCloudDataSource(mFileManager, key);
        }
    }
}
