/*
 * Contract for a source that emits FileResponse values for one fixed attachment.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import com.lorrabex.lorrabex.data.repository.attachment.model.FileResponse;

import rx.Observable;

public interface IAttachmentDataSource {

    Observable<FileResponse> getAudio();

}
