/*
 * Downloads a URL into a local file and reports the result as a cold Flow of DownloadState. The
 * flow emits percentage progress while it writes, then Success with the file. A non-successful
 * response ends with Error instead, and so does any exception thrown while downloading. The whole
 * flow runs on the IO dispatcher, so collectors receive its states without blocking their own
 * thread.
 */
package cn.belnorex.middleware.update

import cn.belnorex.logger.Logs
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

object DownloadManager {

    fun download(url: String, file: File): Flow<DownloadState> {
        return flow {
            // The base URL is only the scheme and host taken from url. The full url then goes
            // through @Url, so the request targets it directly.
            val retrofit = Retrofit.Builder().baseUrl(UrlUtils.trimUrlPrefix(url)).build()
            val call = retrofit.create(IUpdateProvider::class.java).download(url)
            val response = call.execute()
            if (!response.isSuccessful) {
                emit(DownloadState.Error(IOException(response.toString())))
                return@flow
            }
            val body = response.body()!!
            // contentLength can be -1 when the size is unknown. Progress then stays 0, so no
            // InProgress state is emitted before Success.
            val max = body.contentLength()
            val output: OutputStream
            val input = BufferedInputStream(body.byteStream(), 1024 * 8)
            try {
                output = FileOutputStream(file)
                output.use {
                    var total: Long = 0
                    var last = 0L
                    val data = ByteArray(8192)
                    while (true) {
                        val count = input.read(data, 0, 8192)

                        if (count == -1) {
                            break
                        }
                        output.write(data, 0, count)
                        total += count.toLong()
                        // Progress is the percentage done. For example, max 200000 and total 16384
                        // give 8. A state is emitted only after a rise of at least one point, so
                        // there are at most about 100 progress emissions.
                        val progress = if (max > 0) total * 100 / max else 0L
                        if (progress - last >= 1) {
                            Logs.debug("download apk progress:  $progress")
                            emit(DownloadState.InProgress(progress))
                            last = progress
                        }
                    }
                }
            } finally {
                // The input is closed here even if writing throws, while use closes the output.
                input.close()
            }
            emit(DownloadState.Success(file))

        }.catch {
            // Any upstream exception, including a null body or an I/O failure, becomes a final
            // Error emission instead of reaching the collector.
            emit(DownloadState.Error(it))
        }.flowOn(Dispatchers.IO) // because of network operation, run it on IO thread
    }
}
