/*
 * Serves the stock detail screen. A quote snapshot is parsed into a Stock and posted to both
 * stockData and quoteData, and the margin data is kept only for Hong Kong codes. Live pushes then
 * patch that same Stock in place, for the regular session or for the US pre-market and after-hours
 * panel, and repost it. combinedLiveData merges the quote, level and margin sources into two
 * parallel label lists, one of icons and one of tooltips. getFunctionIds picks which companion
 * field-id array is requested for each stock type.
 */
package cn.belnorex.quote.detail.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.activity.ActivityStackManager
import resources.DrawableRes
import resources.StringRes

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.zeropocket.response.stock.LevelInfo
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.StockIconItem
import cn.belnorex.middleware.model.StockIconTipsItem
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.data.StockFieldMapper

import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket

class StockDetailViewModel : StockCommonViewModel() {

    /**
     * Holds the margin entry only for Hong Kong stocks and null for every other market, so a null
     * here clears the margin label on the next combine.
     */
    var marginData = MutableLiveData<MarginStockResponse.Data?>()

    /**
     * Listed as a combine source, so a change here re-runs the combiner; the combiner itself reads
     * the level through resolveLevelInfo.
     */
    val levelData = MutableLiveData<QuotLevelEntity?>()
    /**
     * The lambda indexes the values in the order of this array: 0 is quoteData and 2 is
     * marginData. Reordering the sources breaks the casts below.
     */
    val combinedLiveData: MutableLiveData<Pair<List<StockIconItem>, List<StockIconTipsItem>>> =
        CombinedLiveData(*arrayOf<LiveData<*>>(quoteData, levelData, marginData)) { list ->
            val stock = list[0] as Stock?
            if (stock == null) {
                // With no quote yet, both lists are empty and no labels show.
                Pair(emptyList<StockIconItem>(), emptyList<StockIconTipsItem>())
            } else {
                // Writes the margin result onto the Stock held by quoteData, so isHave is true
                // only when mortgageRate is non-empty. For example, a rate of "" or null gives
                // false and no margin label.
                val data = list[2] as MarginStockResponse.Data?
                stock.isHave = data?.mortgageRate.isNullOrEmpty().not()
                stock.marginRatioStr = data?.mortgageRate
                // A null assetid yields "", which falls to the default badge in the builders and
                // to the HK level in resolveLevelInfo.
                val marketCode = stock.assetid?.let { StockUtils.getAssetSuffix(it) } ?: ""
                // Both builders get the same flags, so their lists keep the same order. They can
                // still differ in length: with isGgt and isHSGT both true, the icons get one
                // connect icon while the tips get two entries.
                Pair(
                    buildIconItems(
                        resolveLevelInfo(marketCode),
                        stock.isHave,
                        stock.field_999.toBoolean(),
                        TextUtils.equals("1", stock.is_hsg),
                        stock.vcm_flag == "Y",
                        stock.cas_flag == "Y",
                        marketCode
                    ),
                    buildTipsItems(
                        resolveLevelInfo(marketCode),
                        stock.isHave,
                        stock.field_999.toBoolean(),
                        TextUtils.equals("1", stock.is_hsg),
                        stock.vcm_flag == "Y",
                        stock.cas_flag == "Y",
                        marketCode,
                        NumberFormatUtils.formatChangeRatioString(stock.marginRatioStr, true, false)
                    )
                )
            }
        }


    /**
     * stockType must be a numeric string; null becomes "" and toInt then throws
     * NumberFormatException.
     */
    override fun getFunctionIds(assetId: String, stockType: String?): Array<String> {
        val type = stockType.orEmpty().toInt()
        // The first matching predicate wins, so a type that satisfies several checks gets the
        // earlier array. Any unmatched type falls back to defaultFields.
        return when {
            StockUtils.isDefaultStockType(type) -> defaultFields
            StockUtils.isExtendedStockType(type) -> extendedFields
            MarketHelper.isIndexType(type) -> indexFields
            MarketHelper.isEtfType(type) -> etfFields
            MarketHelper.isUsStockType(type) -> usFields
            MarketHelper.isOptionType(type) -> usOptionFields
            StockUtils.isHkStockType(type) -> hkFields
            MarketHelper.isWarrantType(type) -> warrantFields
            MarketHelper.isBondType(type) -> bondFields
            else -> defaultFields
        }
    }

    override fun getSubscribeIds(): Pair<SubscribeIds, Boolean> {
        return SubscribeIds.US_RTQUOTATION2 to false
    }

    /**
     * Does nothing here; data arrives only through updateStockData and the push handler.
     */
    override fun refreshDatas(assetId: String, stockType: String, clickRefresh: Boolean?) {
    }

    /**
     * Returns null when the user protocol has no quote level, which drops the level label. "US"
     * maps to the US entry, "SZ" and "SH" to the CN entry, and every other code, "" included, to
     * the HK entry.
     */
    fun resolveLevelInfo(marketCode: String) = MiddlewareManager.userProtocol.getQuotLevel()?.let { entity ->
        when (marketCode) {
            "US" -> entity.us.getTarget()
            "SZ", "SH" -> entity.cn.getTarget()
            else -> entity.hk.getTarget()
        }
    }

    /**
     * quoteData.data must have at least one element, or data[0] throws. fields is a pipe-joined id
     * list, so "0|1|2" is split into ["0","1","2"] and handed to the parser along with the current
     * stockData value.
     */
    fun updateStockData(marginData: MarginStockResponse.Data?, quoteData: MKTQuotResponse, fields: String) {
        val stockCode = stockInfo.value?.stockCode ?: ""

        // Non-Hong Kong stocks post null, which makes the combiner set isHave to false.
        this.marginData.postValue(if (StockUtils.isHKMarket(StockUtils.getAssetSuffix(stockCode))) marginData else null)

        val newStock =
            StockFieldMapper.parseStock(
                quoteData.data[0],
                fields.split("|").toTypedArray(),
                stockData.value
            )

        // Subscribes before the new Stock is posted. A push handled before the post lands sees the
        // previous stockData value, or is dropped when that value is still null.
        subscribe()
        // The same Stock instance goes to both LiveData. Push patches made through stockData
        // therefore also change the object quoteData holds, although only stockData is reposted.
        stockData.postValue(newStock)
        this.quoteData.postValue(newStock)
        // Success is posted only after the data posts are queued.
        status.postValue(Status.Success)
    }

    /**
     * Ignores any payload that is not an AssetInfoDataWrapper, and any push whose assetId differs
     * from the current stockCode.
     */
    override fun updateByResponse(subscribeResponseData: SubscribeResponseData) {
        if (subscribeResponseData.data is AssetInfoDataWrapper) {
            val wrapper = subscribeResponseData.data as AssetInfoDataWrapper
            val assetInfos = wrapper.assetInfo
            val info = stockInfo.value
            if (info != null && TextUtils.equals(assetInfos.assetId, info.stockCode)) {
                // Any function code other than the US pre-market and after-hours codes is treated
                // as a regular-session update.
                if (wrapper.funcCode != PushPacket.FuncCode.BEFORE_RTQUOTATION_VALUE && wrapper.funcCode != PushPacket.FuncCode.AFTER_RTQUOTATION_VALUE) {
                    // Mutates the current Stock in place and reposts the same instance. Before the
                    // first snapshot there is no stock, so the push is discarded.
                    val stock = stockData.value
                    if (stock != null) {
                        stock.price = assetInfos.price.toString()
                        stock.change = assetInfos.change.toString()
                        stock.changepct = assetInfos.changePct.toString()
                        stock.open = assetInfos.open.toString()
                        stock.high = assetInfos.high.toString()
                        stock.volume = assetInfos.totalVol.toString()
                        stock.preclose = assetInfos.prevClose.toString()
                        stock.low = assetInfos.low.toString()
                        stock.turnover = assetInfos.turnOver.toString()
                        stock.turnrate = assetInfos.turnRate.toString()
                        stock.amplitude = assetInfos.amplitude.toString()
                        stock.pb = assetInfos.pb.toString()
                        stock.pe = assetInfos.pe.toString()
                        stock.totalval = assetInfos.totalVal.toString()
                        stock.fmktval = assetInfos.fmktVal.toString()
                        stock.volrate = assetInfos.volRate.toString()
                        stock.committee = assetInfos.committee.toString()
                        stock.status = assetInfos.status.toString()
                        stock.time = assetInfos.time.toString()
                        stock.upnums = assetInfos.upNums.toString()
                        stock.evennums = assetInfos.evenNums.toString()
                        stock.downnums = assetInfos.downNums.toString()
                        stock.avgprice = assetInfos.avgPrice.toString()
                        stock.bps = assetInfos.bps.toString()
                        stock.amplitude = assetInfos.amplitude.toString()
                        stock.ts = assetInfos.ts.toString()
                        stockData.postValue(stock)
                    }
                } else {
                    // Pre-market and after-hours pushes only touch usPlate. If usPlate is null,
                    // every assignment is skipped but the stock is still reposted.
                    val stock = stockData.value
                    if (stock != null) {
                        // The label text is the Chinese for pre-market or after-hours, chosen by
                        // the function code.
                        stock.usPlate?.text = if (wrapper.funcCode == PushPacket.FuncCode.BEFORE_RTQUOTATION_VALUE) "盘前" else "盘后"
                        stock.usPlate?.lastPrice = assetInfos.price
                        stock.usPlate?.changeValue = NumberFormatUtils.addPlusPrefix(assetInfos.change)
                        stock.usPlate?.changeRatio =
                            NumberFormatUtils.formatChangeRatioStringSigned(assetInfos.changePct, true)
                        // Volume and turnover are scaled into units, with the English or
                        // non-English form picked by the current locale.
                        stock.usPlate?.volume =
                            NumberFormatUtils.formatUnits(
                                BaseApp.getContext(),
                                assetInfos.totalVol.toString(), LocaleUtils.isEnglish()
                            )
                        stock.usPlate?.turnover =
                            NumberFormatUtils.formatUnits(
                                BaseApp.getContext(), assetInfos.turnOver.toString(), LocaleUtils.isEnglish()
                            )
                        stock.usPlate?.highestPrice = assetInfos.high.toString()
                        stock.usPlate?.lowestPrice = assetInfos.low.toString()
                        // For example, a ts formatted as "03/15 09:30" gives "03/15 09:30 "
                        // followed by timezone.
                        stock.usPlate?.tm =
                            DateUtils.normalizeDateString(assetInfos.ts, "MM/dd HH:mm") + " " + stock.usPlate?.timezone
                        stockData.postValue(stock)
                    }
                }
            }
        }
    }

    /**
     * Builds tooltip labels in a fixed order: market badge, VCM, CAS, Hong Kong connect,
     * Shanghai/Shenzhen connect, margin, then quote level. The badge is always added, so the list
     * never comes back empty.
     */
    fun buildTipsItems(
        quoteLevel: LevelInfo?,
        isMargin: Boolean,
        isGgt: Boolean,
        isHSGT: Boolean,
        isVcm: Boolean,
        isCas: Boolean,
        marketCode: String,
        rate: String?
    ): List<StockIconTipsItem> {
        val stockLabels = ArrayList<StockIconTipsItem>()
        // Only "HK" and "US" get their own badge; "SH", "SZ", "" and any other code get the
        // default one.
        when (marketCode) {
            "HK" -> {
                stockLabels.add(
                    StockIconTipsItem(
                        DrawableRes.hk_icon,
                        getStringValue(StringRes.market_hk)
                    )
                )
            }
            "US" -> {
                stockLabels.add(
                    StockIconTipsItem(DrawableRes.us_icon, getStringValue(StringRes.market_us)
                    )
                )
            }
            else -> {
                stockLabels.add(
                    StockIconTipsItem(DrawableRes.default_icon, getStringValue(StringRes.market_default))
                )
            }
        }
        if (isVcm) {
            stockLabels.add(
                StockIconTipsItem(
                    DrawableRes.vcm_icon,
                    getStringValue(StringRes.vcm_tip)
                )
            )
        }
        if (isCas) {
            stockLabels.add(
                StockIconTipsItem(
                    DrawableRes.cas_icon,
                    getStringValue(StringRes.cas_tip)
                )
            )
        }

        //港股通
        if (isGgt) {
            stockLabels.add(
                StockIconTipsItem(
                    DrawableRes.ggt_icon,
                    getStringValue(StringRes.ggt_tip)
                )
            )
        }
        //沪深通
        if (isHSGT) {
            // Only a Shanghai market code gets the Shanghai text; every other code gets the
            // general connect text.
            val text = if (StockUtils.isSHMarket(marketCode)) {
                getStringValue(StringRes.hsgt_sh_tip)
            } else {
                getStringValue(StringRes.hsgt_tip)
            }
            // Reuses the Hong Kong connect icon, so the two connect tips show the same icon with
            // different text.
            stockLabels.add(
                StockIconTipsItem(
                    DrawableRes.ggt_icon, text
                )
            )

        }
        // Shows the rate through the format string, with "--" when the rate is null. This is the
        // only tip built with the extra text, the true flag and a click action.
        if (isMargin) {
            stockLabels.add(
                StockIconTipsItem(
                    DrawableRes.margin_icon,
                    getStringValue(StringRes.margin_tip),
                    getFormattedString(StringRes.margin_rate_format, rate ?: "--"),
                    true,
                    {
                        // 展示标的保证金比例弹框
                        Logs.wtf("on margin access click, show stock margin mortgage rate dialog")
                        // With no activity on top of the stack, the click does nothing.
                        ActivityStackManager.instance.getTopActivity()?.run {
                            DialogManager.createSingleButtonDialog(
                                this,
                                getStringValue(StringRes.margin_rate_dialog_title),
                                getStringValue(StringRes.margin_rate_dialog_content),
                                getStringValue(StringRes.dialog_confirm)
                            ).show()
                        }
                    }
                )
            )
        }
        // The icon comes from the stock protocol for this market code, and the text is the level's
        // name.
        if (quoteLevel != null) {
            stockLabels.add(
                StockIconTipsItem(
                    MiddlewareManager.stockProtocol.getMarketIconRes(marketCode),
                    quoteLevel.levelName
                )
            )
        }

        return stockLabels
    }

    /**
     * Follows the same order as buildTipsItems, except that the Hong Kong and Shanghai/Shenzhen
     * connect flags share one icon. For example, isGgt true with isHSGT false, or both true, still
     * adds exactly one connect icon.
     */
    fun buildIconItems(
        quoteLevel: LevelInfo?,
        isMargin: Boolean,
        isGgt: Boolean,
        isHSGT: Boolean,
        isVcm: Boolean,
        isCas: Boolean,
        marketCode: String
    ): List<StockIconItem> {
        val stockLabels = ArrayList<StockIconItem>()
        when (marketCode) {
            "HK" -> {
                stockLabels.add(
                    StockIconItem(
                        DrawableRes.hk_icon
                    )
                )
            }
            "US" -> {
                stockLabels.add(
                    StockIconItem(DrawableRes.us_icon)
                )
            }
            else -> {
                stockLabels.add(
                    StockIconItem(DrawableRes.default_icon)
                )
            }
        }
        if (isVcm) {
            stockLabels.add(
                StockIconItem(
                    DrawableRes.vcm_icon
                )
            )
        }
        if (isCas) {
            stockLabels.add(
                StockIconItem(
                    DrawableRes.cas_icon
                )
            )
        }

        //港股通、沪深通
        if (isGgt || isHSGT) {
            stockLabels.add(
                StockIconItem(
                    DrawableRes.ggt_icon
                )
            )
        }
        if (isMargin) {
            stockLabels.add(
                StockIconItem(
                    DrawableRes.margin_icon
                )
            )
        }
        if (quoteLevel != null) {
            stockLabels.add(
                StockIconItem(
                    MiddlewareManager.stockProtocol.getMarketIconRes(marketCode)
                )
            )
        }

        return stockLabels
    }

    /**
     * Field-id arrays returned by getFunctionIds and exposed as static fields for Java callers.
     * Every array starts with "0", "1", "2", "9", "10". Only defaultFields and indexFields include
     * "999", the id whose counterpart the combiner reads from stock.field_999 as the connect flag.
     */
    companion object {
        @JvmField
        val defaultFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "8", "6", "4", "7",
            "37", "108", "40", "39",
            "71", "72", "38", "41",
            "101", "102", "12", "11",
            "105", "42", "106", "157", "134", "135", "136",
            "36", "999",
            "15", "112", "154"
        )

        /**
         * Identical to defaultFields except that "999" is replaced by "1005" and "1001", so stocks
         * of this type never request "999".
         */
        @JvmField
        val extendedFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "8", "6", "4", "7",
            "37", "108", "40", "39",
            "71", "72", "38", "41",
            "101", "102", "12", "11",
            "105", "42", "106", "157", "134", "135", "136",
            "36", "1005", "1001",
            "15", "112", "154"
        )

        @JvmField
        val indexFields = arrayOf(
            "0", "1", "2",
            "9", "10", "3", "4", "5", "6", "7", "8",
            "37", "38", "108", "11", "39", "12", "105", "139",
            "41", "104", "40", "136", "42", "106", "36",
            "999", "15", "112", "157", "14", "13", "71", "72", "101", "102"
        )

        @JvmField
        val etfFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "6", "4", "7",
            "42", "106", "43", "44", "45", "108",
            "8", "12", "36",
            "15", "112"
        )

        @JvmField
        val usFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "6", "4", "7", "8",
            "48", "124", "105", "143", "130", "129", "127", "138", "152", "149", "137", "125", "131", "142",
            "42", "106", "36",
            "15", "112", "155"
        )

        /**
         * Shares its first eleven ids and its last six ids with usFields and differs only in the
         * middle group.
         */
        @JvmField
        val usOptionFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "6", "4", "7", "8",
            "48", "150", "105", "145", "146", "147", "148", "127", "149", "137", "138", "130", "129", "131", "142",
            "42", "106", "36",
            "15", "112", "155"
        )

        @JvmField
        val hkFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "6", "4", "7", "8",
            "48", "144", "105", "124", "128", "127", "143", "151", "149", "138", "130", "131", "137", "129", "142",
            "42", "106", "36",
            "15", "112", "152", "125", "155"
        )

        @JvmField
        val warrantFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "6", "4", "7", "8",
            "71", "72", "37", "126", "134", "135", "106", "11", "12", "136", "108"
        )

        /**
         * Like warrantFields, this array requests none of "15", "112" or "36", which most of the
         * other arrays include.
         */
        @JvmField
        val bondFields = arrayOf(
            "0", "1", "2",
            "9", "10", "5", "3",
            "6", "4", "7", "8",
            "71", "72", "134", "135", "106", "11", "12", "136", "37", "126", "39", "105", "108", "101", "102"
        )

    }

}
