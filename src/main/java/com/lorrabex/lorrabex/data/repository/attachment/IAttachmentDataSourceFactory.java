/*
 * Maps an attachment key to the data source that should serve it.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

public interface IAttachmentDataSourceFactory {

    IAttachmentDataSource provideDataSource(String key);

}
