/*
 * Hosts a navigation graph for password recovery and marks the screen as secure. On creation it
 * builds a bundle from the current account, the area code and the "login_captcha_key" intent
 * extra. It then adds that bundle to the graph as the default value of a named argument.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportActivityForgetPasswordBinding
import cn.belnorex.user.service.UserManager
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 忘记密码页面
 */
@Route(path = "/belnorex_open_account/ForgetPasswordActivity")
class ForgetPasswordActivity : BaseViewBindingTranslucentActivity<PassportActivityForgetPasswordBinding>() {
    override fun isSecure(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string instead of null.
        val loginKey = intent.getStringExtra("login_captcha_key").orEmpty()
        val userType = loginKey

        // 将额外参数传给导航图
        val bundle = VerificationCodeFragment.forPhoneType2(MiddlewareManager.userProtocol.getAccount(), UserManager.getAreaCode2().orEmpty(), userType)
        val argument = NavArgument.Builder()
            .setDefaultValue(bundle)
            .build()
        // The container fragment must be a NavHostFragment, or the cast throws; the bundle is
        // added to its graph under "forget_password_argument_key".
        val graph = (supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment).navController.graph
        graph.addArgument("forget_password_argument_key", argument)
    }
}
