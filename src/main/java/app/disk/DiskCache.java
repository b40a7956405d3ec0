package app.disk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http2.NetworkClient;
import codec.HexCodec;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reply bytes by cache key, one file per key in the client's cache directory.
 */
public final class DiskCache {

    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static DiskCache of(@NonNull NetworkClient client) {
        return new DiskCache(client.getCacheDir());
    }

    /** The bytes saved under key, or null when none are. */
    @Nullable
    public byte[] get(@NonNull String key) {
        File file = fileOf(key);
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(@NonNull String key, @NonNull byte[] data) {
        File file = fileOf(key);
        try {
            dir.mkdirs();
            File tmp = new File(dir, file.getName() + ".tmp");
            Files.write(tmp.toPath(), data);
            if (!tmp.renameTo(file)) {
                Files.write(file.toPath(), data);
                tmp.delete();
            }
        } catch (IOException ignored) {
            // A reply that can't be saved is just not cached.
        }
    }

    private File fileOf(String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir, HexCodec.encodeHex(hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
