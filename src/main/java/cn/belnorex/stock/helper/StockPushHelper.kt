/*
 * Turns pushed quote and order-book data into display values. getPushStockHandicapModel builds an
 * order-book model from a BrokerBuy, formatQuoteValue formats one field value by its key, and
 * toQuoteModel builds a price header model from a pushed AssetInfo. All three take colors from
 * ColorManager and text from NumberFormatter, parsing raw strings through NumberParser with
 * fallback values. The object holds no fields, so its methods can be called in any order.
 */
package cn.belnorex.stock.helper

import android.content.Context
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.R
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.manager.ColorManager
import com.google.gson.JsonParseException
import com.elmeto.nettylib.business.proto.RealTimeContents
import handicap.HandicapLevelItem
import handicap.HandicapModel
import quote.QuoteModel
import app.util.NumberParser
import kotlin.math.abs

internal object StockPushHelper {
  @JvmStatic
  fun compareByPrice(first: String?, second: String?): Int {
    return NumberParser.parseFloat(first, 0.0f).compareTo(NumberParser.parseFloat(second, 0.0f))
  }

  @JvmStatic
  fun parseLongOrNull(amount: String?): Long? {
    // Long.MIN_VALUE serves as the "not parseable" marker, so an input that really equals
    // Long.MIN_VALUE also returns null.
    val parsed = NumberParser.parseLong(amount, Long.MIN_VALUE)
    return if (parsed == Long.MIN_VALUE) null else parsed
  }

  @JvmStatic
  fun getPushStockHandicapModel(
    context: Context,
    brokerBuy: BrokerBuy,
    marketCode: String,
    name: String?,
    tapAction: ((String?) -> Unit)? = null,
    doubleTapAction: ((String?) -> Unit)? = null
  ): HandicapModel {
    val handicapList = mutableListOf<HandicapLevelItem>()
    // The market sets how many order-book levels are built. For example, a market that
    // MarketHelper counts as ten-level gives 10 buy and 10 sell rows.
    val depth = when {
      MarketHelper.isTenLevelMarket(marketCode) -> 10
      MarketHelper.isFiveLevelMarket(marketCode) -> 5
      else -> 1
    }
    // Each pass appends the buy row and then the sell row for the same level, so the list
    // alternates buy and sell and holds 2 × depth items. Missing queue entries still produce rows,
    // with fallback title, "--" price and zero volume.
    for (index in 0 until depth) {
      val number = index + 1
      val buyItem = brokerBuy.buyqueue?.getOrNull(index)
      val sellItem = brokerBuy.sellqueue?.getOrNull(index)
      // A NaN fallback marks a price that is null or unparseable. This flag both hides the price
      // as "--" and blocks the double-tap callback.
      val isBuyValid = !NumberParser.parseFloat(buyItem?.price, Float.NaN).isNaN()
      val isSellValid = !NumberParser.parseFloat(sellItem?.price, Float.NaN).isNaN()

      handicapList.add(
        HandicapLevelItem(
          actionCallback = tapAction,
          cycleAction = {
            if (isBuyValid) {
              // Double tap passes the raw price string on only for a valid level. A "--" row
              // ignores it, while single taps go to tapAction regardless.
              doubleTapAction?.invoke(buyItem?.price)
            }
          },
          bgColor = ColorManager.getSideColor(context, 1),
          title = buyItem?.title ?: context.getString(R.string.middleware_buy_level_simple, number.toString()),
          price = if (isBuyValid && !buyItem?.price.isNullOrEmpty()) buyItem?.price.orEmpty() else "--",
          priceColor = ColorManager.getTrendColor(context, buyItem?.colorType?.toIntOrNull() ?: 0),
          volume = "${NumberFormatter.formatVolume(context, NumberParser.parseLong(buyItem?.amount, 0))}${
            if (MarketHelper.isTenLevelMarket(marketCode)) {
              "(${parseLongOrNull(buyItem?.originalNum)?.toString() ?: "--"})"
            } else {
              ""
            }
          }"
        )
      )

      // Mirrors the buy row with sell side color -1 and the sell queue. On ten-level markets the
      // volume gets a suffix: amount "1200" with originalNum "3" shows formatVolume(1200) followed
      // by "(3)", and a missing originalNum shows "(--)".
      handicapList.add(
        HandicapLevelItem(
          actionCallback = tapAction,
          cycleAction = {
            if (isSellValid) {
              doubleTapAction?.invoke(sellItem?.price)
            }
          },
          bgColor = ColorManager.getSideColor(context, -1),
          title = sellItem?.title ?: context.getString(R.string.middleware_sell_level_simple, number.toString()),
          price = if (isSellValid && !sellItem?.price.isNullOrEmpty()) sellItem?.price.orEmpty() else "--",
          priceColor = ColorManager.getTrendColor(context, sellItem?.colorType?.toIntOrNull() ?: 0),
          volume = "${NumberFormatter.formatVolume(context, NumberParser.parseLong(sellItem?.amount, 0))}${
            if (MarketHelper.isTenLevelMarket(marketCode)) {
              "(${parseLongOrNull(sellItem?.originalNum)?.toString() ?: "--"})"
            } else {
              ""
            }
          }"
        )
      )
    }

    // buyRatio strips "%" and scales by 100, e.g. "55.3%" gives 5530, and unparseable input gives
    // 0. Missing buy or sell totals show "--".
    return HandicapModel(
      levels = handicapList,
      buyTitle = context.getString(R.string.middleware_buy_order),
      buyTextColor = ColorManager.getTrendColor(context, 1),
      buyPercent = brokerBuy.buyPercent.orEmpty(),
      sellTitle = context.getString(R.string.middleware_sell_order),
      sellTextColor = ColorManager.getTrendColor(context, -1),
      sellPercent = brokerBuy.sellPercent.orEmpty(),
      buyRatio = (NumberParser.parseFloat(brokerBuy.buyPercent?.replace("%", ""), 0.0f) * 100).toInt(),
      buyAmount = parseLongOrNull(brokerBuy.buyAmount)?.let { NumberFormatter.formatVolume(context, it) } ?: "--",
      sellAmount = parseLongOrNull(brokerBuy.sellAmount)?.let { NumberFormatter.formatVolume(context, it) } ?: "--",
      showReturnOrderView = false
    )
  }

  /**
   * key selects both the guard and the formatter. A key in neither list returns an empty string
   * rather than "--".
   */
  fun formatQuoteValue(context: Context, key: String, value: String?): String {
    // these fields are shown as "--" unless they hold a positive number
    when (key) {
      "2", "3", "4", "5", "12", "13", "14", "15", "19", "20",
      "22", "25", "26", "40", "41", "125", "508", "518", "522",
      "711", "712" -> {
        // For example, key "2" with "0" or "-1.5" gives "--", while key "8" has no guard, so "0"
        // still goes to formatLongWithUnit.
        if (value.isNullOrEmpty() || NumberParser.parseFloat(value, 0.0f) <= 0.0f) return "--"
      }
    }
    // Read once and passed to the unit formatters, which take the language flag as a parameter.
    val isChinese = AppSettings.isChineseLanguage()
    return when (key) {
      "2", "3", "4", "5", "13", "14", "25", "26", "40", "91", "92", "125", "518", "522" ->
        NumberFormatter.formatDecimal(NumberParser.parseFloat(value, 0.0f), 3)
      "8", "9" -> NumberFormatter.formatLongWithUnit(context, NumberParser.parseLong(value, 0), isChinese)
      "11" -> NumberFormatter.formatRate(NumberParser.parseFloat(value, 0.0f), false)
      "12" -> NumberFormatter.formatPercent(NumberParser.parseFloat(value, 0.0f))
      "15" -> NumberParser.parseLong(value, 0).toString()
      "19", "20", "711", "712", "202" ->
        NumberFormatter.formatDoubleWithUnit(context, NumberParser.parseDouble(value, 0.0), isChinese)
      "22" -> NumberFormatter.formatPercent(NumberParser.parseFloat(value, 0.0f))
      "23" -> NumberFormatter.formatPercent(NumberParser.parseFloat(value, 0.0f))
      "31" -> NumberFormatter.formatRate(NumberParser.parseFloat(value, 0.0f), true)
      "34", "35", "36" -> NumberParser.parseLong(value, 0).toString()
      "41" -> NumberFormatter.formatDecimal(NumberParser.parseFloat(value, 0.0f), 2)
      "507" -> NumberFormatter.formatDecimal(NumberParser.parseFloat(value, 0.0f), 2)
      "508" -> NumberFormatter.formatDecimal(NumberParser.parseFloat(value, 0.0f), 2)
      "519" -> NumberFormatter.formatPercent(abs(NumberParser.parseFloat(value, 0.0f)))
      "523" -> NumberFormatter.formatPercent(NumberParser.parseFloat(value, 0.0f))
      "524" -> itmStatusText(context, value)
      else -> ""
    }
  }

  fun toQuoteModel(context: Context, data: RealTimeContents.AssetInfo): QuoteModel? {
    // Only JsonParseException is caught and turned into null; other exceptions from the parsing or
    // formatting calls propagate to the caller.
    return try {
      val market = MarketHelper.getMarketCode(data.assetId)
      // The market derived from assetId sets the decimal places used for price, change and
      // previous close alike.
      val scale = MarketHelper.getPriceScale(market)
      val prevClose = NumberParser.parseFloat(data.prevClose.toString(), 0.0f)
      val price = NumberFormatter.formatDecimal(data.price.toFloat(), scale)
      val rise = NumberFormatter.formatChange(data.change, scale)
      val upDownRate = NumberFormatter.formatChangePercent(data.changePct.toString(), true, true)
      // The trend color comes from comparing the formatted price string with the parsed previous
      // close, so it follows the rounded price that is shown.
      QuoteModel(
        price = price,
        rise = rise,
        upDownRate = upDownRate,
        color = ColorManager.getTrendColor(context, ChangeCalculator.compare(price, prevClose)),
        close = NumberFormatter.formatDecimal(data.prevClose.toFloat(), scale)
      )
    } catch (error: JsonParseException) {
      Logs.d("get push stock quote model from push event source json failed, error = $error")
      null
    }
  }

  private fun itmStatusText(context: Context, status: String?): String {
    // Only "1" and "2" map to text; null or any other status yields an empty string.
    return when (status) {
      "1" -> context.getString(R.string.middleware_text_itm_in)
      "2" -> context.getString(R.string.middleware_text_itm_out)
      else -> ""
    }
  }
}
