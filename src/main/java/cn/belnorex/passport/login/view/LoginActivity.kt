/*
 * Hosts the login navigation graph, starting at LoginHostFragment with login type 5, a finish flag
 * of true and the intent's channel. Child fragments set canFinish, which decides whether back
 * finishes the activity at once. Every finish posts LOGIN_FINISH or LOGIN_CANCEL, depending on
 * whether the user is logged in.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import cn.belnorex.middleware.agent.LoginStatus
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.databinding.PassportActivityLoginBinding
import com.alibaba.android.arouter.facade.annotation.Route
import events.EventBus
import resources.NavigationResourceIds
import app.resources3.ViewIds

@Route(path = "/belnorex_passport/LoginActivity")
class LoginActivity : BaseViewBindingTranslucentActivity<PassportActivityLoginBinding>() {

    private var canFinish: Boolean = false

    override fun isSecure(): Boolean {
        return true
    }

    fun setCanFinish(value: Boolean) {
        canFinish = value
    }

    private fun setupNavGraph(bundle: Bundle) {
        // The cast needs a NavHostFragment under fcv_nav_bar; the bundle becomes the start
        // destination's arguments.
        val navController = (supportFragmentManager.findFragmentById(ViewIds.fcv_nav_bar) as NavHostFragment)
            .navController
        val graph = navController.navInflater.inflate(NavigationResourceIds.passport_nav_login)
        graph.setStartDestination(ViewIds.fragment_login_host)
        navController.setGraph(graph, bundle)
    }

    override fun finish() {
        //登录成功 登录取消
        if (MiddlewareManager.userProtocol.isLoggedIn())
            EventBus.getInstance().post(LoginStatus.LOGIN_FINISH)
        else
            EventBus.getInstance().post(LoginStatus.LOGIN_CANCEL)
        super.finish()
    }

    override fun onBackPressed() {
        // When true, default back handling is skipped and the activity finishes at once, still
        // posting the login event.
        if (canFinish) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = intent?.getStringExtra("channel")
        setupNavGraph(LoginHostFragment.createArguments(
            5,
            true,
            channel
        ))
    }

}
