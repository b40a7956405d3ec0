/*
 * Copies the five string extras of the activity's launch intent into its route fields, using the
 * same keys as its Autowired annotations. A null extras bundle leaves all of them untouched.
 */
package cn.belnorex.trade.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ArouterManager

class `TradePositionDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ArouterManager.getInstance().navigation(SerializationService::class.java)
        // The target must be a TradePositionDetailsActivity; passing any other object throws
        // ClassCastException.
        val substitute = target as TradePositionDetailsActivity
        val extras = substitute.intent.extras
        // A missing or null extra keeps the current value
        if (extras != null) {
            extras.getString("market_code")?.let { substitute.marketCode = it }
            extras.getString("stock_code")?.let { substitute.stockCode = it }
            extras.getString("stock_type")?.let { substitute.stockType = it }
            extras.getString("stock_name")?.let { substitute.stockName = it }
            extras.getString("money_type")?.let { substitute.moneyType = it }
        }
    }
}
