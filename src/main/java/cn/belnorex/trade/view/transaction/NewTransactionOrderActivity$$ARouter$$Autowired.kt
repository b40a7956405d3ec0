package cn.belnorex.trade.view.transaction

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the routed extras of the order page into NewTransactionOrderActivity (found by the router under
 * this name when the activity calls inject). A missing extra keeps the field's own value.
 */
class `NewTransactionOrderActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as NewTransactionOrderActivity
        val extras = substitute.intent.extras ?: return
        substitute.transactionType = extras.getString("key_transaction_type", substitute.transactionType)
        substitute.marketCode = extras.getString("market_code", substitute.marketCode)
        substitute.stockCode = extras.getString("stock_code", substitute.stockCode)
        substitute.stockType = extras.getString("stock_type", substitute.stockType)
        substitute.orderParams = extras.getParcelable("key_transaction_init_params") ?: substitute.orderParams
        substitute.normalHsAccount = extras.getBoolean("key_transaction_normal_hs_account", substitute.normalHsAccount)
        substitute.assetType = extras.getString("key_transaction_asset_type", substitute.assetType)
    }
}
