/*
 * Shows a three-tab heat map screen and owns the filter state that every tab reads. A ViewPager
 * holds one HeatMapDetailFragment per tab. Through HeatMapFilterHost, each fragment pulls the
 * current filter and the selected tab index, and it calls resetFilter once its data arrives. The
 * refresh button and the filter dialog both find the visible page's fragment by adapter tag and
 * call its loadData. The refresh icon starts spinning here and stops when that fragment reports
 * data. Closing the dialog re-styles the filter label from the stored model.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.heatmap.HeatMapFilterHost
import app.heatmap2.HeatMapFilterDialog
import app.res2.ColorRes2
import app.res2.ImageIds
import app.res2.StringIds
import app.res2.ViewIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.viewpager.bindFragmentAdapter
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.market.HeatMapFilterModel
import cn.belnorex.data.network.entity.market.isChanged
import cn.belnorex.market.business.HeatMapViewModel
import cn.belnorex.market.databinding.MarketActivityHeatmapBinding
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.ui.core.RotateImageButton
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.BoldTextItem
import ui.items.ImageButtonItem

/**
 * 热度图 Activity。
 * 3 个 Tab 复用同一 HeatMapDetailFragment，通过 marketCode 区分数据源。
 */
@Route(path = "/belnorex_market/HeatMapActivity")
class HeatMapActivity :
    BaseViewBindingTranslucentActivity<MarketActivityHeatmapBinding>(),
    HeatMapFilterHost {

    /**
     * Tab selected on open, read from the "tab_index" extra; a missing extra gives 0, the first
     * tab.
     */
    private var initialTabIndex = 0
    private lateinit var pageAdapter: CommonFragmentAdapterV1

    /** 当前筛选条件 Model */
    private var filterModel = HeatMapFilterModel()

    private lateinit var viewModel: HeatMapViewModel
    private lateinit var heatMapViewPager: ViewPager
    private lateinit var refreshButton: RotateImageButton
    private lateinit var filterDialog: HeatMapFilterDialog

    /**
     * Order fixes tab indices: 0 hsi, 1 ixic, 2 hsgt. createTabFragment matches on these same
     * strings, and the fragment compares its rankType with selected index + 1. Reordering here
     * must therefore be mirrored in both places.
     */
    private val tabTitles by lazy { arrayOf(getString(StringIds.hsi), getString(StringIds.ixic), getString(StringIds.hsgt)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialTabIndex = intent.getIntExtra("tab_index", 0)
        initViews()
    }

    private fun initViews() {
        viewModel = ViewModelProvider(this).get(HeatMapViewModel::class.java)
        heatMapViewPager = findViewById(ViewIds.vp_heat_map)

        binding.marketListCustomToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@HeatMapActivity, 0)
                    .setIcon(DrawableIds.backIcon)
                    .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClickListener { onToolbarBackClick() }
            )

            refreshButton = addItem(
                ImageButtonItem(this@HeatMapActivity, 1)
                    .setImageRes(ImageIds.ic_refresh)
            )
            refreshButton.setOnClickListener { onRefreshClick() }

            addItem(BoldTextItem(this@HeatMapActivity)).apply { text = getString(StringIds.heat_map) }
        }
        // With the limit equal to the tab count (3), the pager keeps every tab's fragment alive
        // rather than destroying pages that are swiped away.
        heatMapViewPager.offscreenPageLimit = tabTitles.size
        pageAdapter = heatMapViewPager.bindFragmentAdapter(supportFragmentManager, tabTitles) { title -> createTabFragment(title) }
        binding.tlStockIndicator.setupWithViewPager(heatMapViewPager)
        // Set after the adapter is bound so the index refers to an existing page.
        heatMapViewPager.currentItem = initialTabIndex

        // 防重复点击：同一视图在间隔内的再次点击被忽略
        binding.tvFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val viewId = v.hashCode()
                // Settings2 holds one last-clicked id and time shared by every view that uses it.
                // A click on a view other than the last one opens the dialog at once. A repeat
                // click on the same view within clickInterval is dropped; for example, with a 500
                // ms interval, a second tap 300 ms later is ignored.
                if (Settings2.lastViewId != viewId) {
                    Settings2.lastViewId = viewId
                    Settings2.lastClickTime = System.currentTimeMillis()
                    // filterDialog is assigned further down in initViews, which runs from
                    // onCreate, so it is set before any click can be delivered.
                    filterDialog.show(filterModel)
                } else if (System.currentTimeMillis() - Settings2.lastClickTime > Settings2.clickInterval) {
                    Settings2.lastClickTime = System.currentTimeMillis()
                    filterDialog.show(filterModel)
                }
            }
        })

        // 过滤弹窗
        filterDialog = HeatMapFilterDialog(this) { newModel -> applyFilter(newModel) }.apply {
            // Runs on every dismissal, whether or not a new filter was applied, so the label
            // always follows filterModel.
            setOnDismissListener { updateFilterButton() }
        }
    }

    private fun onToolbarBackClick() {
        onBackPressed()
    }

    /**
     * The spin started here is stopped only through resetFilter, when the current tab's fragment
     * receives data. A plain refresh reloads that tab without resubscribing to pushes.
     */
    private fun onRefreshClick() {
        refreshButton.startRotation()
        val position = heatMapViewPager.currentItem
        val fragment = supportFragmentManager.findFragmentByTag(pageAdapter.getFragmentTag(heatMapViewPager.id, position))
        if (fragment is HeatMapDetailFragment) {
            fragment.loadData(false)
        }
    }

    /**
     * Maps a tab title to a market code; an unmatched title yields an empty Fragment that never
     * loads data.
     */
    private fun createTabFragment(title: String): Fragment = when (title) {
        getString(StringIds.hsi) -> HeatMapDetailFragment.newInstance("hk")
        getString(StringIds.ixic) -> HeatMapDetailFragment.newInstance("US")
        getString(StringIds.hsgt) -> HeatMapDetailFragment.newInstance("hsgt")
        else -> Fragment()
    }

    // ====================================================================================
    // HeatMapFilterHost 接口实现
    // ====================================================================================

    override fun getFilterModel() = filterModel

    /**
     * Called by the fragment on every data delivery, including null or empty results.
     */
    override fun resetFilter() {
        // 数据返回后停止刷新按钮的旋转
        refreshButton.stopRotation()
    }

    /**
     * Used by fragments to drop pushes that are not meant for the tab now shown.
     */
    override fun getSelectedIndex(): Int = binding.vpHeatMap.currentItem

    // ====================================================================================
    // 交互逻辑
    // ====================================================================================

    /** 筛选条件回调：更新条件并刷新当前 Tab */
    private fun applyFilter(newModel: HeatMapFilterModel) {
        // 判断是否需要重序请求
        // 1. 如果 filterModel 发生了变化，说明需要重新订阅
        val needResubscribe = filterModel.isChanged(newModel)

        // 2. 更新本地状态
        filterModel = newModel

        // 3. 触发当前 Tab 数据刷新
        val position = heatMapViewPager.currentItem
        // needResubscribe is taken before filterModel is overwritten, and the fragment reads the
        // filter back through getFilterModel, so this order of steps must be kept.
        val fragment = supportFragmentManager.findFragmentByTag(pageAdapter.getFragmentTag(heatMapViewPager.id, position))

        refreshButton.startRotation()
        if (fragment is HeatMapDetailFragment) {
            fragment.loadData(needResubscribe)
        }
    }

    /** 弹窗关闭时更新筛选按钮的视觉状态 */
    private fun updateFilterButton() {
        // A non-default filter switches the label to the "filtrate" text and the primary colour
        // and marks the view activated; a default filter restores the "sort" text and text1
        // colour.
        val isActive = !filterModel.isDefault()
        binding.tvFilter.text = getString(if (isActive) StringIds.filtrate else StringIds.sort)
        binding.tvFilter.setTextColor(if (isActive) SkinCompatResources.getColor(this, ColorRes2.belnorex_primary) else SkinCompatResources.getColor(this, ColorRes2.belnorex_text1))
        binding.tvFilter.isActivated = isActive
    }
}
