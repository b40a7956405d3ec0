/*
 * Shows the result page after an account is bound: key_account_type 1 selects the email variant,
 * and any other value, including a missing extra that defaults to 0, selects the phone variant.
 * setupViews fills the icon, tip, masked account, confirm label and toolbar title from that type
 * and hands the same type to the confirm handler. Confirm opens the modify-login-account screen
 * and closes this page.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.user.service.UserManager
import cn.belnorex.passport.databinding.PassportActivityAccountBindedBinding
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.BoldTextItem
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

// 绑定结果页兼容邮箱和手机号两种入口，账号展示经 AccountUtils 处理。
@Route(path = "/belnorex_open_account/AccountBindedActivity")
class AccountBindedActivity :
    BaseViewBindingTranslucentActivity<PassportActivityAccountBindedBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initAfterViews()
    }

    private fun setupViews() {
        val bindType = intent.getIntExtra("key_account_type", 0)
        val titleStr: String
        // titleStr is a val assigned in each branch, so both branches must set it before the
        // toolbar reads it.
        if (bindType == 1) {
            // 邮箱绑定成功
            binding.ivSuccess.setImageResource(ColorRes2.emailBindedSuccess)
            binding.tvAccountTip.text = getString(StringResourceIds.emailBindedTip)
            binding.tvAccount.text =
                AccountUtils.maskConnection(MiddlewareManager.userProtocol.getUserEmail())
            binding.tvConfirm.text = getString(StringResourceIds.emailBindedConfirm)
            titleStr = getString(StringResourceIds.emailBindedTitle)
        } else {
            // 手机号绑定成功
            binding.ivSuccess.setImageResource(ColorRes2.phoneBindedSuccess)
            binding.tvAccountTip.text = getString(StringResourceIds.phoneBindedTip)
            // Built as "+", the area code, "-" and the masked value from getCityCode(); e.g. an
            // area code of 86 gives "+86-" followed by the masked text.
            binding.tvAccount.text =
                "+" + UserManager.getAreaCode2() + "-" + AccountUtils.maskConnection(
                    MiddlewareManager.userProtocol.getCityCode()
                )
            binding.tvConfirm.text = getString(StringResourceIds.phoneBindedConfirm)
            titleStr = getString(StringResourceIds.phoneBindedTitle)
        }
        binding.customToolBar.addItem(
            BoldTextItem(this).setText(titleStr)
        )
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(
                this, 0
            ).withIcon(
                ColorRes2.backIcon
            ).withClickListener {
                onBackButtonClick(it)
            }
        )
        binding.tvConfirm.setOnClickListener {
            onConfirmClick(bindType, it)
        }
    }

    private fun initAfterViews() {
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Email binding passes 2 and phone binding passes 0 to openModifyLoginAccount; bindType is the
     * value captured when setupViews ran, not re-read from the intent.
     */
    private fun onConfirmClick(
        bindType: Int,
        view: View
    ) {
        // 跳转到修改登录账号页面
        if (bindType == 1) { // 邮箱绑定成功
            Navigator.openModifyLoginAccount(
                this@AccountBindedActivity,
                2
            )
        } else { // 手机号绑定成功
            Navigator.openModifyLoginAccount(
                this@AccountBindedActivity,
                0
            )
        }

        // Finishing after navigation removes this page, so going back from the opened screen does
        // not land here again.
        finish()
    }

}
