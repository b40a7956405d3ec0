/*
 * Passes the account-modification type from the intent into the navigation graph. The int extra,
 * which defaults to 0, is turned into a bundle by ModifyLoginAccountFragment.createArguments and
 * added as the default value of graph argument "modify_account_key".
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.databinding.PassportActivityModifyAccountBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources3.ViewIds

@Route(path = "/belnorex_open_account/ModifyLoginAccountActivity")
class ModifyLoginAccountActivity: BaseViewBindingTranslucentActivity<PassportActivityModifyAccountBinding>()  {

    private fun setupModifyAccountArgument() {
        val type = intent.getIntExtra("key_modify_account_type", 0)
        val bundle = ModifyLoginAccountFragment.createArguments(type)
        val navArgument = NavArgument.Builder().setDefaultValue(bundle).build()
        (supportFragmentManager.findFragmentById(ViewIds.fcv_nav_bar) as NavHostFragment)
            .navController
            .graph.addArgument("modify_account_key", navArgument)
    }

    /**
     * Runs after super.onCreate and needs the NavHostFragment under fcv_nav_bar to exist by then;
     * otherwise the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupModifyAccountArgument()
    }
}
