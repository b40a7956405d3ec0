/*
 * Builds the order screen's quantity and order-property choices. buildPriceTypeItems groups the
 * ratio options (full, 1/2, 1/3, 1/4) under order types 1 to 3. calcOrderCount later turns the
 * chosen CountValueModel into a share count by dividing the matching maximum from TradeCountModel
 * by that ratio and rounding down to whole units. getPriceByType uses the same 1 to 3 codes to
 * pick a quote price. The property part checks whether a property can be changed, labels it, and
 * wires a bottom-sheet picker whose opening and closing swap the TextView's arrow icon.
 */
package app.trade.order

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import app.asset.model.CountValueModel
import app.asset.model.ItemGroup
import app.asset.model.ItemList
import app.asset.model.OptionItemModel2
import app.asset.model.StockQuoteModel
import app.asset.model.TradeCountModel

import app.resources2.R

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.PopMenuModel
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog

import java.math.BigDecimal

object OrderPropHelper {

    /**
     * Returns countMax divided by value times unit, rounded down and multiplied back by unit, so
     * the result is a whole multiple of unit; e.g. countMax 1000, value "3", unit 100 gives
     * 1000/300 = 3.33, floored to 3, returned as "300". A negative maximum yields "0".
     */
    private fun calculateCount(countMax: String, value: String?, unit: String): String? {
        return try {
            val radioValue = BigDecimal(value)
            val hundredCount = BigDecimal(unit)
            val maxValue = BigDecimal(countMax)
            if (maxValue < BigDecimal.ZERO) {
                return BigDecimal.ZERO.toPlainString()
            }
            return maxValue.divide(radioValue * hundredCount, 0, BigDecimal.ROUND_DOWN)
                .multiply(hundredCount)
                .toPlainString()
        } catch (e: Exception) {
            // A null or non-numeric string makes the BigDecimal constructor throw, and a zero
            // value or unit makes divide throw ArithmeticException; both land here and return "0",
            // so this never returns null despite its type.
            Logs.d("calculate count is failed, error = $e")
            return "0"
        }
    }

    /**
     * 构建数量比例选项（全部、1/2、1/3、1/4）
     */
    private fun buildCountOptions(
        context: Context,
        type: Int,
        model: CountValueModel,
        @ColorRes textColorId: Int
    ): List<OptionItemModel2> {
        // Each option's value string is the divisor calculateCount applies ("1" is the whole
        // maximum, "4" a quarter). An option is marked chosen only when both the group type and
        // the value match the current model, so the same ratio in another group stays unselected.
        val chosenType = model.countType
        val chosenValue = model.value

        val list = mutableListOf<OptionItemModel2>()
        list.add(OptionItemModel2(
            context.getString(R.string.stock_trade_order_count_full),
            "1",
            type,
            textColorId,
            chosenType == type && chosenValue == "1"
        ))
        list.add(OptionItemModel2(
            "1/2",
            "2",
            type,
            textColorId,
            chosenType == type && chosenValue == "2"
        ))
        list.add(OptionItemModel2(
            "1/3",
            "3",
            type,
            textColorId,
            chosenType == type && chosenValue == "3"
        ))
        list.add(OptionItemModel2(
            "1/4",
            "4",
            type,
            textColorId,
            chosenType == type && chosenValue == "4"
        ))
        return list
    }

    /**
     * 根据交易类型构建数量选项分组
     */
    fun buildPriceTypeItems(context: Context, chosenModel: CountValueModel, model: StockQuoteModel?, marketCode: String): ItemList? {
        // Groups 1 and 2 take this tag and text colour, and group 3 takes the opposite pair; which
        // of red or green comes first follows StockColorHelper.isGreenUpRedDown.
        val colorPair = if (StockColorHelper.isGreenUpRedDown()) {
            Pair(R.drawable.ic_order_tag_green, R.color.order_green)
        } else {
            Pair(R.drawable.ic_order_tag_red, R.color.order_red)
        }

        val colorPairRevert = if (StockColorHelper.isGreenUpRedDown()) {
            Pair(R.drawable.ic_order_tag_red, R.color.order_red)
        } else {
            Pair(R.drawable.ic_order_tag_green, R.color.order_green)
        }

        val itemList = arrayListOf<ItemGroup>()
        // Type "0" offers groups 1 and 3, plus group 2 only in the HK market; a "B" buy offers
        // only group 2, a "B" sell only group 3, and a null model or any other case returns an
        // empty ItemList.
        if (model?.transactionType == "0") {
            itemList.add(
                ItemGroup(
                    context.getString(R.string.stock_trade_order_well_type),
                    colorPair.first,
                    buildCountOptions(context, 1, chosenModel, colorPair.second)
                )
            )
            if (StockUtils.isHKMarket(marketCode)) {
                itemList.add(
                    ItemGroup(
                        context.getString(R.string.stock_trade_order_market_price_kind),
                        colorPair.first,
                        buildCountOptions(context, 2, chosenModel, colorPair.second)
                    )
                )
            }
            itemList.add(
                ItemGroup(
                    context.getString(R.string.stock_trade_order_limit_price_kind),
                    colorPairRevert.first,
                    buildCountOptions(context, 3, chosenModel, colorPairRevert.second)
                )
            )

        } else if (model?.transactionType == "B" && model.isBuy) {
            itemList.add(
                ItemGroup(
                    context.getString(R.string.stock_trade_order_market_price_kind),
                    colorPair.first,
                    buildCountOptions(context, 2, chosenModel, colorPair.second)
                )
            )
        } else if (model?.transactionType == "B" && model.isSell) {
            itemList.add(
                ItemGroup(
                    context.getString(R.string.stock_trade_order_limit_price_kind),
                    colorPairRevert.first,
                    buildCountOptions(context, 3, chosenModel, colorPairRevert.second)
                )
            )
        }
        return ItemList(itemList)
    }

    /**
     * 计算下单股份
     */
    fun calcOrderCount(chosenModel: CountValueModel, contMaxModel: TradeCountModel, unit: String): String? {
        // The countType chooses which maximum is divided: 1 the cash buy count, 2 the biggest buy
        // count, 3 the biggest sell count, matching the group types from buildPriceTypeItems; any
        // other type gives null.
        return when (chosenModel.countType) {
            1 -> {
                calculateCount(contMaxModel.cashBuyCount, chosenModel.value, unit)
            }
            2 -> {
                calculateCount(contMaxModel.biggestBuyCount, chosenModel.value, unit)
            }
            3 -> {
                calculateCount(contMaxModel.biggestSellCount, chosenModel.value, unit)
            }
            else -> null
        }
    }

    /**
     * 根据价格类型获取下单价格
     */
    fun getPriceByType(currentPriceType: Int, model: StockQuoteModel): String? {
        // Codes 1, 2 and 3 pick the stock price, buy-one price and sell-one price; other codes
        // return null.
        return when (currentPriceType) {
            1 -> model.stockPrice
            2 -> model.buyOnePrice
            3 -> model.sellOnePrice
            else -> return null
        }
    }

    // ======================= 特殊订单属性 =======================

    /**
     * 构建订单属性说明的菜单项
     */
    fun buildPropMenuModels(context: Context, marketCode: String): List<PopMenuModel> {
        // Menu ids 0 to 3 pair each property title with its message; the last flag is always true
        // for the first two, and for the market and limited entries it is false only when
        // isPushQuotRequired holds for the market.
        return listOf(
            PopMenuModel(
                context.getString(R.string.stock_order_prop_order_title),
                context.getString(R.string.stock_order_prop_order_message),
                0,
                true
            ),
            PopMenuModel(
                context.getString(R.string.stock_order_prop_cash_title),
                context.getString(R.string.stock_order_prop_cash_message),
                1,
                true
            ),
            PopMenuModel(
                context.getString(R.string.stock_order_prop_market_title),
                context.getString(R.string.stock_order_prop_market_message),
                2,
                !isPushQuotRequired(marketCode)
            ),
            PopMenuModel(
                context.getString(R.string.stock_order_prop_limited_title),
                context.getString(R.string.stock_order_prop_limited_message),
                3,
                !isPushQuotRequired(marketCode)
            )
        )
    }

    /**
     * True only for an HK market whose MiddlewareManager.isPushQuot check returns false.
     */
    private fun isPushQuotRequired(marketCode: String): Boolean {
        return StockUtils.isHKMarket(marketCode) && !MiddlewareManager.isPushQuot(marketCode)
    }

    /**
     * 判断当前是否支持变更订单属性
     */
    fun isPropApplicable(marketCode: String, transactionType: String, oderProp: String): Boolean {
        // Requires a non-empty market code, a property other than "u", and a transaction type of
        // "B" or "0".
        return marketCode.isNotEmpty()
                && oderProp != "u"
                && (transactionType == "B" || transactionType == "0")
    }

    fun isSpecialProp(marketCode: String, oderProp: String): Boolean {
        // HK markets count "e", "g" and "j" as special; any other market counts only "0" and "LO".
        if (StockUtils.isHKMarket(marketCode)) {
            return when (oderProp) {
                "e", "g", "j" -> true
                else -> false
            }
        } else {
            return oderProp == "0" || oderProp == "LO"
        }
    }

    fun updateOrderProp(context: Context, propTextView: TextView, pair: Pair<Boolean, String>) {
        // A grey-market "0" shows the generic order-type label; otherwise the label comes from
        // OrderFormatter.getOrderPropLabels, and a property missing from that map leaves the text
        // null, which empties the TextView.
        val oderPropText = if (pair.first && pair.second == "0") {
            context.getString(R.string.stock_order_function_order_type)
        } else {
            OrderFormatter.getOrderPropLabels()[pair.second]?.let {
                context.getString(it)
            }
        }
        propTextView.text = oderPropText
        Logs.wtf("update current order prop, isGreyMarket = ${pair.first}, oderProp = ${pair.second}")
    }

    fun bindPropFilter(
        context: Context,
        propTextView: TextView,
        propList: List<String>,
        isGreyMarket: Boolean?,
        itemClickAction: (String) -> Unit
    ) {
        Logs.wtf("update order prop filter list, size = ${propList.size}")
        // With more than one property the view gets a collapsed arrow and opens the picker on
        // click; with exactly one, both are removed, and an empty list leaves the view as it was.
        if (propList.size > 1) {
            propTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_collapsed, 0)
            propTextView.setOnClickListener { view ->
                showPropListDialog(
                    propTextView,
                    context,
                    propList,
                    isGreyMarket,
                    itemClickAction,
                    view
                )
            }
        } else if (propList.size == 1) {
            propTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            propTextView.setOnClickListener(null)
        }
    }

    /**
     * Switches the arrow to expanded, builds labels with a null isGreyMarket treated as false, and
     * registers a dismiss listener that restores the collapsed arrow, so the icon follows the
     * dialog's state however it closes.
     */
    internal fun showPropListDialog(
        propTextView: TextView,
        context: Context,
        propList: List<String>,
        isGreyMarket: Boolean?,
        itemClickAction: (String) -> Unit,
        view: View
    ) {
        Logs.wtf("click stock order prop view, show prop list dialog")
        propTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_expanded,
            0
        )
        val nameList = OrderCalculator.buildPropLabels(context, propList, isGreyMarket == true)
        val dialog: BottomSelectDialog<String> = OrderDialogs.buildStringDialog(
            context,
            nameList,
            itemClickAction
        )
        dialog.addOnDismissListener { di ->
            dismissPropListDialog(propTextView, di)
        }
        dialog.show()
    }

    private fun dismissPropListDialog(propTextView: TextView, di: DialogInterface) {
        Logs.wtf("dismiss prop list dialog")
        propTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_collapsed,
            0
        )
    }

}
