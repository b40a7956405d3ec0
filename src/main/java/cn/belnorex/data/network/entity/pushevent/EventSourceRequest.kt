/*
 * Builds a request that groups subscriptions into three maps, quote, orders and ticker, each keyed
 * by a code and holding an array of keys. Callers get a Builder from builder(), chain quote,
 * quoteList, quoteMap, order and ticker calls to fill its maps, and then call build(), which hands
 * those same map instances to the request. Empty codes are skipped. A later call for the same code
 * replaces the earlier array rather than merging with it.
 */
package cn.belnorex.data.network.entity.pushevent

import android.text.TextUtils

/**
 * 长连接请求
 */
class EventSourceRequest {

    val quote: MutableMap<String, Array<String>>?
    val orders: MutableMap<String, Array<String>>?
    val ticker: MutableMap<String, Array<String>>?

    private constructor() {
        quote = null
        orders = null
        ticker = null
    }

    /**
     * Stores the builder's maps by reference, so any builder calls made after build() also change
     * this request.
     */
    constructor(builder: Builder) {
        quote = builder.quoteMap
        orders = builder.ordersMap
        ticker = builder.tickerMap
    }

    class Builder {

        val quoteMap: MutableMap<String, Array<String>> = HashMap(2)
        val ordersMap: MutableMap<String, Array<String>> = HashMap(2)
        val tickerMap: MutableMap<String, Array<String>> = HashMap(2)

        fun quote(code: String, vararg quoteKeys: String): Builder {
            append(quoteMap, code, quoteKeys)
            return this
        }

        /**
         * Every code in the list gets the same key array, and an empty list adds nothing.
         */
        fun quoteList(codeList: List<String>, vararg quoteKeys: String): Builder {
            for (code in codeList) {
                append(quoteMap, code, quoteKeys)
            }
            return this
        }

        /**
         * Copies entries as given, without fixArrays, so an empty array stays empty instead of
         * becoming the "-1" placeholder.
         */
        fun quoteMap(eventReq: HashMap<String, Array<String>>): Builder {
            appendMap(quoteMap, eventReq)
            return this
        }

        fun order(code: String, vararg orderKeys: String): Builder {
            append(ordersMap, code, orderKeys)
            return this
        }

        fun ticker(code: String, vararg tickerKeys: String): Builder {
            append(tickerMap, code, tickerKeys)
            return this
        }

        private fun append(map: MutableMap<String, Array<String>>, code: String, arrays: Array<out String>?) {
            if (TextUtils.isEmpty(code)) {
                return
            }
            map[code] = fixArrays(arrays)
        }

        private fun appendMap(map: MutableMap<String, Array<String>>, sourceMap: Map<String, Array<String>>) {
            for ((code, array) in sourceMap) {
                if (TextUtils.isEmpty(code)) {
                    continue
                }
                map[code] = array
            }
        }

        // An empty key list is sent as a single "-1" placeholder
        @Suppress("UNCHECKED_CAST")
        private fun fixArrays(array: Array<out String>?): Array<String> {
            return if (array == null || array.isEmpty()) arrayOf("-1") else array as Array<String>
        }

        fun build(): EventSourceRequest {
            return EventSourceRequest(this)
        }

    }

    companion object {

        fun builder(): Builder {
            return Builder()
        }

    }

}
