package cn.belnorex.passport.login.delegate

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.passport.login.business.LoginViewModel

/**
 * 手机号输入流程步骤
 */
internal interface PhoneRegistrationStep {

    /**
     * 绑定手机号输入框、区号选择和手机号清除按钮。
     *
     * @param llAreaCode 区号选择布局
     * @param tvAreaCode 区号展示
     * @param etPhoneNum 手机号输入框
     * @param ivNumClear 手机号清除按钮
     * @param viewModel 登录上下文 ViewModel
     * @param checkButton 当前步骤按钮状态校验
     * @param showLastAccount 是否展示上次登录账号
     */
    fun BaseNormalFragment.registPhoneNumProcess(
        llAreaCode: LinearLayout,
        tvAreaCode: TextView,
        etPhoneNum: EditText,
        ivNumClear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount: Boolean = true,
    )
}
