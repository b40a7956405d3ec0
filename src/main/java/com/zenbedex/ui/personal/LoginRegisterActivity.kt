/*
 * Hosts a register container and a login fragment in one frame layout built in code, and shows one
 * of them at a time. launch passes the starting tab type and a close action as extras. The first
 * switchTab call creates both fragments with that close action and adds them; later calls only
 * hide one and show the other. Event names given to switchTab are kept for refreshContainer, and
 * activity results are forwarded to both fragments.
 */
package com.zenbedex.ui.personal

import android.app.Activity
import android.content.Intent

import com.zenbedex.R
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.core.base.ResultFragment

import java.util.ArrayList

import org.jetbrains.anko.frameLayout

class LoginRegisterActivity : BaseActivity() {
    private val containerId: Int = R.id.login_register_activity_home
    private val fragments: ArrayList<ResultFragment> = arrayListOf()
    var loginEvent: String? = null
        private set
    var createEvent: String? = null
        private set
    var tabEvent: String? = null
        private set
    companion object {
        private val INIT_TYPE_KEY = "init_type"
        private val CLOSE_ACTION_KEY = "close_action"
        @JvmStatic
        fun launch(context: Activity, initType: Int, closeAction: Int) {
            val intent = Intent(context, LoginRegisterActivity::class.java)
            intent.putExtra(INIT_TYPE_KEY, initType)
            intent.putExtra(CLOSE_ACTION_KEY, closeAction)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Fragment transactions target containerId, so this layout must exist with that id before
        // switchTab adds the fragments.
        frameLayout {
            id = containerId
        }
        // Without an init_type extra, the default 1 selects the login page.
        val initType = intent.getIntExtra(INIT_TYPE_KEY, 1)
        switchTab(initType, null, null, null)
        initTabs(arrayOf("login_event","create_event"))
    }

    override fun getLayoutType(): Int {
        return 1
    }

    // Type 2 shows and reloads the register container, type 0 shows it, any other type shows the login page.
    fun switchTab(loginType: Int,loginEvent: String?,createEvent: String?,tabEvent: String?) {
        this.loginEvent = loginEvent
        this.createEvent = createEvent
        this.tabEvent = tabEvent
        val transaction = getFragmentManager().beginTransaction()
        // Index 0 is always the register container and index 1 the login fragment; the casts to
        // RegisterContainerFragment rely on this.
        if (fragments.isEmpty()) {
            val closeAction = intent.getIntExtra(CLOSE_ACTION_KEY, 0)
            fragments.add(RegisterContainerFragment.newInstance(closeAction))
            fragments.add(LoginFragment.newInstance(closeAction))
            transaction.add(containerId, fragments[0])
            transaction.add(containerId, fragments[1])
        }
        if (2 == loginType) {
            transaction.hide(fragments[1])
            transaction.show(fragments[0])
            val register = fragments[0] as RegisterContainerFragment
            register.reload()
        } else {
            if (loginType == 0) {
                transaction.hide(fragments[1])
                transaction.show(fragments[0])
            } else {
                transaction.hide(fragments[0])
                transaction.show(fragments[1])
            }
        }
        transaction.commit()
    }

    /**
     * Needs switchTab to have filled the list first, as initView does; after onDestroy clears the
     * list, fragments[0] has nothing to return.
     */
    fun refreshContainer() {
        val register = fragments[0] as RegisterContainerFragment
        register.setEvents(loginEvent,createEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both fragments, whichever one started the request.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        fragments.clear()
        super.onDestroy()
    }
}
