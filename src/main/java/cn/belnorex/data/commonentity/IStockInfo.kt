package cn.belnorex.data.commonentity

/**
 * Every member may return null, and callers must handle a missing value.
 */
interface IStockInfo {

    /**
     * 代码
     * 产品代码 stockCode
     */
    fun assetId(): String?

    /**
     * 英文名
     */
    fun engName(): String?

    /**
     * 市场代码
     * 产品市场代码 marketCode
     */
    fun mkt(): String?

    /**
     * 名称
     * 产品简体简称 simplifiedName
     */
    fun stkName(): String?

    /**
     * 产品类型
     */
    fun stockType(): String?

    /**
     * 繁体名称
     */
    fun traditionalName(): String?

}
