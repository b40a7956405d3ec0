/*
 * Builds the fund search query. Each property setter passes its value to setParam from
 * BaseQueryRequest and then keeps the backing field. Construction adds "lang" from the current
 * locale. A null value, or an empty optional value, skips setParam, so a parameter set earlier is
 * left as it was.
 */
package cn.belnorex.data.network.entity.search

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.component.BaseQueryRequest

class FundSearchRequest : BaseQueryRequest() {
    private val lang: String = LocaleUtils.getLanguageTag()

    /**
     * Each map entry becomes its own parameter named by its key. For example, {"assetClass":
     * ["Equity"]} adds assetClass with that list.
     */
    var filter: Map<String, List<String>>? = null
        set(value) {
            value?.let {
                if (value.isNotEmpty()) {
                    value.entries.forEach {
                        setParam(it.key, it.value)
                    }
                }
            }
            field = value
        }

    var pageLength: Int? = null
        set(value) {
            value?.let {
                // Sent under the key "pageLen".
                setParam("pageLen", value)
            }
            field = value
        }

    /**
     * Sent as "queryText" on every assignment, including an empty string. The default "" is never
     * sent unless assigned.
     */
    var queryTest: String = ""
        set(value) {
            setParam("queryText", value)
            field = value
        }

    /**
     * The default of 1 is only a field value; "pageNum" is sent only after this property is
     * assigned.
     */
    var pageNum: Int = 1
        set(value) {
            setParam("pageNum", value)
            field = value
        }

    var queryBy: List<String>? = null
        set(value) {
            value?.let {
                if (value.isNotEmpty())
                    setParam("queryBy", value)

            }
            field = value
        }

    var sortedBy: String? = null
        set(value) {
            value?.let {
                if (value.isNotEmpty())
                    setParam("sortedBy", value)
            }

            field = value

        }

    var sortOrder: String? = null
        set(value) {
            value?.let {
                if (value.isNotEmpty())
                    setParam("sortOrder", value)
            }

            field = value

        }

    /**
     * Property initialisers run first in declaration order, so lang is already filled here.
     */
    init {
        setParam("lang", lang)
    }

}
