/*
 * Runs the password change inside a navigation graph. On first creation it builds a
 * NavHostFragment for that graph, with the change type as the start argument. It places the host
 * in the nav host container as the primary navigation fragment, so back presses are handled by the
 * graph. isSecure returns true for this screen.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportActivityModifyPasswordBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources3.ViewIds

/**
 * 修改登录密码页面
 */
@Route(path = "/belnorex_passport/ModifyPasswordActivity")
class ModifyPasswordActivity : BaseViewBindingTranslucentActivity<PassportActivityModifyPasswordBinding>() {
    override fun isSecure(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the host itself. Adding it again would
        // stack a second host over the first.
        if (savedInstanceState != null) return
        // The graph starts at the old-password page; the change type is passed on as its argument.
        val type = intent.getStringExtra("KEY_CHANGE_PASS_WORD_TYPE") ?: "value_change_pass_word_by_old"
        val host = NavHostFragment.create(
            R.xml.passport_nav_modify_password,
            bundleOf("KEY_CHANGE_PASS_WORD_TYPE" to type)
        )
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.navHostFragment, host)
            .setPrimaryNavigationFragment(host)
            .commit()
    }
}
