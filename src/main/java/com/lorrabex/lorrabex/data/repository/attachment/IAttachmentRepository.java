/*
 * Fetches an attachment by its location, emitting FileResponse values as the attachment is
 * obtained.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import com.lorrabex.lorrabex.data.repository.attachment.model.FileResponse;

import rx.Observable;

public interface IAttachmentRepository {

    Observable<FileResponse> downloadFile(String loc);

}
