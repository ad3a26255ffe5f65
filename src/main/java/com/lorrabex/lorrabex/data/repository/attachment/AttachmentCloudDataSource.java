/*
 * Downloads a remote attachment over HTTP and saves it through the file manager, reporting
 * progress along the way. getAudio subscribes to download, which builds a one-off OkHttp client
 * whose network interceptor wraps the response body, so reading the body reports a percent at each
 * step. One FileResponse instance is emitted again and again: first carrying progress updates,
 * then carrying the saved file just before completion.
 */
package com.lorrabex.lorrabex.data.repository.attachment;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.net.retrofit.ProgressResponseBody;
import com.lorrabex.lorrabex.data.repository.attachment.model.FileResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class AttachmentCloudDataSource implements IAttachmentDataSource {

    private IFileManager mFileManager;
    private String mUrl;

    public AttachmentCloudDataSource(IFileManager fileManager, String url) {
        mFileManager = fileManager;
        mUrl = url;
    }

    /**
     * Runs synchronously on the subscribing thread, since execute() blocks until the response
     * headers arrive and saving reads the whole body.
     */
    private Observable<FileResponse> download(final String url) {
        return Observable.create(sub -> {
            try {
                FileResponse fr = new FileResponse();
                // Mutates and re-emits the shared fr, so a subscriber holding an earlier emission
                // sees later progress values.
                ProgressResponseBody.ProgressListener mProgressListener = percent -> {
                    fr.setProgress(percent);
                    sub.onNext(fr);
                };

                // Wraps the response body so download progress is reported to the subscriber
                Interceptor interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response originalResponse = chain.proceed(request);
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), mProgressListener))
                                .build();
                    }
                };

                OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(interceptor).build();
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    // Closing the body releases the connection before the error is signalled.
                    response.body().close();
                    sub.onError(new IOException("Unexpected code " + response));
                    return;
                }
                // Progress callbacks fire while this call reads the body, and the saved file is
                // keyed by mUrl.
                File file = mFileManager.saveFile(response.body(), mUrl);
                // A null result from saveFile becomes an IOException rather than an empty
                // completion.
                if (file != null) {
                    fr.setFile(file);
                    sub.onNext(fr);
                    sub.onCompleted();
                } else {
                    sub.onError(new IOException("Could not save file for " + mUrl));
                }
            } catch (IOException e) {
                e.printStackTrace();
                sub.onError(e);
            }
        });
    }

    @Override
    public Observable<FileResponse> getAudio() {
        return download(mUrl);
    }
}
