/*
 * Entry point for fetching an attachment by URL; it leaves the choice between a stored source and
 * a downloading source to the factory.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import com.lorrabex.lorrabex.data.repository.attachment.model.FileResponse;

import rx.Observable;

public class AttachmentRepository implements IAttachmentRepository {

    private IAttachmentDataSourceFactory mFactory;

    public AttachmentRepository(IAttachmentDataSourceFactory factory) {
        mFactory = factory;
    }

    @Override
    public Observable<FileResponse> downloadFile(String url) {
        // The cache check runs here when downloadFile is called, not when the result is subscribed
        // to.
        IAttachmentDataSource attachmentDataSource = mFactory.provideDataSource(url);
        return attachmentDataSource.getAudio();
    }
}
