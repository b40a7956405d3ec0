package app.files;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.StringUtils;

public class FileUtils {

    /**
     * Create the parent of the given file.
     *
     * @param file the file to create the parent of
     * @return whether the parent dirs exist after method call
     */
    @WorkerThread
    public static boolean createParentDirs(@NonNull File file) {
        // file must have a parent path component, because getParentFile() returns null otherwise.
        File parent = file.getParentFile();
        return parent.exists() || parent.mkdirs();
    }

    /**
     * Delete a file or directory recursively.
     *
     * @param file The file or directory we want to delete.
     * @return true if deletion was successful.
     */
    @WorkerThread
    public static boolean deleteRecursively(@NonNull File file) {
        // Children are removed first because File.delete() only removes empty directories.
        // Deletion stops at the first failure, and entries already deleted stay deleted.
        if (file.isDirectory()) {
            for (String child : file.list()) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) {
                    return false;
                }
            }
        }
        // Either the file was a normal file or we successfully deleted an empty directory
        return file.exists() && file.delete();
    }

    /**
     * Returns an application cache directory, preferring external cache storage (if present).
     * Storage is automatically cleared when the app is uninstalled.
     * This can be called on the main thread.
     */
    public static File getCacheDirectory(Context context) {
        boolean extStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File cacheDir = extStorageAvailable ? context.getExternalCacheDir() : null;
        // getExternalCacheDir may return null when external storage is not available
        return (cacheDir == null) ? context.getCacheDir() : cacheDir;
    }

    /**
     * Returns a file in the application cache directory, and does not create the file if it does not already exist.
     * This can be called on the main thread.
     */
    public static File getCacheFile(Context context, @NonNull String path) {
        return new File(getCacheDirectory(context), path);
    }

    /**
     * Generate an absolute file in the 'Documents/<volume>/<path>' directory.
     * This directory may not exist yet.
     * The returned file may be on the external filesystem or in the internal app cache directory.
     * This can be called on the main thread.
     */
    @NonNull
    public static File getDocumentsFile(Context context, String volume, String path, boolean allowSecondaryVolume) {
        String filePath = StringUtils.joinVarargs(File.separator, Environment.DIRECTORY_DOCUMENTS, volume, path);
        // When allowSecondaryVolume is true external cache is preferred. Otherwise the internal
        // cache dir is always used.
        File cacheDir = allowSecondaryVolume ? getCacheDirectory(context) : context.getCacheDir();
        return new File(cacheDir, filePath);
    }

    /**
     * Get the URI for the given {@link File} 'f'.
     */
    @WorkerThread
    public static Uri getFileUri(@NonNull Context context, @NonNull File f) {
        // The authority is the package name, so a FileProvider must be declared with that exact
        // authority. Otherwise getUriForFile() throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName(), f);
    }

    /**
     * Returns a file in the application files directory, and does not create the file if it does not already exist.
     * Storage is automatically cleared when the app is uninstalled.
     * This can be called on the main thread.
     * @param context Context
     * @param type The type of files directory to return (e.g. {@link Environment#DIRECTORY_PICTURES}).
     */
    public static File getFilesDirectory(Context context, @NonNull String type) {
        boolean extStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File cacheDir = extStorageAvailable ? context.getExternalFilesDir(type) : null;
        // getExternalFilesDir may return null when external storage is not available
        return (cacheDir == null) ? new File(context.getFilesDir(), type) : cacheDir;
    }

    public static File newImageFile(Context context) {
        File dir = getCacheFile(context, Environment.DIRECTORY_PICTURES);
        // Names resolve to the millisecond, so two calls within the same millisecond yield the
        // same file.
        return new File(dir, "IMG_" + getTimestamp() + ".jpg");
    }

    /**
     * Move a file from 'src' to 'dst'. Creates directories as necessary.
     *
     * @return whether the move succeeded.
     */
    @WorkerThread
    public static boolean moveFile(@NonNull File src, @NonNull File dst) throws IOException {
        if (!createParentDirs(dst))
            throw new IOException("Create parent directory error");
        // An existing dst is deleted first because renameTo() may fail onto an existing target. If
        // that delete fails, src is left untouched.
        if (dst.exists())
            if (!dst.delete())
                return false;
        // renameTo() does not copy data and can fail across filesystems, for example between
        // external and internal storage. It returns false in that case.
        return src.renameTo(dst);
    }

    /**
     * Write an inputStream contents to a file.
     *
     * @param file the File to write data to.
     * @param inputStream the data.
     * @return whether the function succeeded.
     */
    @WorkerThread
    public static boolean writeStreamToFile(@NonNull File file, @NonNull InputStream inputStream) {
        // An existing file is truncated. Any exception returns false and may leave a partially
        // written file.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {

            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
        } catch (Exception e) {
            return false;
        } finally {
            // Close stream regardless of success
            IoUtils.closeQuietly(inputStream);
        }
        return true;
    }

    public static String getTimestamp() {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
    }

}
