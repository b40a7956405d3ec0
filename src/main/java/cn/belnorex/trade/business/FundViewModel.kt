/*
 * Builds the ordered list of mixed item models shown on the fund page and publishes it through
 * LiveData. Each of the six loaders resets its own done flag, launches a coroutine in
 * viewModelScope and writes its result into the one shared FundViewState. It then calls
 * refreshItems, which rebuilds the list in a fixed order before the list is posted. The done flags
 * are set again on success or failure, so isAllLoaded and isEmpty2 can tell when the empty page
 * may be shown. The account summary row exists only while the agreement is signed and maintenance
 * is off, and its totals are picked from the asset response by the chosen currency.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.model.AccountAssetModel
import app.asset.model.FundCategoryState
import app.asset.model.FundList
import app.asset.model.FundRankingTabs
import app.asset.model.FundSummary
import app.asset.model.FundTabState
import app.asset.model.HotFundList
import app.asset.model.PairValueHolder
import app.asset.model.FundFootModel
import app.asset.model.TradeItemList
import app.prefs.PreferenceFacade
import resources.ArrayIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.repository.FundRepository
import cn.belnorex.data.network.zeropocket.response.trade.NewFundAssetResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.service.CommonService
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.service.FundService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 基金ViewModel
 * 集中管理数据并通过LiveData通知UI更新
 */
class FundViewModel : ViewModel() {

    /**
     * 状态类
     * 包含Fund页面的所有状态
     */
    class FundViewState {
        /**
         * Set by updateAssetData or by the failure placeholder in getAggregateData. While it is
         * null, refreshItems adds no summary row, and updateFundAccountData does nothing beyond
         * storing the currency.
         */
        var accountSummary: AccountAssetModel? = null // 账户资产概览
        
        /**
         * Replaced by getBannerData only when the mapped ad list differs from the current one.
         */
        var banner: BannerItemModel? = null // 广告
        
        /**
         * Kept after getAggregateData so that updateFundAccountData can switch currency from this
         * cached response without a new request.
         */
        var fundAssetData: NewFundAssetResp.Data? = null // 基金资产数据
        
        /**
         * Its selectedIndex is kept in step with the outer selectedIndex by refreshItems and
         * setSelectedIndex.
         */
        var fundMergeData: FundRankingTabs? = null // 基金排行榜数据
        
        var hotFunds: HotFundList? = null // 热门基金
        
        var fundRanking: FundList? = null // 基金榜单
        
        /**
         * Replaced as a whole by getNewChoiceFunds, while getSecuritiesByAssetClass only changes
         * its selected id, visible fund list and per-class cache.
         */
        var assetClasses: FundCategoryState? = null // 基金分类
        
        /**
         * 基金功能区数据 - 懒加载
         * 包含：现金基金、集中度、固定收益基金、股票基金、基金排行、基金对比、找基金、基金品牌
         */
        val tabsLazy: List<PairValueHolder> by lazy { createDefaultTabs() }
        
        /**
         * Builds eight fixed entries, each with a localized label, a drawable id stored in count,
         * and a lowercase key in value. Because tabsLazy wraps it in lazy, it runs once per
         * FundViewState on first access, so the labels keep the language in effect at that moment.
         */
        private fun createDefaultTabs (): List<PairValueHolder> {
            val list = ArrayList<PairValueHolder>()

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.cashFund)
                count = DrawableIds.cashFundIcon
                value = "cashfund"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.concentration)
                count = DrawableIds.concentrationIcon
                value = "concentration"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.fixedIncome)
                count = DrawableIds.fixedIncomeIcon
                value = "fixedincomefund"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.stockFund)
                count = DrawableIds.stockFundIcon
                value = "stockfund"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.fundRank)
                count = DrawableIds.fundRankIcon
                value = "fundrank"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.fundCompare)
                count = DrawableIds.fundCompareIcon
                value = "fundcompare"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.findFund)
                count = DrawableIds.findFundIcon
                value = "findfund"
            })

            list.add(PairValueHolder().apply {
                label = getStringValue(StringIds.fundBrand)
                count = DrawableIds.fundBrandIcon
                value = "fundbrand"
            })

            return list
        }
        
        /**
         * Rebuilt on each refresh that has merge or hot-fund data. Each new instance inherits
         * selectedTabIndex from the previous one, or 0 the first time.
         */
        private var tabSection: FundTabState? = null // Tab数据容器
        
        /**
         * Outer copy of the ranking tab index. getFundMergeData copies the old response's index
         * into it before replacing fundMergeData, and refreshItems writes it into the new one, so
         * the user's tab survives a reload.
         */
        var selectedIndex = 0 // 当前选中的tab索引
        
        /**
         * 显示列表
         */
        val items: MutableList<Any> = mutableListOf()
        
        /**
         * 刷新items列表
         * 按照布局顺序添加内容：账户概览 → 功能区 → banner → 基金榜单 → 基金分类 → Tab内容 → Footer
         */
        fun refreshItems() {
            // The list is rebuilt from scratch on every call, so clearing first keeps sections
            // from appearing twice. The function area and the footer are always added, so even
            // with no data the list holds two items.
            items.clear()
            
            // 1. 账户概览（置顶） - 账户总资产
            accountSummary?.let { items.add(it) }

            // 2. 基金功能区
            items.add(TradeItemList(tabsLazy))

            // 3. banner
            banner?.let { banner ->
                if(!banner.models.isNullOrEmpty()) {
                    // A banner whose models are null or empty adds no row, so an empty ad response
                    // leaves no blank space.
                    this.items.add(banner)
                }
            }
            
            // 基金榜单
            if (fundRanking != null) {
                items.add(fundRanking!!)
            }

            // 基金分类
            if (assetClasses != null) {
                items.add(assetClasses!!)
            }

            // 4. Tab内容 - 保持选中状态
            if (fundMergeData != null || hotFunds != null) {
                // The tab section appears when either source is present. For example, with hot
                // funds loaded but the merge request still pending, it is added with
                // bestReturnFund null and rebuilt on a later refresh once merge data arrives.
                val currentSelectedTab = tabSection?.selectedTabIndex ?: 0
                // A newly fetched FundRankingTabs carries its own index, so the stored selection
                // is pushed into it before it goes into the tab state.
                fundMergeData?.selectedIndex = selectedIndex
                tabSection = FundTabState(
                    bestReturnFund = fundMergeData,
                    hotFundModel = hotFunds,
                    selectedTabIndex = currentSelectedTab
                )
                
                // 保存tab状态
                fundMergeData?.let { selectedIndex = it.selectedIndex }
                tabSection?.let { items.add(it) }
            }

            // 5. Footer
            items.add(FundFootModel())
        }
    }

    /**
     * The one state object that every loader writes to and every refresh reads. Loader bodies run
     * on viewModelScope's main dispatcher, apart from the IO block in getAggregateData.
     */
    private val viewState = FundViewState()

    /**
     * Observers receive viewState.items itself, so the list they hold is cleared and refilled by
     * the next refreshItems.
     */
    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: MutableLiveData<List<Any>> get() = _itemsLiveData

    /**
     * Only the banner, merge, hot-fund and idle-money loaders post here, each posting either
     * Success or Failed. A Success from one loader can therefore follow a Failed from another.
     */
    private val _statusLiveData = MutableLiveData<Status>()
    val statusLiveData: MutableLiveData<Status> get() = _statusLiveData

    // 数据加载标志，用于判断是否全部加载完成
    private var mergeDataLoaded = false
    /**
     * Each of the six flags is set false when its loader starts and true when that loader finishes
     * or its exception handler runs. getSecuritiesByAssetClass and updateFundAccountData touch
     * none of them.
     */
    private var bannerLoaded = false
    private var hotFundsLoaded = false
    private var aggregateLoaded = false
    private var idleMoneyLoaded = false
    private var newChoiceLoaded = false
    private var mergeRequested = false // 标记是否已请求合并数据
    private var currency = "HKD" // 币种，默认港币

    /**
     * 更新货币和资产可见性
     */
    fun updateFundAccountData(currency: String, assetsHideEnable: Boolean) {
        this.currency = currency
        // Nothing further happens without a summary. The let block below ends in postValue, which
        // returns Unit rather than null, so the launch after ?: runs only when fundAssetData is
        // null.
        viewState.accountSummary?.let { accountSummaryModel ->
            accountSummaryModel.currency = currency
            // The argument says whether hiding is enabled, so it is inverted into the model's
            // visibility flag.
            accountSummaryModel.isAssetVisible = !assetsHideEnable

            // 重新计算金额
            viewState.fundAssetData?.let { data ->
                val currencyName = currencyTypeOf(currency).currencyStr
                // Matching uses the market's currency string from currencyTypeOf, not the raw code
                // passed in. With no matching entry, fillAssetTotals writes "--" placeholders.
                val newFundAsset = data.fundAsset?.find {
                    it.currency == currencyName
                }

                // 使用辅助方法处理货币切换
                fillAssetTotals(accountSummaryModel, newFundAsset)

                viewState.refreshItems()
                // postValue may be called from any thread and delivers on the main thread. Both
                // paths of this method publish this way.
                _itemsLiveData.postValue(viewState.items)
            } ?: viewModelScope.launch(
                CoroutineExceptionHandler { _, exception ->
                    Logs.i("update fund account data failed, error = $exception")
                    // On a failed fetch, the list is republished with the summary's previous
                    // totals but with the new currency and visibility already applied.
                    viewState.refreshItems()
                    _itemsLiveData.postValue(viewState.items)
                }
            ) {
                // The response is cached for later currency switches. A null result leaves the
                // next switch fetching again.
                val data = FundService.getFundAssetData()
                viewState.fundAssetData = data
                val currencyName = currencyTypeOf(currency).currencyStr
                val newFundAsset = data?.fundAsset?.find {
                    it.currency == currencyName
                }

                // 使用辅助方法处理货币切换
                fillAssetTotals(accountSummaryModel, newFundAsset)

                viewState.refreshItems()
                _itemsLiveData.postValue(viewState.items)
            }
        }
    }

    /**
     * 更新资产数据
     * 注意：已按交易协议和停机公告控制账户概览，未签署或停机时不显示
     */
    private fun updateAssetData(data: NewFundAssetResp.Data?) {
        // Cached before the visibility check, so updateFundAccountData can use it even while the
        // summary is hidden.
        viewState.fundAssetData = data

        // 检查是否应该可见（已签协议 && 未停机）
        val shouldBeVisible =
            MiddlewareManager.userProtocol.isSignedAgreement() && !NotificationPopupHelper.isMaintenanceActive()

        // With the agreement signed and maintenance off, the summary is built or updated. If
        // either check fails, the summary is removed and refreshItems drops its row.
        if (shouldBeVisible) {
            // 更新账户资产概览
            if (viewState.accountSummary == null) {
                // 查询交易账号
                val currency = PreferenceFacade.helper.getStringWithSuffixOr("fund_account_currency", defaultValue = "HKD")
                // The stored preference is used directly as the visibility flag, without
                // inversion.
                val assetsHideEnable = PreferenceFacade.helper.getBoolean2("fund_account_asset_visible", defaultValue = true)
                val tradeAccount = MiddlewareManager.userProtocol.getAcctId().toString()

                viewState.accountSummary = AccountAssetModel(
                    accountNumber = tradeAccount,
                    currency = currency,
                    isAssetVisible = assetsHideEnable
                )
                this.currency = currency
            } else {
                // 更新货币和资产可见性
                val currency = PreferenceFacade.helper.getStringWithSuffixOr("fund_account_currency", defaultValue = viewState.accountSummary?.currency ?: "HKD")
                val assetsHideEnable = PreferenceFacade.helper.getBoolean2("fund_account_asset_visible", defaultValue = viewState.accountSummary?.isAssetVisible ?: true)
                viewState.accountSummary?.currency = currency
                viewState.accountSummary?.isAssetVisible = assetsHideEnable
                
                this.currency = currency
            }

            // 根据货币更新总资产和昨日收益
            viewState.accountSummary?.let { account ->
                val currencyName = currencyTypeOf(account.currency).currencyStr
                // With a null response or no entry in the matching currency, fillAssetTotals
                // writes placeholders.
                val newFundAsset = data?.fundAsset?.find {
                    it.currency == currencyName
                }
                fillAssetTotals(account, newFundAsset)
            }
        } else {
            // 未签协议 || 停机时，移除列表
            viewState.accountSummary = null
        }

        viewState.refreshItems()
        // setValue needs the main thread. This runs from getAggregateData's coroutine after it has
        // left the IO context.
        _itemsLiveData.value = viewState.items
    }

    /**
     * 填充资产总额和昨日收益
     */
    private fun fillAssetTotals(account: AccountAssetModel, newFundAsset: NewFundAssetResp.FundAsset?) {
        // Both fields fall back to "--" when the entry or its value is missing. isEmpty2 treats a
        // "--" total as no account data.
        if (newFundAsset != null) {
            account.totalAsset = newFundAsset.totalMarketValue ?: "--"
            
            account.yesterdayIncome = newFundAsset.totalYesterdayGainLoss ?: "--"
        } else {
            // 无数据时显示placeholder
            account.totalAsset = "--"
            account.yesterdayIncome = "--"
        }
    }

    /**
     * 获取当前币种对应的市场类型
     */
    private fun currencyTypeOf(currency: String?): TradeMarket {
        // Unknown or null codes fall back to the HKD market. For example, "EUR" resolves to
        // HkdMarket, while "CNY" resolves to CnhMarket.
        return when (currency) {
            "USD" -> TradeMarket.UsdMarket
            "HKD" -> TradeMarket.HkdMarket
            "CNY" -> TradeMarket.CnhMarket
            else -> TradeMarket.HkdMarket
        }
    }

    /**
     * 获取账户资产聚合数据
     */
    fun getAggregateData() {
        // Resetting the flag makes isAllLoaded false until this request settles. refresh calls
        // only this loader.
        aggregateLoaded = false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logs.i("get aggregate data failed, error = $exception")
                // The flag is set even on failure, so one failed request cannot hold back the
                // empty-page check.
                aggregateLoaded = true

                // 检查是否应该可见（已签协议 && 未停机）
                val shouldBeVisible =
                    MiddlewareManager.userProtocol.isSignedAgreement() && !NotificationPopupHelper.isMaintenanceActive()

                // There are three outcomes. If the summary should be visible and none exists yet,
                // a placeholder row is added. If it should be visible and one already exists, it
                // is kept unchanged and the list is not republished. If it should not be visible,
                // the row is removed.
                if (shouldBeVisible && viewState.accountSummary == null) {
                    // 接口失败但已签协议，显示placeholder
                    val tradeAccount = MiddlewareManager.userProtocol.getAcctId().toString() ?: ""

                    // The placeholder carries only the account number and "--" totals, so isEmpty2
                    // still counts it as no data.
                    viewState.accountSummary = AccountAssetModel(
                        accountNumber = tradeAccount,
                        totalAsset = "--",
                        yesterdayIncome = "--"
                    )
                    viewState.refreshItems()
                    _itemsLiveData.value = viewState.items
                } else if (!shouldBeVisible) {
                    // 未签协议 || 停机时，移除列表
                    viewState.accountSummary = null
                    viewState.refreshItems()
                    _itemsLiveData.value = viewState.items
                }
            }
        ) {
            // The request runs on the IO dispatcher, and the coroutine resumes on the main
            // dispatcher before updateAssetData touches the shared state.
            val assetData = withContext(Dispatchers.IO) {
                FundService.getFundAssetData()
            }

            // 统一更新数据
            aggregateLoaded = true
            // Setting the flag before the update means isAllLoaded is already true when observers
            // receive the new list.
            updateAssetData(assetData)
        }
    }

    /**
     * 获取基金广告
     */
    fun getBannerData() {
        // The ad query is collected as a flow and every emission is mapped, but the list and
        // status are published only once collection completes.
        bannerLoaded = false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logs.i("get fund banner data failed, error = $exception")
                bannerLoaded = true
                // A failure posts Failed but does not republish items, so the list keeps whatever
                // banner it had before.
                _statusLiveData.value = Status.Failed(exception)
            }
        ) {
            CommonService.queryAdInfos(1036)
                .collect { resp ->
                    val models = resp.adInfos?.map {
                        // Null ad fields become empty strings, and checkLogin counts as true only
                        // for the exact string "1".
                        BannerModel(it.posCode ?: "",it.adId ?: "",it.img ?: "",it.url ?: "",it.checkLogin == "1")
                    } ?: emptyList()

                    // 避免重复赋值
                if (models != viewState.banner?.models) {
                    // The model is rebuilt only when the mapped list differs by !=, so an equal
                    // emission keeps the existing banner object.
                    viewState.banner = BannerItemModel(
                        models = models,
                        false,10f,110f,16f,
                        16f,16f,24f
                    )
                }
            }
            bannerLoaded = true
            viewState.refreshItems()
            _itemsLiveData.value = viewState.items
            _statusLiveData.value = Status.Success
        }
    }

    /**
     * 获取基金合并数据
     */
    fun getFundMergeData() {
        mergeDataLoaded = false
        mergeRequested = false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logs.i("get fund merge data failed, error = $exception")
                mergeDataLoaded = true
                _statusLiveData.value = Status.Failed(exception)
            }
        ) {
            val data = FundService.getFundMerge()
            // 保持selectedIndex不变
            if (viewState.fundMergeData != null) {
                // For example, if the user had tab 2 selected, selectedIndex becomes 2 here, the
                // new response replaces the old, and refreshItems then writes 2 into the new data.
                viewState.selectedIndex = viewState.fundMergeData!!.selectedIndex
            }
            // A null returnFund clears the ranking data. The tab section then remains only if hot
            // funds exist.
            viewState.fundMergeData = data.returnFund
            mergeDataLoaded = true
            viewState.refreshItems()
            _itemsLiveData.value = viewState.items
            _statusLiveData.value = Status.Success
        }
    }

    /**
     * 获取热门基金
     */
    fun getHotFundsData() {
        hotFundsLoaded = false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logs.i("get hot funds data failed, error = $exception")
                hotFundsLoaded = true
                _statusLiveData.value = Status.Failed(exception)
            }
        ) {
            val hotFunds = FundService.getHotFunds()
            // A null result also clears any earlier hot-fund list.
            viewState.hotFunds = hotFunds
            hotFundsLoaded = true
            viewState.refreshItems()
            _itemsLiveData.value = viewState.items
            _statusLiveData.value = Status.Success
        }
    }

    /**
     * 获取闲置资金基金数据
     */
    fun getIdleMoneyFundData() {
        idleMoneyLoaded = false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logs.i("get idle money fund data failed, error = $exception")
                idleMoneyLoaded = true
                _statusLiveData.value = Status.Failed(exception)
            }
        ) {
            // Builds the fund ranking section and gives each fund one promotion label from a
            // localized string array.
            val data = FundRepository.getFundRanking()

            // 获取国际化标签
            val context = BaseApp.getAppContext()
            // Labels are read from app resources at fetch time, so they follow the app's current
            // locale.
            val tagLabels = context.resources.getStringArray(ArrayIds.tagNames).toList()

            // 获取标签总数
            val total = tagLabels.size
            // 用来记录已分配的标签
            val usedTags = mutableSetOf<Int>()
            // 将数据转换为 FundSummary 并分配标签
            val fundList = data?.pages?.map { fundInfo ->
                // 根据 productid 的最后一位来选择标签
                val productIdSuffix = fundInfo?.productid?.rem(10) ?: 0
                // A null fund or null productid starts at index 0.
                var index = productIdSuffix

                // 检查当前标签是否已经使用，如果已经使用则选择下一个标签
                while (usedTags.contains(index) && usedTags.size < total) {
                    // Starting from productid modulo 10, the index moves to the next unused label,
                    // wrapping by the label count, until a free one is found or the used set
                    // reaches that count. For example, with 5 labels and ids 13, 23 and 7: 13
                    // takes index 3, and 23 finds 3 used and takes 4. 7 starts at 7, which is
                    // unused, so it is kept, and the range check below picks label 0.
                    index = (index + 1) % total
                }

                // 记录使用的标签
                usedTags.add(index)

                // 获取标签
                val label = if (index < tagLabels.size) tagLabels[index] else tagLabels[0]

                // Each page entry becomes a FundSummary. If data or its pages are null, the result
                // is null and the section is built with null funds.
                FundSummary(
                    name = fundInfo?.name,
                    currency = fundInfo?.currency,
                    riskLevel = fundInfo?.risklevel,
                    assetClass = fundInfo?.assetclass,
                    oneYearReturn = fundInfo?._1yr, // 收益率
                    tags = fundInfo?.tags?.filterNotNull(), // 标签
                    fundSize = fundInfo?.detail?.fundsize,   // 基金规模
                    fundSizeCurrency = fundInfo?.detail?.fundsizecurrency,  // 基金规模币种
                    promotionText = label,
                    productId = fundInfo?.productid
                )
            }

            // 更新数据
            viewState.fundRanking = FundList(funds = fundList)
            idleMoneyLoaded = true
            viewState.refreshItems()
            _itemsLiveData.value = viewState.items
            _statusLiveData.value = Status.Success
        }
    }

    /**
     * 获取基金资产分类及选中分类下的基金列表
     */
    fun getNewChoiceFunds() {
        // Two requests run in sequence: categories first, then the funds of one selected category.
        newChoiceLoaded = false
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                // 发生异常
                newChoiceLoaded = true
                Logs.i("get new choice funds failed, error = $exception")
                // A failure republishes the current list without posting a status.
                viewState.refreshItems()
                _itemsLiveData.value = viewState.items
            }
        ) {
            // 调用FundService获取基金资产分类数据
            val resp = FundService.getAssetClasses()
            val assetClasses = FundCategoryState.mapAssetClasses(resp)

            // 保存当前选中的assetClassId
            val savedSelectedId = viewState.assetClasses?.selectedAssetClassId ?: 0
            // 检查分类数据是否为空
            if (!assetClasses.isNullOrEmpty()) {
                // 尝试找到之前选中的分类
                val targetAssetClass = assetClasses.find { it.id == savedSelectedId }
                // Restores the earlier selection when that id still exists, otherwise takes the
                // first category. With no earlier state the saved id is 0, so a category with id 0
                // is picked if present, otherwise the first.
                val selectedAssetClass = targetAssetClass ?: assetClasses[0]
                val selectedAssetClassId = selectedAssetClass.id

                // 根据选中的assetClass查询基金列表
                val fundResp = FundService.getSecuritiesByAssetClass(selectedAssetClassId)
                // mapFunds may return null; the new state stores an empty list in that case.
                val fundList = FundCategoryState.mapFunds(fundResp)

                // 更新状态
                viewState.assetClasses = FundCategoryState(
                    assetClasses = assetClasses,
                    fundList = fundList ?: emptyList(),
                    selectedAssetClassId = selectedAssetClassId
                )

                // The flag is set before publishing, so isAllLoaded is current when observers see
                // the list.
                newChoiceLoaded = true
                // 缓存选中分类的fundList
                viewState.assetClasses?.fundListMap?.put(
                    selectedAssetClassId, fundList ?: emptyList())
                viewState.refreshItems()
                _itemsLiveData.value = viewState.items
            } else {
                // 分类数据为空
                Logs.d("assetClassItems is empty or null")
                Logs.d("assetClassItems is empty or null")
                // An empty category response still counts as loaded and leaves any earlier
                // assetClasses untouched.
                newChoiceLoaded = true
                viewState.refreshItems()
                _itemsLiveData.value = viewState.items
            }
        }
    }

    /**
     * 根据资产分类ID查询基金列表
     */
    fun getSecuritiesByAssetClass(assetClassId: Int) {
        // 如果缓存中有数据，直接使用
        val cachedList = viewState.assetClasses?.fundListMap?.get(assetClassId)
        // Per-class results are cached in fundListMap, so switching back to a class already
        // fetched updates the selection at once, with no request.
        if (cachedList != null) {
            viewState.assetClasses?.fundList = cachedList
            viewState.assetClasses?.selectedAssetClassId = assetClassId
            viewState.refreshItems()
            _itemsLiveData.value = viewState.items
            return
        }

        // 缓存为空，从服务器查询
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logs.i("get securities by asset class failed, error = $exception")
                // On failure the selection stays on the previous class and the list is republished
                // unchanged.
                viewState.refreshItems()
                _itemsLiveData.value = viewState.items
            }
        ) {
            // If no category state exists yet, the ?. writes below do nothing, yet the request is
            // still made and the list republished.
            val resp = FundService.getSecuritiesByAssetClass(assetClassId)
            val fundList = FundCategoryState.mapFunds(resp)

            // 更新状态
            viewState.assetClasses?.fundList = fundList
            viewState.assetClasses?.selectedAssetClassId = assetClassId
            // A null result is cached as an empty list, so a class with no funds is not fetched
            // again, while the visible fundList takes the raw result.
            viewState.assetClasses?.fundListMap?.put(assetClassId, fundList ?: emptyList())
            viewState.refreshItems()
            _itemsLiveData.value = viewState.items
        }
    }

    /**
     * 检查基金相关数据是否全部加载完成
     * 用于判断空页面显示的时机
     */
    fun isAllLoaded(): Boolean {
        // True only when all six loaders have settled. Starting any of them again makes it false
        // until that loader finishes.
        return mergeDataLoaded && bannerLoaded && hotFundsLoaded && aggregateLoaded && idleMoneyLoaded && newChoiceLoaded
    }

    /**
     * 判断是否所有基金相关数据都为空
     * 用于判断是否显示NoData布局
     */
    fun isEmpty2(): Boolean {
        // 检查主要数据是否存在
        val hasAnyData = (viewState.fundMergeData != null && viewState.fundMergeData!!.items.isNotEmpty()) ||
                (viewState.hotFunds != null && !viewState.hotFunds!!.hotFundList.isNullOrEmpty()) ||
                (viewState.banner != null && !viewState.banner!!.models.isNullOrEmpty()) ||
                (viewState.accountSummary != null && viewState.accountSummary!!.totalAsset != "--") || // 检查账户资产是否有数据
                (viewState.fundRanking != null && !viewState.fundRanking!!.funds.isNullOrEmpty()) || //检查基金榜单是否有数据
                (viewState.assetClasses != null && !viewState.assetClasses!!.fundList.isNullOrEmpty())  // 检查新基金申购是否有数据

        // 如果没有数据，且所有数据加载完成了，才显示空页面
        return !hasAnyData && isAllLoaded()
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        // 更新账户资产概览
        getAggregateData()
    }

    /**
     * 设置选中的tab索引（用户主动切换tab时调用）
     */
    fun setSelectedIndex(index: Int) {
        // Both copies are written so that the next refreshItems, which pushes selectedIndex into
        // fundMergeData, keeps the choice. This call does not republish the list.
        viewState.selectedIndex = index
        viewState.fundMergeData?.selectedIndex = index
    }
}
