/*
 * Hosts a navigation graph for trade password verification and hands it a phone number and area
 * code. onCreate picks the number from the logged-in account when that account is a phone number,
 * and otherwise from UserManager with saved preferences as fallback. The pair is packed by
 * VerificationCodeFragment.forPhoneType3 and set as a nav graph argument default. A flag set
 * through setShouldFinish turns back presses into finish().
 */
package cn.belnorex.openaccount.view

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PreferenceFacade
import app.resources3.ViewIds
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.user.service.UserManager
import cn.belnorex.passport.databinding.PassportActivityTradePasswordBinding
import cn.belnorex.passport.login.view.VerificationCodeFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_open_account/TradePasswordActivity")
class TradePasswordActivity : BaseViewBindingTranslucentActivity<PassportActivityTradePasswordBinding>() {

    /**
     * Defaults to false, so back presses use normal navigation until a caller sets it.
     */
    private var shouldFinish = false

    override fun isSecure(): Boolean {
        return true
    }

    fun setShouldFinish(shouldFinish: Boolean) {
        this.shouldFinish = shouldFinish
    }

    private fun setupNavArguments(data: Bundle?) {
        // The cast throws if the container is missing or holds another fragment type. Its nav
        // graph must already exist when this runs.
        val navHost: NavHostFragment = supportFragmentManager.findFragmentById(ViewIds.trade_password_nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val navGraph = navController.graph
        // The bundle becomes the argument's default value, so destinations reading
        // forget_password_argument_key get it unless they are passed their own.
        val navArgument = NavArgument.Builder()
            .setDefaultValue(data)
            .build()
        navGraph.addArgument("forget_password_argument_key", navArgument)
    }

    override fun onBackPressed() {
        if (shouldFinish) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the account is a phone number, areaCode stays empty; only the other branch fills
        // it.
        var phoneNumber = ""
        var areaCode = ""
        if (AccountUtils.isPhoneNumber(MiddlewareManager.getUserProtocol().getAccount())) {
            phoneNumber = MiddlewareManager.getUserProtocol().getUserPhone()
        } else {
            val lastPhoneNumber = UserManager.getPhoneNum2().orEmpty()
            val lastAreaCode = UserManager.getAreaCode2().orEmpty()
            // 为空时取本地保存的值
            phoneNumber = if (lastPhoneNumber.isEmpty()) PreferenceFacade.getString("LAST_NAME") else lastPhoneNumber
            areaCode = if (lastAreaCode.isEmpty()) PreferenceFacade.getString("LAST_AREA_CODE") else lastAreaCode
        }
        val argument = VerificationCodeFragment.forPhoneType3(phoneNumber, areaCode)
        // This runs after super.onCreate, so the nav host fragment must exist by then.
        setupNavArguments(argument)
    }
}
