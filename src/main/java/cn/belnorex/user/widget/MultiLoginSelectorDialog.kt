/*
 * Shows a dialog, closed by a touch outside it, with one row per MultiLoginType, each labelled
 * from its string resource. Tapping a row passes its loginType number to loginAction and then
 * dismisses the dialog when it is cancelable. The dismiss button closes it under the same
 * condition.
 */
package cn.belnorex.user.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.extension.inflateFromViewGroup
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import app.resources3.IntResources
import app.resources3.ViewIds

internal class MultiLoginSelectorDialog(
    context: Context,
    private var list: List<MultiLoginType>,
    private val loginAction: (loginType: Int) -> Unit
) : LifecycleDialog(context, IntResources.dialogMultiLoginSelector, -1) {

    init {
        setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        initLoginTypeView()
        findViewById<TextView>(ViewIds.dismissButton).setOnClickListener {
            dismissOnClick()
        }
    }

    private fun initLoginTypeView() {
        val container = findViewById<LinearLayout>(ViewIds.loginTypeContainer) ?: return

        // The rebuild runs later on the container's message queue and first removes all rows, so
        // updateData replaces the old rows instead of adding to them; an empty list leaves the
        // container empty.
        container.post {
            container.removeAllViews()

            if (list.isNotEmpty()) {
                list.forEach {
                    val view = container.inflateFromViewGroup(IntResources.itemMultiLoginType)

                    view.findViewById<TextView>(ViewIds.loginTypeText).apply {
                        text = it.text.getStringValue()
                        setOnClickListener { view -> loginTypeOnClick(it, view) }
                    }
                    container.addView(view)
                }
            }
        }
    }

    private fun dismissOnClick() {
        if (isCancelable) {
            dismiss()
        }
    }

    private fun loginTypeOnClick(type: MultiLoginType, view: View) {
        loginAction.invoke(type.loginType)
        if (isCancelable) {
            dismiss()
        }
    }

    /**
     * Returns this for chaining; the new rows appear only after the posted rebuild runs.
     */
    fun updateData(newList: List<MultiLoginType>): MultiLoginSelectorDialog {
        this.list = newList
        initLoginTypeView()
        return this
    }
}
