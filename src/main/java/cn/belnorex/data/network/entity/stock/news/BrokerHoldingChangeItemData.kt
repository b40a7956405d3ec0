/*
 * Row of a broker's recent holding change, used in the netIn and netOut lists of
 * BrokerNetData.Data. It keeps both netShares and its string form netSharesStr, plus current and
 * previous holding ratios.
 */
package cn.belnorex.data.network.entity.stock.news

import com.google.gson.annotations.SerializedName

class BrokerHoldingChangeItemData(
    /**
     * 近期变动股数
     */
    @SerializedName("netShares") val netSharesNumber: String,
    /**
     * 近期变动股数
     */
    @SerializedName("netSharesStr") val netSharesString: String,
    /**
     * 占港股总股本比例
     */
    @SerializedName("shareHoldRatio") val shareHoldRatio: String,
    /**
     * 占港股总股本比例变化
     */
    @SerializedName("preHoldRatio") val preHoldRatio: String,
    /**
     * 经纪商ID
     */
    @SerializedName("brkID") val brokerId: String,
    /**
     * 经纪商名称
     */
    @SerializedName("brkName") val brokerName: String)
