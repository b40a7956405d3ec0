/*
 * Implements IStockProtocol and registers it with ARouter under a provider path, so other modules
 * obtain it by path lookup. Each method works on its own. One hides a refresh indicator, one
 * builds an IPO lottery share card from JSON, two open dialogs, and one picks a market icon from
 * the user's quote level. No state is kept between calls.
 */
package cn.belnorex.stock.newstock.service

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.StockIconTipsItem
import cn.belnorex.middleware.protocol.IStockProtocol
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.stock.R
import cn.belnorex.stock.newstock.widget.IpoLotteryShareView
import cn.belnorex.stock.view.StockInfoActivity
import cn.belnorex.stock.viewbinder.StockIconTipsViewBinder
import cn.belnorex.stock.widget.SignHKIDRDialog
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import java.text.ParseException

import org.json.JSONObject

import share.BitmapCapturable

//股票协议实现
@Route(path = "/belnorex_stock/belnorex_provider/StockProtocol")
class StockProtocolImpl : IStockProtocol {

    /**
     * Only hides the refresh indicator, and only for StockInfoActivity. Any other activity is
     * ignored.
     */
    override fun openStockDetail(activity: Activity) {
        if (activity is StockInfoActivity) {
            activity.hideRefreshing()
        }
    }

    /**
     * Declared so that Java callers see ParseException as a checked exception from building the
     * card.
     */
    @Throws(ParseException::class)
    override fun buildStockCard(context: Context, payload: JSONObject): BitmapCapturable {
        // The view itself is returned as the BitmapCapturable. The payload is applied before it is
        // returned, so callers capture a card that is already filled.
        return IpoLotteryShareView(context).apply {
            this.setPayload(payload)
        }
    }

    override fun showStockIcons(context: Context, icons: List<StockIconTipsItem>) {
        val stockIconDialog = LifecycleDialog(context, R.style.stockIconDialogTheme)

        // The adapter only knows StockIconTipsItem, so every entry in icons is drawn by
        // StockIconTipsViewBinder.
        val adapter = MultiTypeAdapter(icons)
        adapter.register(StockIconTipsItem::class.java, StockIconTipsViewBinder())
        // The RecyclerView is looked up from the dialog before show(), so the dialog's layout must
        // contain stockIconRecycler. The divider takes 15dp, converted to pixels, as its first
        // argument.
        stockIconDialog.findViewById<RecyclerView>(R.id.stockIconRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LineDividerItemDecoration(ScreenUtils.dpToPx(15f), 0, 0, 0, false, false))
        }.adapter = adapter

        stockIconDialog.show()
    }

    override fun startStockSign(activity: Activity, signSuccessCallback: () -> Unit) {
        // The dialog holds the callback, and this method returns right after show().
        SignHKIDRDialog(activity, signSuccessCallback).show()
    }

    override fun getMarketIconRes(marketCode: String): Int {
        // A null quote level falls back to a fresh QuotLevelEntity, so the flags below are read
        // without null checks.
        val user = MiddlewareManager.userProtocol.getQuotLevel() ?: QuotLevelEntity()
        return when (marketCode) {
            "SH", "SZ" -> {
                // Level 2 is checked before level 1, so a user with both turned on gets the lv2
                // icon. With neither on, key_coupon_icon_padding is used. SH and SZ share the cn
                // settings but use the same icons as HK.
                when {
                    user.cn.lv2.onOff -> R.drawable.app_belnorex_ico_lv2
                    user.cn.lv1.onOff-> R.drawable.app_belnorex_ico_lv1
                    else -> R.drawable.key_coupon_icon_padding
                }
            }
            "US" -> {
                when {
                    // US has its own icon pair, chosen in the same lv2-then-lv1 order.
                    user.us.lv2.onOff -> R.drawable.app_belnorex_ico_us_lv2
                    user.us.lv1.onOff -> R.drawable.app_belnorex_ico_us_lv1
                    else -> R.drawable.key_coupon_icon_padding
                }
            }
            // HK and any other market use the HK quote level
            else -> {
                when {
                    user.hk.lv2.onOff -> R.drawable.app_belnorex_ico_lv2
                    user.hk.lv1.onOff -> R.drawable.app_belnorex_ico_lv1
                    else -> R.drawable.key_coupon_icon_padding
                }
            }
        }
    }
}
