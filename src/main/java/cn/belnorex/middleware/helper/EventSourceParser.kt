/*
 * Turns a sequence of text lines in id, event, data form into EventSourceResponse objects. feed
 * detects each line's kind and, while lines arrive in the expected id, event, data order, parses
 * them into the inner EventBuilder. When a line breaks that order, the builder's record is queued
 * if complete and then reset. Callers drain results by checking hasPending before each
 * pollResponse.
 */
package cn.belnorex.middleware.helper

import android.text.TextUtils
import app.util.NumberParser
import app.util.StringUtils
import cn.belnorex.data.network.entity.pushevent.EventSourceResponse
import cn.belnorex.logger.Logs
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 数据流解析器。
 * 解析 数据流中的内容为 `EventSourceResponse`
 *
 */
class EventSourceParser {

    companion object {
        private val SPLITTER = ':'
        /**
         * Kind for empty lines and lines starting with none of the three keys; it never equals
         * parseState, so such a line always closes the current record.
         */
        private val TYPE_NONE = 9

        private val TYPE_ID = 16
        private val TYPE_EVENT = 32
        private val TYPE_DATA = 48
    }

    /**
     * Kind expected for the next line; starts at TYPE_ID and returns to it after a data line or
     * any break in order.
     */
    private var parseState = TYPE_ID

    private val builder = EventBuilder()

    private val responseQueue: Queue<EventSourceResponse> = ConcurrentLinkedQueue<EventSourceResponse>()

    fun feed(content: String) {

        val currentType = detectType(content)

        Logs.debug("event feed input content: $content")

        // Example: "id:5", "event:quote", "data:x" move the state from ID to EVENT to DATA and
        // back to ID, and a following blank line no longer matches, so the record (5, "quote",
        // "x") is queued.
        if (parseState == currentType) {
            // 同一层级，继续解析
            parseState = nextState(currentType)
            builder.parseLine(content)
            return
        }

        // type 发生变化，检查是否可以结构化一个独立的数据
        parseState = TYPE_ID

        // 结构完整
        if (!builder.isIncomplete()) {
            // The line that broke the order is not parsed itself, and a record missing a field
            // because lines came out of order is discarded by the reset below.
            responseQueue.add(builder.build()!!)
        }

        // 重置 builder
        builder.reset()
    }

    fun nextState(currentType: Int): Int {
        return when (currentType) {
            TYPE_ID -> TYPE_EVENT
            TYPE_EVENT -> TYPE_DATA
            else -> TYPE_ID
        }
    }

    fun detectType(content: String): Int {

        if (TextUtils.isEmpty(content)) {
            return TYPE_NONE
        }

        if (content.startsWith("id")) {
            return TYPE_ID
        } else if (content.startsWith("event")) {
            return TYPE_EVENT
        } else if (content.startsWith("data")) {
            return TYPE_DATA
        }

        return TYPE_NONE
    }

    fun hasPending(): Boolean {
        return !responseQueue.isEmpty()
    }

    /**
     * Queue.remove throws NoSuchElementException on an empty queue, so call hasPending first.
     */
    fun pollResponse(): EventSourceResponse {
        return responseQueue.remove()
    }

    inner class EventBuilder {

        private var lastEventId: Int = 0

        private var eventName: String? = null

        private var eventData: String? = null

        fun parseLine(content: String): EventBuilder {
            val splitPosition = content.indexOf(SPLITTER)
            // Needs a colon after at least one key character and at least one character after the
            // colon; otherwise the line changes nothing. Keys match case-insensitively here,
            // unlike the prefix check in detectType.
            if (splitPosition > 0 && splitPosition + 1 < content.length) {
                val key = StringUtils.substringRange(content, 0, splitPosition, "")
                val value = StringUtils.substringFrom(content, splitPosition + 1, "")
                when (key.lowercase(Locale.ROOT)) {
                    "id" -> setId(value)
                    "event" -> setEvent(value)
                    "data" -> setData(value)
                }
            }
            return this
        }

        fun build(): EventSourceResponse? {
            if (isIncomplete()) {
                return null
            }
            return EventSourceResponse(
                lastEventId,
                eventName,
                eventData
            )
        }

        fun setData(data: String): EventBuilder {
            eventData = data
            return this
        }

        fun setEvent(event: String): EventBuilder {
            eventName = event
            return this
        }

        fun setId(id: String): EventBuilder {
            // An id that fails to parse is stored as 0, the fallback passed here, which
            // isIncomplete treats as no id, so the record is dropped.
            lastEventId = NumberParser.parseIntValueOrDefault(id, 0)
            return this
        }

        fun isIncomplete(): Boolean {
            return (lastEventId == 0
                    || TextUtils.isEmpty(eventName)
                    || TextUtils.isEmpty(eventData))
        }

        fun reset(): EventBuilder {
            lastEventId = 0
            eventName = null
            eventData = null
            return this
        }
    }
}
