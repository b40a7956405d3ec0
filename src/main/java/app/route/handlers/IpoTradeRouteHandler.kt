/*
 * Builds the route to the IPO subscription screen, copying order, amount and coupon parameters
 * from paramMap as string extras. When the trade password is locked it returns null instead, and
 * shows the trade password options if a context is given.
 */
package app.route.handlers

import android.content.Context
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import app.route.RoutePostcardFactory

/**
 * 新股申购-申购
 */
class IpoTradeRouteHandler : RoutePostcardFactory {
    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard? {
        if (MiddlewareManager.isTradePwdLocked()) {
            // With a null context no dialog is shown, but null is still returned and no postcard
            // is built.
            context?.let {
                DialogHelper.showTradeOptionList(it) //展示交易密码操作列表
            }
            return null
        }
        val postcard = ArouterManager.getInstance().build("/belnorex_stock/IPOTradeActivity")
        // A missing key becomes an empty string rather than null, so the target always receives
        // all twelve extras.
        postcard.withString("marketCode", paramMap["marketCode"] ?: "")
        postcard.withString("stockCode", paramMap["stockCode"] ?: "")
        postcard.withString("stockName", paramMap["stockName"] ?: "")
        postcard.withString("orderId", paramMap["orderId"] ?: "")
        postcard.withString("action", paramMap["action"] ?: "")
        postcard.withString("applyVol", paramMap["applyVol"] ?: "")
        postcard.withString("applyAmount", paramMap["applyAmount"] ?: "")
        postcard.withString("freezingAmount", paramMap["freezingAmount"] ?: "")
        postcard.withString("depositRate", paramMap["depositRate"] ?: "")
        // 券
        postcard.withString("couponId", paramMap["couponId"] ?: "")
        postcard.withString("couponAmount", paramMap["couponAmount"] ?: "")
        postcard.withString("couponMoneyType", paramMap["couponMoneyType"] ?: "")
        return postcard
    }
}
