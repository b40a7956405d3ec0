/*
 * Base for the trade-password entry screens. It inflates the subclass's layout, binds the title
 * text and the grid password view, and passes each finished grid entry to the subclass hooks.
 */
package cn.belnorex.mine.view.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import cn.belnorex.base.component.BaseFragment
import cn.belnorex.ui.core.password.GridPasswordEditText
import passwordview.OnPasswordChangedListener
import app.res3.ViewIds

abstract class BaseChangeTradePwdFragment : BaseFragment() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Called first when the grid reports a finished entry, with the full input.
     */
    abstract fun onPasswordChanged(password: String)

    /**
     * Called right after onPasswordChanged for the same finished entry; does nothing unless
     * overridden.
     */
    open fun onPasswordCompleted(password: String) {}

    lateinit var tvTitleTips: TextView
    lateinit var gridPasswordView: GridPasswordEditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        // The lateinit fields are set only here, so subclasses can use them from onViewCreated on;
        // each subclass layout is expected to contain both ids.
        val root = inflater.inflate(getLayoutId(), container, false)
        tvTitleTips = root.findViewById(ViewIds.tv_title_tips)
        gridPasswordView = root.findViewById(ViewIds.grid_password)
        initPasswordListener()
        return root
    }

    fun initPasswordListener() {
        gridPasswordView.setOnPasswordChangedListener(object :
            OnPasswordChangedListener {
            // The grid reports every change (also its clearing); an entry counts once all digits are in.
            override fun onPasswordChanged(pwd: String) {
            }

            override fun onInputFinish(pwd: String) {
                this@BaseChangeTradePwdFragment.onPasswordChanged(pwd)
                onPasswordCompleted(pwd)
            }
        })
    }
}
