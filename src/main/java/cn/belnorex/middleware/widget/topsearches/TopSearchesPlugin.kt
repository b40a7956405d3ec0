/*
 * Drives a top-searches panel that shows either one folded header row, which rotates through the
 * stocks, or an expanded three-row list, both fed by updateItems. watchlistOps and the views are
 * lateinit and must be assigned before onResume, because onResume redraws the panel and starts a
 * fetch. The lifecycle callbacks pair up: onPause stops the rotation timer and onDestroy disposes
 * the fetch. Both views share searchItems, contentOffset and updateCount. The folded row shows
 * searchItems[(contentOffset + updateCount) % size], and each view first wraps contentOffset to
 * the list size.
 */
package cn.belnorex.middleware.widget.topsearches

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketCodeMapper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import id.g_2
import io.reactivex.rxjava3.disposables.Disposable
import resources.DrawableResources
import java.util.concurrent.TimeUnit

/**
 * 热门搜索板块，依赖 [MultiTypeAdapter]
 */
class TopSearchesPlugin : LifecycleObserver {

    /// 搜索数据项列表
    private val searchItems = mutableListOf<TopSearchesModel>()

    /// 当前显示内容的偏移位置，实际索引 = index + offset
    private var contentOffset = 0

    /// 当前更新计数，在 0～2 之间循环使用
    private var updateCount = 0

    /// 依赖的 [TopSearchesViewModel]
    internal lateinit var watchlistOps: TopSearchesWatchlistOps
    /// 展开态 更多视图
    private lateinit var tipImage: ImageView
    /// 独立板块在底部的次级视图
    private var secondaryView: View? = null
    /// 板块容器视图
    private lateinit var containerView: View

    /// 折叠状态标题栏视图
    private lateinit var foldedView: View
    /// 折叠状态标题股票名字
    private lateinit var nameText: TextView
    /// 折叠状态标题中下左Label
    private lateinit var tagLayoutManager: TagLayoutManager
    /// 折叠状态标题股票涨跌幅
    private lateinit var priceText: TextView

    /// 展开状态标题栏视图
    private lateinit var spreadView: View
    /// 展开状态标题栏
    private lateinit var foldIcon: ImageView
    /// 展开状态下的更多按钮
    private lateinit var moreButton: TextView
    /// 展开状态下的股票列表
    private lateinit var recyclerView: RecyclerView
    /// 展开下的数据源
    private lateinit var spreadList: MutableList<TopSearchesModel>
    /// 展开下 adapter
    internal lateinit var adapter: MultiTypeAdapter

    private var cycleDisposable: Disposable? = null
    private var fetchDisposable: Disposable? = null

    /**
     * 自选股列表的 hash code
     */
    private var watchlistHashCode = 0

    /**
     * 当前插件绑定的宿主是否在前台
     */
    private var hasResumed = false

    /**
     * 为 true 时，onPause() 中清空数据
     */
    internal var requestTopSearchNotOnResume = false

    /**
     * A gone recycler marks the folded state; updateItems uses this to choose between rotating the
     * header and redrawing the list.
     */
    fun isRecyclerHidden(): Boolean {
        return recyclerView.visibility == View.GONE
    }

    /**
     * The check is strictly more than three, so with exactly three items the list is static and no
     * rotation timer runs.
     */
    fun hasMoreItems() = searchItems.size > 3

    fun resubscribeFetch(){
        // Disposes the previous subscription so that a refetch replaces it rather than adding
        // another.
        fetchDisposable?.dispose()
        fetchDisposable = watchlistOps.fetchTopSearches()
    }

    fun setExpanded(expanded: Boolean) {
        val visibility = if (expanded) {
            View.VISIBLE
        } else {
            // Collapsing first resets to the folded header, so a later expand starts folded; a
            // null secondaryView is skipped.
            showFoldedState()
            View.GONE
        }

        containerView.visibility = visibility
        secondaryView?.visibility = visibility
    }

    /**
     * 显示折叠状态下的股票信息
     */
    fun showFoldedStock() {

        val size = searchItems.size

        if (size == 0) {
            Logs.d("showFoldedStockInfo: size is 0, please check!")
            return
        }

        // Wraps first, because the timer adds 3 without bound; for example, size 5 and offset 6
        // become offset 1.
        contentOffset %= size

        // Example: size 5, offset 3 and updateCount 2 give index 0.
        val index = (contentOffset + updateCount) % size

        val stockItem = searchItems[index]
        tagLayoutManager.setTags(MarketCodeMapper.getMarketTags(stockItem.marketCode))

        nameText.text = AssetKeyUtils.getDisplayName(stockItem.chineseName, stockItem.englishName)
        priceText.text = stockItem.changeRate
    }

    /**
     * 显示折叠状态：显示 [foldedView]，隐藏 [spreadView] 和 [recyclerView]
     */
    fun showFoldedState() {
        spreadView.visibility = View.GONE
        foldedView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        foldIcon.setImageResource(DrawableResources.foldStateIcon)
    }

    fun updateItems(list: List<TopSearchesModel>) {

        // This is an identity check: onResume passes searchItems itself, which skips the copy and
        // keeps the current offset, and clearing it would empty the very list being copied.
        if (searchItems !== list) {
            searchItems.clear()
            searchItems.addAll(list)
            contentOffset = 0
            watchlistHashCode = watchlistOps.getWatchlistHash()
        }

        // Every update restarts the rotation at the first item of the current group.
        updateCount = 0

        // While paused, the data is stored but no view is touched; onResume redraws it.
        if (hasResumed.not()) return

        tipImage.visibility = if (MiddlewareManager.userProtocol.shouldShowTopSearchesTip()) View.VISIBLE else View.GONE

        // Fewer than three items collapses the whole panel instead of showing a short list.
        if (searchItems.size >= 3) {
            setExpanded(true)
            // In the folded state the rotation restarts; when expanded, more is disabled without a
            // fourth item and the three rows are redrawn.
            if (isRecyclerHidden()) {
                startCycle()
            } else {
                moreButton.isEnabled = hasMoreItems()
                showSpreadList()
            }
        } else {
            setExpanded(false)
        }
    }

    fun showSpreadList() {

        val size = searchItems.size

        if (size == 0) {
            Logs.d("showSpreadStockList: size is 0, please check!")
            return
        }

        contentOffset %= size

        val list = mutableListOf<TopSearchesModel>()

        // Takes three consecutive items from the offset, wrapping round; for example, size 5 and
        // offset 4 give items 4, 0 and 1.
        if (hasMoreItems()) {
            for (i in 0..2) {
                list.add(searchItems[(i + contentOffset) % size])
            }
        } else {
            // With three or fewer items, all of them show, so the offset is reset.
            contentOffset = 0
            list.addAll(searchItems)
        }

        spreadList.clear()
        spreadList.addAll(list)

        adapter.notifyDataSetChanged()
    }

    fun startCycle() {

        showFoldedStock()

        if (hasMoreItems().not()) return

        // Disposes any running timer so repeated calls from updateItems do not stack timers.
        cycleDisposable?.dispose()

        // 每 6 秒轮换一次；每第 10 次切到下一组 3 条，其余在当前组内轮换
        cycleDisposable = g_2.c(0, 6, TimeUnit.SECONDS)
                .e(hd.b_2.c())
                .k(
                        {
                            // Tick 0 is skipped because showFoldedStock above has already drawn
                            // the current item.
                            if (it == 0L) return@k
                            // Ticks 1 to 9 step updateCount through 1, 2, 0 and so on; tick 10
                            // returns it to 0 and moves the offset on to the next group.
                            if (it % 10 == 0L) {
                                updateCount = 0
                                contentOffset += 3
                            } else {
                                updateCount = (updateCount + 1) % 3
                            }
                            showFoldedStock()
                        },
                        {
                            Logs.error("top searches cycle error：$it")
                        }
                )
    }

    fun stopCycle() {
        cycleDisposable?.dispose()
        cycleDisposable = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        hasResumed = true

        // The kept list is redrawn only when HotStockReminderManager is open; otherwise the panel
        // collapses.
        if (HotStockReminderManager.isOpen && searchItems.isNotEmpty()) {
            updateItems(searchItems)
        } else {
            setExpanded(false)
        }

        // Fetches on every resume, whichever branch ran above.
        resubscribeFetch()

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopCycle()
        // The flag is one-shot: the kept list is dropped so that the next onResume collapses the
        // panel until new data arrives.
        if (requestTopSearchNotOnResume) {
            searchItems.clear()
            requestTopSearchNotOnResume = false
        }
        hasResumed = false
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only the fetch is disposed here; onPause has already stopped the rotation timer.
        fetchDisposable?.dispose()
    }

    companion object
}
