/*
 * Delegates media type and length to the wrapped body. On the first source() call it wraps the
 * body's source in a counting ForwardingSource. Each read adds its byte count to a running total
 * and calls the listener only when the whole-number percent changes. The listener runs on whatever
 * thread reads the body.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and reports the download progress in percent while it is read.
 */
public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        void update(int percent);
    }

    private final ResponseBody mResponseBody;
    private final ProgressListener mListener;
    private BufferedSource mSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        mResponseBody = responseBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every caller of source() shares one total; building a new
        // wrapper would restart the count at zero.
        if (mSource == null) {
            mSource = Okio.buffer(new ForwardingSource(mResponseBody.source()) {
                long total = 0L;
                int last = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    long length = contentLength();
                    // Unknown length: no percent can be given.
                    if (length <= 0) return read;
                    // read is -1 at end of stream, which adds nothing to the total.
                    total += read != -1 ? read : 0;
                    // Multiplying before dividing keeps integer precision, and the long arithmetic
                    // holds large files. Example: 250 of 1000 bytes gives 100*250/1000 = 25.
                    int percent = (int) (100 * total / length);
                    // last starts at -1, so the first read always reports, even 0 percent. The
                    // end-of-stream read leaves the percent unchanged, so it is not reported
                    // twice.
                    if (percent != last) {
                        last = percent;
                        mListener.update(percent);
                    }
                    return read;
                }
            });
        }
        return mSource;
    }
}
