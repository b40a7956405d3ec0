/*
 * Provides the shared frame for market list screens: a pull-to-refresh list, a toolbar with back,
 * refresh and title items, and a status layer for loading, empty and failed states. onCreate reads
 * the "title" extra and runs the initExtras hook. It then wires the status layer and the title
 * view, and finally builds the list and toolbar. loadData runs on each resume and on each refresh
 * gesture, while the view model's status stream drives the status layer and stops both refresh
 * indicators. The activity is registered with MarketInfoManager from resume until stop.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.BaseMarketListViewModel
import cn.belnorex.market.databinding.MarketActivityBaseListBinding
import cn.belnorex.market.widget.MarketListTitleView
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MarketInfoManager
import cn.belnorex.middleware.manager.MarketObserver
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.ui.core.RotateImageButton
import com.drakeet.multitype.MultiTypeAdapter
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.res2.ColorRes2
import app.res2.ViewIds
import res.DrawableIds2
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import ui.items.ImageButtonItem

/**
 * Base for market list screens. Subclasses supply getViewModel(), the title view binding and loadData,
 * which runs on every resume, pull-to-refresh, refresh button tap and reload tap.
 */
abstract class BaseMarketListActivity : BaseViewBindingTranslucentActivity<MarketActivityBaseListBinding>(),
    MarketObserver {

    /**
     * Backing list handed directly to mAdapter. When it is empty, the loading and failed views
     * cover the screen; when it has content, that content stays visible through later failures.
     */
    val items = (mutableListOf<Any>())

    /**
     * Both refresh paths reset this to 1 before calling loadData. Nothing in this class increments
     * it.
     */
    var page = 1

    open lateinit var title: String

    lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    lateinit var mAdapter: MultiTypeAdapter

    lateinit var imgBtnRefresh: RotateImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty keeps title initialized without the extra, since initViews reads it for the
        // toolbar text item.
        title = intent.getStringExtra("title").orEmpty()
        // Runs before initViews, so fields that initViews needs, such as loadMoreAdapter, can be
        // set here.
        initExtras()
        initFailedLayout()
        binding.marketListTitleView.apply {
            bindTitleView(this)
        }
        initViews()
    }

    open fun initExtras() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one after onCreate, so returning to the
        // screen refreshes the list.
        loadData()
        MarketInfoManager.registerObserver(this)
    }

    /**
     * The unregister here pairs with the register in onResume. A pause that is not followed by a
     * stop leaves the observer registered.
     */
    override fun onStop() {
        super.onStop()
        MarketInfoManager.unregisterObserver(this)
    }

    abstract fun bindTitleView(titleView: MarketListTitleView)

    abstract fun loadData()

    /**
     * Called once from initViews, before any binder is registered on the adapter.
     */
    open fun notifyAdapter(adapter: MultiTypeAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears both indicators because a refresh may be started by the toolbar button or by the pull
     * gesture. It relies on initViews having assigned imgBtnRefresh first.
     */
    private fun stopRefreshing() {
        imgBtnRefresh.stopRotation()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun initFailedLayout() {
        binding.failedLoadingEmptyLayout.run {
            setFailedView(StatusViewBuilder.buildErrorView(this@BaseMarketListActivity))
            setLoadingView(StatusViewBuilder.buildBackgroundView(this@BaseMarketListActivity))
            setEmptyView(StatusViewBuilder.buildFullView(this@BaseMarketListActivity))
            // Reloads without resetting page, unlike the two refresh paths.
            bindReloadButton(ViewIds.reloadButton) {
                loadData()
            }
        }
    }

    private fun initViews() {

        binding.swipeRefreshLayout.run {
            setColorSchemeResources(ColorRes2.refreshProgress)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener {
                Logs.wtf("pull refresh data, the page name is ${this@BaseMarketListActivity.javaClass.canonicalName}")
                page = 1
                // The toolbar button also spins during a pull refresh, and stopRefreshing stops
                // both indicators together.
                imgBtnRefresh.startRotation()
                loadData()
            }
        }

        mAdapter = MultiTypeAdapter(items)
        notifyAdapter(mAdapter)
        mAdapter.register(CommonTipModel::class.java, CommonTipViewBinder())

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@BaseMarketListActivity)
            // The listed subclasses get loadMoreAdapter, so they must assign it before initViews runs
            // or the lateinit access throws. All other subclasses use mAdapter.
            adapter = if (this@BaseMarketListActivity is MarketStockListActivity ||
                    this@BaseMarketListActivity is HotIndustryRankActivity ||
                    this@BaseMarketListActivity is LeaderBoardActivity ||
                    this@BaseMarketListActivity is MarginStockActivity ||
                    this@BaseMarketListActivity is AhRankActivity)
                loadMoreAdapter
            else
                mAdapter
        }

        binding.marketListCustomToolBar.let {
            it.addItem(
                ToolbarButtonBuilder(this, 0)
                    .setIconRes(DrawableIds.backIcon)
                    .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClick { onBackPressed() })

            // Must be assigned before the status observer below is attached, because
            // stopRefreshing dereferences it.
            imgBtnRefresh = it.addItem(
                ImageButtonItem(this, 1)
                    .setImageRes(DrawableIds2.refreshIcon))
            imgBtnRefresh.setOnClickListener {
                        page = 1
                        imgBtnRefresh.startRotation()
                        // Setting isRefreshing from code does not fire the OnRefreshListener, so
                        // loadData is called explicitly here.
                        binding.swipeRefreshLayout.isRefreshing = true
                        loadData()
                    }

            it.addItem(BoldTextItem(this)).setText(title)
        }

        getViewModel().observeStatus(this) {
            when (it) {
                is Status.Success -> {
                    stopRefreshing()
                    binding.failedLoadingEmptyLayout.run {
                        hideLoading()
                        scheduleHideFailed()
                    }
                }
                is Status.Loading -> {
                    // The loading view appears only while the list is empty; otherwise only the
                    // refresh indicators show progress.
                    if (items.isEmpty())
                        binding.failedLoadingEmptyLayout.showLoading()
                }

                is Status.Init -> Unit

                is Status.Failed -> {
                    stopRefreshing()
                    // The failed view is scheduled only when the list is empty, but the error is
                    // reported in every case.
                    if (items.isEmpty())
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    ErrorHelper.handleError(
                        this,
                        it.error
                    )
                }
            }
        }
    }

    abstract fun getViewModel(): BaseMarketListViewModel
}
