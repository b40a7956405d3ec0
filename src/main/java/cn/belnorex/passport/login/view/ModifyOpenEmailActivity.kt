/*
 * Declares a translucent activity reachable through its ARouter path, with no behaviour beyond its
 * base class, typed by PassportActivityModifyOpenEmailBinding.
 */
package cn.belnorex.passport.login.view

import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.databinding.PassportActivityModifyOpenEmailBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_open_account/ModifyOpenEmailActivity")
class ModifyOpenEmailActivity : BaseViewBindingTranslucentActivity<PassportActivityModifyOpenEmailBinding>()
