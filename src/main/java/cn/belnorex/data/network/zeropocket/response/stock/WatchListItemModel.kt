/*
 * Models one watch list row; its quote fields are mutable so clean() can null them when the SZ
 * check fails.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class WatchListItemModel(
    val assetId: String,
    //涨跌额
    var change: String?,
    //涨跌幅度
    var changePct: String?,
    val isDelay: String,
    val periodType: String,
    //当前价格
    var price: String?,
    val secsType: String,
    val status: String,
    //成交额
    var totalVal: String?,
    //成交量
    var totalVolume: String?,
    val usExtend: String,
    val mkt: String? = "",
    val isZht:Boolean = true
) {
    /**
     * Nulls all five quote fields together; calling it again changes nothing more.
     */
    fun clean() {
        if (!isSZSupportTarget()){
            change = null
            changePct = null
            price = null
            totalVal = null
            totalVolume = null
        }
    }

    /**
     * Only mkt exactly equal to SZ defers to isZht; every other value, null included, passes.
     */
    fun isSZSupportTarget(): Boolean {
        return if (mkt == "SZ"){
            isZht
        }else{
            true
        }
    }
}
