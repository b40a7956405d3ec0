/*
 * Builds the CustomTradeModel for cancelling one order from an order URL based on the current H5
 * access point, plus dialog texts resolved from the given Context.
 */
package trade.dialog

import android.content.Context
import app.resources.R
import app.util.UrlUtils
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.manager.AccessPointManager
import java.util.Collections

/**
 * 交易撤单 Model 工厂
 */
object CancelOrderModelFactory {

    /**
     * 创建撤单 Model
     *
     * @param context 用于资源解析
     * @param orderId 订单号
     */
    fun createCancelOrderModel(context: Context, orderId: String): CustomTradeModel {
        // The single key "oid" matches the {oid} placeholder in the path template passed below.
        val params = Collections.singletonMap("oid", orderId)
        // The !! throws NullPointerException if buildUrl returns null instead of a URL.
        val url = UrlUtils.buildUrl(AccessPointManager.getCurrentH5Url(), "/v1/wm/trade/orders/{oid}", null, params)!!
        val title = context.getString(R.string.trade_dialog_title)
        val displayInfo = CustomTradeDialogDisplayInfo(
            context.getString(R.string.cancel_order_desc),
            "",
            "",
            title = title,
            loadingDesc = context.getString(R.string.cancel_order_dialog_cancel),
            successDesc = context.getString(R.string.cancel_order_dialog_confirm)
        )
        // extraText is set to the string "2" after construction, separately from the integer 2
        // given to the constructor.
        return CustomTradeModel(url, 2, "fund trade cancel order", displayInfo).apply {
            extraText = "2"
        }
    }
}
