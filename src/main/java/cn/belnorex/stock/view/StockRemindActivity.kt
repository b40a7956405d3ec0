/*
 * Runs the smart price-reminder settings screen for one stock, whose market code, stock code and
 * name come from the launching intent. onCreate first builds the list adapter, toolbar, dialogs
 * and observers. It then reads the intent, builds the item list through StockDetailHelper and
 * requests both the quote and any saved reminder from StockRemindViewModel. Realtime quote pushes
 * are subscribed in onResume and dropped in onPause, and matching pushes go back through the view
 * model. The shared state is the items list, price, changePercent and the enabled state of
 * saveMenu, which doubles as the "unsaved changes" flag read by onBackPressed.
 */
package cn.belnorex.stock.view

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.PreferenceFacade
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import res.StyleIds
import app.res.ViewIds
import app.stock.listener.InputItemListener
import app.stock.listener.OnInputChangedListener
import app.stock.remind.AttributedPlaceholder
import app.stock.remind.NumericInputItem
import app.stock.remind.RemindPriceBundle
import app.stock.remind.SelectInputItem
import app.stock.remind.StockQuote
import app.stock.remind.StockQuoteDetail
import app.stock.remind.TipsConfig
import app.stock.remind.TitleInfo
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.util.NumberParser
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.TipPopupWindow
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.databinding.StockActivityRemindLayoutBinding
import cn.belnorex.stock.helper.StockDetailHelper
import cn.belnorex.stock.helper.SubscribeHelper
import cn.belnorex.stock.viewbinder.remind.StockRemindEditViewBinder
import cn.belnorex.stock.viewbinder.remind.StockRemindInfoViewBinder
import cn.belnorex.stock.viewbinder.remind.StockRemindSelectViewBinder
import cn.belnorex.stock.viewbinder.remind.StockRemindSwitchViewBinder
import cn.belnorex.stock.viewbinder.remind.StockRemindTipsViewBinder
import cn.belnorex.stock.viewbinder.remind.StockRemindTitleViewBinder
import cn.belnorex.stock.viewmodel.StockRemindViewModel
import cn.belnorex.utils.android.permission.PermissionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.RealTimeContents
import config.EnvConfig
import ui.items.BoldTextItem
import ui.items.TextItem

/**
 * 智能提醒设置页
 */
@Route(path = "/belnorex_stock/StockRemindActivity")
class StockRemindActivity : BaseViewBindingTranslucentActivity<StockActivityRemindLayoutBinding>() {

    /**
     * Backing list shared by reference with the adapter, so every change must be followed by an
     * adapter notify call; refreshItems rebuilds it wholesale, and the same list is handed to
     * updateStockRemind when saving.
     */
    private val items = arrayListOf<Any>()

    /**
     * Wraps items directly, so it must exist before refreshItems runs; setupAdapterAndViews
     * creates it ahead of loadIntentData.
     */
    private lateinit var adapter: MultiTypeAdapter

    // 保存选项item
    private lateinit var saveMenu: TextItem

    // 市场编号
    private lateinit var marketCode: String

    // 股票代码
    private lateinit var stockCode: String

    // 股票名称
    private lateinit var stockName: String

    // 智能提醒中的实时行情item
    private lateinit var stockRemindInfoItem: StockQuoteDetail

    // 输入提示气泡窗
    private lateinit var bubbleTipWindow: TipPopupWindow

    // 由列表项生成的提醒类型映射
    private var remindTypeMap: Map<String, Pair<Int, String>>? = null

    // 当前价格
    private var price = 0.0f

    /**
     * Filled from prevClosePrice by bindInfoDetail and from changeRate by the realtime observer;
     * checkPriceInput shows the type 2 and 3 tips only while this is above zero.
     */
    private var changePercent = 0.0f

    // 通知总开关
    private lateinit var notifyManager: NotificationManagerCompat

    // 打开系统权限提示框
    private lateinit var notifyDialog: LifecycleDialog

    // 设置更改提示框
    private lateinit var notifySettingChangeDialog: LifecycleDialog

    /**
     * Lazily fetched from the activity's ViewModelProvider, so it survives configuration changes
     * and is shared by every observer registered in observeViewModel.
     */
    private val viewModel: StockRemindViewModel by lazy {
        ViewModelProvider(this).get(StockRemindViewModel::class.java)
    }
    /**
     * Default scale used until loadIntentData replaces it with the market's price scale; only the
     * adjusted-price tips use it.
     */
    private var priceDecimals = 3

    /**
     * The order matters: views and adapter first, then observers, then loadIntentData, which fills
     * the list and fires the requests whose results the observers expect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupAdapterAndViews()
        observeViewModel()
        loadIntentData()
    }

    /**
     * Resubscribes realtime quotes and reconciles the notification permission with two
     * per-environment preference flags, which decide between the permission dialog and the banner.
     */
    override fun onResume() {
        super.onResume()
        SubscribeHelper.subscribeRtquotation(this, stockCode)
        // Holds whether app notifications are enabled; any open dialog is dismissed first so
        // returning from settings re-evaluates from scratch.
        var isNeedShowDialog = notifyManager.areNotificationsEnabled()
        // 关闭弹窗
        if (notifyDialog.isShowing) {
            notifyDialog.dismiss()
        }

        var showDialogFlag = PreferenceFacade.getBoolean2(
            "CAN_SHOW_DIALOG",
            EnvConfig.currentEnv(),
            true
        )
        var showBannerFlag = PreferenceFacade.getBoolean2(
            "CAN_SHOW_BANNER",
            EnvConfig.currentEnv(),
            false
        )

        // Recovery case: with notifications off and both flags false, nothing would ever be shown,
        // so the dialog flag is reset to true and the dialog appears below.
        if (!isNeedShowDialog && !showDialogFlag && !showBannerFlag) {
            showDialogFlag = true
            PreferenceFacade.putBoolean2(
                "CAN_SHOW_DIALOG",
                EnvConfig.currentEnv(),
                true
            )
        }

        // 1. 权限已开启，并且需要显示bannber则关闭显示
        if (isNeedShowDialog && !showDialogFlag && showBannerFlag) {
            // With notifications now on, the banner is no longer needed; the flag is cleared so
            // later resumes keep it hidden.
            showBannerFlag = false
            PreferenceFacade.putBoolean2(
                "CAN_SHOW_BANNER",
                EnvConfig.currentEnv(),
                false
            )
        }

        // 2. 权限未开启，并且需要显示弹窗则显示
        if (!isNeedShowDialog && showDialogFlag) {
            // Example: notifications off and the dialog flag true (its default) shows the dialog;
            // notifications on never shows it.
            notifyDialog.show()
        }

        // 3. 如果需要显示 banner
        if (showBannerFlag) {
            // Banner visibility follows the flag as reconciled above, so the steps before this
            // must run first.
            findViewById<View>(ViewIds.notifyBanner).visibility = View.VISIBLE
        } else {
            findViewById<View>(ViewIds.notifyBanner).visibility = View.GONE
        }
    }

    /**
     * Paired with the subscription in onResume so pushes only arrive while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        SubscribeHelper.unsubscribeRtquotation(this, stockCode)
    }

    /**
     * An enabled save item means unsaved changes (or a loaded reminder), so leaving asks whether
     * to save or discard.
     */
    override fun onBackPressed() {
        // getView can be null before the toolbar has inflated the item, so it is checked before
        // dereferencing.
        if (saveMenu.getView()!=null && saveMenu.getView()!!.isEnabled) {
            notifySettingChangeDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("UseRequireInsteadOfGet")
    private fun setupAdapterAndViews() {
        bubbleTipWindow = TipPopupWindow(this)
        adapter = MultiTypeAdapter(items)
        // Any edit reported by the edit, select or switch binders enables the save item.
        val onInputChangedListener = object : OnInputChangedListener {
            override fun onInputChanged() {
                saveMenu!!.getView()?.isEnabled = true
            }
        }
        // Numeric inputs are validated and tipped first, then mark the page as changed.
        adapter.register(NumericInputItem::class.java, StockRemindEditViewBinder(onInputChangedListener, object : InputItemListener{
            override fun onItemInput(editText: EditText, textInput: String, infoItem: NumericInputItem) {
                checkPriceInput(
                    editText,
                    textInput,
                    infoItem
                )
                onInputChangedListener.onInputChanged()
            }
        }))
        adapter.register(SelectInputItem::class.java, StockRemindSelectViewBinder(onInputChangedListener))
        adapter.register(StockQuoteDetail::class.java, StockRemindInfoViewBinder())
        adapter.register(
            AttributedPlaceholder::class.java,
            StockRemindSwitchViewBinder(onInputChangedListener)
        )
        adapter.register(TipsConfig::class.java, StockRemindTipsViewBinder())
        adapter.register(TitleInfo::class.java, StockRemindTitleViewBinder())
        // The list uses a vertical LinearLayoutManager; the info item is expected at position 0 by
        // refreshInfoItem.
        binding.rvStockRemindPage!!.layoutManager = LinearLayoutManager(this)
        binding.rvStockRemindPage!!.adapter = adapter


        // 打开通知设置
        findViewById<View>(ViewIds.notifyBannerOpen).setOnClickListener {
            // The banner's open button sends the user to the system app settings to grant
            // notifications.
            PermissionUtils.openAppSettings(
                this@StockRemindActivity
            )
        }
        val customToolbar = binding.ctStockRemindPage
        customToolbar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIconRes(DrawableIds.iconBack)
                .setOnClick { this.onBackPressed() })
        customToolbar.addItem(
            BoldTextItem(this).setTextRes(ResourceIds2.remindTitle)
        )
        // Save starts disabled and is enabled by edits or by refreshItems receiving saved reminder
        // data.
        saveMenu = TextItem(this, Menu.FIRST).apply {
            setTextRes(ResourceIds2.save)
            enabled = false
            setTextStyle(StyleIds.menuText)
        }
        customToolbar.addItem(saveMenu).setOnClickListener { saveRemind() }

        binding.srlStockRemindPage.setColorSchemeResources(ColorIds.refreshScheme)
        binding.srlStockRemindPage.setProgressBackgroundColorSchemeResource(ColorIds.refreshBackground)
        // Pull-to-refresh re-requests only the quote; the stockInfo observer ends the spinner on
        // both success and null.
        binding.srlStockRemindPage.setOnRefreshListener { loadRemindInfo() }

        // The first callback opens the app settings; the second shows the banner and flips the
        // flags so later resumes show the banner instead of this dialog.
        notifyDialog = DialogManager.createTwoButtonDialog(
            this,
            "",
            getString(ResourceIds2.notifyPermissionTip),
            getString(ResourceIds2.notifyDialogNegative),
            getString(ResourceIds2.notifyDialogPositive),
            { _, _ -> PermissionUtils.openAppSettings(this@StockRemindActivity) },
            { _, _ ->
                findViewById<View>(
                    ViewIds.notifyBanner
                ).visibility = View.VISIBLE
                // The banner flag is set to true so onResume keeps the banner visible.
                PreferenceFacade.putBoolean2(
                    "CAN_SHOW_BANNER",
                    EnvConfig.currentEnv(),
                    true
                )
                // The dialog flag is cleared so onResume stops showing the dialog until the
                // recovery case resets it.
                PreferenceFacade.putBoolean2(
                    "CAN_SHOW_DIALOG",
                    EnvConfig.currentEnv(),
                    false
                )
            }
        )

        // 智能提醒关闭弹窗
        notifySettingChangeDialog = DialogManager.createTwoButtonDialog(
            this,
            "",
            getString(ResourceIds2.remindChangedTip),
            getString(ResourceIds2.remindChangedNegative),
            getString(ResourceIds2.save),
            { _, _ -> saveRemind() },
            { _, _ -> finish() }
        )
    }

    /**
     * Wires the view model's live data to the UI; null quote data only stops refreshing, while
     * null reminder data rebuilds an empty list with an error toast.
     */
    private fun observeViewModel() {
        viewModel.stockInfo.observe(this) { response ->
            if (response != null) bindInfoDetail(response) else stopRefresh()
        }
        viewModel.stockRemind.observe(this) { data ->
            if (data != null)
                showRemindInfo(
                    data
                )
            else
                showLoadError()
        }
        // Save results: success shows a toast and finishes; failure shows the error message or the
        // generic request-failed text.
        viewModel.remindStatus.observe(this) { status ->
            when (status) {
                is Status.Success -> showSaveSuccess()
                is Status.Failed -> showErrorToast(status.error.message ?: "")
                else -> showErrorToast("")
            }
        }
        // Update results: success rebuilds the list without reminder data, which disables save
        // again.
        viewModel.updateRemindStatus.observe(this) { status ->
            when (status) {
                is Status.Success -> showDeleteSuccess()
                is Status.Failed -> showErrorToast(status.error.message ?: "")
                else -> showErrorToast("")
            }
        }
        // Realtime updates touch only the header item through refreshInfoItem, so values the user
        // is typing in the list are not rebuilt away; an unparseable price becomes 0 and turns off
        // the price tips.
        viewModel.stockBasic.observe(this) { result ->
            price = NumberParser.parseFloatOrDefault(result.code, 0F)
            changePercent = result.changeRate
            stockRemindInfoItem.lastPrice = result.code.orEmpty()
            stockRemindInfoItem.changeRatio = result.name.orEmpty()
            stockRemindInfoItem.textColor = StockColorHelper.getChangeColorInt(
                this, SpanUtils
                    .compare(result.code, changePercent)
            )
            refreshInfoItem()
        }

        // 监听rtquotation实时推送
        SubscribeManager.register(
            this,
            SubscribeIds.RTQUOTATION.subscribeId
        ) {
            // Only asset pushes whose assetId equals this page's stockCode are forwarded; pushes
            // for other stocks on the shared subscription are ignored.
            if (it is SubscribeResponseData.RealtimeTimeContentData) {
                val crnData = it.data
                if (crnData is RealTimeContents.AssetInfo) {
                    val code = crnData.assetId
                    if (TextUtils.equals(code, stockCode)) {
                        viewModel.updatePriceFromRealtime(this, crnData)
                    }
                }
            }
        }
    }

    /**
     * Missing extras become empty strings; the info item is created before refreshItems because
     * the built list includes it.
     */
    private fun loadIntentData() {

        marketCode = intent.getStringExtra("market_code")?:""
        stockCode = intent.getStringExtra("stock_code")?: ""
        stockName = intent.getStringExtra("stock_name")?: ""
        stockRemindInfoItem = StockDetailHelper.createRemindItem(this, marketCode, stockCode, stockName)

        // Created here, in onCreate, so it exists before the first onResume reads it.
        notifyManager = NotificationManagerCompat.from(this)

        priceDecimals=StockUtils.getPriceScale(marketCode)

        // Shows the list right away without reminder data, then the quote and saved-reminder
        // requests fill it in asynchronously.
        refreshItems()
        loadRemindInfo()
        viewModel.queryStockRemind(marketCode, stockCode)
    }


    /**
     * Rebuilds the list with no reminder data, which leaves save disabled, then shows the generic
     * failure toast.
     */
    private fun showLoadError() {
        refreshItems()
        CustomToast.toastResource(this, ResourceIds2.requestFailed)
    }

    private fun showRemindInfo(info: RemindPriceBundle) {
        refreshItems(info)
    }

    /**
     * 请求行情数据
     */
    private fun loadRemindInfo() {
        viewModel.requestStockInfo(marketCode,stockCode)
    }

    /**
     * 停止刷新
     */
    private fun stopRefresh() {
        // Ends the pull-to-refresh spinner when the quote request returns nothing.
        binding.srlStockRemindPage!!.isRefreshing = false
    }

    /**
     * 显示行情详情
     */
    private fun bindInfoDetail(stockRemindInfoDetailModel: StockQuote) {
        // Stops the spinner only if a pull-to-refresh is in progress.
        if (binding.srlStockRemindPage!!.isRefreshing) {
            binding.srlStockRemindPage!!.isRefreshing = false
        }

        // A lastPrice that does not parse gives 0, so checkPriceInput skips the rise and fall tips
        // until a valid price arrives.
        price = NumberParser.parseFloatOrDefault(stockRemindInfoDetailModel.lastPrice, 0F)
        changePercent = stockRemindInfoDetailModel.prevClosePrice

        stockRemindInfoItem.stockName = stockRemindInfoDetailModel.stockName
        stockRemindInfoItem.lastPrice = stockRemindInfoDetailModel.lastPrice
        stockRemindInfoItem.changeRatio = stockRemindInfoDetailModel.changeRatio
        stockRemindInfoItem.textColor = StockColorHelper.getChangeColorInt(
            this,
            stockRemindInfoDetailModel.textColor
        )

        refreshInfoItem()
    }

    /**
     * 刷新列表
     */
    private fun refreshItems(info: RemindPriceBundle? = null) {
        // Loaded reminder data enables save right away, so pressing back after a load prompts even
        // without edits.
        if (info == null) {
            saveMenu.enabled = false
        } else {
            saveMenu.enabled = true
        }
        items.clear()
        // The list is rebuilt from the current info item plus the optional reminder data, and the
        // summary map is derived from the same list afterward.
        items.addAll(StockDetailHelper.buildDetailItems(this, marketCode, stockRemindInfoItem, info))
        adapter.notifyDataSetChanged()
        remindTypeMap = StockDetailHelper.buildSummaryMap(items)
    }

    /**
     * 更新价格信息
     */
    private fun refreshInfoItem() {
        // Refreshes only position 0, the info item; it does nothing while the list is empty.
        if (items.isNotEmpty()) {
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * 保存智能提醒
     */
    private fun saveRemind() {

        // Saving is blocked when the stock is not in the watchlist and the watchlist size is zero
        // or below, and a single-button limit dialog is shown instead.
        if (!MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(stockCode)
            && MiddlewareManager.newWatchlistProvider.getWatchlistSize() <= 0
        ) {
            val content: String = getString(ResourceIds2.watchlistLimitTip, "300")
            val cancelStr: String = getString(ResourceIds2.watchlistLimitConfirm)
            DialogManager.createSingleButtonDialog(
                this, "",
                content, cancelStr
            ).show()
            return
        }
        // Sends the whole item list, including each input's isValueValid flag; the outcome arrives
        // through remindStatus.
        viewModel.updateStockRemind(marketCode,stockCode,items)
    }

    private fun showErrorToast(errorMsg: String) {
        // An empty server message falls back to the generic request-failed string.
        if (TextUtils.isEmpty(errorMsg)) {
            CustomToast.toastResource(this, ResourceIds2.requestFailed)
        } else {
            CustomToast.toastText(this, errorMsg)
        }
    }

    private fun showSaveSuccess() {
        // Shows the save-success text and then closes the screen, so the unsaved-changes prompt is
        // never reached.
        CustomToast.showErrorText(this, getString(ResourceIds2.saveSuccess))
        finish()
    }

    /**
     * 匹配输入的是不是合法
     */
    private fun checkPriceInput(
        editText: EditText,
        textInput: String,
        infoItem: NumericInputItem
    ) {
        // A non-empty but unparseable input counts as 0; for example, with price 10 and type 0,
        // "abc" compares 10 against 0, which marks the input invalid.
        val value = NumberParser.parseFloatOrDefault(textInput, 0F)
        // 判断是否可见当前快照行情
        val canShowCurPrice = price > 0
        // Tips for types 2 and 3 need a positive changePercent, while types 0 and 1 need a known
        // price; otherwise no tip appears and isValueValid is left unchanged.
        val canShowPricePercent = changePercent > 0
        var textColor = SkinCompatResources.getColor(
            this,
            ColorIds.textNormal
        )
        val errTextColor = SkinCompatResources.getColor(
            this,
            ColorIds.textError
        )
        // compareTo of the current price against the input: negative means the input is above the
        // price, positive means below.
        val compareCode = price.compareTo(value)
        // Clearing the field only hides the bubble; the item's previous isValueValid is left
        // untouched.
        if (TextUtils.isEmpty(textInput)) {
            if (bubbleTipWindow.isShowing) {
                bubbleTipWindow.dismiss()
            }
            return
        }
        // Type 0 is a rise target. With price 10 and input 11, compareCode is below 0, so the
        // input is valid and the tip shows the formatted percent change; an input of 10 or 9 is
        // rejected in error color.
        if (infoItem.type == 0 && canShowCurPrice) {
            var textContent: String
            if (compareCode < 0) {
                textContent = getString(
                    ResourceIds2.priceRiseTip,
                    StockDetailHelper.formatPercentChange(
                        value,
                        price
                    )
                )
                infoItem.isValueValid = true
            } else if (compareCode == 0) {
                textContent = getString(ResourceIds2.priceEqualCurrent)
                infoItem.isValueValid = false
                textColor = errTextColor
            } else {
                textContent = getString(ResourceIds2.priceRiseInvalid)
                infoItem.isValueValid = false
                textColor = errTextColor
            }
            bubbleTipWindow.show(editText, textContent)
            editText.setTextColor(textColor)
        } else if (infoItem.type == 1 && canShowCurPrice) {
            var textContent: String
            if (compareCode > 0) {
                textContent = getString(
                    ResourceIds2.priceFallTip,
                    StockDetailHelper.formatPercentChange(
                        value,
                        price
                    )
                )
                infoItem.isValueValid = true
            } else if (compareCode == 0) {
                textContent = getString(ResourceIds2.priceEqualCurrent)
                infoItem.isValueValid = false
                textColor = errTextColor
            } else {
                textContent = getString(ResourceIds2.priceFallInvalid)
                infoItem.isValueValid = false
                textColor = errTextColor
            }
            bubbleTipWindow.show(editText, textContent)
            editText.setTextColor(textColor)
        } else if (infoItem.type == 2 && canShowPricePercent) {
            // Type 2 passes the input as a positive change to formatAdjustedPrice, with the
            // market's decimal scale, and always accepts it.
            val adjustmentPriceCount: String = StockDetailHelper.formatAdjustedPrice(changePercent, value, priceDecimals)
            val adjustTip = getString(ResourceIds2.adjustedPriceTip, adjustmentPriceCount)
            bubbleTipWindow.show(editText, adjustTip)
            editText.setTextColor(textColor)
            infoItem.isValueValid = true
        } else if (infoItem.type == 3 && canShowPricePercent) {
            val adjustmentPriceCount: String =
                StockDetailHelper.formatAdjustedPrice(changePercent, -1 * value, priceDecimals)
            val adjustTip: String = getString(ResourceIds2.adjustedPriceTip, adjustmentPriceCount)
            bubbleTipWindow.show(editText, adjustTip)
            editText.setTextColor(textColor)
            infoItem.isValueValid = true
        }
    }

    /**
     * After a successful update, the list is rebuilt without reminder data, which also disables
     * save.
     */
    private fun showDeleteSuccess() {
        CustomToast.showErrorText(
            this,
            getString(ResourceIds2.deleteSuccess)
        )
        refreshItems()
    }
}
