/*
 * Shows stock search results as rows with a name, a code, a market icon and a star that adds the
 * stock to the watchlist or removes it. convert fills each recycled row from its
 * StockSearchItemModel and attaches both click listeners again, so they use the current item. A
 * row click must pass a shared debounce check. It then reports the item through onItemClick and
 * opens a fund, crypto or stock page, or a dialog for an unavailable item. A star click goes
 * through toggleWatchlist, which flips item.watched and the star only after the provider reports
 * success.
 */
package cn.belnorex.search.search.view.adapter

import app.activity.ActivityStackManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.belnorex.base.extension.ClickDebounce
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.SnackbarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import search.StockSearchItemModel

class StockSearchResultAdapter : BaseQuickAdapter<StockSearchItemModel, BaseViewHolder>(
    popupres.R.layout.popupres_item_search_result
) {

    /**
     * Called with the clicked item after the debounce check and before any navigation, including
     * for unavailable items; null means no callback.
     */
    var onItemClick: ((StockSearchItemModel) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: StockSearchItemModel) {
        holder.itemView.tag = item
        // The divider is hidden for a selected item and shown again otherwise, so a recycled row
        // doesn't keep the previous state.
        holder.getView<View>(popupres.R.id.view_divider).isGone = item.selected
        holder.setText(popupres.R.id.tv_search_result_name, item.stockName)
        holder.setText(
            popupres.R.id.tv_search_result_code,
            StockUtils.getAssetCode(item.stockCode)
        )
        val chkSearchResultIcon = holder.getView<CheckBox>(popupres.R.id.chk_search_result_icon)
        chkSearchResultIcon.isVisible = item.isAvailable()
        // Both branches set a drawable, so a recycled row never shows the star of the item it held
        // before.
        if (item.watched) {
            chkSearchResultIcon.setButtonDrawable(popupres.R.drawable.watchlist_ic_star_on)
        } else {
            chkSearchResultIcon.setButtonDrawable(popupres.R.drawable.watchlist_ic_star_off)
        }
        // Set on every bind so the listener uses this item rather than one from an earlier bind of
        // the same view.
        chkSearchResultIcon.setOnClickListener {
            toggleWatchlist(holder.itemView.context, chkSearchResultIcon, item)
        }
        holder.getView<ImageView>(popupres.R.id.iv_search_marker)
            .setImageResource(MarketIconHelper.getMarketIcon(StockUtils.getAssetSuffix(item.stockCode)))
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // Ignore repeated clicks on the same view within the click interval
            val hashCode = itemView.hashCode()
            // ClickDebounce is shared state, so a click on a different view always passes and
            // restarts the timer. For the same view the gap must be strictly greater than
            // clickInterval. With an interval of 500 and a first click at 1000, a click at 1400
            // returns here, and one at 1501 passes and becomes the new reference.
            if (hashCode != ClickDebounce.lastViewHash) {
                ClickDebounce.lastViewHash = itemView.hashCode()
                ClickDebounce.lastClickTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - ClickDebounce.lastClickTime > ClickDebounce.clickInterval) {
                ClickDebounce.lastClickTime = System.currentTimeMillis()
            } else {
                return@setOnClickListener
            }
            onItemClick?.invoke(item)
            val context = itemView.context
            // Order matters: the fund market check runs first, then stock type 201, so those items
            // open their pages even when isAvailable() is false; only other unavailable items get
            // the dialog.
            if (StockUtils.isFundMarket(item.marketCode)) {
                Navigator.openFundProduct(context, item.stockCode)
            } else if (StockUtils.isType201(StockUtils.parseStockType(item.stockType))) {
                Navigator.openCryptoDetail(context, item.stockCode, item.stockName, item.stockType)
            } else if (item.isAvailable()) {
                Navigator.openStockInfo(
                    context,
                    item.marketCode,
                    item.stockCode,
                    item.stockType,
                    item.stockName
                )
            } else {
                DialogManager.createSingleButtonDialog(
                    context,
                    alertMsg = itemView.context.getString(popupres.R.string.popupres_dlg_ok),
                    button = itemView.context.getString(popupres.R.string.popupres_dlg_cancel)
                ).show()
            }
        }
    }

    // 搜索结果页，股票自选操作
    fun toggleWatchlist(context: Context, view: CompoundButton, item: StockSearchItemModel) {
        // An exception thrown while building or sending a request is dropped, and the star and
        // watched stay as they were.
        try {
            // The group id "1" here matches the one passed to delStockOrFund below.
            val portfoliosIDs: List<String> = listOf("1")
            val portfolios: ArrayList<Portfolio>
            // Fund items carry their code in productId, other items carry it in stockCode.
            if (StockUtils.isFundMarket(item.marketCode)) {
                portfolios = arrayListOf(
                    Portfolio(
                        productId = item.stockCode,
                        marketCode = item.marketCode,
                        stockType = item.stockType,
                        stockName = item.stockName,
                        chineseName = item.chineseName,
                        traditionalName = item.traditionalName,
                        englishName = item.englishName,
                    )
                )
            } else {
                portfolios = arrayListOf(
                    Portfolio(
                        stockCode = item.stockCode,
                        marketCode = item.marketCode,
                        stockType = item.stockType,
                        stockName = item.stockName,
                        chineseName = item.chineseName,
                        traditionalName = item.traditionalName,
                        englishName = item.englishName,
                    )
                )
            }

            // watched and the drawable change only inside the success callbacks, so a failed
            // request leaves the star unchanged.
            if (item.watched) {
                // Removal is keyed only by the group id and stockCode; the portfolios list built
                // above is used only when adding.
                MiddlewareManager.newWatchlistProvider.delStockOrFund("1", item.stockCode) {
                        // On failure the star is set back to the watched drawable and a tip is
                        // shown; watched stays true.
                        if (it) {
                            // The item is changed in place, so the next bind of this row picks up
                            // the new star state.
                            item.watched = !item.watched
                            view.setButtonDrawable(popupres.R.drawable.watchlist_ic_star_off)
                            CustomToast.show(context, popupres.R.string.popupres_tip_delete_success, true)
                        } else {
                            view.setButtonDrawable(popupres.R.drawable.watchlist_ic_star_on)
                            TipHelper.showTip(context)
                        }
                }
            } else {
                MiddlewareManager.newWatchlistProvider.addStockOrFund(
                    portfoliosIDs,
                    portfolios,
                    false
                ) {
                    // A failed add changes nothing and shows no message.
                    if (it) {
                        item.watched = !item.watched
                        view.setButtonDrawable(popupres.R.drawable.watchlist_ic_star_on)
                        // The snackbar's action opens the group selector with the same one-item
                        // portfolios list that was just added.
                        SnackbarHelper.showSnackbarRes(
                            ActivityStackManager.getInstance().topActivity,
                            view,
                            popupres.R.string.popupres_tip_watchlist_add_success,
                            popupres.R.string.popupres_handle
                        ) {
                            WatchlistRouter.openGroupSelector(context, portfolios)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
