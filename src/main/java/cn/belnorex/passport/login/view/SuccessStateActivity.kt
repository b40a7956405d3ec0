/*
 * Hosts SuccessStateFragment in a translucent activity, handing it the success type from the
 * launching intent.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportActivitySuccessStateBinding
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 成功状态activity
 */
@Route(path = "/belnorex_open_account/SuccessStateActivity")
class SuccessStateActivity : BaseViewBindingTranslucentActivity<PassportActivitySuccessStateBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState != null) return
        val fragment: Fragment = SuccessStateFragment()
        fragment.arguments = SuccessStateFragment.createArgs(
            intent.getIntExtra("key_success_type", 0)
        )
        supportFragmentManager.beginTransaction()
            .add(binding.flContainer.id, fragment)
            .commit()
    }
}
