/*
 * Turns stored event records into JSON objects and sends them together as one array through a
 * network upload provider. upload builds the request list on the caller's thread and then launches
 * the send in a scope that every call shares. The callback receives onSuccess once the send
 * returns, or onError through UploadErrorHandler if the send throws.
 */
package cn.belnorex.middleware.report.uploader

import android.annotation.SuppressLint
import analytics.EventRecord
import app.util.DateUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import com.google.gson.JsonObject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * JSON 事件数据的数据上报处理器
 */
class JsonEventUploader : ReportUploader {

    companion object

    /**
     * 其他协程作用域
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Passes any exception thrown inside the upload coroutine to the caller's callback as onError.
     */
    private class UploadErrorHandler(private val callback: ReportUploader.UploadCallback) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback.onError(exception)
        }

    }

    override fun save(event: EventRecord): Long {
        // Returns the UTF-8 byte count of the content plus 95; for example, 10 bytes of content
        // gives 105.
        return event.content.toByteArray().size.toLong() + 95
    }

    @SuppressLint("CheckResult")
    override fun upload(eventList: List<EventRecord>, callback: ReportUploader.UploadCallback) {
        val requestItems = ArrayList<JsonObject>()
        eventList.forEach {
            val jsonObject = try {
                JsonUtils.fromJson(it.content, JsonObject::class.java)
            } catch (e: Exception) {
                // Content that cannot be parsed still yields an item carrying id, ts and date, so
                // the event is sent rather than dropped.
                JsonObject().apply {
                    Logs.withMethodCount(0).error(e, "event data invalid:id=%s ts=%s", it.type, it.timestamp)
                }
            }
            // addProperty replaces any key of the same name that is already in the parsed content.
            jsonObject.addProperty("id", it.type)
            jsonObject.addProperty("ts", it.timestamp)
            jsonObject.addProperty("date", DateUtils.formatTimestamp(
                it.timestamp,
                "yyyy-MM-dd HH:mm:ss",
                ""
            ))
            requestItems.add(jsonObject)
        }

        scope.launch(UploadErrorHandler(callback)) {
            cn.belnorex.data.network.component.NetProviderService.dcUploadProvider.logUpload(cn.belnorex.data.network.entity.dc.LogUploadData(com.google.gson.JsonArray().apply { requestItems.forEach { add(it) } })).blockingGet()
            callback.onSuccess()
        }
    }

    override fun getUploadInterval(): Long {
        return 2048
    }
}
