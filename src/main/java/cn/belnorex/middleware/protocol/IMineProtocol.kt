package cn.belnorex.middleware.protocol

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import dialog.DialogView

/**
 * 我的模块协议
 */
interface IMineProtocol : IProvider {

    /**
     * Empty default, so implementations need not override ARouter's init hook.
     */
    override fun init(context: Context) {}

    /**
     * 创建我的模块视图
     *
     * @param activity 所在的Activity
     */
    fun createMineFragment(activity: Activity): DialogView

    /**
     * 打开登录页面
     *
     * @param activity 当前Activity
     */
    fun openLogin(activity: Activity)

    /**
     * 开户
     *
     * @param activity 当前Activity
     */
    fun handleOpenAccount(activity: Activity)

    /**
     * 显示协议弹窗
     *
     * @param activity 当前Activity
     * @return 已显示的弹窗
     */
    fun showAgreementDialog(activity: Activity): DialogView
}
