/*
 * Downloads a file through Retrofit into a local path and reports progress to an optional
 * callback. When both an IV and a key are given, the bytes are AES-encrypted as they are written.
 * downloadToPath and downloadFile build a DownloadProgressListener, downloadWithBaseUrl asks
 * fetchResponseBody for a streamed ResponseBody on the io scheduler, and ResponseToFileMapper
 * hands that body to saveDownload. Bytes go first into a sibling ".downloading" file, which is
 * moved onto the target only after the whole body has been read. Completing the listener in
 * doFinally flushes its throttled log lines.
 */
package cn.belnorex.middleware.download

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import app.files.CipherSink
import app.files.FileUtils
import app.files.IoUtils
import app.network.progress.ProgressListener
import callback.DialogCallback
import cn.belnorex.data.network.component.AppHttpService
import cn.belnorex.logger.Logs
import crypto.AesCipher
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Sink
import okio.buffer
import okio.sink
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

object DownloadWrapper {

    /**
     * Receives the sampled progress lines and logs each one at warn level.
     */
    val LogConsumer: Consumer<String> = Consumer {
        Logs.warn(it)
    }

    /**
     * Sends network progress both to a throttled log stream and to the optional UI callback; only
     * download progress is reported, and upload callbacks do nothing.
     */
    internal class DownloadProgressListener(
        private val subject: PublishSubject<String>,
        private val actionProgress: DialogCallback<Double>?
    ) : ProgressListener {

        override fun onDownloadProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            val logInfo = String.format(
                "Downloading bytesRead:%s, contentLength:%s, complete:%s", bytesRead, contentLength, done
            )
            subject.onNext(logInfo)
            // Without a callback, only the log line is produced.
            actionProgress ?: return
            // Maps progress to a value from 0.0 to 1.0. Completion forces 1.0, and an unknown or
            // empty length (zero or negative) reports 0.0. Otherwise the value is the ratio, so
            // 512 of 2048 bytes gives 0.25.
            when {
                done -> {
                    actionProgress.call(1.0)
                }
                contentLength <= 0 -> {
                    actionProgress.call(0.0)
                }
                else -> {
                    val progress = bytesRead.toDouble() / contentLength
                    actionProgress.call(progress)
                }
            }
        }

        override fun onUploadProgress(progress: Long, total: Long, done: Boolean) {
        }

        /**
         * Completing the subject ends the sample stream, and because emitLast is true the last
         * held line is still logged.
         */
        fun complete() {
            subject.onComplete()
        }
    }

    interface IDownloadProvider {

        @Streaming
        @Headers(
            "YY-Android-Internal-Response-Raw-Content-Type:application/octet-stream",
            "SUPER_Android_Internal_Add_Language_Parameter: false"
        )
        @GET
        fun download(
            @Url fileUrl: String,
            @Header("SUPER_Android_Internal_Modify_Cache_Control") cacheControl: String
        ): Single<ResponseBody>
    }

    /**
     * Runs inside map on the io scheduler. fileAccess.extra is passed as the IV and
     * fileAccess.data as the key, so encryption happens only when both are non-null.
     */
    internal class ResponseToFileMapper(private val fileAccess: FileAccess) : Function<ResponseBody, File> {
        @Throws(IOException::class)
        override fun apply(responseBody: ResponseBody): File {
            return saveDownload(responseBody, fileAccess.localPath, fileAccess.extra, fileAccess.data)
        }
    }

    private fun getDownloadingFile(filePath: String): File? {
        // 文件下载中的临时文件，下载完毕后会移除
        val file = File("$filePath.downloading")
        // Returns null when the parent directories cannot be created, and saveDownload turns that
        // into an IOException.
        return if (FileUtils.createParentDirs(file)) {
            file
        } else {
            null
        }
    }

    /**
     * 将数据写入文件，然后再将 downloading 文件移动至 filePath
     */
    @Throws(IOException::class)
    private fun saveDownload(body: ResponseBody, downloadPath: String, iv: ByteArray?, key: ByteArray?): File {
        // 思路是每次请求都下载，不管是否已经存在了
        val file = getDownloadingFile(downloadPath) ?: throw IOException("Create temp downloading file error")
        // The outer finally deletes the temp path in every case: after a successful move it holds
        // nothing, and after any failure it removes the partial download.
        try {
            // Store the content to the file
            var sink: Sink = file.sink().buffer()
            // If iv and key has value, encrypt the content while writing it
            if (iv != null && key != null) {
                // If building the cipher fails, the already-open file sink is closed and the error
                // is rethrown as an IOException, so callers only ever see IOException.
                try {
                    val cipher = AesCipher.Encryptor.createEncryptCipher(iv, key)
                    sink = CipherSink(sink, cipher)
                } catch (except: GeneralSecurityException) {
                    IoUtils.closeQuietly(sink)
                    throw IOException(except)
                }
            }
            val source: BufferedSource = body.source()
            // Source and sink are closed before the move so that buffered bytes are written out
            // before the file is moved.
            try {
                @Suppress("BlockingMethodInNonBlockingContext")
                source.readAll(sink)
            } finally {
                IoUtils.closeQuietly(source)
                IoUtils.closeQuietly(sink)
            }
            // Move downloading file to normal
            val targetFile = File(downloadPath)
            // The target path is written only after the full body has been read, so an interrupted
            // transfer stays in the temp file.
            if (!FileUtils.moveFile(file, targetFile)) {
                throw IOException("Move temp downloading file failed")
            }
            return targetFile
        } finally {
            FileUtils.deleteRecursively(file)
        }
    }

    @SuppressLint("CheckResult")
    private fun createProgressListener(actionProgress: DialogCallback<Double>?): DownloadProgressListener {
        val subject = PublishSubject.create<String>()
        // sample passes on only the newest line in each 2-second window. Frequent progress
        // callbacks therefore log at most once per window; the last line is still logged when the
        // download completes the subject.
        subject.sample(2, TimeUnit.SECONDS, true).subscribe(LogConsumer)
        return DownloadProgressListener(subject, actionProgress)
    }

    @WorkerThread
    fun fetchResponseBody(
        baseUrl: String,
        fileUrl: String,
        requestType: Int,
        progressListener: ProgressListener?,
        cacheControl: String
    ): Single<ResponseBody> {
        // buildRetrofit receives the base URL, request type and progress listener on every call,
        // and subscribeOn moves the request off the caller's thread.
        return AppHttpService.instance().buildRetrofit(baseUrl, requestType, progressListener)
            .create(IDownloadProvider::class.java)
            .download(fileUrl, cacheControl)
            .subscribeOn(Schedulers.io())
    }

    @WorkerThread
    fun downloadWithBaseUrl(
        baseUrl: String,
        fileAccess: FileAccess,
        requestType: Int,
        downloadListener: ProgressListener?,
        cacheControl: String
    ): Single<File> {
        Logs.verbose("baseUrl:%s %n fileUrl:%s %n FilePath:%s", baseUrl, fileAccess.url, fileAccess.localPath)
        return fetchResponseBody(baseUrl, fileAccess.url, requestType, downloadListener, cacheControl)
            .map(ResponseToFileMapper(fileAccess))
    }

    @WorkerThread
    fun downloadFile(
        fileAccess: FileAccess,
        downloadProgress: DialogCallback<Double>?,
        transportEncrypt: Boolean = false,
        cacheControl: String = "false"
    ): Single<File> {
        // fileAccess.url goes to the @Url parameter, which Retrofit resolves against this
        // base. An absolute URL replaces the base entirely.
        val baseUrl = "http://127.0.0.1"
        // Each download gets its own listener and subject, so concurrent downloads keep separate
        // progress streams.
        val progressListener = createProgressListener(downloadProgress)
        // A true transportEncrypt becomes request type 1 and false becomes 0. doFinally completes
        // the log subject on success, error or disposal.
        return downloadWithBaseUrl(
            baseUrl, fileAccess, if (transportEncrypt) 1 else 0,
            progressListener, cacheControl
        ).doFinally { progressListener.complete() }
    }

    @WorkerThread
    fun downloadToPath(url: String, filePath: String): Single<File> {
        // A plain download with no progress callback, no transport encryption and the default
        // cache-control value.
        val fileAccess = FileAccess(url, filePath, false)
        return downloadFile(fileAccess, null)
    }
}
