/*
 * Checks and formats login account input before the login or registration flow continues.
 * validatePasswordThen and chooseAccountAndProceed act as gates: each either shows a toast and
 * stops, or passes control to the caller's callback. When there are two candidate accounts,
 * chooseAccountAndProceed waits to call back until a dialog button is pressed. The other functions
 * are string helpers with no shared state: one formats an account for display, one tags its type
 * with a code string, and one builds email autocompletion items.
 */
package cn.belnorex.passport.helper

import android.content.Context
import app.resources3.IntResources
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.text2.TextItem
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog

/**
 * 登录注册相关的一些账号检查
 */
object AccountCheckHelper {

    /**
     * 输入密码时的校验，校验通过后才执行onClick
     */
    fun validatePasswordThen(context: Context, password: String, onClick: () -> Unit) {
        if (!AccountUtils.isValidPassword(password)) {
            CustomToast.showToastResource(context, StringResourceIds.invalidPasswordTip)
            return
        }
        onClick()
    }

    /**
     * 账号选择后的处理，如果是邮箱且需要验证的话会再检查是否激活
     * 重要提示：电话号码是用"+区号+手机号"的形式来拼接，所以调用者在组装的时候要注意
     */
    fun chooseAccountAndProceed(
        context: Context,
        needActive: Boolean,
        list: List<Triple<String, String, CheckUserResponse.Data>>,
        action: (account: String, data: CheckUserResponse.Data) -> Unit
    ) {
        // Each triple is a prefix, a number and the server's check data, and the account passed on
        // is the prefix and number joined with no separator. A list of any other size, including
        // an empty one, does nothing.
        when (list.size) {
            1 -> {
                list.firstOrNull()?.let {
                    val account = it.first + it.second
                    //检测是否激活
                    if (needActive && AccountUtils.isEmail(account) && !it.third.isEmailActivated()) {
                        CustomToast.showToastResource(context, StringResourceIds.emailNotActivatedTip)
                        // Because let is inline, this return leaves chooseAccountAndProceed
                        // itself, so action is never invoked for an unactivated email when
                        // needActive is true.
                        return
                    }
                    action.invoke(account, it.third)
                }
            }
            2 -> {
                //港澳都支持，让用户选择
                val dialog = LifecycleDialog(context, IntResources.chooseAreaDialogStyle)
                // Only the cancel button calls dismissDialog; each area button just looks up its
                // own entry and calls action.
                dialog.setOnButtonClick(ViewIds.chooseAreaCancel) { dismissDialog(dialog) }
                dialog.setOnButtonClick(ViewIds.chooseAreaHongKong) { invokeHongKongPhone(list, action) }
                dialog.setOnButtonClick(ViewIds.chooseAreaMacau) { invokeMacauPhone(list, action) }
                dialog.show()
            }
        }
    }

    private fun dismissDialog(dialog: LifecycleDialog) {
        dialog.dismiss()
    }

    private fun invokeHongKongPhone(
        list: List<Triple<String, String, CheckUserResponse.Data>>,
        action: (account: String, data: CheckUserResponse.Data) -> Unit
    ) {
        // If no entry carries exactly this prefix, find yields null and action is not called.
        list.find { it.first == "+852" }?.let {
            action.invoke(it.first + it.second, it.third)
        }
    }

    private fun invokeMacauPhone(
        list: List<Triple<String, String, CheckUserResponse.Data>>,
        action: (account: String, data: CheckUserResponse.Data) -> Unit
    ) {
        list.find { it.first == "+853" }?.let {
            action.invoke(it.first + it.second, it.third)
        }
    }

    /**
     * 根据账号类型格式化账号，例如手机号中间插入空格
     */
    fun formatAccount(account: String): String {
        // Reads characters 0 to 14, so a 14-character value such as "+8613812345678" becomes "+86
        // 138 1234 5678"; characters after the fourteenth are not copied.
        if (AccountUtils.isMainlandPhone(account)) {
            val subString1 = account.substring(0, 3)
            val subString2 = account.substring(3, 6)
            val subString3 = account.substring(6, 10)
            val subString4 = account.substring(10, 14)
            return "$subString1 $subString2 $subString3 $subString4"
        }

        // Uses the first 12 characters split 4, 2, 4, 2, so "+85291234567" becomes "+852 91 2345
        // 67".
        if (AccountUtils.isHkPhoneNumber(account) || AccountUtils.isMacauPhoneNumber(account)) {
            val subString1 = account.substring(0, 4)
            val subString2 = account.substring(4, 6)
            val subString3 = account.substring(6, 10)
            val subString4 = account.substring(10, 12)
            return "$subString1 $subString2 $subString3 $subString4"
        }

        return account
    }

    /**
     * 划分账号类型：邮箱为"1"，手机号为"0"，其他为"2"
     */
    fun classifyLoginName(loginName: String): String {
        // Email is tested before phone, so a value matching both is classified as "1".
        return when {
            AccountUtils.isEmail(loginName) -> {
                "1"
            }
            AccountUtils.isPhoneNumber(loginName) -> {
                "0"
            }
            else -> {
                "2"
            }
        }
    }

    /**
     * 常用邮箱列表
     */
    fun buildEmailSuggestions(original: String): List<TextItem> {
        // Each domain is appended to original as it stands, with no "@" added, and the result
        // keeps this array's order of seven items.
        val list = arrayOf("qq.com", "163.com", "126.com", "hotmail.com", "gmail.com", "sina.com", "outlook.com")
        val result = ArrayList<TextItem>()
        for (i in list.indices) {
            result.add(TextItem(original + list[i]))
        }
        return result
    }
}
