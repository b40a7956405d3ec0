/*
 * Copies the "type" intent extra into the target activity's statementType during router injection.
 * The field keeps its current value when the intent has no extras or lacks that key.
 */
package cn.belnorex.trade.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ArouterManager

class `TradeStatementDetailsActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ArouterManager.getInstance().navigation(
            SerializationService::class.java)
        // The cast is unchecked, so any other target type throws ClassCastException.
        val substitute = target as TradeStatementDetailsActivity
        val extras = substitute.intent.extras
        substitute.statementType = if (extras == null)
            substitute.statementType
        else
            extras.getString("type", substitute.statementType)

    }
}
