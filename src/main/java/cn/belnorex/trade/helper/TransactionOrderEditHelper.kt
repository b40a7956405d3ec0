/*
 * Supplies the input rules and field configurations for the price and quantity editors of the
 * order screen. filterDecimalInput is the body of the InputFilter that createDecimalFilter builds.
 * That filter sits beside a length filter in the EditConfigModel instances built for the trigger
 * price, the price and the quantity. The price models get their step from getSpreadPrice, which
 * fills in defaults for an empty price before asking TradeSpreadService. addSpread applies that
 * step to a price, and nothing is cached between calls.
 */
package cn.belnorex.trade.helper

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import cn.belnorex.base.extension.StringExtensions
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.trade.service.TradeSpreadService
import cn.belnorex.trade.widget.EditConfigModel
import res.ResStrings
import app.util.NumberParser

/**
 * 交易编辑界面Helper
 */
object TransactionOrderEditHelper {

    /**
     * 过滤小数输入
     * @param decimalLimit 限制精度位数
     */
    fun filterDecimalInput(
        decimalLimit: Int,
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Under the InputFilter contract, null keeps the typed text and "" drops it. Deletions
        // arrive with an empty source, so the first check returns "" and they still take effect.
        Logs.b.h("source: $source  dest: $dest")
        // 如果当前没有输入内容，则直接返回
        if (source.isNullOrEmpty()) {
            return ""
        }

        // 检查是否是空字符串的输入
        if (dest.isNullOrEmpty()) {
            // 首位不允许输入小数点
            return if (source.startsWith(".")) {
                ""
            } else {
                // When dest is empty, a source not starting with "." is accepted if it has at most
                // one point and no more decimals than the limit.
                if (exceedsDecimalLimit(source, decimalLimit)) "" else null
            }
        }

        // 检查是否已经有小数点输入
        if (dest.contains(".")) {
            // 如果已经存在小数点，则不允许再输入小数点
            if (source.contains(".")) {
                // For example, with dest "12.5" a typed "." is rejected here, before the decimals
                // are counted.
                return ""
            }
        }

        // 检查小数点后的位数是否已达到限制
        // This counts decimals in the text as it would be after the edit, so digits typed before
        // the point are still accepted when the decimals are at the limit.
        if (exceedsDecimalLimit(dest.replaceRange(dstart, dend, source.subSequence(start, end)), decimalLimit)) {
            return ""
        }

        // Null accepts the edit unchanged: with limit 3, inserting "4" at the end of "1.23" gives
        // "1.234", which has three decimals.
        return null
    }

    /**
     * Splits on the point. More than two parts means a second point, as in "1.2.3". Otherwise only
     * the text after the point is measured, so with limit 3 "1.2345" fails and "12." passes with
     * zero decimals.
     */
    private fun exceedsDecimalLimit(text: CharSequence, decimalLimit: Int): Boolean {
        val parts = text.split(".")
        return parts.size > 2 || (parts.size > 1 && parts[1].length > decimalLimit)
    }

    /**
     * The filter keeps no state of its own and applies decimalCounter on every edit.
     */
    fun createDecimalFilter(decimalCounter: Int): InputFilter {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            return@InputFilter filterDecimalInput(decimalCounter,source, start, end, dest, dstart, dend)
        }
        return filter
    }

    /**
     * Builds the trigger-price field. It uses the same step, decimal and unit rules as
     * createPriceConfigModel, but leaves showUnit at its default and turns off checkInputEmpty.
     */
    fun createConditionPriceConfigModel(
        context: Context,
        marketCode: String,
        spreadType: String,
        enable:Boolean,
        triggerPriceChangeListener: (conditionPrice: String) -> Unit,
    ): EditConfigModel {
        // LengthFilter(9) counts the point, so at most nine characters such as "12345.678" fit.
        // The decimal filter caps decimals at three in every market, and thousand separators are
        // used only when a market code is given.
        return EditConfigModel(
            title = context.getString(ResStrings.tradeTriggerPrice),// 触发价
            spreadProvider = { price, add ->
                val spread = getSpreadPrice(price, spreadType, marketCode, add)
                Logs.b.h("get price dynamic unit, spread = $spread")
                spread
            },
            unitBitsProvider = { price ->
                val unitBits = OrderFormatter.getUnitBits(marketCode, price)
                Logs.b.h("get price dynamic unit bits, unitBits = $unitBits")
                unitBits
            },
            unit = getPriceUnit(marketCode),
            maxValue = "99999999",
            placeholder = StringExtensions.getString(ResStrings.inputHint),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            enableAdjust = enable,
            valueChangeListener = triggerPriceChangeListener,
            filters = arrayOf(
                InputFilter.LengthFilter(9),
                createDecimalFilter(3),
            ),
            checkInputEmpty = false,
            thousandSeparatorEnable = marketCode.isNotEmpty(),
        )
    }


    /**
     * A null code, or a market that MarketHelper does not recognise, falls back to "0.00"; US and
     * CN use "0.001", and HK uses "0.01".
     */
    fun getPriceUnit(marketCode: String?): String {
        return when {
            marketCode == null -> "0.00"
            MarketHelper.isUsMarket(marketCode) -> "0.001"
            MarketHelper.isHkMarket(marketCode) -> "0.01"
            MarketHelper.isCnMarket(marketCode) -> "0.001"
            else -> "0.00"
        }
    }

    /**
     * 获取买入/卖出价价格配置实体类
     */
    fun createPriceConfigModel(
        context: Context,
        marketCode: String,
        spreadType: String,
        enable:Boolean,
        priceChangeListener: (price: String) -> Unit,
    ): EditConfigModel {
        return EditConfigModel(
            title = context.getString(ResStrings.price),
            spreadProvider = { price, add ->
                val spread = getSpreadPrice(price, spreadType, marketCode, add)
                Logs.b.h("get price dynamic unit, spread = $spread")
                spread
            },
            unitBitsProvider = { price ->
                val unitBits = OrderFormatter.getUnitBits(marketCode, price)
                Logs.b.h("get price dynamic unit bits, unitBits = $unitBits")
                unitBits
            },
            unit = getPriceUnit(marketCode),
            maxValue = "99999999",
            placeholder = StringExtensions.getString(ResStrings.priceInputHint),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            enableAdjust = enable,
            showUnit = true,
            valueChangeListener = priceChangeListener,
            filters = arrayOf(
                InputFilter.LengthFilter(9),
                createDecimalFilter(3),
            ),
            thousandSeparatorEnable = marketCode.isNotEmpty(),
        )
    }

    /**
     * The quantity step ignores the current value and direction: it is always dynamicUnit, or "0"
     * when that is blank. A unitBits of 0 and an input type without the decimal flag keep the
     * count a whole number.
     */
    fun createCountConfigModel(
        context: Context,
        dynamicUnit:String,
        enable:Boolean,
        changeListener: ((price: String) -> Unit)?,
    ): EditConfigModel {
        return EditConfigModel(
            title = context.getString(ResStrings.amountAbbreviation),
            spreadProvider = { _, _ ->
                val unit = dynamicUnit.ifBlank { "0" }
                Logs.b.h("get count dynamic unit, unit = $unit")
                unit
            },
            unitBitsProvider = { _ ->
                0
            },
            unit = "0",
            maxValue = "99999999999",
            placeholder = StringExtensions.getString(ResStrings.inputHint),
            inputType = InputType.TYPE_CLASS_NUMBER,
            enableAdjust = enable,
            showUnit = true,
            showTitle = true,
            valueChangeListener = changeListener,
            filters = arrayOf(
                InputFilter.LengthFilter(10),
            ),
            checkInputEmpty = false,
            thousandSeparatorEnable = dynamicUnit.isNotBlank(),
        )
    }

    // 价格为空时按 0 价格和默认价差类型 "01" 计算
    fun getSpreadPrice(price: String, spreadType: String, marketCode: String, isDecrease: Boolean): String {
        val tempPrice = price.ifEmpty { "0" }
        val tempSpreadType = if (price.isNotEmpty()) spreadType else "01"
        return TradeSpreadService.calculateSpread(
            marketCode, tempSpreadType, tempPrice, isDecrease)
    }


    /**
     * Returns the price plus the spread from getSpreadPrice. isDecrease only reaches
     * calculateSpread, so any sign on the step comes from there. If either parse yields null the
     * result is "", and toPlainString keeps the sum out of exponent notation.
     */
    fun addSpread(price:String, spreadType: String, marketCode:String, isDecrease:Boolean):String{
        val dPrice = NumberParser.parseBigDecimal(price)
        val dSpread = NumberParser.parseBigDecimal(getSpreadPrice(price, spreadType, marketCode, isDecrease))
        return dSpread?.let { dPrice?.add(it) }?.toPlainString() ?: ""
    }

}
