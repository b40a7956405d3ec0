/*
 * Swaps login fragments inside one child container, one per numeric type, each found again by its
 * tag. The arguments give the first type, the activity-finish flag and the channel. The flag is
 * pushed to LoginActivity whenever the view is created and passed into every child. The current
 * type is saved, so the same child returns after recreation.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.user.widget.MultiLoginSelectorDialog
import cn.belnorex.user.widget.MultiLoginType
import app.resources3.IntResources
import app.resources3.ViewIds

class LoginHostFragment : BaseNormalFragment() {

    /**
     * 5 selects LoginFragment, which is the only child that is also given the channel.
     */
    private var loginType: Int = 5
    private var canFinishActivity: Boolean = false
    private var channel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginType = arguments?.getInt(KEY_LOGIN_TYPE) ?: 5
        canFinishActivity = arguments?.getBoolean(KEY_FROM_THIRD_REQUEST) ?: false
        channel = arguments?.getString(KEY_LOGIN_CHANNEL)
        // Saved state wins over the arguments, so a type switched to before recreation is kept.
        if (savedInstanceState != null) {
            loginType = savedInstanceState.getInt(STATE_RESTORE_LOGIN_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? LoginActivity)?.setCanFinish(canFinishActivity)
        return inflater.inflate(
            IntResources.passport_fragment_login_host,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchLoginType(loginType)
    }

    /**
     * The dialog is built with an empty list and then given newList. The chosen type is switched
     * to at once.
     */
    internal fun showLoginSelector(newList: List<MultiLoginType>) {
        MultiLoginSelectorDialog(requireContext(), list = emptyList(), loginAction = {
            switchLoginType(it)
        }).updateData(newList).show()
    }

    /**
     * Also updates loginType for onSaveInstanceState. Example: 2 gives tag "LOGIN_TYPE2", and an
     * existing fragment with that tag is reattached if detached, otherwise a new one is added. An
     * unlisted type such as 9 builds CompanyAuthLoginFragment but keeps tag "LOGIN_TYPE9".
     */
    fun switchLoginType(mLoginType: Int) {
        loginType = mLoginType
        val targetFragment = ViewIds.container
        val targetType = "LOGIN_TYPE$mLoginType"
        val transaction = childFragmentManager.beginTransaction()
        val targetFragmentInstance = childFragmentManager.findFragmentByTag(targetType)
        if (targetFragmentInstance != null) {
            if (targetFragmentInstance.isDetached) {
                transaction.attach(targetFragmentInstance)
            }
        } else {
            when(targetType) {
                "LOGIN_TYPE1" -> AccountLoginFragment.newInstance(canFinishActivity)
                "LOGIN_TYPE2" -> UidEmailLoginFragment.newInstance(canFinishActivity)
                "LOGIN_TYPE3" -> CompanyAuthLoginFragment.newInstance(canFinishActivity)
                "LOGIN_TYPE4" -> EsopEmailLoginFragment.newInstance(canFinishActivity)
                "LOGIN_TYPE5" -> LoginFragment.newInstance(channel, canFinishActivity)
               else -> CompanyAuthLoginFragment.newInstance(canFinishActivity)
            }.also {
                transaction.add(targetFragment, it, targetType)
            }
        }
        // Every other non-detached fragment in the container is removed, so one login view stays.
        // Fragments added in this transaction are not yet in this list.
        val activeFragments = childFragmentManager.fragments
        activeFragments.forEach { fragment ->
            if (fragment.id == targetFragment && fragment.tag != targetType && !fragment.isDetached) {
                transaction.remove(fragment)
            }
        }
        // Runs synchronously, so the switch is done when the method returns, even after state has
        // been saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_RESTORE_LOGIN_TYPE, loginType)
    }

    companion object {
        private const val STATE_RESTORE_LOGIN_TYPE = "LOGIN_TYPE_RESTORY"
        private const val KEY_LOGIN_TYPE = "LOGIN_TYPE"
        private const val KEY_FROM_THIRD_REQUEST = "CAN_FINISH_ACTIVITY"
        private const val KEY_LOGIN_CHANNEL = "channel"

        /**
         * Uses the same keys onCreate reads; channel may be null.
         */
        fun createArguments(loginType: Int, canFinishActivity: Boolean, channel: String?): Bundle {
            return bundleOf(
                KEY_LOGIN_TYPE to loginType,
                KEY_FROM_THIRD_REQUEST to canFinishActivity,
                KEY_LOGIN_CHANNEL to channel,
            )
        }
    }

}
