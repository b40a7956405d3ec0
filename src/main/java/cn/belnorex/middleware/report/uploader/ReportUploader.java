package cn.belnorex.middleware.report.uploader;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import analytics.EventRecord;

import java.util.List;

/**
 * 上报数据持久化、以及上传
 */
public interface ReportUploader {

    /**
     * 缓存事件
     */
    long save(@NonNull EventRecord record);

    /**
     * 上传缓存到服务端
     *
     * @param eventRecords Event records
     */
    void upload(@NonNull List<EventRecord> eventRecords, @NonNull UploadCallback callback);

    /**
     * 上报周期
     *
     * @return 上传间隔
     */
    long getUploadInterval();

    interface UploadCallback {

        /**
         * Called on the main thread when the upload finished successfully
         */
        @MainThread
        void onSuccess();

        /**
         * Called on the main thread when an error is encountered trying to upload
         */
        @MainThread
        void onError(Throwable error);

    }
}
