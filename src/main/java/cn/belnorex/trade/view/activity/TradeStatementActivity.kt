/*
 * Shows the statement menu, with a bold title, a back button and two text views. Both text views
 * open the same statement-details route, which differ only in the "type" string extra, "daily" or
 * "monthly", that they add to the route.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.databinding.TradeActivityStatementBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import app.margin.RouteNavigator
import ui.items.BoldTextItem

/**
 * 对账单页面，可选择查看每日/每月对账单详情
 */
@Skinable
@Route(path = "/belnorex_trade/TradeStatementActivity")
class TradeStatementActivity: BaseViewBindingTranslucentActivity<TradeActivityStatementBinding>(){

    private fun initToolbar() {
        binding.ctTradeStatement.run {
            addItem(BoldTextItem(this@TradeStatementActivity).setTextRes(StringIds.statementTitle))
            addItem(ToolbarButtonBuilder(this@TradeStatementActivity, 0)
                .withIcon(DrawableIds.iconBack))
                .setOnClickListener(this@TradeStatementActivity::onBackClicked)
        }
    }

    fun onBackClicked(view: View){
        finish()
    }

    //跳转到日流水的对账单详情页面
    fun onDailyStatementClicked(view: View) {
        Logs.info("click daily statement view, open trade statement details with daily type")
        // Inside this lambda, this is the Postcard, as setDailyType's parameter type requires, so
        // the extra is added before navigation.
        RouteNavigator.routeTo("/belnorex_trade/TradeStatementDetailsActivity", this) {
            setDailyType(this)
        }
    }

    fun setDailyType(routeTo: Postcard) {
        // Adds the extra with the same key as setMonthlyType, so the two entries open the same
        // page with only the type value changed.
        routeTo.withString("type", "daily")
    }

    //跳转到月流水的对账单详情页面
    fun onMonthlyStatementClicked(view: View) {
        Logs.info("click monthly statement view, open trade statement details with monthly type")
        RouteNavigator.routeTo("/belnorex_trade/TradeStatementDetailsActivity", this) {
            setMonthlyType(this)
        }
    }

    fun setMonthlyType(routeTo: Postcard) {
        routeTo.withString("type", "monthly")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // The method references fit View.OnClickListener because both handlers take a single View.
        binding.tvDailyStatement.setOnClickListener(this@TradeStatementActivity::onDailyStatementClicked)
        binding.tvMonthlyStatement.setOnClickListener(this@TradeStatementActivity::onMonthlyStatementClicked)
    }

}
