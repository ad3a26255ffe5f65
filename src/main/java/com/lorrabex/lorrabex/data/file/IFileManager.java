/*
 * Contract for a url-keyed file cache: check, save, fetch asynchronously, clear, and build paths.
 */
package com.lorrabex.lorrabex.data.file;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IFileManager {

    boolean hasFile(String url);

    File saveFile(ResponseBody body, String url);

    Observable<File> getFile(String url);

    void clearFiles();

    String getFilePath(String url);
}
