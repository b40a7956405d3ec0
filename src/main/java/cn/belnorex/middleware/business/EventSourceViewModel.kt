/*
 * Streams server-sent events: fetches a response body through ServiceRepository, then reads it
 * line by line on the IO dispatcher. Each line goes to an EventSourceParser, and every event it
 * completes is passed to the caller's callback on the main thread. The subscribing flag is true
 * while this runs, and the stream is closed however reading ends.
 */
package cn.belnorex.middleware.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import cn.belnorex.data.network.entity.pushevent.EventSourceRequest
import cn.belnorex.data.network.entity.pushevent.EventSourceResponse
import cn.belnorex.data.network.repository.ServiceRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.EventSourceParser
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.files.IoUtils

/**
 * 获取服务器推送级别2 viewModel 父类
 */
open class EventSourceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each polled event's id is compared with this; a match only logs a warning, and reading
     * continues.
     */
    private val UNSUBSCRIBE_MESSAGE_ID = 201

    /**
     * Set true on entry and reset to false in the finally block when the stream ends, fails or is
     * cancelled.
     */
    var subscribing = false

    open suspend fun sourceEvent(eventSourceRequest: EventSourceRequest, mapEventSourceResponse: (EventSourceResponse) -> Unit) {
        coroutineScope {
            Logs.wtf("start to get level2 push event source")
            subscribing = true
            val body = ServiceRepository.sourceAction(eventSourceRequest)
            withContext(Dispatchers.IO) {
                val reader = body.source()
                val eventSourceParser = EventSourceParser()
                try {
                    Logs.debug("start to read the data of the message push service")
                    while (reader.exhausted().not()) {
                        // Checks for cancellation between lines, so a cancelled job stops reading
                        // after at most one more line; the resulting CancellationException is
                        // caught below.
                        ensureActive()
                        // The strict read throws an EOFException, which is an IOException, if the
                        // stream ends without a trailing newline.
                        eventSourceParser.feed(reader.readUtf8LineStrict())
                        // Hand every complete event parsed so far to the caller on the main thread
                        while (true) {
                            // One line can complete zero or more events, so the queue is drained
                            // before the next line is read.
                            if (!eventSourceParser.hasPending()) break
                            val sourceResp = eventSourceParser.pollResponse()
                            if (sourceResp?.id == UNSUBSCRIBE_MESSAGE_ID) {
                                Logs.warn("the background service explicitly closes push，sourceResp = $sourceResp，so end the subscription to this push")
                            }
                            if (sourceResp != null) {
                                // The callback runs on the main thread, and reading waits until it
                                // returns before handling the next event.
                                withContext(Dispatchers.Main) { mapEventSourceResponse(sourceResp) }
                            }
                        }
                    }
                } catch (t: IOException) {
                    Logs.error("failed to get level2 push event source, throwable = $t")
                } catch (e: CancellationException) {
                    //无需处理，只做打印
                    Logs.wtf("cancel level2 push event source job, message = $e")
                } finally {
                    // This runs on every exit path, so the flag is cleared and both the reader and
                    // the body are closed.
                    subscribing = false
                    IoUtils.closeQuietly(reader)
                    IoUtils.closeQuietly(body)
                }
            }
        }
    }

}
