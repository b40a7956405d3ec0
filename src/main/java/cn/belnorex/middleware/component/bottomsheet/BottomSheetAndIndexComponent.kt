/*
 * Drives a bottom sheet together with a looping strip of index quotes that is shown only while the
 * sheet is closed. Pushed quotes from two socket subscriptions go into an activity-scoped view
 * model, whose two live lists are fed to the adapter that the loop layout draws from. Sheet
 * callbacks and item clicks call one visibility switch, which starts or stops the loop and shows
 * either the strip with its masks or the market container. Resume registers the market observer,
 * restarts the loop and refetches; pause undoes the first two.
 */
package cn.belnorex.middleware.component.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.applyTextAppearance
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.MarketInfoManager
import cn.belnorex.middleware.manager.MarketObserver
import cn.belnorex.middleware.widget.loopindex.LoopIndexLayout
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.MktIdxContents
import com.elmeto.nettylib.business.proto.VaMktIdxContents
import eventbus.EventBus
import app.stock.selection.StockSelectItem
import app.looper.LoopAdapter
import res.LayoutIds
import res.ViewIds

/**
 * Both lambdas are only invoked from the sheet callbacks: showFragment when the sheet expands,
 * dissmissFragment when it closes.
 */
class BottomSheetAndIndexComponent(private val activity: FragmentActivity,
    val bottomSheetComponent: BottomSheetController,
    private val topMaskView: View,
    private val bottomMaskView: View,
    private val loopIndexLayout: LoopIndexLayout,
    private val marketContainer: View,
    private val showFragment: () -> Unit,
    private val dissmissFragment: () -> Unit) : LifecycleObserver, MarketObserver {

    /**
     * Scoped to the activity, so any other component asking the same provider gets this same
     * instance and its live data.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity).get(IndexViewModel::class.java)
    }

    /**
     * Clicks on any bound item go through handleIndexClick.
     */
    val adapter by lazy {
        IndexAdapter(activity) { model ->
            handleIndexClick(model)
        }
    }

    /**
     * setupBottomSheet runs before observeViewModel, so the adapter is attached to the loop layout
     * before the live data can push lists into it.
     */
    init {
        setupBottomSheet()
        observeViewModel()
        registerSubscribers()
        activity.lifecycle.addObserver(this)
    }

    /**
     * Stops the loop while the screen is not in front; onResume restarts it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        MarketInfoManager.unregisterObserver(this)
        loopIndexLayout.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        MarketInfoManager.registerObserver(this)
        loopIndexLayout.start()
        viewModel.fetchIndexModels(true)
    }
    /**
     * The tab index is sent first, then the strip is hidden and the sheet opened. For example
     * "crypto" sends 3, and any unlisted type sends 0.
     */
    fun handleIndexClick(model:StockSelectItem){
        // Maps the index's market code to the market tab position
        val index = when(model.stockType){
            "070101" -> 2
            "070102" -> 0
            "070103" -> 1
            "crypto" -> 3
            else -> 0
        }
        EventBus.get<Int>("EVENT_SYNC_MARKET_TAB_INDEX").dispatchValue(index)
        setIndexVisible(false)
        bottomSheetComponent.show()
    }

    /**
     * The strip starts visible because the sheet starts closed; dragging or expanding hides it,
     * closing shows it again.
     */
    fun setupBottomSheet() {
        loopIndexLayout.setAdapter(adapter)
        setIndexVisible(true)
        bottomSheetComponent.setCallback(object : BottomSheetController.BehaviorStateCallback {
            override fun onSlide2(slideOffset: Float) {
            }

            override fun onDragging() {
                setIndexVisible(false)
            }

            // The list is refetched on both expand and close, so the strip and the sheet content
            // each start from fresh data.
            override fun onExpanded() {
                setIndexVisible(false)
                viewModel.fetchIndexModels()
                showFragment.invoke()
            }

            override fun onClose() {
                viewModel.fetchIndexModels()
                setIndexVisible(true)
                dissmissFragment.invoke()
            }
        })
    }
    /**
     * Both live lists are observed with the activity as owner, so updates arrive only while it is
     * at least started.
     */
    fun observeViewModel(){
        viewModel.filteredModels.observe(activity){ (changeType, list) ->
            adapter.setModels(changeType,list.toMutableList())
        }
        // Full lists replace the adapter content with false as the change flag; filtered lists
        // pass on the flag the view model sends.
        viewModel.indexModels.observe(activity){ list ->
            adapter.setModels(false,list as MutableList<StockSelectItem>)
        }
        viewModel.publishIndexMap()
        EventBus.get<LoopIndexType>("EVENT_INDEX_TYPE_CHANGE").observe(activity){ indexType ->
            viewModel.setLoopIndexType(indexType)
        }
    }
    /**
     * The market container always takes the opposite visibility of the strip, so exactly one of
     * the two is on screen.
     */
    private fun setIndexVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (visible){
            loopIndexLayout.start()
        }else{
            loopIndexLayout.stop()
        }
        loopIndexLayout.visibility = visibility
        topMaskView.visibility = visibility
        bottomMaskView.visibility = visibility
        marketContainer.visibility = if (!visible) View.VISIBLE else View.GONE
    }
    fun refreshIndexes() {
        viewModel.fetchIndexModels()
    }

    /**
     * Each payload is type-checked before it reaches the view model, so messages of other content
     * types on these ids are dropped.
     */
    fun registerSubscribers() {
        SubscribeManager.register(activity,SubscribeIds.MKTIDXALL.subscribeId){data ->
            if (data.data is MktIdxContents.Indexs){
                viewModel.onPushData(data)
            }
        }
        SubscribeManager.register(activity,VASubscribeIds.VA_MKTIDX.vaSubscribeId){data ->
            if (data.data is VaMktIdxContents.VaIndexs){
                viewModel.onPushData(data)
            }

        }

    }

    /**
     * Item views and placeholder views come from the same layout, so a placeholder looks like a
     * normal item until it is bound.
     */
    class IndexAdapter(private val context: Context, private val actionCallback: (StockSelectItem) -> Unit) : LoopAdapter<StockSelectItem>() {
        override fun createItemView(viewGroup: ViewGroup): View = inflateItemView()

        override fun createPlaceholderView(viewGroup: ViewGroup): View = inflateItemView()

        class IndexItemViewHolder(view: View) {
            val nameView: TextView = view.findViewById(ViewIds.indexName)
            val codeView: TextView = view.findViewById(ViewIds.indexCode)
            val percentView: TextView = view.findViewById(ViewIds.indexChangeAmount)
            val changeView: TextView = view.findViewById(ViewIds.indexChangeRatio)
        }

        fun inflateItemView(): View {
            // Inflated without a parent, so root layout parameters in the item layout are not
            // applied here.
            return LayoutInflater.from(context).inflate(LayoutIds.indexItem, null)
        }

        @SuppressLint("SetTextI18n")
        override fun bindView(view: View?, model: StockSelectItem) {
            if (view == null) return

            // The holder is cached in the view tag, so findViewById runs once per view however
            // often the loop rebinds it.
            val holder = view.tag as? IndexItemViewHolder ?: IndexItemViewHolder(view).also {
                view.tag = it
            }

            val marketData = model.stockItemData
            // Falls back to the string resource only when the resolver returns an empty name.
            val name = LocaleNameResolver.pickChineseOrEnglishName(
                marketData.stockCnName,
                marketData.stockEnName
            ).ifEmpty { context.getString(marketData.stockNameRes) }

            holder.nameView.text = name
            holder.codeView.text = marketData.stockValue
            holder.codeView.applyTextAppearance(marketData.valueTextColor)

            // The sign comes from changeRate alone and is applied to both fields; for example
            // "1.25" gives "+", while "-0.40", "0" or an unparseable value adds no sign.
            val sign = if (marketData.changeRate.toDoubleOrNull()?:0.0 > 0) "+" else ""
            holder.percentView.text = sign + marketData.changeValue
            holder.percentView.applyTextAppearance(marketData.valueTextColor)

            holder.changeView.text = sign + NumberFormatUtils.formatPercentFromStringScaled(marketData.changeRate, true)
            holder.changeView.applyTextAppearance(marketData.valueTextColor)

            // The listener is replaced on each bind, so a recycled view always reports the item it
            // currently shows.
            view.setOnClickListener {
                actionCallback.invoke(model)
            }
        }
    }

}
