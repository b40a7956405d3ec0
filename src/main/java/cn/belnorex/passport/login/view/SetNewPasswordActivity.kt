/*
 * Hosts NewPasswordFragment on a screen whose isSecure returns true. On first creation it passes
 * the token extra through NewPasswordFragment.newArguments and places the fragment in the
 * container.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.databinding.PassportActivitySetNewPasswordBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources3.ViewIds

/**
 * 设置新登录密码页面
 */
@Route(path = "/belnorex_open_account/SetNewPasswordActivity")
class SetNewPasswordActivity : BaseViewBindingTranslucentActivity<PassportActivitySetNewPasswordBinding>() {
    override fun isSecure(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment keeps its arguments, so nothing is created or replaced after
        // recreation.
        if (savedInstanceState != null) return
        // A missing "token_key" extra gives an empty token, as NewPasswordFragment reads it.
        val fragment = NewPasswordFragment()
        fragment.arguments = NewPasswordFragment.newArguments(intent.getStringExtra("token_key").orEmpty())
        // replace removes any fragment already in flContainer before adding this one.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.flContainer, fragment)
            .commit()
    }
}
