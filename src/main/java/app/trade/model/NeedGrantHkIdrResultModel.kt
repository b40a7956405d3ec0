/*
 * Pairs NeedGrantHkIDRResp.Data with a bidAsk string and gives the pair value semantics: equals
 * and hashCode both use the two fields, so instances whose fields are equal match in sets and
 * maps.
 */
package app.trade.model

import cn.belnorex.data.network.zeropocket.response.trade.NeedGrantHkIDRResp

class NeedGrantHkIdrResultModel(
    val data: NeedGrantHkIDRResp.Data,
    val bidAsk: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeedGrantHkIdrResultModel) return false

        if (data != other.data) return false
        if (bidAsk != other.bidAsk) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + bidAsk.hashCode()
        return result
    }

    override fun toString(): String {
        return "NeedGrantHKIDRResultModel(data=$data, bidAsk=$bidAsk)"
    }
}
