/*
 * Hosts the fund home web page in a child JockeyFragment below a toolbar with a message checkbox,
 * a title and a refresh button. The child fragment is tagged with a string built from the language
 * tag and the skin name. The last tag is kept in StringCache, so a language or skin change
 * replaces the web fragment, while an unchanged tag reuses it. The message icon follows the
 * LiveData from getMessageProtocol for as long as the view lives.
 */
package cn.belnorex.supery

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import app.common.UserAgent
import app.margin.RouteNavigator
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.StringCache
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.bridge.jockey.view.fragment.JockeyFragment
import cn.belnorex.middleware.bridge.jockey.view.fragment.WebFragmentConfig
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.supery.databinding.FragmentFundHostBinding
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.zenbedex.finance.app.R
import ui.items.BoldTextItem
import ui.items.CheckBoxItem
import ui.items.ImageButtonItem

internal class HomeFundHostFragment :
    BaseRecycleFragment<FragmentFundHostBinding>(FragmentFundHostBinding::inflate) {

    /**
     * Set only in onViewCreated, and only when the binding's toolbar exists; updateMessageIcon
     * reads it without a check.
     */
    private lateinit var messageMenu: CheckBoxItem
    private var jockeyFragment: JockeyFragment? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.ctlFund?.apply {

            val messageItem = CheckBoxItem(requireContext(), 0, 1)
            messageItem.setOnClickListener { onMessageClick(this) }
            messageMenu = messageItem
            (addItem(messageItem) as CheckBox?)?.setButtonDrawable(R.drawable.middleware_message)
            addItem(
                BoldTextItem(requireContext())
                    .setTextRes(R.string.middleware_fund_tab_name)
            )

            val refreshButton: RotateImageButton = addItem(
                ImageButtonItem(activity, 1).setImageRes(R.drawable.middleware_ic_refresh)
            )!!
            // 防重复点击：同一按钮在间隔时间内的再次点击被忽略
            refreshButton.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // Settings2 holds the last clicked view's hash code and time. A click from a
                    // different button refreshes at once and records itself. A repeat from this
                    // button refreshes only after the stored duration has passed since the last
                    // accepted click; if the duration were 1000 ms, a tap 400 ms after the
                    // previous refresh would be ignored.
                    val viewId = refreshButton.hashCode()

                    if (viewId == Settings2.getCount()) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - Settings2.getTimeMillis() > Settings2.getDurationMillis()) {
                            Settings2.setTimeMillis(currentTime)
                            refreshButton.startRotation()
                            jockeyFragment?.loadCurrentUrl()
                            // The rotation is only a visual cue and stops after 500 ms, whether or
                            // not the page has finished loading.
                            refreshButton?.postDelayed({ refreshButton.stopRotation() }, 500)
                        }
                    } else {
                        Settings2.setCount(viewId)
                        Settings2.setTimeMillis(System.currentTimeMillis())
                        refreshButton?.startRotation()
                        jockeyFragment?.loadCurrentUrl()
                        refreshButton?.postDelayed({ refreshButton.stopRotation() }, 500)
                    }
                }

            })
        }


        // No space separates the language tag from "skin:", and the key ends with a space; with
        // tag "en-US" and a skin named "dark", the key is "fund_h5 lang:en-USskin:dark ".
        val appendInfo = "fund_h5 lang:${LocaleUtils.getLanguageTag()}" +
                "skin:${SkinManager.skin.name} "

        val fm = childFragmentManager
        val transaction = fm.beginTransaction()


        // If the language or skin changed, the fragment tagged with the previous key is removed in
        // this transaction.
        var key = StringCache.cache.get("fund_h5") as String?
        if (key != null && key != appendInfo) {
            val oldFragment = fm.findFragmentByTag(key)
            if (oldFragment != null) transaction.remove(oldFragment)
        }
        key = appendInfo
        StringCache.cache.put("fund_h5",key)

        var fragment = fm.findFragmentByTag(key)


        // A matching JockeyFragment is reattached if detached and otherwise reused as is. When
        // nothing has this tag, or the fragment with it is another type, a new JockeyFragment is
        // added under the tag.
        if (fragment is JockeyFragment) {
            if (fragment.isDetached) {
                transaction.attach(fragment)
            }
        } else {
            fragment = JockeyFragment()
            transaction.add(R.id.fragment_host_container, fragment, key)
        }

        val config = WebFragmentConfig()
            .setBridgeConfig(
                WebFragmentConfig.BridgeConfig(
                    url = ApiUrlBuilder.buildTertiaryUrl("/fund/home/"),
                    expandUserAgent = UserAgent.getUserAgent(),
                    jockeyProviders = MiddlewareManager.getJockeyProviders(),
                )

            )

        val jkFragment = fragment
        jkFragment.applyConfig(config)

        // Removes any other live fragment in the host container whose tag differs from the current
        // key, including ones the old-key lookup missed.
        for (f in fm.fragments) {
            if (f.id == R.id.fragment_host_container && f.tag != key &&!f.isDetached) {
                transaction.remove(f)
            }
        }

        // A synchronous commit puts the fragment in place before jockeyFragment is assigned and
        // the delayed load runs; allowing state loss avoids an exception if the state was already
        // saved.
        transaction.commitNowAllowingStateLoss()
        jockeyFragment = jkFragment

        binding?.ctlFund?.postDelayed({
            jockeyFragment?.loadCurrentUrl()
        }, 500)


        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        MiddlewareManager.getMessageProtocol().observe(viewLifecycleOwner, Observer {
            updateMessageIcon(it)
        })


    }


    /**
     * 设置消息图标状态
     * @param isNew true=有新消息, false=无新消息
     */
    private fun updateMessageIcon(isNew: Boolean) {
        if (isNew) {
            // 有新消息时显示新消息图标
            messageMenu.checkBox?.setButtonDrawable(
                R.drawable.middleware_message_new
            )
        } else {
            // 无新消息时显示普通图标
            messageMenu.checkBox?.setButtonDrawable(
                R.drawable.middleware_message
            )
        }
    }


    private fun onMessageClick(toolbar: CustomToolbar) {
        RouteNavigator.navigate("/belnorex_message/MessageCenterActivity", toolbar.context)
    }
}
