/*
 * Manages the price and count inputs of an order form, along with a price shortcut popup and a
 * horizontal list of count shortcuts. The init block wires the listeners and then applies empty
 * default configs. Callers then push data through updatePriceAndCountView, the two config methods,
 * updatePrice and onPairUpdated. shortcutType, countShortcutSelection, orderModel and currentCode
 * are shared state: the popup, pair updates, shortcut clicks, manual edits and resets write them,
 * and every rebuild of the count list reads them. priceNeedsUpdate and countNeedsUpdate let an
 * incoming value fill a field once, then stop overwriting it until an empty value resets the flag.
 */
package cn.belnorex.trade.view.transaction.wrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.middleware.widget.dialog.PopMenuDialog
import cn.belnorex.middleware.widget.showAt
import cn.belnorex.trade.helper.OrderFormatter
import cn.belnorex.trade.helper.OrderPropHelper
import cn.belnorex.trade.helper.TransactionOrderEditHelper
import cn.belnorex.trade.model.AccountLockStatus
import cn.belnorex.trade.model.CountShortcutGroup
import cn.belnorex.trade.model.CountShortcutSelection
import cn.belnorex.trade.model.FundModel
import cn.belnorex.trade.viewbinder.CountShortcutViewGroupBinder
import cn.belnorex.trade.widget.PriceTipsView
import cn.belnorex.trade.widget.StockOrderValueEditLayout
import cn.belnorex.utils.android.ActivityUtil
import cn.belnorex.utils.android.DimenUtils

import com.drakeet.multitype.MultiTypeAdapter

import res.Dimens
import res.Id
import res.ResStrings
import res.TitleMenuItem

import text.toDoubleOrDefault
import text.toLongOrDefault

/**
 * 下单时输入项操作类
 *
 * @constructor
 * 初始化 View 实例及数据
 * @param priceEditView 价格输入框
 * @param countEditView 数量输入框
 * @param priceTipsView 价格提示
 * @param priceShortcut 价格快捷设置
 * @param countExpand 数量快捷输入展开/收起
 * @param countShortcut 数量快捷输入列表
 * @param llCountShortcut 数量快捷输入布局
 * @param priceSeparatorLine 价格分割线
 */
class OrderEditViewWrapper(
    private val priceEditView: StockOrderValueEditLayout,
    private val countEditView: StockOrderValueEditLayout,
    private val priceTipsView: PriceTipsView,
    private val priceShortcut: CheckBox,
    private val countExpand: CheckBox,
    private val countShortcut: RecyclerView,
    private val llCountShortcut: LinearLayout,
    private val priceSeparatorLine: View,
    // 价格、数量输入改变时回调
    private val editChangeListener: (String) -> Unit,
    // 价格输入被点击或改变时回调
    private val editTriggerChangeListener: ((View, Boolean) -> Unit)?,
    // 点击数量快捷项时回调
    private val countShortcutClickListener: () -> Unit
) {

    /**
     * Taken from the price layout and used for strings, toasts, the layout manager and the popup
     * dialog.
     */
    private val context: Context = priceEditView.context

    /**
     * 数量快捷输入列表的 adapter
     */
    private lateinit var shortcutAdapter: MultiTypeAdapter

    /**
     * 数量快捷输入选中项
     */
    private var countShortcutSelection = CountShortcutSelection()
    /**
     * Stays null until updatePriceAndCountView runs; until then the popup and the shortcut list
     * are built with an empty code.
     */
    private var currentCode: String? = null
    /**
     * While this is null, picking a price shortcut changes only the type and title, because
     * updatePriceFromOrderModel is reached only through orderModel?.let.
     */
    private var orderModel: AccountLockStatus? = null

    /**
     * 记录当前选中的价格快捷项
     */
    private var shortcutType: Int = 0

    /**
     * 标记价格是否需要更新
     */
    private var priceNeedsUpdate: Boolean = true

    /**
     * 标记数量是否需要更新
     */
    private var countNeedsUpdate: Boolean = true

    /**
     * initCountShortcut creates the lateinit shortcutAdapter, so any path reaching
     * refreshCountShortcutAdapter or setCountExpandVisible before it would throw
     * UninitializedPropertyAccessException.
     */
    init {
        setPriceEditListener()
        initCountShortcut()
        // Runs after the listeners are set and before countUnit's initializer further down, which
        // still runs after this block.
        initDefaults()
        setPriceEditTextListener()
    }

    /**
     * TextWatcher also fires for text set in code, so editTriggerChangeListener is called on
     * programmatic changes as well as typing, in addition to the click and manual-edit paths.
     */
    private fun setPriceEditTextListener() {
        priceEditView.findViewById<EditText>(Id.orderValueEditText).apply {
            // 为点击事件添加监听
            setOnClickListener { v ->
                editTriggerChangeListener?.invoke(v, true)
            }
            // 为 EditText 添加文本变化监听器
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    editTriggerChangeListener?.invoke(priceEditView.findViewById<View>(Id.orderValueEditText),true)

                }
                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    /**
     * 初始化默认配置
     *
     */
    private fun initDefaults() {
        // Empty initial values set priceNeedsUpdate and countNeedsUpdate to true, so the first
        // non-empty value passed in later is applied.
        updatePriceEditConfig("", "", "", true)
        updateCountEditConfig("", "", true)
    }

    private fun initCountShortcut() {
        Logs.writer.log("set count edittext Listener")
        countEditView.apply {
            // 数量编辑框手动编辑时回调
            setOnEidtManualChangedListener {
                // A typed count no longer matches the highlighted shortcut, so the selection is
                // cleared and the list is redrawn.
                cancelCountShortcutSelection()
            }
        }
        countShortcut.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter holds a single CountShortcutGroup item that renders all shortcuts. A click
        // stores the selection before invoking countShortcutClickListener, so a later
        // updatePriceFromContMax resolves against this type and text.
        shortcutAdapter = MultiTypeAdapter().apply {
            // 点击数量快捷输入
            register(
                CountShortcutGroup::class.java,
                CountShortcutViewGroupBinder { entity ->
                    priceEditView.clearFocus()
                    countEditView.clearFocus()
                    countShortcutSelection = CountShortcutSelection(entity.type, entity.text)
                    countShortcutClickListener()
                }
            )
        }
        countShortcut.adapter = shortcutAdapter
        // Expanding shows the list and rebuilds it from the current selection. Collapsing only
        // hides the list and keeps the selection.
        countExpand.setOnCheckedChangeListener { _, checked ->
            Logs.writer.log("count shortcut expand：$checked")
            llCountShortcut.visibility = if (!checked) View.GONE else View.VISIBLE
            if (checked) {
                refreshCountShortcutAdapter()
            }
        }
    }

    /**
     * 更新价格快捷设置及数量快捷展开的显示
     *
     * @param model
     * @param orderProp
     */
    fun updatePriceAndCountView(model: AccountLockStatus, orderProp: String) {
        Logs.writer.log("update price and count view visible")
        // Stored before the visibility updates because updatePriceShortcutVisible and later list
        // rebuilds read currentCode and orderModel.
        currentCode = model.code
        orderModel = model
        val isPriceShortcutVisible = OrderFormatter.isPriceShortcutVisible(model.code, orderProp)
        val isCountExpandVisible = OrderFormatter.isCountExpandVisible(model.code, model.status, orderProp)
        updatePriceShortcutVisible(isPriceShortcutVisible, model, orderProp)
        setCountExpandVisible(isCountExpandVisible)
    }

    /**
     * 根据下单类型设置价格输入框及分割线显示
     *
     * @param orderProp
     */
    fun updateSeparatorVisibility(orderProp: String) {
        if (OrderPropHelper.shouldHidePriceEdit(orderProp)) {
            priceEditView.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the separator's space while the price field
            // collapses.
            priceSeparatorLine.visibility = View.INVISIBLE
        } else {
            priceEditView.visibility = View.VISIBLE
            priceSeparatorLine.visibility = View.VISIBLE
        }
    }

    /**
     * 根据最大可交易数量更新数量
     *
     * @param contMaxModel
     */
    fun updatePriceFromContMax(contMaxModel: FundModel) {
        // A null result means there is nothing to apply. "0" means zero under the selected
        // shortcut, so the selection is dropped and a toast is shown. Any other value is written
        // straight into the field, bypassing countNeedsUpdate, and the list is redrawn to keep its
        // highlight.
        val value = OrderFormatter.resolvePriceFromContMax(countShortcutSelection, contMaxModel, countUnit.orEmpty())
        if (value == null) {
            return
        }
        if (value == "0") {
            cancelCountShortcutSelection()
            ToastHelper.showToast(context, ResStrings.zeroCountTip, true)
        } else {
            countEditView.value = value
            refreshCountShortcutAdapter()
        }
    }

    /**
     * 重置价格快捷设置选中状态
     *
     */
    private fun resetPriceShortcut() {
        Logs.writer.log("cancel price shortcut selected")
        // Type 0 means no price shortcut. setPriceTitle then restores the default title and the
        // plain arrow icon.
        shortcutType = 0
        setPriceTitle(shortcutType, context.getString(ResStrings.defaultPriceTitle))
    }

    /**
     * 收起数量快捷输入并取消选中
     *
     */
    private fun resetCountExpand() {
        countExpand.isChecked = false
        // Hidden explicitly as well, because unchecking an already unchecked box does not fire the
        // change listener that hides the list.
        llCountShortcut.visibility = View.GONE
        cancelCountShortcutSelection()
    }

    // 创建固定的数量快速输入 item
    private fun refreshCountShortcutAdapter() {
        val items =
            OrderFormatter.createShortcutItems(context, countShortcutSelection, orderModel, currentCode ?: "")

        // Wrapped in a one-element list because the whole shortcut row is one adapter item.
        shortcutAdapter.items = listOf(items)
        shortcutAdapter.notifyDataSetChanged()
    }

    /**
     * 设置价格编辑框及价格快捷设置的监听
     *
     */
    private fun setPriceEditListener() {
        Logs.writer.log("set price edittext Listener")
        priceEditView.apply {
            // A manual price no longer follows any shortcut, so both the price shortcut and the
            // count selection are cleared, and the trigger listener is told as with a click.
            setOnEidtManualChangedListener {
                resetPriceShortcut()
                editTriggerChangeListener?.invoke(priceEditView.findViewById<View>(Id.orderValueEditText), true)
                cancelCountShortcutSelection()
            }
        }
        priceShortcut.setOnClickListener { anchorView ->
            Logs.writer.log("show price shortcut pop dialog")
            // The current shortcutType is passed to the dialog as its selected item. On a pick,
            // the type is stored, the title is updated when a subtitle exists, and the price is
            // refilled from orderModel. The dismiss callback unchecks the anchor CheckBox.
            val list = OrderFormatter.getPopMenuItems(context, currentCode ?: "")
            val popWindow = PopMenuDialog(
                context, list,
                shortcutType,
                { item ->
                    shortcutType = item.type ?: 0
                    item.subTitle?.let { setPriceTitle(shortcutType, it) }
                    priceEditView.clearFocus()
                    orderModel?.let { updatePriceFromOrderModel(it) }
                },
                {
                    priceShortcut.isChecked = false
                }
            )
            // The x offset is 30 minus the popup offset, and the y offset is 30 minus the screen
            // size, both converted with px2dp.
            val screenSize = DimenUtils.px2dp(ActivityUtil.getScreenSize(context))
            val popupOffset = DimenUtils.px2dp(context.resources.getDimensionPixelSize(Dimens.popupOffset))
            popWindow.showAt(anchorView, 30 - popupOffset, 30 - screenSize)
        }
    }

    /**
     * 根据当前价格快捷项更新价格
     *
     * @param status
     */
    private fun updatePriceFromOrderModel(status: AccountLockStatus) {
        // A null price leaves the field and the icon unchanged. Otherwise the icon follows the
        // type, and the title text is kept because no title is passed.
        val price = OrderFormatter.resolvePriceFromModel(shortcutType, status)
        if (price != null) {
            priceEditView.value = price
            setPriceTitle(shortcutType)
        }
    }

    private fun updatePriceShortcutVisible(visible: Boolean, status: AccountLockStatus, orderProp: String) {
        priceShortcut.visibility = if (visible) View.VISIBLE else View.GONE
        // When visible, the price is refreshed from the model's current data for the stored
        // shortcut type.
        if (visible.not()) {
            resetPriceShortcut()
        } else {
            updatePriceFromOrderModel(status)
        }
        // 条件单时隐藏价格快捷设置
        if (orderProp == "condition") {
            priceShortcut.visibility = View.INVISIBLE
        }
    }

    /**
     * The title text changes only when one is given. The icon is always set: the plain arrow for
     * type 0, the active arrow for any other type.
     */
    private fun setPriceTitle(shorcutType: Int, title: String? = null) {
        title?.let {
            priceEditView.setTitle(it)
        }
        if (shorcutType == 0) {
            priceEditView.setTitleMenuItem(TitleMenuItem.ARROW)
        } else {
            priceEditView.setTitleMenuItem(TitleMenuItem.ARROW_ACTIVE)
        }

    }

    private fun updateCount(count: String) {
        Logs.writer.log("update count, count = $count")
        // For example, "" sets the flag. A following "100" is written and clears the flag. A later
        // "200" is not written; instead the field's current text is reapplied through
        // updateValueSilently.
        if (count.isEmpty()) countNeedsUpdate = true // 当数量重置时才置true
        if (countNeedsUpdate) {
            countNeedsUpdate = count.isEmpty()
            countEditView.value = count
        } else {    // 否则只静默更新当前值
            countEditView.updateValueSilently(getCountText())
        }
    }

    /**
     * 更新数量输入框配置
     * @param initCount 初始数量
     * @param dynamicUnit 数量单位
     * @param isInitialStatus 是否是初始状态
     */
    fun updateCountEditConfig(initCount: String, dynamicUnit: String, isInitialStatus: Boolean) {
        Logs.writer.log("update price edit config, initCount = $initCount, dynamicUnit = $dynamicUnit, isInitialStatus = $isInitialStatus")
        // The config callback reports count changes to editChangeListener with the fixed key
        // "COUNT_VALUE".
        val cfg = TransactionOrderEditHelper.createCountConfigModel(priceEditView.context, dynamicUnit, isInitialStatus) {
            editChangeListener.invoke("COUNT_VALUE")
        }
        countEditView.setConfig(cfg)
        updateCount(initCount)
        // Stored after updateCount, so updatePriceFromContMax resolves shortcuts with the unit of
        // the latest config.
        countUnit = dynamicUnit
    }

    /**
     * Declared below the init block, so this null initializer runs after initDefaults has stored
     * "". It stays null until the next updateCountEditConfig, and orEmpty turns it back into "".
     */
    private var countUnit: String? = null

    /**
     * 价格不大于 0 时更新价格标题图标
     *
     */
    fun updatePriceEditState() {
        // Empty or unparsable text counts as 0.0 and disables the icon. A positive price leaves
        // the icon as it is.
        val price: Double = getPriceText().toDoubleOrDefault(0.0)
        if (price <= 0) {
            priceEditView.setTitleMenuItem(TitleMenuItem.ARROW_DISABLED)
        }
    }

    fun updateCountEditState() {
        // Unlike the price check, this also restores the plain arrow when the count is positive.
        val count: Long = getCountText().toLongOrDefault(0)
        if (count <= 0) {
            countEditView.setTitleMenuItem(TitleMenuItem.ARROW_DISABLED)
        } else {
            countEditView.setTitleMenuItem(TitleMenuItem.ARROW)
        }
    }

    fun refreshCountAndPriceState() {
        updatePriceEditState()
        updateCountEditState()
    }

    /**
     * 更新价格参数
     *
     * @param price
     * @param forceUpdateEnable 强制更新，不考虑priceNeedsUpdate
     */
    fun updatePrice(price: String, forceUpdateEnable: Boolean = false) {
        Logs.writer.log("update price, price = $price, forceUpdateEnable = $forceUpdateEnable")
        // An empty price always re-arms the flag. With forceUpdateEnable, a value is written even
        // after the flag was cleared, and the flag then stays false unless that value is empty.
        if (price.isEmpty()) {
            priceNeedsUpdate = true
        }
        if (priceNeedsUpdate || forceUpdateEnable) {
            priceNeedsUpdate = price.isEmpty()
            priceEditView.value = price
        }
    }

    /**
     * 更新价格输入框配置
     *
     * @param initPrice 初始价格
     * @param marketCode 市场代码
     * @param spreadType 价差类型
     * @param isInitialStatus 是否是初始状态
     */
    fun updatePriceEditConfig(initPrice: String, marketCode: String, spreadType: String, isInitialStatus: Boolean) {
        Logs.writer.log("update price edit config, initPrice = $initPrice, marketCode = $marketCode, spreadType = $spreadType, isInitialStatus = $isInitialStatus")
        // Whatever key the price config reports is forwarded to editChangeListener unchanged.
        val cfg = TransactionOrderEditHelper.createPriceConfigModel(priceEditView.context, marketCode, spreadType, isInitialStatus) {
            editChangeListener.invoke(it)
        }
        priceEditView.setConfig(cfg)
        updatePrice(initPrice)
    }

    /**
     * 取消数量快捷设置
     *
     */
    private fun cancelCountShortcutSelection() {
        Logs.writer.log("cancel count shortcut selected")
        // Replaced with an empty selection so that the rebuilt list shows no highlight.
        countShortcutSelection = CountShortcutSelection()
        refreshCountShortcutAdapter()
    }

    fun onDynamicUnitUpdated(dynamicUnit: Pair<String, String>) {
    }

    fun onPairUpdated(pair: Pair<String, String>) {
        // For "LV2", the price is refreshed only while shortcut type 1 is active, and only the
        // icon is updated, not the title text.
        if (pair.first == "LV2") {
            if (shortcutType == 1) {
                pair.second?.let { price ->
                    priceEditView.value = price
                    setPriceTitle(shortcutType)
                }
            }
        } else {
            // For any other key, both shortcuts are cleared and the price is forced in, overriding
            // priceNeedsUpdate.
            resetPriceShortcut()
            cancelCountShortcutSelection()

            pair.second?.let { updatePrice(it, true) }
        }
    }

    /**
     * 股票交易类型切换后，重置快捷输入
     *
     * @param reset 是否重置
     */
    fun onStockOrTransactionTypeChanged(reset: Boolean) {
        Logs.writer.log("stock or transaction type changed, set shortcut default: $reset")
        // With reset false, nothing changes and both shortcut states are kept.
        if (reset) {
            resetCountExpand()
            resetPriceShortcut()
        }
    }

    /**
     * 设置数量快捷输入展开按钮的显隐
     *
     * @param isVisible
     */
    fun setCountExpandVisible(isVisible: Boolean) {
        if (isVisible) {
            countExpand.visibility = View.VISIBLE
            // Rebuilds the row only if it is already expanded, so a collapsed row is filled later
            // when the box is checked.
            if (countExpand.isChecked) {
                shortcutAdapter.items = listOf(
                    OrderFormatter.createShortcutItems(
                        context,
                        countShortcutSelection,
                        orderModel,
                        currentCode ?: ""
                    )
                )
                shortcutAdapter.notifyDataSetChanged()
            }
        } else {
            countExpand.visibility = View.GONE
            // Hiding the expand button also collapses the row and clears the count selection.
            resetCountExpand()
        }
    }

    fun getCountText(): String {
        // A null value from the layout is returned as an empty string, so the parsers above see
        // "".
        return countEditView.value ?: ""
    }

    /**
     * 价格输入框是否持有焦点
     *
     */
    fun isPriceFocused(): Boolean {
        // Checks the inner EditText, not the surrounding layout, for focus.
        return priceEditView.findViewById<EditText>(Id.orderValueEditText).isFocused
    }

    fun getPriceText(): String {
        // Returns an empty string when the layout holds no value, which updatePriceEditState reads
        // as 0.0.
        return priceEditView.value ?: ""
    }
}
