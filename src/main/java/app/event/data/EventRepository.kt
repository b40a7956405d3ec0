package app.event.data

import analytics.EventRecord
import java.io.IOException

/**
 * Store of the recorded app events, read and trimmed by [analytics.AppEventReporter]. A record's
 * type is its id in the store, so ranges are given by type.
 */
interface EventRepository {

    @Throws(IOException::class)
    fun first(): EventRecord?

    @Throws(IOException::class)
    fun last(): EventRecord?

    @Throws(IOException::class)
    fun size(): Long

    /**
     * At most [count] records with an id up to [endId], skipping the first [startIndex].
     */
    @Throws(IOException::class)
    fun queryEvents(count: Int, startIndex: Int, endId: Int): MutableList<EventRecord>

    /**
     * Removes the records whose id lies between [startId] and [endId], both included.
     */
    @Throws(IOException::class)
    fun removeRange(startId: Int, endId: Int)

    @Throws(IOException::class)
    fun insert(event: EventRecord)

    @Throws(IOException::class)
    fun insertAll(eventList: MutableList<EventRecord>)
}
