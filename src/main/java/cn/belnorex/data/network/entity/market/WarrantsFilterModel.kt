/*
 * Holds the warrant screening conditions, with a Gson name for each field, and turns part of them
 * into the JSON body for the screening query. List fields hold multi-choice options and RangeModel
 * fields hold from/to bounds; null in any field means that condition is unset. isDefault and
 * isHasValue read that state, and setTo and setToDefault overwrite all fifteen fields at once.
 * toJsonString reads only the first element of optionTypes, issuers and maturityDayType to build
 * the request.
 */
package cn.belnorex.data.network.entity.market

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * 权证筛选
 */
class WarrantsFilterModel(

    /**
     * 权证类型 C 认购 P 认沽
     */
    @SerializedName("optionType")
    var optionTypes: List<String>? = null,

    /**
     * 发行商
     */
    @SerializedName("issuer")
    var issuers: List<String>? = null,

    /**
     * 到期日类型
     */
    @SerializedName("maturity")
    var maturityDayType: List<Int>? = null,

    /**
     * 价内外
     */
    @SerializedName("ITM")
    var inOutType: List<Int>? = null,

    /**
     * 杠杆比率
     * strikePrice行权价与正股现价的差价/权证价格 * 权证行使比率
     */
    @SerializedName("gearing")
    var leverageRatioType: List<Int>? = null,

    /**
     * 实际杠杆
     * underlyingSpot正股点位/权证价格 * cvrtRatio
     */
    @SerializedName("egearing")
    var egearing: RangeModel? = null,

    /**
     * 行使价
     */
    @SerializedName("strikePrice")
    var strikePrice: RangeModel? = null,

    /**
     * 街货比
     * * 发行量/outStandingAmount 街货量
     */
    @SerializedName("outStandingPct")
    var outstandingRatio: RangeModel? = null,

    @SerializedName("volume")
    var volume: RangeModel? = null,

    /**
     * 换股价
     * strikePrice 执行价/ cvrtRatio 换股比例
     */
    @SerializedName("cvrtRatio")
    var exchangeRatio: RangeModel? = null,

    /**
     * 溢价
     * premium/options 溢价率
     */
    @SerializedName("premium")
    var premiumRatio: RangeModel? = null,

    /**
     * 对冲值
     * deltaShare/ numOfUnderlying 对冲值
     */
    @SerializedName("delta")
    var delta: RangeModel? = null,

    /**
     * 收回价
     * callLevel
     */
    @SerializedName("callLevel")
    var reclaimPrice: RangeModel? = null,

    /**
     * 距收回价
     * （callLevel - underlyingSpot） /callLevel × 100%
     */
    @SerializedName("spot")
    var reclaimPriceDifferRatio: RangeModel? = null,

    /**
     * 引伸波幅
     */
    @SerializedName("iv")
    var impliedVolatility: RangeModel? = null

) : Serializable {

    /**
     * A from/to bound pair in which either side may be null; getRangeModel keeps a pair with both
     * sides null from being stored at all.
     */
    class RangeModel(
        val from: String?,
        val to: String?
    ) : Serializable

    companion object {
        /**
         * Returns null when both bounds are null, so an empty range leaves the field unset for
         * isDefault and isHasValue; e.g. (null, "5") gives RangeModel(null, "5").
         */
        fun getRangeModel(from: String?, to: String?): RangeModel? {
            if (from == null && to == null) {
                return null
            }
            return RangeModel(from, to)
        }
    }


    /**
     * 转折筛选状态（里面的值都为null(意味着没有条件） 则为无筛选条件）
     */
    fun isDefault(): Boolean {
        // True only when every one of the fifteen fields is null; an empty list still counts as
        // set here, unlike in isHasValue.
        return optionTypes == null
                && issuers == null
                && maturityDayType == null
                && inOutType == null
                && leverageRatioType == null
                && egearing == null
                && strikePrice == null
                && outstandingRatio == null
                && volume == null
                && exchangeRatio == null
                && premiumRatio == null
                && delta == null
                && reclaimPrice == null
                && reclaimPriceDifferRatio == null
                && impliedVolatility == null
    }

    /**
     * 是否有筛选条件
     */
    fun isHasValue(): Boolean {
        // Lists count only when non-empty, while RangeModel fields count whenever non-null, even
        // with both bounds inside null; so a model with optionTypes = emptyList() is neither
        // default nor has a value.
        if (optionTypes != null && optionTypes!!.isNotEmpty()) {
            return true
        }

        if (issuers != null && issuers!!.isNotEmpty()) {
            return true
        }

        if (maturityDayType != null && maturityDayType!!.isNotEmpty()) {
            return true
        }

        if (inOutType != null && inOutType!!.isNotEmpty()) {
            return true
        }

        if (leverageRatioType != null && leverageRatioType!!.isNotEmpty()) {
            return true
        }

        if (egearing != null) {
            return true
        }

        if (strikePrice != null) {
            return true
        }

        if (outstandingRatio != null) {
            return true
        }

        if (volume != null) {
            return true
        }

        if (exchangeRatio != null) {
            return true
        }

        if (premiumRatio != null) {
            return true
        }

        if (delta != null) {
            return true
        }

        if (reclaimPrice != null) {
            return true
        }

        if (reclaimPriceDifferRatio != null) {
            return true
        }

        if (impliedVolatility != null) {
            return true
        }

        return false
    }

    /**
     * 将自己改变成另外一个的值
     */
    fun setTo(another: WarrantsFilterModel) {
        // Copies references, not contents: afterwards the lists and RangeModel objects are shared
        // with another.
        optionTypes = another.optionTypes
        issuers = another.issuers
        maturityDayType = another.maturityDayType
        inOutType = another.inOutType
        leverageRatioType = another.leverageRatioType
        egearing = another.egearing
        strikePrice = another.strikePrice
        outstandingRatio = another.outstandingRatio
        volume = another.volume
        exchangeRatio = another.exchangeRatio
        premiumRatio = another.premiumRatio
        delta = another.delta
        reclaimPrice = another.reclaimPrice
        reclaimPriceDifferRatio = another.reclaimPriceDifferRatio
        impliedVolatility = another.impliedVolatility
    }

    /**
     * 设置成默认 就是所有属性为 null 也即（无筛选条件）
     */
    fun setToDefault() {
        // After this, isDefault returns true and isHasValue returns false.
        optionTypes = null
        issuers = null
        maturityDayType = null
        inOutType = null
        leverageRatioType = null
        egearing = null
        strikePrice = null
        outstandingRatio = null
        volume = null
        exchangeRatio = null
        premiumRatio = null
        delta = null
        reclaimPrice = null
        reclaimPriceDifferRatio = null
        impliedVolatility = null
    }

    /**
     * 由期权类型映射为方向
     * @param optionType 期权类型
     */
    private fun getDirectionByOptionType(optionType: String): String {
        // Maps the short codes and the long words to the same direction: C and call give "1", P
        // and put give "2", and any other value gives "0".
        return when (optionType) {
            "C" -> "1"
            "P" -> "2"
            "put" -> "2"
            "call" -> "1"
            else -> "0"
        }
    }

    private fun getTypeByOptionType(optionType: String): String {
        return when (optionType) {
            "C" -> "1"
            "P" -> "1"
            "put" -> "2"
            "call" -> "2"
            "I" -> "3"
            else -> ""
        }
    }

    /**
     * 转化为提交筛选服务器的json格式
     */
    fun toJsonString(assetId: String, sortType: Int, sortField: String, page: Int): String {
        // Inner params object; funcId, issueDate and status are fixed strings and count is always
        // 20.
        val json1 = JSONObject()
        json1.put("funcId", "0")
        json1.put("issueDate", "0")
        json1.put("count", 20)
        // An empty assetId falls back to the fixed id HSI.IDX.HK.
        json1.put("assetId", if(TextUtils.isEmpty(assetId)) "HSI.IDX.HK" else assetId)
        json1.put("status", "0")
        // Only the first maturity type and the first issuer are sent, with "0" and "ALL" when the
        // list is null or empty; the other list fields and every RangeModel field are never
        // written to the JSON.
        json1.put("expireDate", if (maturityDayType == null || maturityDayType!!.isEmpty()) "0" else maturityDayType!![0])
        json1.put("publisher", if (issuers == null || issuers!!.isEmpty()) "ALL" else issuers!![0])


        // The first option type drives both direction and type; e.g. "P" gives direction "2" and
        // type "1", and "call" gives direction "1" and type "2".
        val currentOptionType =
            if (optionTypes == null || optionTypes!!.isEmpty()) "" else optionTypes!![0]
        json1.put("direction", getDirectionByOptionType(currentOptionType))

        json1.put("page", page)
        json1.put("type", getTypeByOptionType(currentOptionType))


        //排序字段和排序方向
        json1.put("sortField", sortField)
        // sortType and sortField are sent as given, with no range check.
        json1.put("sortDir", sortType)

        // Wraps the inner object under the key params, e.g.
        // {"params":{"funcId":"0",...,"page":1,...}}.
        val json = JSONObject()
        json.put("params", json1)
        return json.toString()
    }

}
