/*
 * Market tab that shows an index strip and hosts a ranking child fragment. The view model's
 * pairLiveData emits (old ids, new ids); each emission unsubscribes the old ids and subscribes the
 * new ones, and visibility changes repeat or undo that. Pushed data registered with
 * SubscribeManager is passed to the view model by payload type, and quoteData feeds the index
 * view. Tapping the rank title opens the ranking activity with the child fragment's current sort
 * field and direction. setupObserversAndRankFragment must run before runWhenDone or a tap, since
 * both read rankHostFragment.
 */
package cn.belnorex.market.va.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.margin.RouteNavigator
import app.market.MarketSubscriptions
import app.res2.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.market.databinding.MarketFragmentVaBinding
import cn.belnorex.market.va.viewmodel.VAMarketViewModel
import cn.belnorex.market.view.BaseMarketFragment
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.VaKlineContents
import com.elmeto.nettylib.business.proto.VaMktIdxContents

class VAMarketFragment() :
    BaseMarketFragment<VAMarketViewModel, MarketFragmentVaBinding>(
        "hbl",
        MarketFragmentVaBinding::inflate
    ) {

    /**
     * Assigned in setupObserversAndRankFragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rankHostFragment: VARankingsHostFragment

    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives as long as this
     * fragment.
     */
    private val viewModelDelegate =
        createViewModelLazy(VAMarketViewModel::class, { viewModelStore });

    private val marketViewModel get() = viewModelDelegate.value


    override val viewModel: VAMarketViewModel
        get() = marketViewModel

    private fun setupObserversAndRankFragment() {
        marketViewModel.pairLiveData.observe(viewLifecycleOwner) { ids ->
            val (oldIds, newIds) = ids
            // An empty new list is ignored, so the old ids stay subscribed.
            if (newIds.isNullOrEmpty()) {
                return@observe
            } else {
                subscribeAssets(oldIds, newIds)
            }
        }
        marketViewModel.quoteData.observe(viewLifecycleOwner) { data->
            data?.indexItems?.let {
                binding?.indexView?.updateItems(it)
            }
        }
        binding?.viewRankTitle?.let { rankTitle ->
            rankTitle.setOnClickListener {
                // 防止重复点击: 同一 view 在间隔内的点击被忽略
                if (rankTitle.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = rankTitle.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    // Settings2 holds one shared last click, e.g. with an interval of 500 ms: tap
                    // at 0 passes, at 300 is dropped without moving the time, at 900 passes.
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                RouteNavigator.routeTo("/belnorex_market/VARankingActivity") {
                    withParcelable("RANK_SORT_FIELD",rankHostFragment.sortField)
                    withParcelable("RANK_SORT_DIR",rankHostFragment.sortDirection)
                }
            }
        }

        // A fresh instance is made each time, but one already registered under the tag, such as
        // after recreation, takes its place.
        rankHostFragment = VARankingsHostFragment()
        val fragmentTag = "VARankingsHostFragment"
        val container = ViewIds.rank_host_container
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        val existing = fm.findFragmentByTag(fragmentTag)
        if (existing != null) {
            (existing as? VARankingsHostFragment)?.let { rankHostFragment = it }
            if (existing.isDetached) ft.attach(existing)
        } else {
            ft.add(container, rankHostFragment, fragmentTag)
        }
        // Clears any other fragment left in the same container so only the tagged host remains.
        for (f in fm.fragments) {
            if (f.id == container && f.tag != fragmentTag) {
                if (!f.isDetached) ft.remove(f)
            }
        }
        // Commits at once, so the child exists when this method returns, and still runs if state
        // was already saved.
        ft.commitNowAllowingStateLoss()
    }

    private fun subscribeAssets(
        oldAssetIds: ArrayList<String>?,
        assetIds: ArrayList<String>?
    ) {
        // Returns before unsubscribing, so an empty new list leaves old ids active.
        if (assetIds.isNullOrEmpty()) {
            return
        }
        // Old ids are dropped before the new ones are added.
        if (!oldAssetIds.isNullOrEmpty()) {
            unsubscribeAssets(oldAssetIds)
        }
        Logs.debug(
            VAMarketFragment::class.java.canonicalName + " fragment toSubscribe, the market id = " + marketId
                    + "  assetIds =" + JsonUtils.toJson(
                assetIds
            )
        )
        requireContext().let {
            MarketSubscriptions.subscribeVaMarketIndex(it,assetIds)
        }
    }

    /**
     * Needs rankHostFragment set, so it must not be called before onViewCreated.
     */
    override fun runWhenDone(onDone: () -> Unit) {
        super.runWhenDone(onDone)
        rankHostFragment.setOnRefresh { onDone() }
    }

    private fun unsubscribeAssets(
        assetIds: ArrayList<String>?
    ) {
        if (assetIds.isNullOrEmpty()) {
            return
        }
        Logs.debug(
            VAMarketFragment::class.java.canonicalName + " fragment unSubscribe, the market id = " + marketId
                    + "  assetIds =" + JsonUtils.toJson(
                assetIds
            )
        )
        requireContext().let {
            MarketSubscriptions.unsubscribeVaMarketIndex(it,assetIds)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the child fragment before push data can arrive.
        setupObserversAndRankFragment()
        // 注册一个推送的回调方法
        SubscribeManager.register(
            this,  // 当前生命周期对象 此处用的fragment
            VASubscribeIds.VA_MKTIDX.vaSubscribeId
        ) { data: SubscribeResponseData ->
            if (data.data is VaMktIdxContents.VaIndexs) {
                // VaIndexs payloads go to updateIndexes, VaMiniKs to updateMiniKs; other payload
                // types are ignored.
                viewModel.updateIndexes(data)
            } else if (data.data is VaKlineContents.VaMiniKs) {
                viewModel.updateMiniKs(data)
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Only the current ids are dropped and the LiveData is left as is, so onVisible can
        // subscribe the same ids again.
        marketViewModel.pairLiveData.value?.second?.let {
            unsubscribeAssets(it)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // The old ids are passed too, so they are unsubscribed once more before the current ids
        // are subscribed.
        marketViewModel.pairLiveData.value?.let { ids ->
            val (oldIds, newIds) = ids
            if (!newIds.isNullOrEmpty()) {
                subscribeAssets(oldIds, newIds)
            }
        }
    }

}
