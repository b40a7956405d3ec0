/*
 * Routes to the fund trade record screen with no extras. Both context and paramMap are ignored.
 */
package app.route.handlers

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import router.ArouterManager
import app.route.RoutePostcardFactory

/**
 * 基金交易记录
 */
class FundTradeRecordRouteHandler : RoutePostcardFactory {

    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {
        return ArouterManager.getInstance()
            .build("/belnorex_trade/FundTradeRecordActivity")
    }
}
