/*
 * Decorates a request body so that writing it reports upload progress. The first writeTo routes
 * the delegate's bytes through a counting sink. That sink calls the listener after each chunk and
 * marks completion once the count reaches the declared length.
 */
package app.network.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ProgressListener listener;

    /**
     * Only the first write is counted; later writes, such as a retried send, go straight to the
     * real sink with no reports.
     */
    public boolean firstWrite = true;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        delegate = requestBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (firstWrite) {
            firstWrite = false;
            long totalBytes = contentLength();
            ProgressSink progressSink = new ProgressSink(sink, totalBytes, listener);
            BufferedSink bufferSink = Okio.buffer(progressSink);
            delegate.writeTo(bufferSink);
            // Flushing pushes any bytes still held in the buffer through the counting sink before
            // the completion check reads its totals.
            bufferSink.flush();
            if (!progressSink.completed) {
                // report completion when the written size never matched the expected length
                listener.onUploadProgress(progressSink.bytesWritten, totalBytes, true);
            }
        } else {
            delegate.writeTo(sink);
        }
    }

    /**
     * Counts bytes as they are forwarded. For a declared length of 100 written as 60 then 40, it
     * reports (60,100,false) and then (100,100,true), and further writes are not reported.
     */
    public static class ProgressSink extends ForwardingSink {
        public final ProgressListener listener;
        public final long totalBytes;

        public long bytesWritten = 0;
        public boolean completed = false;

        public ProgressSink(Sink delegate, long totalBytes, ProgressListener listener) {
            super(delegate);
            this.totalBytes = totalBytes;
            this.listener = listener;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (byteCount < 0) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            super.write(source, byteCount);
            if (!completed) {
                bytesWritten += byteCount;
                if (totalBytes >= 0) {
                    completed = (bytesWritten == totalBytes);
                    listener.onUploadProgress(bytesWritten, totalBytes, completed);
                } else {
                    listener.onUploadProgress(bytesWritten, totalBytes, false);
                }
            }
        }
    }
}
