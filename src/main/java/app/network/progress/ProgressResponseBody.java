/*
 * Decorates a response body so that reading it reports download progress. source() lazily wraps
 * the delegate's source in a counting source. That source calls the listener after each read and
 * flags completion either by reaching the length or by reaching the end of the stream.
 */
package app.network.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressListener listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so repeated calls share one byte count
        // instead of restarting it.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(delegate.source(), listener, delegate));
        }
        return bufferedSource;
    }

    public static class ProgressSource extends ForwardingSource {
        public final ProgressListener listener;
        public final ResponseBody body;

        public long bytesRead = 0;
        public boolean completed = false;

        public ProgressSource(Source delegate, ProgressListener listener, ResponseBody body) {
            super(delegate);
            this.listener = listener;
            this.body = body;
        }

        @Override
        public void close() throws IOException {
            super.close();
            // An empty body may be closed without any read, so close reports (0,0,true) to make
            // sure a zero-length download still completes.
            if (!completed && bytesRead == 0 && body.contentLength() == 0) {
                completed = true;
                listener.onDownloadProgress(0, 0, completed);
            }
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            if (byteCount < 0) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            // This local shadows the field: it holds this read's count, or -1 at end of stream,
            // which adds nothing to the running total.
            long bytesRead = super.read(sink, byteCount);
            if (!completed) {
                this.bytesRead += bytesRead != -1 ? bytesRead : 0;
                long contentLength = body.contentLength();
                // With a known length of 50, reads of 30 and 20 report (30,50,false) and then
                // (50,50,true). With an unknown length, the end-of-stream read marks completion.
                if (contentLength >= 0) {
                    completed = (this.bytesRead == contentLength);
                } else {
                    completed = (bytesRead == -1);
                }
                listener.onDownloadProgress(this.bytesRead, contentLength, completed);
            }
            return bytesRead;
        }
    }
}
