/*
 * Callback receiving byte counts as upload and download bodies move data.
 */
package app.network.progress;

public interface ProgressListener {
    void onDownloadProgress(long downloadProgress, long totalBytes, boolean done);

    void onUploadProgress(long uploadProgress, long totalBytes, boolean done);
}
