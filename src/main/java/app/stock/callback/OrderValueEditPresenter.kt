/*
 * Coordinates the price and count inputs of an order form with two kinds of shortcut: a popup menu
 * that picks a price type, and an expandable horizontal list of count presets. Construction wires
 * listeners, fills empty defaults and attaches a price text watcher. Callers then feed quote data
 * through bindOrderModel, the configure and update methods and updateCountByMaxModel. The shared
 * state is the stock code, the quote model, the selected price type index, the count shortcut
 * selection, and two auto-fill flags that stop pushed values from overwriting a value that has
 * already been filled. A manual price edit clears both shortcut selections, while a manual count
 * edit clears only the count selection.
 */
package app.stock.callback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.CountValueModel
import app.asset.model.ItemList
import app.asset.model.StockQuoteModel
import app.asset.model.TradeCountModel
import app.heatmap2.PopMenuDialog
import app.resources2.ColorRes3
import app.resources2.DimenIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.order.InputConfigFactory
import app.trade.order.OrderFormatter
import app.trade.order.OrderPropHelper
import app.util.NumberParser
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.PopMenuModel
import cn.belnorex.middleware.widget.AnchoredDialog
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.trade.viewbinder.CountShortcutViewGroupBinder
import cn.belnorex.trade.widget.OutsideTouchPopup
import cn.belnorex.trade.widget.StockOrderValueEditLayout
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.StatusBarUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * onEditChangeListener receives the price input's text for price changes but the fixed tag
 * "COUNT_VALUE" for count changes. The optional onEditTriggerChangeListener is always given the
 * price EditText and true.
 */
class OrderValueEditPresenter (
    private val priceEditLayout: StockOrderValueEditLayout,          // 价格输入框
    private val countEditLayout: StockOrderValueEditLayout,          // 数量输入框
    private val priceTipsView: OutsideTouchPopup,                    // 价格提示气泡
    private val priceShortcutCheckBox: CheckBox,                      // 价格快捷选择按钮
    private val countExpandCheckBox: CheckBox,                        // 数量展开按钮
    private val countShortcutList: RecyclerView,                      // 数量快捷选择列表
    private val countShortcutContainer: LinearLayout,                 // 数量快捷选择容器
    private val priceSeparatorLine: View,                            // 价格分隔线
    private val onEditChangeListener: (String) -> Unit,               // 编辑框变化回调
    private val onEditTriggerChangeListener: ((View, Boolean) -> Unit)?, // 编辑框触发变化回调
    private val onCountShortcutClickListener: () -> Unit             // 数量快捷选择点击回调
) {
    // 当前选中的价格类型索引
    private var priceTypeIndex = 0

    // 股票代码
    private var stockCode: String? = null

    // 交易数量单位
    private var countUnit: String? = null

    // 当前股票报价模型
    private var orderModel: StockQuoteModel? = null

    // 是否启用价格随动更新
    private var priceAutoFillEnabled = true

    // 是否启用数量随动更新
    private var countAutoFillEnabled = true

    // 数量快捷选择适配器
    private lateinit var shortcutAdapter: MultiTypeAdapter

    // 上下文
    private val context = priceEditLayout.context

    // 数量快捷选择状态
    private var countShortcutSelection = CountValueModel()

    /**
     * setupCountShortcuts assigns the lateinit shortcutAdapter, so it must run before anything
     * refreshes the count list; reading the adapter earlier throws
     * UninitializedPropertyAccessException. The listeners registered by setupPriceEdit touch the
     * adapter only on a later manual edit.
     */
    init {
        setupPriceEdit()
        setupCountShortcuts()
        initDefaults()
        bindPriceEditTextWatcher()
    }

    /**
     * Empty values with both auto-fill flags on, so the next real price and count are filled in.
     */
    fun initDefaults() {
        configurePriceEdit("", "", "", true)
        configureCountEdit("", "", true)
    }

    /**
     * Setting the box to unchecked also fires its checked-change listener when the state actually
     * changes, which hides the container as well. Hiding it here directly covers the case where
     * the box was already unchecked.
     */
    private fun collapseCountShortcut() {
        countExpandCheckBox.isChecked = false
        countShortcutContainer.visibility = View.GONE
        resetCountShortcut()
    }

    // refresh validity state of price/count titles
    fun refreshEditStates() {
        updatePriceEditStatus()
        updateCountEditStatus()
    }

    /**
     * 价格 <= 0 时使用无效标题样式
     */
    fun updatePriceEditStatus() {
        // An empty or unparsable price parses to 0.0 and counts as invalid. A positive price
        // leaves the title style that updatePriceTypeTitle last set.
        if (NumberParser.parseDoubleOrDefault(getPriceValue(),0.0)<=0.0){
            priceEditLayout.setTitleTextAppearance(ColorRes3.titleInvalid)
        }
    }
    //region 数量输入相关方法
    /**
     * 设置数量快捷选择
     */
    private fun setupCountShortcuts() {
        Logs.warn("set count edittext Listener")
        // Typing in the count field drops any preset, so the list no longer highlights a choice
        // the user has overridden.
        countEditLayout.setOnEidtManualChangedListener {
            // 重置数量快捷选择
            resetCountShortcut()
        }
        // 配置快捷选择列表
        countShortcutList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A tapped preset clears focus from both fields, then stores its type and value before
        // notifying the caller. The list is not rebuilt here; updateCountByMaxModel or a reset
        // rebuilds it.
        shortcutAdapter = MultiTypeAdapter().apply {
            register(
                ItemList::class.java,
                CountShortcutViewGroupBinder(
                    itChangeListener = { item ->
                        priceEditLayout.clearFocus()
                        countEditLayout.clearFocus()
                        countShortcutSelection = CountValueModel(item.type, item.value)
                        onCountShortcutClickListener()
                    }
                )
            )
        }
        countShortcutList.adapter = shortcutAdapter
        // 设置展开/收起
        countExpandCheckBox.setOnCheckedChangeListener { _, isChecked ->
            Logs.warn("count shortcut expand：$isChecked")
            // Only expanding rebuilds the items, so an expanded list reflects the current
            // selection and quote model; collapsing just hides it.
            countShortcutContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                refreshCountShortcutAdapter()
            }
        }
    }

    //重置数量快捷选择状态为无
    private fun resetCountShortcut() {
        Logs.warn("cancel count shortcut selected")
        // A default CountValueModel is the "nothing selected" state that calcOrderCount and
        // buildPriceTypeItems receive.
        countShortcutSelection = CountValueModel()
        refreshCountShortcutAdapter()
    }

    /**
     * 刷新数量快捷选择列表
     */
    private fun refreshCountShortcutAdapter() {
        val items = OrderPropHelper.buildPriceTypeItems(context,countShortcutSelection,orderModel, stockCode ?: "")
        // buildPriceTypeItems yields at most one ItemList. listOfNotNull turns that into a one-row
        // list, or an empty list when it is null.
        shortcutAdapter.items = listOfNotNull(items)
        shortcutAdapter.notifyDataSetChanged()
    }

    /**
     * 配置数量编辑框
     */
    fun configureCountEdit(
        initCount: String,
        dynamicUnit: String,
        isInitialStatus: Boolean,
        hintText: String = getStringValue(StringIds.countHint) ,
        minCount: String = "0",
        isReset: Boolean = false,
        dynamicUnitMinEnable: Boolean = true
    ) {
        Logs.warn(
            "update count edit config, " +
                    "initCount = $initCount, " +
                    "dynamicUnit = $dynamicUnit, " +
                    "isInitialStatus = $isInitialStatus " +
                    "hintText = $hintText"
        )
        // The count input's change callback always reports the tag "COUNT_VALUE" rather than the
        // text.
        val input = InputConfigFactory.createCountInput(
            countEditLayout.context, dynamicUnit, isInitialStatus,
            hintText, minCount, isReset, dynamicUnitMinEnable
        ) {
            onEditChangeListener("COUNT_VALUE")
        }
        countEditLayout.updateEditConfig(input)
        updateCountValue(initCount)
        // countUnit is stored for updateCountByMaxModel, which passes it (or "" when it is null)
        // to calcOrderCount.
        countUnit = dynamicUnit
    }

    /**
     * 更新数量值
     * 未手动输入时直接填充，否则刷新当前数量
     */
    private fun updateCountValue(count: String) {
        Logs.warn("update count, count = $count")
        // An empty count re-enables auto-fill. For example, with the flag on, "100" is written and
        // the flag turns off. A later "200" is then not written; only the repeating status is
        // refreshed with the field's current value. A later "" writes "" and turns the flag back
        // on.
        if (count.isEmpty()) {
            countAutoFillEnabled = true
        }
        if (countAutoFillEnabled) {
            countAutoFillEnabled = count.isEmpty()
            countEditLayout.setValue(count)
        } else {
            countEditLayout.updateRepeatingStatus(getCountValue())
        }
    }

    /**
     * 按照数量基准计算数量
     */
    fun updateCountByMaxModel(contMaxModel: TradeCountModel) {
        // A null result leaves the field, the selection and the list unchanged.
        val finalCount = OrderPropHelper.calcOrderCount(countShortcutSelection, contMaxModel, countUnit ?: "")
        if (finalCount != null) {
            // 计算结果不合法时重置快捷选择
            val invalidCount = NumberParser.parseDoubleOrDefault(finalCount,0.0) <= 0.0
            if (invalidCount){
                //重置所有快捷选择
                resetCountShortcut()
                CustomToast.showResourceReplacing(context, StringIds.invalidCountTip, true)
            }else{
                // This write ignores countAutoFillEnabled, so a preset overrides whatever the user
                // typed. The list is rebuilt afterwards so the chosen preset shows as selected.
                countEditLayout.setValue(finalCount)
                refreshCountShortcutAdapter()
            }
        }
    }

    /**
     * 同步更新数量计算状态
     */
    fun updateCountEditStatus() {
        // 数量 <= 0 时使用无效标题样式
        val colorRes = if (NumberParser.parseDoubleOrDefault(getCountValue(),0.0) <= 0.0) ColorRes3.titleInvalid else ColorRes3.titleNormal
        countEditLayout.setTitleTextAppearance(colorRes)

    }

    //endregion

    //region 价格输入控制方法
    /**
     * 配置价格编辑框
     */
    private fun setupPriceEdit() {
        Logs.warn("set price edittext Listener")
        // A manual price edit resets the price type to 0 with the default title, reports the price
        // EditText to the trigger callback and clears the count preset.
        priceEditLayout.setOnEidtManualChangedListener {
            // 手动输入变化回调
            // 重置价格快捷选择
            resetPriceShortcut()
            // 通知编辑框触发变化
            onEditTriggerChangeListener?.invoke(priceEditLayout.findViewById(ViewIds.editValue),true)
            // 重置数量快捷选择
            resetCountShortcut()
        }
        priceShortcutCheckBox.setOnClickListener { showPriceShortcutDialog(it) }
    }

    /**
     * 价格快捷选择按钮支持属性智能化适配
     */
    private fun updatePriceShortcutVisibility(specialProp: Boolean ,
                                      model: StockQuoteModel,
                                      prop:String) {
        // When the stock and property do not qualify, the button is hidden and the price type is
        // reset. When they do, the currently selected price type is re-applied to the new quote.
        priceShortcutCheckBox.visibility = if (specialProp) View.VISIBLE else View.GONE
        if (!specialProp) {
            // 重置价格快捷选择
            resetPriceShortcut()
        } else {
            // 应用当前价格快捷选择
            applyPriceShortcut(model)
        }
        // 条件单隐藏价格快捷选择按钮
        if (prop == "condition") {
            // INVISIBLE keeps the button's space in the layout, unlike GONE. The reset or apply
            // step above has already run.
            priceShortcutCheckBox.visibility = View.INVISIBLE
        }
    }

    fun onHandicapPriceChanged(pair: Pair<String, String?>) {
        pair.second?.let {
            Logs.warn("update price, price = $it,handicapSelectOrLv2PriceChange")
            // Zero or unparsable prices are not written. The price type is reset in every case,
            // even when the second value is null.
            if ((it.toDoubleOrNull() ?: 0.0) != 0.0) {
                priceEditLayout.setValue(it)
            }
        }
        // 重置价格快捷选择
        resetPriceShortcut()
    }

    /**
     * 显示价格快捷选择对话框
     */
    private fun showPriceShortcutDialog(view: View) {
            Logs.warn("show price shortcut pop dialog")
            val propMenuList = OrderPropHelper.buildPropMenuModels(context,stockCode?:"")

            // The status bar height and the title dimension are converted to dp so that both can
            // be subtracted from the fixed 30 dp offsets.
            val statusBarHeight = ScreenUtils.pxToDp(StatusBarUtils.getStatusBarHeight(context))
        val titleLayoutHeight = ScreenUtils.pxToDp(
            context.resources.getDimensionPixelSize(
                DimenIds.dimenId
            )
        )

            // defTtype passes the current priceTypeIndex so the menu opens with that entry marked.
            // Dismissing the menu unchecks the shortcut button.
            PopMenuDialog(
                context = context,
                itemList = propMenuList,
                defTtype = priceTypeIndex,
                onClickItem = {
                    handlePriceShortcutSelected(it)
                },
                onDismiss = {
                    onPriceShortcutDismissed()
                }
            ).also {
                it.showAsDropDown(
                    anchor = view,
                    xDipOffset = 30 - titleLayoutHeight,
                    yDipOffset = 30 - statusBarHeight,
                )
            }

    }

    /**
     * 处理价格快捷选择结果
     */
    private fun handlePriceShortcutSelected(model: PopMenuModel) {
        // 更新标题和价格
        priceTypeIndex = model.type ?: 0
        model.subTitle?.let {
            updatePriceTypeTitle(priceTypeIndex, it)
        }
        priceEditLayout.clearFocus()
        // 刷新价格显示
        orderModel?.let {
            applyPriceShortcut(it)
        }
    }

    /**
     * 更新价格标题及样式
     */
    private fun updatePriceTypeTitle(currentPriceType:Int,title: String? = null){
        title?.let {
            priceEditLayout.setTitle(it)
        }
        // 未选择价格快捷选择时使用默认标题样式，否则使用选中样式
        if (currentPriceType == 0) {
            priceEditLayout.setTitleTextAppearance(ColorRes3.titleNormal)
        } else {
            priceEditLayout.setTitleTextAppearance(ColorRes3.titleSelected)
        }
    }

    /**
     * 应用价格快捷选择
     */
    private fun applyPriceShortcut(
        model: StockQuoteModel
    ) {
            // When no price exists for the type in this quote, both the field and the title style
            // stay unchanged.
            OrderPropHelper.getPriceByType(priceTypeIndex, model)?.let {
                priceEditLayout.setValue(it)
                updatePriceTypeTitle(priceTypeIndex)
            }


    }

    /**
     * 气泡取消回调
     */
    private fun onPriceShortcutDismissed() {
        priceShortcutCheckBox.isChecked = false
    }


    /**
     * 重置价格快捷选择
     */
    private fun resetPriceShortcut() {
        Logs.warn("cancel price shortcut selected")
        priceTypeIndex = 0
        // Resetting also restores the default price title text, replacing any subtitle set by a
        // menu choice.
        updatePriceTypeTitle(priceTypeIndex, context.getString(StringIds.priceTitle))
    }
    fun bindPriceEditTextWatcher() {
        // Both a click and every text change in the inner price EditText report that EditText with
        // true to the trigger callback.
        priceEditLayout.findViewById<EditText>(ViewIds.editValue).setOnClickListener {
            onEditTriggerChangeListener?.invoke(it, true)
        }
        priceEditLayout.findViewById<EditText>(ViewIds.editValue).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onEditTriggerChangeListener?.invoke(priceEditLayout.findViewById(ViewIds.editValue), true)
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * 更新价格值不改变当前价格提示气泡选择
     */
    fun updatePrice(price: String, forceUpdateEnable: Boolean = false) {
        Logs.warn("update price, price = $price, forceUpdateEnable = $forceUpdateEnable")
        // forceUpdateEnable writes even after auto-fill has turned off. For example, after "10.5"
        // has been filled, updatePrice("10.6") is ignored, but updatePrice("10.6", true) writes
        // it. In both write cases the flag stays off because the price is not empty.
        if (price.isEmpty()) {
            priceAutoFillEnabled = true
        }
        if (priceAutoFillEnabled || forceUpdateEnable) {
            priceAutoFillEnabled = price.isEmpty()
            priceEditLayout.setValue(price)
        }
    }

    /**
     * Rebuilds the price input's rules from the market code and spread type, then offers initPrice
     * through the auto-fill gate in updatePrice.
     */
    fun configurePriceEdit(
        initPrice: String,
        marketCode: String,
        spreadType: String,
        isInitialStatus: Boolean
    ) {
        Logs.warn(
            "update price edit config, " +
                    "initPrice = $initPrice, " +
                    "marketCode = $marketCode, " +
                    "spreadType = $spreadType, " +
                    "isInitialStatus = $isInitialStatus"
        )
        val inputConfig = InputConfigFactory.createPriceInput(
            priceEditLayout.context, marketCode, spreadType, isInitialStatus
        ) { text ->
            onEditChangeListener(text)
        }
        priceEditLayout.updateEditConfig(inputConfig)
        updatePrice(initPrice)
    }


    /**
     * Builds the price rules from an explicit spread value and minimum price instead of a market
     * code, then fills the price through the same auto-fill gate.
     */
    fun configurePriceEditWithSpread(
        initPrice: String,
        spreadValue: String,
        minPrice: String,
        isInitialStatus: Boolean
    ) {
        Logs.warn(
            "update price edit config, " +
                    "initPrice = $initPrice, " +
                    "spreadValue = $spreadValue, " +
                    "isInitialStatus = $isInitialStatus"
        )
        val inputConfig = InputConfigFactory.createSpreadInput(
            spreadValue, minPrice, isInitialStatus
        ) { text ->
            onEditChangeListener(text)
        }
        priceEditLayout.updateEditConfig(inputConfig)
        updatePrice(initPrice)
    }

    //endregion

    //region 动态单位
    /**
     * 动态单位发生变化
     */
    fun onDynamicUnitChanged(dynamicUnit:Pair<String?,String?>){
    }
    //endregion

    //region 数量动态展示编辑框
    /**
     * 更新数量快捷选择展开区域展示
     */
    private fun updateCountShortcutVisibility(show: Boolean) {
        // When hidden, the list is collapsed and its preset cleared. When shown and already
        // expanded, it is rebuilt from the current selection and quote model, just as
        // refreshCountShortcutAdapter does.
        countExpandCheckBox.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            collapseCountShortcut()
        } else {
            if (countExpandCheckBox.isChecked) {
                val items = OrderPropHelper.buildPriceTypeItems(context,countShortcutSelection,orderModel, stockCode ?: "")
                shortcutAdapter.items = listOfNotNull(items)
                shortcutAdapter.notifyDataSetChanged()
            }
        }
    }
    //endregion

    //region 业务代码公共方法
    /**
     * 股票属性属性 & 买卖方向变化，重置其他展开动作
     */
    fun onStockOrTransactionTypeChanged(isChange:Boolean) {
        Logs.warn("stock or transaction type changed, set shortcut default: $isChange")
        // When isChange is false, nothing is reset and the current choices are kept.
        if (isChange) {
            collapseCountShortcut()
            resetPriceShortcut()
        }
    }

    fun isCountFocused(): Boolean {
        // The focus checks read the inner EditText with id ViewIds.editValue, not the wrapping
        // layout.
        return countEditLayout.findViewById<EditText>(ViewIds.editValue).isFocused
    }

    fun isPriceFocused(): Boolean {
        return priceEditLayout.findViewById<EditText>(ViewIds.editValue).isFocused
    }

    /**
     * 根据特定属性展示价格及数量编辑框及其子属性的样式及刷新
     */
    fun bindOrderModel(model: StockQuoteModel, orderProp: String) {
        Logs.warn("update price and count view visible")
        // stockCode and orderModel are stored before the visibility updates because those updates
        // build menu items and prices from them.
        stockCode = model.marketCode
        orderModel = model
        val isSpecialProp = OrderPropHelper.isSpecialProp(model.marketCode, orderProp)
        // 设置可见性
        val indexDispose = OrderPropHelper.isPropApplicable(model.marketCode, model.transactionType, orderProp)
        updatePriceShortcutVisibility(isSpecialProp,model,orderProp)
        updateCountShortcutVisibility(indexDispose)
    }

    /**
     * 更新价格编辑框展示状态
     */
    fun updatePriceEditVisibility(orderProp: String) {
        // For a withdraw property, the price input is removed from the layout, while the separator
        // stays invisible and keeps its space.
        if (OrderFormatter.isWithdrawProp(orderProp)) {
            priceEditLayout.visibility = View.GONE
            priceSeparatorLine.visibility = View.INVISIBLE
        } else {
            priceEditLayout.visibility = View.VISIBLE
            priceSeparatorLine.visibility = View.VISIBLE
        }
    }

    /**
     * 获取数量
     */
    fun getCountValue(): String {
        // A null value becomes "", which parses to 0.0 in the validity checks and so shows as
        // invalid.
        return countEditLayout.getValue() ?: ""
    }

    /**
     * 获取价格
     */
    fun getPriceValue(): String {
        return priceEditLayout.getValue()?:""
    }
    //endregion
}
