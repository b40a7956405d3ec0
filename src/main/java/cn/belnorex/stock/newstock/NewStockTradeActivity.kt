package cn.belnorex.stock.newstock

import android.os.Bundle
import android.view.View
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.stock.databinding.StockActivityIpoTradeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import icons.IconIds
import ui.items.BoldTextItem

/**
 * 新股申购-申购页面。Reads the extras that Navigator.openIpoTradePage and IpoTradeRouteHandler put
 * (camelCase keys); a missing extra becomes "".
 */
@Route(path = "/belnorex_stock/IPOTradeActivity")
class NewStockTradeActivity : BaseViewBindingTranslucentActivity<StockActivityIpoTradeBinding>() {

    lateinit var marketCode: String
    lateinit var stockCode: String
    lateinit var stockName: String
    lateinit var stockType: String
    lateinit var depositRate: String
    lateinit var orderId: String
    lateinit var action: String
    lateinit var applyVol: String
    lateinit var applyAmount: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setupViews()
    }

    private fun readIntentExtras() {
        marketCode = intent.getStringExtra("marketCode") ?: ""
        stockCode = intent.getStringExtra("stockCode") ?: ""
        stockName = intent.getStringExtra("stockName") ?: ""
        stockType = intent.getStringExtra("stockType") ?: ""
        depositRate = intent.getStringExtra("depositRate") ?: ""
        orderId = intent.getStringExtra("orderId") ?: ""
        action = intent.getStringExtra("action") ?: ""
        applyVol = intent.getStringExtra("applyVol") ?: ""
        applyAmount = intent.getStringExtra("applyAmount") ?: ""
    }

    private fun setupViews() {
        binding.ctIpoApplySubscription.run {
            addItem(
                ToolbarButtonBuilder(this@NewStockTradeActivity, 0)
                    .icon(IconIds.backIcon)
                    .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .onClick { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@NewStockTradeActivity)
                    .setText(stockName)
            )
        }
        binding.tvStateTip.text = "$stockName $stockCode"
        binding.tvApplySubscription.text = applyVol
        binding.tvTotalAmount.text = applyAmount
    }
}
