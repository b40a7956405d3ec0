/*
 * Wraps a LifecycleDialog that offers two web destinations, registration by phone and account
 * binding, plus a close icon. All listeners are attached in init, so the dialog is ready once
 * constructed and show() only displays it. Each handler dismisses first, and only while the inner
 * dialog is showing, before opening its page.
 */
package cn.belnorex.mine.widget

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.R

class RegisterBindDialog(private val activity: Activity) {
    private val dialog = LifecycleDialog(activity, R.layout.fragment_mine_esop_account_dialog,
            -1)

    init {
        dialog.setCanceledOnTouchOutside(true)
        /**
         * 没有开户
         */
        dialog.findViewById<TextView>(R.id.tv_register).setOnClickListener {
            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }
            Navigator.openWebPage(activity, ApiUrlBuilder.buildUrl("/h5/register/phone"), "")
        }
        /**
         * 绑定账户
         */
        dialog.findViewById<TextView>(R.id.tv_bind).setOnClickListener {
            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }
            // The bind page gets the bindAccountTitle string as its title, whereas the register
            // page above passes an empty title.
            Navigator.openWebPage(activity, ApiUrlBuilder.buildUrl("/h5/bind"),
                    activity.getString(R.string.bindAccountTitle))
        }

        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    fun show() {
        dialog.show()

    }
}
