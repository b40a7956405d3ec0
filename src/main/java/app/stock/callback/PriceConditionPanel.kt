/*
 * Drives the trigger-price section of a condition order: it shows or hides the section by order
 * property, configures the price input, and restyles the title and label from the entered price
 * and the radio selection. Construction runs reset, which installs a config with empty market and
 * spread values and clears the price. Each later updateConfig replaces the config and then offers
 * its initial price through updatePrice. Edits typed into the input reach editChangeListener
 * through onPriceChanged.
 */
package app.stock.callback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.resources2.ColorRes3
import app.resources2.ViewIds
import app.trade.order.InputConfigFactory
import app.trade.order.OrderPropHelper
import app.util.NumberParser
import cn.belnorex.logger.Logs
import cn.belnorex.trade.widget.StockOrderValueEditLayout

// 条件单价格面板
internal class PriceConditionPanel(
    private val conditionView: View,
    private val editChangeListener: (String) -> Unit,
) {

    private val context: Context = conditionView.context

    private val priceEditLayout = conditionView.findViewById<StockOrderValueEditLayout>(ViewIds.edit_condition_price)
    private val priceContainer = conditionView.findViewById<ViewGroup>(ViewIds.ll_condition_price_type)
    private val priceLabel = priceContainer.findViewById<TextView>(ViewIds.tv_condition_price_type_title)
    private val orderTypeGroup = priceContainer.findViewById<RadioGroup>(ViewIds.rg_condition_price_type)
    private val firstRadio = priceContainer.findViewById<RadioButton>(ViewIds.rb_condition_price_type_first)
    private val secondRadio = priceContainer.findViewById<RadioButton>(ViewIds.rb_condition_price_type_second)
    private val spreadView = conditionView.findViewById<TextView>(ViewIds.tv_order_prop)

    /**
     * 标记价格是否可以更新
     * */
    private var priceUpdateEnabled = true

    /**
     * Yields an empty string when the input reports null, so updatePriceHint and callers never see
     * null.
     */
    val price: String
        get() = priceEditLayout.getValue() ?: ""

    /**
     * Must stay below all the view lookups, because reset reaches priceEditLayout and context;
     * Kotlin runs initializers in textual order, so placed above them those properties would still
     * be null.
     */
    init {
        initialize()
    }

    fun initialize() {
        reset()
    }

    fun reset() {
        updateConfig("", "", "", true)
    }

    fun updateVisibility(orderProp: String) {
        // Only the exact value "condition" shows the section; any other property, including an
        // empty one, hides it.
        if (orderProp == "condition") {
            conditionView.visibility = View.VISIBLE
        } else {
            conditionView.visibility = View.GONE
        }
    }

    fun updatePriceLabel() {
        if (conditionView.visibility == View.VISIBLE) {
            // -1 means no radio button is checked; that case gets the secondary style, and any
            // checked button gets the primary one.
            val isAlgoSelected = orderTypeGroup.checkedRadioButtonId == -1
            priceLabel.setTextAppearance(
                if (isAlgoSelected) ColorRes3.text_style_secondary else ColorRes3.text_style_primary
            )
        }
    }

    fun refreshLabels() {
        updatePriceHint()
        updatePriceLabel()
    }

    fun updateSpreadInfo(infoPair: Pair<Boolean, String>) {
        OrderPropHelper
            .updateOrderProp(context, spreadView, infoPair)
    }

    fun showPropList(
        propList: List<String>,
        isGreyMarket: Boolean?,
        itemClickAction: (String) -> Unit,
    ) {
        OrderPropHelper.bindPropFilter(
            context,
            spreadView,
            propList,
            isGreyMarket,
            itemClickAction
        )
    }

    /**
     * 设置价格
     */
    fun updatePrice(price: String, forceUpdateEnable: Boolean = false) {
        Logs.debug("update condition price, price = $price, forceUpdateEnable = $forceUpdateEnable")
        // An empty price always clears the lock, so reset and blank initial prices can always
        // write. Example: updatePrice("10") writes and locks; updatePrice("11") is then dropped;
        // updatePrice("11", true) writes and stays locked; updatePrice("") unlocks and clears.
        if (price.isEmpty()) {
            priceUpdateEnabled = true
        }
        if (!priceUpdateEnabled && !forceUpdateEnable) {
            return
        }
        // Locks again only when a non-empty price is actually written.
        priceUpdateEnabled = price.isEmpty()
        priceEditLayout.setValue(price)
    }

    /**
     * 更新价格输入框配置
     */
    fun updateConfig(
        initPrice: String, marketCode: String, spreadType: String,
        isInitialStatus: Boolean
    ) {
        Logs.debug("update condition price edit config, initPrice = $initPrice, marketCode = $marketCode, spreadType = $spreadType, isInitialStatus = $isInitialStatus")
        // The final updatePrice call is not forced, so if a non-empty price is already locked in,
        // a non-empty initPrice is ignored and the current value stays.
        priceEditLayout.updateEditConfig(
            InputConfigFactory.createTriggerPriceInput(
                context,
                marketCode,
                spreadType,
                isInitialStatus
            ) {
                // Each changed value goes through onPriceChanged to editChangeListener.
                onPriceChanged(it)
            }
        )
        // 配置更新后重新设置价格
        updatePrice(initPrice)
    }

    /**
     * 更新描述的字体颜色
     */
    fun updatePriceHint() {
        if (conditionView.visibility == View.VISIBLE) {
            priceEditLayout.setTitleTextAppearance(
                if (0 >= NumberParser.toDoubleOrDefault(price, 0.0)) {
                    ColorRes3.text_style_secondary
                } else {
                    ColorRes3.text_style_primary
                }
            )
        }
    }

    private fun onPriceChanged(price: String) {
        editChangeListener(price)
    }
}
