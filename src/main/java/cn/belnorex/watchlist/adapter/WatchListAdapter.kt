/*
 * Binds watchlist rows of four view types (types 0, 1 and 3 for quote rows, type 2 for the footer)
 * and their quote fields. convert does a full bind. convertPayloads with a non-empty payload list
 * rewrites only the fields the item lists in its updates. Both paths end in updateFields, which
 * first flashes the row when the item carries a nonzero rank and then writes each requested field.
 * currentSortItem is shared by every row: tapping a change label advances it, reports the new
 * label through onChangeValue and rebinds everything. A single animator field holds the latest
 * flash, so starting one cancels any flash still running on another row.
 */
package cn.belnorex.watchlist.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.middleware.widget.QuotTipLayout
import cn.belnorex.ui.core.roundview.RoundTextView
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.module.roottab.model.WatchsItem
import cn.belnorex.watchlist.module.roottab.model.Watchs
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.margin.RouteNavigator

/**
 * tabId decides whether the footer search entry shows and is forwarded to the group edit screen;
 * miniKStatus 0 shows the mini K-line in convert; onChangeValue receives the localized label of
 * the new sort column after each tap.
 */
class WatchListAdapter(
    val tabId: String, internal var miniKStatus: Int,
    private val onChangeValue: (changeValue: String) -> Unit,
) : BaseMultiItemQuickAdapter<Watchs, BaseViewHolder>(null) {

    // 当前播放的闪烁动画
    private var animator: ObjectAnimator? = null

    /**
     * Read only inside bindFooter, and only when non-null; assigning it does not rebind, so the
     * footer shows it on its next bind.
     */
    var disclaimerTip: DisclaimerTipModel? = null

    /**
     * Chooses what the change column shows. It starts at UPDOWN (percent) and changes only in
     * onSortClick.
     */
    var currentSortItem: WatchsItem = WatchsItem.UPDOWN
        private set

    companion object {

        /**
         * Fields written on a full bind and on a payload bind whose item has null updates. ONLY
         * shares the change-column branch, so the column is drawn whichever sort is active.
         */
        private val defaultItems = arrayListOf(
            WatchsItem.STATUE,
            WatchsItem.CLOSE_PRICE,
            WatchsItem.PRE_MINUTE,
            WatchsItem.ONLY,
            WatchsItem.US_PERIOD,
            WatchsItem.US_PERIOD_PRICE,
            WatchsItem.US_PERIOD_UPDOWN_PRICE
        )

        /**
         * Cycles UPDOWN -> UPDOWN_PRICE -> TOTALVAL -> UPDOWN; any other current value falls back
         * to UPDOWN. Every visible row's change column depends on the result, hence the full
         * notify.
         */
        @SuppressLint("NotifyDataSetChanged")
        private fun WatchListAdapter.onSortClick(v: View) {
            this.currentSortItem = when (currentSortItem) {
                WatchsItem.UPDOWN -> {
                    WatchsItem.UPDOWN_PRICE
                }
                WatchsItem.UPDOWN_PRICE -> {
                    WatchsItem.TOTALVAL
                }
                else -> {
                    WatchsItem.UPDOWN
                }
            }
            // The label is chosen from the new value, so after a tap from UPDOWN the caller
            // receives the change-amount label.
            onChangeValue(
                if (currentSortItem == WatchsItem.UPDOWN) {
                    getStringValue(WatchlistStrings.SORT_CHANGE_PCT)
                } else if (currentSortItem == WatchsItem.UPDOWN_PRICE) {
                    getStringValue(WatchlistStrings.SORT_CHANGE)
                } else {
                    getStringValue(WatchlistStrings.SORT_TOTAL_VALUE)
                })
            notifyDataSetChanged()
        }
    }

    /**
     * The view type numbers matter elsewhere: convert and convertPayloads treat 2 as the footer,
     * and the US extended fields in updateFields run only for item type 1.
     */
    init {
        addItemType(0, WatchlistLayouts.ITEM_WATCHLIST_DEFAULT)
        addItemType(1, WatchlistLayouts.ITEM_WATCHLIST_US)
        addItemType(2, WatchlistLayouts.ITEM_WATCHLIST_FOOTER)
        addItemType(3, WatchlistLayouts.ITEM_WATCHLIST_OTHER)
    }

    /**
     * Rebinds every row so convert reapplies the mini K-line visibility from the new status.
     */
    fun setMiniKStatusAlias(miniKStatus: Int) {
        this.miniKStatus = miniKStatus
        notifyDataSetChanged()
    }

    /**
     * Tags the row view with its item and stores the current adapter position in extraStatus
     * before binding, so code holding only the view or the item can reach the other.
     */
    override fun convert(holder: BaseViewHolder, item: Watchs) {
        if (holder.itemViewType == 2) {
            bindFooter(holder)
        } else {
            holder.itemView.tag = item
            item.extraStatus = holder.absoluteAdapterPosition
            holder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_STOCK_NAME)
                .setText(item.displayName)
            holder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_STOCK_CODE).text =
                if ("FUND" == item.mkt) item.isin else StockUtils.getAssetCode(item.assetId)
            holder.getView<ImageView>(WatchlistIds.THE_WATCHLIST_IV_MARKET)
                .setImageResource(MarketIconHelper.getMarketIcon(item.mkt))

            // The top marker shows only when isTop is the string "1".
            holder.setVisible(WatchlistIds.THE_WATCHLIST_IV_TOP, item.isTop == "1")

            // FUND rows get no mini K-line. For other rows the item's observer drawable becomes
            // the background and is themed by the sign of changePct: "-0.5" gives -1, while null
            // or unparsable text counts as 0.0 and gives 0.
            val isFound = "FUND" == item.mkt
            if (!isFound) {
                holder.getView<View>(WatchlistIds.THE_WATCHLIST_MINI_KLINE)
                    .background = item.observer
                item.observer.applyTheme(
                    (item.changePct?.toDoubleOrNull() ?: 0.0).compareTo(0.0)
                )
                holder.getView<View>(WatchlistIds.THE_WATCHLIST_MINI_KLINE).visibility =
                    if (miniKStatus == 0) View.VISIBLE else View.GONE
            }

            // Also consumes item.rank, which may start a flash on this row.
            updateFields(holder, item, defaultItems)

            holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_DELAY)
                .visibility = if (item.delay == "1") View.VISIBLE else View.GONE
            holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_SPECIAL).visibility =
                if (item.isSpecial) View.VISIBLE else View.GONE

            holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_POSITION).visibility =
                if (item.isPosition) View.VISIBLE else View.GONE
            holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_PINNED).visibility =
                if (item.isPinned) View.VISIBLE else View.GONE

            // The listener is reset on every bind. A tap on any row's change label changes the
            // column for all rows.
            holder.getView<RoundTextView>(WatchlistIds.THE_WATCHLIST_TV_CHANGE)
                .setOnClickListener { v ->
                    onSortClick(v)
                }
        }
    }

    /**
     * Footer rows are left untouched on payload binds. Payload contents are never read: a
     * non-empty list only selects the partial path.
     */
    override fun convertPayloads(holder: BaseViewHolder, item: Watchs, payloads: MutableList<Any>) {
        if (holder.itemViewType == 2) {
            //底部多按钮复用
        } else {
            holder.itemView.tag = item
            item.extraStatus = holder.absoluteAdapterPosition
            // The partial path writes only the fields in item.updates, falling back to
            // defaultItems when updates is null.
            if (payloads.isNotEmpty()) {
                //局部刷新
                updateFields(holder, item, item.updates ?: defaultItems)
            } else {
                // This path rebinds identity and marker views but never sets the mini K-line
                // visibility.
                holder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_STOCK_NAME)
                    .text = item.displayName
                holder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_STOCK_CODE).text =
                    if ("FUND" == item.mkt) item.isin else StockUtils.getAssetCode(item.assetId)
                holder.getView<ImageView>(WatchlistIds.THE_WATCHLIST_IV_MARKET)
                    .setImageResource(
                        MarketIconHelper.getMarketIcon(
                            StockUtils.getAssetSuffix(item.mkt)
                        )
                    )

                holder.setVisible(WatchlistIds.THE_WATCHLIST_IV_TOP, item.isTop == "1")

                holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_DELAY)
                    .visibility = if (item.delay == "1") View.VISIBLE else View.GONE
                holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_SPECIAL).visibility =
                    if (item.isSpecial) View.VISIBLE else View.GONE
                holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_POSITION).visibility =
                    if (item.isPosition) View.VISIBLE else View.GONE
                holder.getView<View>(WatchlistIds.THE_WATCHLIST_IV_PINNED).visibility =
                    if (item.isPinned) View.VISIBLE else View.GONE

                updateFields(holder, item, defaultItems)
            }
        }
    }

    /**
     * 检查元素是否可见
     * */
    fun isVisibleOnScreen(view: View): Boolean {
        // getLocalVisibleRect returns false when no part of the view is visible in its ancestors;
        // the rect itself is discarded.
        val rect = Rect()
        return view.getLocalVisibleRect(rect)
    }

    /**
     * Returns the animator the caller should keep. When the target is not on screen, the old
     * animator comes back after being cancelled, and no new flash starts.
     */
    fun startFlashAnimation(
        animator: ObjectAnimator?,
        targetView: View,
        @DrawableRes backgroundRes: Int
    ): ObjectAnimator? {
        var animator: ObjectAnimator? = animator
        if (animator?.isRunning == true) {
            animator.cancel()
        }

        // The view is made visible before the check and remains visible after the flash.
        targetView.visibility = View.VISIBLE
        if (!isVisibleOnScreen(targetView)) {
            return animator
        }
        targetView.setBackgroundResource(backgroundRes)
        // Alpha runs 0 -> 1 -> 0 linearly over 750 ms. Because Android calls onAnimationEnd after
        // a cancel as well, the background is cleared whether the flash finishes or is replaced.
        animator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 750
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    targetView.background = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animator.start()
        return animator
    }

    /**
     * Binds the footer. The search entry is hidden only for tabIds "2" and "7".
     */
    fun bindFooter(footerView: BaseViewHolder) {
        val graphClickView = footerView.getView<View>(WatchlistIds.THE_WATCHLIST_FOOTER_SEARCH)
        graphClickView.visibility =
            if (tabId != "2" && tabId != "7")
                View.VISIBLE
            else View.GONE
        // The debounce state lives in the shared Settings2. A tap on a different view always
        // passes and is recorded. A repeat tap on the same view passes only when more than
        // clickInterval has elapsed; with an interval of 500, taps at 1000 and 1300 ms block the
        // second, and a tap at 1600 passes because 600 > 500.
        graphClickView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 防止重复点击
                if (graphClickView.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = graphClickView.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) return
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                RouteNavigator.navigate(
                    "/belnorex_search/SearchActivity",
                    graphClickView.context
                )
            }
        })

        // Same debounce as the search entry. The two views share one record, so alternating
        // between them never blocks.
        val footerClickView = footerView.getView<View>(WatchlistIds.THE_WATCHLIST_FOOTER_TAB)
        footerClickView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 防止重复点击
                if (footerClickView.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = footerClickView.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) return
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                // Opens group editing with the current tab passed as "watchlist_select_tab".
                RouteNavigator.routeTo("/belnorex_watchlist/CustomGroupEditActivity", footerView.itemView.context) {
                    withString("watchlist_select_tab", tabId)
                }
            }
        })

        // When disclaimerTip is null, the recycled footer keeps whatever tip it last displayed.
        disclaimerTip?.let {
            footerView.getView<QuotTipLayout>(WatchlistIds.THE_WATCHLIST_QUOT_TIP).setData(it)
        }
    }

    /**
     * change is the item's rank. A value of 0 means no flash; any other value picks the flash
     * drawable through StockColorHelper.getChangeIcon.
     */
    fun playChangeAnimation(
        viewHolder: BaseViewHolder,
        change: Int
    ) {
        if (0 == change) return
        animator = startFlashAnimation(
            animator,
            viewHolder.getView<View>(WatchlistIds.THE_WATCHLIST_FLASH_BG),
            StockColorHelper.getChangeIcon(change)
        )
    }

    /**
     * rank is consumed before the fields are written, so the next bind does not flash again unless
     * rank is set anew. Fields not listed in udates keep their old view content.
     */
    fun updateFields(
        viewHolder: BaseViewHolder,
        cache: Watchs,
        udates: List<WatchsItem>
    ) {
        playChangeAnimation(viewHolder, cache.rank)
        cache.rank = 0
        udates.forEach {
            when (it) {
                WatchsItem.UPDOWN,
                WatchsItem.UPDOWN_PRICE,
                WatchsItem.TOTALVAL,
                WatchsItem.ONLY -> {
                    // Trading status codes 3, 4, 5, 11 and 12 replace the number with a status
                    // text; every other status shows the value chosen by currentSortItem.
                    val txtVal = when (cache.status) {
                        3 -> getStringValue(WatchlistStrings.STATUS_SUSPENDED)
                        4 -> getStringValue(WatchlistStrings.STATUS_PRE_WAITING)
                        5 -> getStringValue(WatchlistStrings.STATUS_AFTER_WAITING)
                        11 -> getStringValue(WatchlistStrings.STATUS_DELISTED)
                        12 -> getStringValue(WatchlistStrings.STATUS_IPO)
                        else -> when (currentSortItem) {
                            // changePct is scaled by 100 before formatting, so "0.0123" becomes
                            // 1.23. A null or unparsable changePct passes null.
                            WatchsItem.UPDOWN -> NumberFormatUtils.formatChangeRatio(
                                cache.changePct?.toFloatOrNull()
                                    ?.times(100),
                                true
                            )
                            // An empty or null change shows "--"; otherwise the text gets a plus
                            // prefix from addPlusPrefix.
                            WatchsItem.UPDOWN_PRICE -> {
                                if (cache.change?.isNotEmpty() == true) {
                                    NumberFormatUtils.addPlusPrefix(cache.change!!)
                                } else {
                                    "--"
                                }
                            }
                            else -> {
                                // Reached for TOTALVAL. The amount is formatted with the app
                                // context and the current English-locale flag.
                                NumberFormatUtils.formatAmount(
                                    BaseApp.getContext(),
                                    cache.totalVal,
                                    LocaleUtils.isEnglish()
                                )
                            }
                        }
                    }
                    // The fill colour follows the sign of changePct even when the column shows the
                    // change amount or the total value.
                    val roundBg =
                        (viewHolder.getView<RoundTextView>(WatchlistIds.THE_WATCHLIST_TV_CHANGE)).delegate
                    roundBg.setFillColorRes(
                        StockColorHelper.getChangeTextColorRes(
                            (cache.changePct?.toDoubleOrNull() ?: 0.0).compareTo(0.0)
                        )
                    )
                    viewHolder.getView<RoundTextView>(WatchlistIds.THE_WATCHLIST_TV_CHANGE).text = txtVal
                    // Re-themes the mini K-line so a partial refresh keeps its colour in step with
                    // the new changePct.
                    cache.observer.applyTheme(
                        (cache.changePct?.toDoubleOrNull() ?: 0.0).compareTo(0.0)
                    )
                }
                WatchsItem.CLOSE_PRICE -> {
                    val textView =
                        viewHolder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_PRICE)
                    textView.text = cache.price ?: "--"
                }
                // Reattaches the observer drawable as the mini K-line background; FUND rows are
                // skipped, as in convert.
                WatchsItem.PRE_MINUTE -> {
                    if (cache.mkt != "FUND") {
                        viewHolder.getView<View>(WatchlistIds.THE_WATCHLIST_MINI_KLINE).background =
                            cache.observer
                    }
                }
                WatchsItem.US_PERIOD -> {
                    // Only item type 1 has the US extended views. return@forEach skips this field
                    // alone, and the loop continues with the next one.
                    if (cache.itemType != 1) return@forEach

                    if (StockUtils.isUSMarket(StockUtils.getAssetSuffix(cache.assetId))) {
                        // For US assets, periodType "1" shows the pre-market label and "0" the
                        // post-market label; any other value, or a non-US asset, hides the group.
                        when (cache.periodType) {
                            "1" -> {
                                (viewHolder.getView<Group>(WatchlistIds.THE_WATCHLIST_GROUP_US_PERIOD))?.visibility =
                                    View.VISIBLE
                                (viewHolder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_US_PERIOD))?.text =
                                    getStringValue(WatchlistStrings.US_PERIOD_PRE)
                            }
                            "0" -> {
                                (viewHolder.getView<Group>(WatchlistIds.THE_WATCHLIST_GROUP_US_PERIOD))?.visibility =
                                    View.VISIBLE
                                (viewHolder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_US_PERIOD))?.text =
                                    getStringValue(WatchlistStrings.US_PERIOD_POST)
                            }
                            else -> {
                                (viewHolder.getView<Group>(WatchlistIds.THE_WATCHLIST_GROUP_US_PERIOD))?.visibility =
                                    View.GONE
                            }
                        }
                    } else {
                        (viewHolder.getView<Group>(WatchlistIds.THE_WATCHLIST_GROUP_US_PERIOD))?.visibility =
                            View.GONE
                    }
                }
                // Shows the extended-session price, or "--" when usExtendInfo or its price is
                // null.
                WatchsItem.US_PERIOD_PRICE -> {
                    if (cache.itemType != 1) return@forEach

                    (viewHolder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_US_PERIOD_PRICE))?.text =
                        cache.usExtendInfo?.price ?: "--"
                }
                WatchsItem.US_PERIOD_UPDOWN_PRICE -> {
                    if (cache.itemType != 1) return@forEach

                    // In percent mode the raw changePct text is shown unformatted. Otherwise,
                    // including TOTALVAL, the extended change is shown with a plus prefix, or "--"
                    // when it is empty.
                    if (currentSortItem == WatchsItem.UPDOWN) {
                        (viewHolder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_US_PERIOD_CHANGE))?.text =
                            cache.usExtendInfo?.changePct
                    } else {
                        val txtVal = if (cache.usExtendInfo?.change?.isNotEmpty() == true) {
                            NumberFormatUtils.addPlusPrefix(cache.usExtendInfo?.change!!)
                        } else "--"
                        (viewHolder.getView<TextView>(WatchlistIds.THE_WATCHLIST_TV_US_PERIOD_CHANGE))?.text =
                            txtVal
                    }
                }
                else -> {}
            }
        }
    }
}
