/*
 * Shows a stock's quote details: a grid of quote fields, a US pre/post-market panel, an ADR row
 * and a row for a related warrant-linked stock. onStockInfoLoaded picks a title set by stock type,
 * keeps the first nine unless expanded, rebuilds the adapter rows and refreshes the whole grid.
 * onStockLoaded then sends each live quote through a diff, reusing the titles stored in
 * handicapTitles, and binds the US panel. Quote data from viewModel drives the ADR row and can ask
 * warrantViewModel to load a warrant-linked stock, whose stockData then fills that row.
 * onViewCreated creates the adapter and listeners before it starts observing.
 */
package cn.belnorex.quote.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.quote.buildHandicaps
import app.resources4.BindingVariableRes
import app.resources4.ResourceIdsThree
import resources.ResourceIdsTwo
import app.stock.setChangeColorValue
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.extension.setOnSingleTapListener
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.adapter.itemdecoration.GridSpacingItemDecoration
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.databinding.QuoteFragmentStockDetailInfoBinding
import cn.belnorex.quote.detail.adapter.StockInfoAdpater
import cn.belnorex.quote.detail.adapter.StockInfoDiffCallBack
import cn.belnorex.quote.detail.viewmodel.StockWarrantMainViewModel
import ui.recycler.RecyclerPoolCache

class NewStockInfoFragment :
    BaseStockDetailFragment<QuoteFragmentStockDetailInfoBinding>(BindingVariableRes.quoteFragmentStockDetailInfo) {
    /**
     * Titles currently on screen, already cut to nine when collapsed; onStockLoaded builds its
     * rows from this list, so live updates keep the same cells.
     */
    private var handicapTitles: List<String>? = null
    /**
     * When true, the full title list is shown; when false, only the first nine titles are shown.
     */
    private var isHandicapFolded = false
    /**
     * When true, usPlatDetail is visible; both US listeners keep it in step with this flag.
     */
    private var isUsFolded = false
    private var adapter: StockInfoAdpater? = null
    /**
     * Kept across view recreation so the decoration from an earlier run can be removed before a
     * new one is added.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null  //网格间距

    // ViewModel 若实现了 LifecycleObserver，则在创建后注册到 Fragment 的生命周期
    private val warrantViewModel: StockWarrantMainViewModel by ViewModelLazy(
        StockWarrantMainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    ).also { lazyModel ->
        lifecycleScope.launchWhenCreated {
            // Runs once the lifecycle reaches CREATED; reading lazyModel.value here creates the
            // ViewModel at that point even if nothing else has used it yet.
            if (lazyModel.value is LifecycleObserver) {
                lifecycle.addObserver(lazyModel.value)
            }
        }
    }

    companion object

    /**
     * Fills the warrant-linked stock row from warrantViewModel.stockData. The row is hidden when
     * assetid is null or empty. The text reads "price  change  ratio" when price is present and
     * "--" otherwise. setChangeColorValue colours the text either way.
     */
    private fun bindHkWarrantMain(
        data: Stock,
    ) {
        binding.tvHkWarrantMainStockRoot.isVisible = !data.assetid.isNullOrEmpty() == true
        binding.tvHkWarrantMainStockName.text = data.name
        val hsl = data.price
        binding.tvHkWarrantMainStockInfo.apply {

            // 更新涨跌颜色
            text = if (!hsl.isNullOrEmpty()) {
                "${data.price}  " +
                        "${data.change}  " +
                        NumberFormatUtils.formatChangeRatioStringSigned(data.changepct, true)
            } else {
                "--"
            }
            data.setChangeColorValue(this)
        }
    }

    /**
     * A tap on the grid toggles expansion like the header does; it is ignored until stockInfo has
     * been loaded.
     */
    private fun onHandicapListClick(v: View?) {
        stockInfo?.run {
            isHandicapFolded = !isHandicapFolded
            onStockInfoLoaded(this)
        }
    }

    private fun onUsPlatRootClick(v: View?) {
        stockInfo ?: return
        isUsFolded = !isUsFolded
        // Setting isChecked fires onUsFoldChanged when the value changes, and it applies the same
        // state again.
        binding.usInfoCheckFold.isChecked = isUsFolded
        binding.usPlatDetail.visibility = if (isUsFolded) View.VISIBLE else View.GONE
    }

    /**
     * Takes the state straight from the checkbox instead of toggling, so the flag always matches
     * the box.
     */
    private fun onUsFoldChanged(buttonView: CompoundButton, isChecked: Boolean) {
        stockInfo ?: return

        isUsFolded = isChecked
        binding.usPlatDetail.visibility = if (isUsFolded) View.VISIBLE else View.GONE
    }

    /**
     * Toggling here rebuilds the grid. onStockInfoLoaded then sets checkFold to the new value,
     * which fires onCheckFoldChanged and rebuilds once more with the same state. It stops there
     * because the checkbox already matches.
     */
    private fun onHandicapLayoutClick(v: View?) {
        stockInfo?.run {
            isHandicapFolded = !isHandicapFolded
            onStockInfoLoaded(this)
        }
    }

    private fun onCheckFoldChanged(buttonView: CompoundButton, isChecked: Boolean) {
        stockInfo?.run {
            isHandicapFolded = isChecked
            onStockInfoLoaded(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStockInfoLoaded(baseStockInfo: BaseStockInfo) {
        // The spread turns the resource array into a List so subList can be used below.
        handicapTitles = listOf(*handicapTitlesFor(baseStockInfo.stockType.toInt()))
        // An empty title array leaves the grid and the fold checkbox as they were.
        if (handicapTitles.isNullOrEmpty()) {
            return
        }

        // The expand checkbox appears only when there are more than nine titles; with 12 titles it
        // is shown and the collapsed grid holds 9.
        binding.checkFold.isVisible = (handicapTitles?.size ?: 0) > 9

        handicapTitles =
            if (isHandicapFolded) {
                handicapTitles
            } else {
                // Needs at least nine titles; a shorter array would make subList throw.
                handicapTitles!!.subList(0, 9)
            }

        binding.checkFold.isChecked = isHandicapFolded
        // Rows are built against the adapter's latest quote, or a blank Stock() before any quote
        // has arrived.
        adapter?.setNewData(
            handicapTitles?.let { it.buildHandicaps(adapter?.currentStock ?: Stock()) }
        )
        // Full refresh, because the row count can change between 9 and the full list; live updates
        // use the diff path instead.
        adapter?.notifyDataSetChanged()

    }

    override fun onStockLoaded(stock: Stock) {
        // Quotes whose assetid differs from the loaded stock's code are ignored, so stale pushes
        // cannot overwrite the grid.
        if (stockInfo?.stockCode == stock.assetid) {
            adapter?.currentStock = stock
            // Live quotes go through a diff so only changed cells rebind. Titles stay as last set
            // by onStockInfoLoaded; before it first runs there are none, and the list is empty.
            adapter?.setNewDiffData(
                StockInfoDiffCallBack(
                    handicapTitles?.let { it.buildHandicaps(adapter?.currentStock ?: Stock()) }.orEmpty()
                )
            )

            // The US panel is refreshed on every matching quote, not only when stock info loads.
            bindUsPlate(stock)
        }
    }

    /**
     * 按股票类型选取盘口标题
     */
    private fun handicapTitlesFor(type: Int): Array<String> {
        // Branches are tested in order and the first match wins; a type that matches none falls
        // back to the GroupE titles, the same set as the isTypeGroupE branch.
        val titles: Array<String> = when {
            StockUtils.isType100To102(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType100To102)
            }

            StockUtils.isType90To92(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType90To92)
            }

            StockUtils.isType105(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType105)
            }

            StockUtils.isType70Or71(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType70Or71)
            }

            StockUtils.isTypeGroupC(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesGroupC)
            }

            StockUtils.isType80(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType80)
            }

            StockUtils.isTypeInRange8To55(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType8To55)
            }
            StockUtils.isTypeGroupE(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesGroupE)
            }
            StockUtils.isTypeGroupD(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesGroupD)
            }
            StockUtils.isType110(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType110)
            }
            StockUtils.isType150(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType150)
            }
            StockUtils.isType120Or140(type) -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesType120Or140)
            }
            else -> {
                getStringArrayValue(ResourceIdsTwo.handicapTitlesGroupE)
            }
        }

        return titles
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. This is
     * called only after the adapter and click listeners exist.
     */
    private fun observeViewModels() {
        viewModel.quoteData.observe(viewLifecycleOwner) { quoteData ->
            bindAdrStock(quoteData)
        }

        warrantViewModel.stockData.observe(viewLifecycleOwner) {
            bindHkWarrantMain(it)
        }
    }

    private fun bindUsPlate(stock: Stock) {
        val isUsStockInfo = StockUtils.isUSMarket(stockInfo?.marketCode)
        // The panel shows only for US-market stock info that has usPlate. If usPlate is present
        // for a non-US stock, its fields are still filled but stay hidden.
        val isShowUsPlate = isUsStockInfo && (stock.usPlate != null)
        binding.usDivider.isVisible = isShowUsPlate
        binding.usPlatInfoRoot.isVisible = isShowUsPlate

        stock.usPlate?.let { usPlate ->
            binding.apply {
                // Only the exact label "盘前" selects the pre-market string; any other text, empty
                // included, shows the post-market string.
                tvUsMarketStatus.text = if (usPlate.text == "盘前") {
                    getStringValue(ResourceIdsThree.usMarketStatusPre)
                } else {
                    getStringValue(ResourceIdsThree.usMarketStatusPost)
                }

                // Shows "last  change  ratio"; a missing change becomes an empty segment, and a
                // missing last price shows "--".
                tvUsMarketPrice.text = usPlate.lastPrice.let { lastPrice ->
                    if (!lastPrice.isNullOrEmpty())
                        lastPrice + "  " +
                                usPlate.changeValue.let { changeValue -> changeValue ?: "" } + "  " +
                                usPlate.changeRatio.toString()
                    else "--"
                }
                tvUsMarketTime.text = usPlate.tm

                val lastPrice = usPlate.lastPrice?.toDoubleOrNull() ?: 0.0
                val changeValue = usPlate.changeValue?.toDoubleOrNull() ?: 0.0
                // The previous close is derived, not sent. For last 10.5 and change 0.3, preClose
                // is 10.2 and lastPrice.compareTo gives 1. Values that fail to parse count as 0.0,
                // so a missing change makes preClose equal last and the comparison gives 0.
                val preClose = lastPrice - changeValue
                val highestPrice = usPlate.highestPrice?.toDoubleOrNull() ?: 0.0
                val lowestPrice = usPlate.lowestPrice?.toDoubleOrNull() ?: 0.0

                tvUsMarketPrice.setTextAppearance(
                    tvUsMarketPrice.context,
                    StockColorHelper.getChangeStyleRes(lastPrice.compareTo(preClose))
                )

                usHigh.text = usPlate.highestPrice ?: "--"
                // High and low are coloured against the same derived close; with preClose 10.2, a
                // high of 10.8 compares as 1 and a low of 10.0 as -1.
                usHigh.setTextAppearance(
                    usHigh.context,
                    StockColorHelper.getChangeStyleRes(highestPrice.compareTo(preClose))
                )

                usLow.text = usPlate.lowestPrice ?: "--"
                usLow.setTextAppearance(
                    usLow.context,
                    StockColorHelper.getChangeStyleRes(lowestPrice.compareTo(preClose))
                )

                usVolume.text = usPlate.volume
                usTurnover.text = usPlate.turnover
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The grid sits inside the page's scrolling, so it does not take part in nested
            // scrolling itself.
            handicapList.isNestedScrollingEnabled = false
            handicapList.setHasFixedSize(true)
            //禁止列表项动画
            val animator = handicapList.itemAnimator
            // Zero durations and no change animations let frequent quote diffs rebind cells in
            // place without animated transitions.
            if (animator != null) {
                animator.addDuration = 0
                animator.changeDuration = 0
                animator.moveDuration = 0
                animator.removeDuration = 0
                (animator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            // Removes the decoration left from an earlier onViewCreated before a new one is
            // created below.
            if (itemDecoration != null) {
                handicapList.removeItemDecoration(itemDecoration!!)
            }

            adapter = StockInfoAdpater()
            // Three columns; the spacing decoration is given the same span count of 3.
            handicapList.layoutManager =
                GridLayoutManager(context, 3).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            itemDecoration = GridSpacingItemDecoration(3, 3f.dpToPx(), 16f.dpToPx(), true)

            usPlatInfoRoot.setOnClickListener { onUsPlatRootClick(it) }
            usInfoCheckFold.setOnCheckedChangeListener { buttonView, isChecked ->
                onUsFoldChanged(
                    buttonView,
                    isChecked
                )
            }
            handicapLayout.setOnClickListener { onHandicapLayoutClick(it) }
            checkFold.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckFoldChanged(
                    buttonView,
                    isChecked
                )
            }
            handicapList.setOnSingleTapListener { onHandicapListClick(it) }


            // Registers handicapList with a shared recycled-view pool under this key.
            RecyclerPoolCache.sharePool(
                "layout_stock_detail_handicap_item", handicapList, 30
            )
            handicapList.addItemDecoration(itemDecoration!!)
            handicapList.setHasFixedSize(true)
            handicapList.adapter = adapter

            // ClickThrottle is shared by all views. A click on a different view than the last one
            // always passes and records this view. A repeat click on the same view within
            // ClickThrottle.interval is dropped.
            tvHkWarrantMainStockRoot.setOnClickListener {
                // 防止重复点击
                if (tvHkWarrantMainStockRoot.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = tvHkWarrantMainStockRoot.hashCode()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Navigation needs a loaded warrant-linked stock with both assetid and stype; name
                // is also read with !!, so it must be non-null too.
                val value = warrantViewModel.stockData.value ?: return@setOnClickListener
                if (value.assetid.isNullOrEmpty() || value.stype.isNullOrEmpty()) return@setOnClickListener
                Navigator.openStockInfo(
                    tvHkWarrantMainStockRoot.context,
                    StockUtils.getAssetSuffix(value.assetid!!),
                    value.assetid!!,
                    value.stype!!,
                    value.name!!
                )
            }
            tvAdrStockRoot.setOnClickListener {
                // 防止重复点击
                if (tvAdrStockRoot.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = tvAdrStockRoot.hashCode()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // ADR navigation goes ahead even when target fields are missing, passing empty
                // strings in their place.
                val content = viewModel.quoteData.value ?: return@setOnClickListener
                val info = content.adrStock ?: return@setOnClickListener
                Navigator.openStockInfo(
                    tvAdrStockRoot.context,
                    StockUtils.getAssetSuffix(info.targetStockAssetId ?: ""),
                    info.targetStockAssetId ?: "",
                    info.targetStockType ?: "",
                    info.targetStockName ?: ""
                )
            }

        }

        observeViewModels()
    }

    /**
     * Fills the ADR row from viewModel.quoteData and may start a warrant-linked stock load. stype
     * is parsed with Integer.parseInt, so a non-numeric value throws.
     */
    private fun bindAdrStock(content: Stock?) {
        val stockType =
            content?.stype?.let { Integer.parseInt(it) }   //股票大类type
        if ((stockType != null) && content?.warrantcode.isNullOrEmpty().not()) {
            // A warrant lookup starts only when warrantcode is non-empty and the type matches
            // isType90To92, isType105 or isType100To102; the result arrives through
            // warrantViewModel.stockData.
            if (
                StockUtils.isType90To92(stockType)
                || StockUtils.isType105(stockType)
                || StockUtils.isType100To102(stockType)
            ) {
                warrantViewModel.updateStock(
                    BaseStockInfo(
                        StockUtils.getAssetSuffix(content?.warrantcode!!),
                        "",
                        content?.warrantcode!!,
                        ""
                    )
                )
            }
        }
        val info = content?.adrStock
        binding.apply {
            // The ADR row is visible only when quoteData carries adrStock.
            tvAdrStockRoot.isVisible = info != null
            tvAdrStockPrice.text = info?.adrPrice ?: "--"

            // Shows the change with addPlusPrefix applied, then the signed ratio; with no change
            // value the whole text is "--".
            tvAdrStockInfo.text =
                if (!(info?.adrChangeValue).isNullOrEmpty()) {
                    "${NumberFormatUtils.addPlusPrefix(info?.adrChangeValue ?: "")}  " +
                            NumberFormatUtils.formatChangeRatioStringSigned(
                                info?.adrChangeRatio,
                                true
                            )
                } else "--"

            // The target-stock line shows only when ADR info exists and the quoted stock's asset
            // suffix is a US market.
            val isShowTarget =
                info != null && StockUtils
                    .isUSMarket(StockUtils.getAssetSuffix(content?.assetid ?: ""))
            val context = tvAdrTargetStockInfo.context
            // Price and change are both coloured from adrChangeValue; a missing or unparsable
            // value counts as 0.00.
            tvAdrStockInfo.setTextColor(
                StockColorHelper.getDoubleChangeColor(
                    context,
                    (info?.adrChangeValue?.toDoubleOrNull() ?: 0.00)
                )
            )
            tvAdrStockPrice.setTextColor(
                StockColorHelper.getDoubleChangeColor(
                    context,
                    (info?.adrChangeValue?.toDoubleOrNull() ?: 0.00)
                )
            )
            tvAdrTargetStockName.isVisible = isShowTarget
            tvAdrTargetStockInfo.isVisible = isShowTarget
            tvAdrTargetStockName.text = info?.targetStockName ?: "--"
            tvAdrTargetStockInfo.text =
                if (!(info?.targetStockPrice).isNullOrEmpty()) {
                    "${info?.targetStockPrice}  " +
                            "${NumberFormatUtils.addPlusPrefix(info?.targetStockChangeValue ?: "")}  " +
                            NumberFormatUtils.formatChangeRatioStringSigned(
                                info?.targetStockChangeRatio,
                                true
                            )
                } else "--"
            // The target line takes its colour from its own change value, which can differ in sign
            // from the ADR's change.
            tvAdrTargetStockInfo.setTextColor(
                StockColorHelper.getDoubleChangeColor(
                    context,
                    (info?.targetStockChangeValue?.toDoubleOrNull() ?: 0.00)
                )
            )

        }
    }


}
