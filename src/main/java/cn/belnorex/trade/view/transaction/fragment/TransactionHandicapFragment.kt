/*
 * Shows a live bid/ask depth panel for the stock selected on the trade screen, with a ratio bar
 * and a list that can collapse or expand. Push packets from six subscription channels go through
 * dispatchPushData. It keeps only those whose first entry matches the current stock code and
 * forwards them to handicapViewModel. Quote updates from quotesViewModel can also trigger a query.
 * handicapViewModel publishes a BidAskModel that fills allItems, and refreshList picks which rows
 * reach the adapter. Its status drives the loading, empty and failed overlays through
 * updateEmptyView. initViews must run before registerObservers, because the observers use the
 * adapter and the bar drawables it sets up.
 */
package cn.belnorex.trade.view.transaction.fragment

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.margin.RouteNavigator
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.resources2.ViewIds
import bidask.BidAskModel
import bidask.BidAskQueue
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.handicap.BidAskHandicapAdapter
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.business.TradeOrderHandicapViewModel
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.databinding.TradeFragmentTransactionHandicapBinding
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.netty.wrapper.OneContentsDataWrapper
import com.elmeto.nettylib.business.proto.Askbid10Contents
import com.elmeto.nettylib.business.proto.AskbidContents
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.VaAskbidContents

class TransactionHandicapFragment : BaseTrasactionOrderFragment<TradeFragmentTransactionHandicapBinding>() {

    companion object

    /**
     * Assigned only in initViews, and refreshList calls it, so no handicap update may be handled
     * before initViews has run.
     */
    private lateinit var handicapAdapter: BidAskHandicapAdapter

    private var onRetry: (() -> Unit)? = null

    /**
     * Survives data updates, so each new model is shown in whatever collapsed or expanded state
     * the user last chose.
     */
    private var expanded = false
    /**
     * Scoped to the activity, so this instance is shared with any other fragment in the same
     * activity that asks for it.
     */
    private val handicapViewModel: TradeOrderHandicapViewModel by activityViewModels()
    private val quotesViewModel: TradeOrderQuotesViewModel by activityViewModels()
    /**
     * Subset of allItems handed to the adapter; refreshList rebuilds it in place on every call.
     */
    private val visibleItems: MutableList<BidAskQueue> = mutableListOf()
    /**
     * Full queue from the latest non-null model; a null model leaves it unchanged.
     */
    private val allItems: MutableList<BidAskQueue> = mutableListOf()

    private fun registerObservers() {
        // All six channels share one handler; dispatchPushData tells them apart by the runtime
        // type of the response and by funcCode.
        SubscribeManager.register(this, SubscribeIds.ASKBID1.subscribeId) { pushData ->
            dispatchPushData(pushData)
        }

        SubscribeManager.register(this, SubscribeIds.ASKBID5.subscribeId) { pushData ->
            dispatchPushData(pushData)
        }

        SubscribeManager.register(this, SubscribeIds.ASKBID10.subscribeId) { pushData ->
            dispatchPushData(pushData)
        }
        SubscribeManager.register(this, SubscribeIds.BEFORE_ASKBID1.subscribeId) { pushData ->
            dispatchPushData(pushData)
        }
        SubscribeManager.register(this, SubscribeIds.AFTER_ASKBID1.subscribeId) { pushData ->
            dispatchPushData(pushData)
        }
        SubscribeManager.register(this, VASubscribeIds.VA_ASKBID_10.vaSubscribeId) { pushData ->
            dispatchPushData(pushData)
        }

        // In markets without quote push, only type-201 stocks query the handicap on each quote;
        // push markets query on every quote. The same rule decides whether icHandicap is shown in
        // onBasicInfoUpdated.
        quotesViewModel.quoteLiveData.observe(viewLifecycleOwner) {
            if (!MiddlewareManager.isPushQuot(getStatusViewModel().stockInfoLiveData.value?.marketCode.orEmpty())) {
                if (AssetUtils.isType201(AssetUtils.parseStockType(getStatusViewModel().stockInfoLiveData.value?.stockType.orEmpty()))) {
                    handicapViewModel.queryHandicap(quotesViewModel.stock, it)
                }
            } else {
                handicapViewModel.queryHandicap(quotesViewModel.stock, it)
            }
        }

        handicapViewModel.statusLiveData.observe(viewLifecycleOwner) {
            // The current model is passed along so that a Success status with no model shows the
            // empty view instead of the list.
            updateEmptyView(it, handicapViewModel.handicapLiveData.value)
        }
        handicapViewModel.handicapLiveData.observe(viewLifecycleOwner) {
            // A null model hides the whole container but keeps the previous rows in allItems.
            if (it == null) {
                binding.clHandicapContainer.visibility = View.GONE
                return@observe
            } else {
                binding.clHandicapContainer.visibility = View.VISIBLE
            }
            // bidRatio is truncated to an int, so 62.7 gives progress 62, and the clipped
            // foreground then covers that share of the bar from its start edge.
            binding.pbHandicap.progress = it.bidRatio.toInt()
            allItems.clear()
            allItems.addAll(it.queue)
            // Reapplies the current expand state so that the new rows are trimmed the same way as
            // the old ones.
            refreshList(expanded)
        }
    }

    override fun onBasicInfoUpdated(basicInfo: TransactionStockBasicInfoModel) {
        handicapViewModel.setStockBasicInfo(basicInfo)
        val isPushQuot = MiddlewareManager.isPushQuot(basicInfo?.marketCode.orEmpty())
        // The panel is hidden for a missing or empty stock code. It is also hidden for a stock
        // that is neither type 201 nor in a push-quote market, since no handicap query would be
        // made for it.
        if (basicInfo == null || basicInfo.stockCode.isEmpty() || (!AssetUtils.isType201(AssetUtils.parseStockType(basicInfo.stockType)) && !isPushQuot)) {
            binding.icHandicap.visibility = View.GONE
        } else {
            binding.icHandicap.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        binding.flelTransactionHandicap.apply {
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    requireContext(),
                    desc = StringIds.handicap_empty_desc,
                    actionDesc = StringIds.handicap_empty_button,
                    descClickMarkColor = ColorRes2.empty_desc_color,
                    action = { RouteNavigator.navigate(AppConfig.getInstance().lv2ShopUrl) }
                )
            )
            setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
            setFailedView(
                StatusViewBuilder.buildFailedView(requireContext(),
                    errorText = StringIds.load_failed_desc
                ))

            // The loading overlay is shown before the retry callback runs, so the user sees
            // progress at once; with no callback set, only the overlay changes.
            bindReloadButton(ViewIds.btn_reload) {
                binding.flelTransactionHandicap.showLoading()
                onRetry?.invoke()
            }
        }
        // Tapping a row publishes the pair "QUOTE" to that row's price. Because it uses postValue,
        // observers receive it on the main thread in a later frame.
        handicapAdapter = BidAskHandicapAdapter { item ->
            handicapViewModel.pairLiveData.postValue("QUOTE" to item.price)
        }
        binding.rvHandicap.apply {
            // Two columns, so the four collapsed rows fill two grid rows.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = handicapAdapter
            // With no item animator, rows redrawn by frequent pushes change in place without
            // change animations.
            itemAnimator = null
            setHasFixedSize(true)
        }
        // The ProgressBar sets this ClipDrawable's level from progress, so the colour for change 1
        // grows from the start edge. The background, in the colour for change -1, shows through
        // over the remaining width.
        binding.pbHandicap.progressDrawable =
            ClipDrawable(
                GradientDrawable().apply {
                    cornerRadius = DensityUtils.dp2px(context, 10f).toFloat()
                    setColor(
                        StockColorHelper.getChangeColorInt(
                            requireContext(),
                            1
                        )
                    )

                }, Gravity.START, ClipDrawable.HORIZONTAL
            )
        binding.pbHandicap.background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp2px(context, 10f).toFloat()
            setColor(
                StockColorHelper.getChangeColorInt(
                    requireContext(),
                    -1
                )
            )

        }
        // Both controls flip the same flag; refreshList makes at most one of them visible.
        binding.llExpand.setOnClickListener { toggleExpand() }
        binding.llUnfold.setOnClickListener { toggleExpand() }
    }

    private fun dispatchPushData(pushData: SubscribeResponseData) {
        // Every push is checked against this code, and only the first entry of each message is
        // compared.
        val stockCode = getStatusViewModel().stockInfoLiveData.value?.stockCode.orEmpty()
        if (pushData is SubscribeResponseData.OneContentData) {
            // A OneContentData may carry either a wrapper or a raw OneContents, so both casts are
            // tried and at most one of them matches.
            val data = pushData.data as? OneContentsDataWrapper
            if (data != null && data.oneContents.getOneContentsCount() > 0 && TextUtils.equals(
                    data.oneContents.getOneContents(0).assetId,
                    stockCode
                )
            ) {
                // Wrapped one-level data is forwarded only for these func codes; any other code is
                // dropped.
                if (data.funcCode == PushPacket.FuncCode.AFTER_ASKBID1.number) {
                    handicapViewModel.postOneLevel(data.oneContents.getOneContents(0))
                } else if (data.funcCode == PushPacket.FuncCode.BEFORE_ASKBID1.number) {
                    handicapViewModel.postOneLevel(data.oneContents.getOneContents(0))
                } else if (data.funcCode == PushPacket.FuncCode.ASKBID1.number) {
                    handicapViewModel.postOneLevel(data.oneContents.getOneContents(0))
                } else if (data.funcCode == PushPacket.FuncCode.ASKBID1.number) {
                    handicapViewModel.postOneLevel(data.oneContents.getOneContents(0))
                }
            }

            // Raw one-level data is forwarded whatever channel delivered it.
            val oneContents = pushData.data as? AskbidContents.OneContents
            if (oneContents != null && oneContents.oneContentsCount > 0 && TextUtils.equals(
                    oneContents.getOneContents(0).assetId,
                    stockCode
                )
            ) {
                handicapViewModel.postOneLevel(oneContents.getOneContents(0))
            }
        } else if (pushData is SubscribeResponseData.FiveContentData) {
            val data = pushData.data as? AskbidContents.FiveContents
            if (data != null && data.fiveContentsCount > 0 && TextUtils.equals(
                    data.getFiveContents(0).assetId,
                    stockCode
                )
            ) {
                handicapViewModel.postFiveLevel(data.getFiveContents(0))
            }
        } else if (pushData is SubscribeResponseData.TenContentData) {
            val data = pushData.data as? Askbid10Contents.TenContents
            if (data != null && data.tenContentsCount > 0 && TextUtils.equals(
                    data.getTenContents(0).assetId,
                    stockCode
                )
            ) {
                handicapViewModel.postTenLevel(data.getTenContents(0))
            }
        } else if (pushData is SubscribeResponseData.VaBidAskData) {
            val data = pushData.data as? VaAskbidContents.VaOneContents
            if (data != null && data.oneContentsCount > 0 &&
                TextUtils.equals(data.getOneContents(0).assetId, stockCode)
            ) {
                // Unlike the other branches, the whole VA message is forwarded rather than only
                // its first entry.
                handicapViewModel.postVaContents(data)
            }
        }
    }

    fun toggleExpand() {
        expanded = !expanded
        refreshList(expanded)
    }

    /**
     * For example, with 10 rows collapsed, the first 4 are shown and llExpand is visible;
     * expanded, all 10 are shown and llUnfold is visible. With 3 rows, all 3 are shown and the
     * check at the end hides both controls.
     */
    fun refreshList(expand: Boolean) {

        if (expand) {
            visibleItems.clear()
            visibleItems.addAll(allItems)
            binding.llExpand.visibility = View.GONE
            binding.llUnfold.visibility = View.VISIBLE
        } else {
            if (allItems.size > 4) {
                visibleItems.clear()
                // Keeps indices 0 to 3, that is, the first four rows.
                allItems.forEachIndexed { index, item ->
                    if (index + 1 <= 4) {
                        visibleItems.add(item)
                    }
                }
            } else {
                visibleItems.clear()
                visibleItems.addAll(allItems)
            }
            binding.llExpand.visibility = View.VISIBLE
            binding.llUnfold.visibility = View.GONE
        }
        // This check runs after either branch, so 4 or fewer rows hides both toggles whatever
        // the expand state.
        if (allItems.size <= 4) {
            binding.llExpand.visibility = View.GONE
            binding.llUnfold.visibility = View.GONE
        }
        // The same visibleItems list object is passed on every call.
        handicapAdapter.updateData(visibleItems)
    }

    /**
     * Maps each request status to the overlay state. Init and a Success with a model clear every
     * overlay. Loading shows the spinner. A Success without a model shows the empty view, whose
     * action opens the configured level-2 shop page. Failed schedules the failed view.
     */
    fun updateEmptyView(status: Status, model: BidAskModel?) {
        when (status) {
            is Status.Init -> {
                // Skipped while the fragment is detached, because clearing the overlays needs a
                // live binding.
                if (context != null) {
                    binding.flelTransactionHandicap.hideLoading()
                    binding.flelTransactionHandicap.scheduleHideFailed()
                    binding.flelTransactionHandicap.hideEmptyView()
                    Logs.wtf("update handicap and show default, status = Init")
                }
            }

            is Status.Loading -> {
                Logs.wtf("update handicap, status = Loading")
                binding.flelTransactionHandicap.showLoading()
            }

            is Status.Success -> {
                Logs.wtf("update handicap, status = Success, isModelEmpty = ${model == null}")
                if (model == null) {
                    binding.flelTransactionHandicap.showEmpty()
                } else {
                    binding.flelTransactionHandicap.hideLoading()
                    binding.flelTransactionHandicap.scheduleHideFailed()
                    binding.flelTransactionHandicap.hideEmptyView()
                }
            }

            is Status.Failed -> {
                Logs.wtf("update handicap, status = Failed")
                binding.flelTransactionHandicap.scheduleShowFailed()

            }
        }
    }

    /**
     * initViews has to come first because the observers registered next use the lateinit adapter
     * and the bar drawables. The Init call then clears any overlay until the view model reports a
     * status.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerObservers()
        updateEmptyView(Status.Init, null)
    }

}
