package app.files;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/**
 * Passes every written byte through the cipher before it reaches the wrapped sink. doFinal() runs
 * only on close, so output is incomplete until close() is called.
 */
public class CipherSink implements Sink {
    public BufferedSink bufferedSink;
    public Cipher cipher;
    public byte[] buffer = new byte[0];
    public byte[] cipherOutput;
    public boolean closed = false;

    public CipherSink(@NonNull Sink sink, @NonNull Cipher cipher) {
        this.bufferedSink = Okio.buffer(sink);
        this.cipher = cipher;
    }

    /**
     * Fills sink[0..byteCount) exactly. It loops because a single read may return fewer bytes, and
     * throws EOFException if the source ends first.
     */
    public static void readFully(BufferedSource source, byte[] sink, int byteCount) throws IOException {
        int offset = 0;
        while (offset < byteCount) {
            int read = source.read(sink, offset, byteCount - offset);
            if (read == -1) {
                throw new EOFException();
            }
            offset += read;
        }
    }


    /**
     * Report end of stream to cipher for any final bytes & close underlying stream.
     */
    @Override
    public void close() throws IOException {
        if (closed) return;

        IOException thrown = null;
        // Set before doFinal() so a second close() returns early even when this one throws.
        closed = true;
        try {
            /*
             * Cipher.doFinal() informs the stream we're done writing and finalizes the state of the
             * cipher. If we don't do this the output will be missing the final block. The output
             * of doFinal() is kept in 'cipherOutput' and written to the underlying sink by flush().
             */
            cipherOutput = cipher.doFinal();
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            cipherOutput = null;
            thrown = new IOException(e);
        }

        // Runs even after a doFinal() failure. cipherOutput is null then, so only already-buffered
        // bytes are flushed.
        try {
            flush();
        } catch (IOException e) {
            if (thrown == null)
                thrown = e;
        }

        // The underlying sink is closed in every case. Only the first exception is kept, and later
        // ones are dropped.
        try {
            bufferedSink.close();
        } catch (IOException e) {
            if (thrown == null)
                thrown = e;
        }

        buffer = null;

        // Throw first exception caught if there was one.
        if (thrown != null)
            throw thrown;
    }

    @Override
    public void flush() throws IOException {
        if (cipherOutput != null) {
            bufferedSink.write(cipherOutput);
            cipherOutput = null;
        }
        bufferedSink.flush();
    }

    @Override
    public Timeout timeout() {
        return bufferedSink.timeout();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // The input is staged in an int-indexed array, and the casts below rely on this bound.
        if (byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount > Integer.MAX_VALUE: " + byteCount);
        }
        // Allocate or resize input buffer as necessary. buffer may be null if stream closed.
        if (buffer.length < byteCount)
            buffer = new byte[(int) byteCount];

        // Read source stream fully into our buffer, then operate cipher on whole buffer.
        readFully(source, buffer, (int) byteCount);
        // buffer is reused across writes and may be longer than byteCount, so only the first
        // byteCount bytes go to the cipher. For example, after writes of 8192 and then 100 bytes,
        // buffer stays 8192 long and update() reads 100.
        cipherOutput = cipher.update(buffer, 0, (int) byteCount);
        // Some ciphers may delay output, so update() can return null.
        if (cipherOutput != null) {
            bufferedSink.write(cipherOutput);
            cipherOutput = null;
        }
    }

}
