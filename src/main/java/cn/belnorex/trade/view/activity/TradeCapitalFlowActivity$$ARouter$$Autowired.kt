package cn.belnorex.trade.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the routed tab index into TradeCapitalFlowActivity (found by the router under this name when
 * the activity calls inject). Without the extra the lateinit field stays unset.
 */
class `TradeCapitalFlowActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TradeCapitalFlowActivity
        substitute.intent.extras?.getString(TradeCapitalFlowActivity.KEY_CAPITAL_FLOW_SHOW_INDEX)?.let { substitute.showIndex = it }
    }
}
