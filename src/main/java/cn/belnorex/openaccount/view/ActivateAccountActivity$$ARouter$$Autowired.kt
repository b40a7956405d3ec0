package cn.belnorex.openaccount.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the routed extra ACTIVATE_ACCOUNT_TYPE into ActivateAccountActivity (found by the router
 * under this name when the activity calls inject).
 */
class `ActivateAccountActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ActivateAccountActivity
        // Without the extra the lateinit field stays unset.
        substitute.intent.extras?.getString("ACTIVATE_ACCOUNT_TYPE")?.let { substitute.activateAccountType = it }
    }
}
