/*
 * Gson serializes the private settings map under the JSON key cfg.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class StockRemindUpdateRequest {

    @SerializedName(QUERY_KEY_CFG)
    private val remindMap = mutableMapOf<String, Any>()

    /**
     * Stores the caller's pair, then ch set to app, so a caller key named ch is overwritten; one
     * call with priceUpTo yields cfg {priceUpTo, ch=app}.
     */
    fun setUpdateStockRemind(key: String, value: Any): StockRemindUpdateRequest {
        remindMap[key] = value
        remindMap[QUERY_KEY_CH] = QUERY_VALUE_APP
        return this
    }

    companion object {
        private const val QUERY_KEY_CFG = "cfg"
        private const val QUERY_KEY_CH = "ch"
        private const val QUERY_VALUE_APP = "app"
    }
}
