/*
 * A translucent activity reachable through an ARouter route path; its layout comes only from the
 * generated binding type, with no body of its own.
 */
package cn.belnorex.passport.login.view

import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.passport.databinding.PassportActivityModifyOpenPhoneBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_open_account/ModifyOpenPhoneActivity")
class ModifyOpenPhoneActivity :BaseViewBindingTranslucentActivity<PassportActivityModifyOpenPhoneBinding>()
