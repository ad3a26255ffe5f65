/*
 * Supplies PostInteractor with the observable to run. Each posted URL string goes unchanged to the
 * repository's downloadFile, and its result passes through as a raw Observable.
 */
package com.lorrabex.lorrabex.presentation.feature.attachment;

import com.lorrabex.lorrabex.data.repository.attachment.IAttachmentRepository;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Downloads the attachment at the posted URL through the attachment repository.
 */
public class AttachmentInteractor extends PostInteractor<String> {

    private IAttachmentRepository mRepository;

    public AttachmentInteractor(IAttachmentRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(String url) {
        return mRepository.downloadFile(url);
    }
}
