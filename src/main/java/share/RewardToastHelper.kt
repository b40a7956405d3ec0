/*
 * Shows reward toasts, including one deferred reward recorded through the mutable pendingState and
 * pendingPoint fields and shown by a later showPendingReward call.
 */
package share

import android.content.Context
import app.resources.ResourceIds3
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast

object RewardToastHelper {

    fun showPendingReward(context: Context) {
        if (MiddlewareManager.userProtocol.isLoggedIn() && pendingState == 101) {
            showRewardToast(context, pendingPoint)
        }
        // The reset runs even when the user is logged out, so a pending reward is discarded rather
        // than kept for later.
        pendingState = 100
    }

    fun showRewardToast(context: Context, point: Int) {
        val message = if (point > 0) {
            context.getString(ResourceIds3.rewardWithPoints, point)
        } else {
            context.getString(ResourceIds3.rewardWithoutPoints)
        }

        CustomToast.showToastText(context, message)
    }

    /**
     * Points shown by the pending reward toast.
     */
    @JvmField
    var pendingPoint: Int = -1

    /**
     * 101 while a reward toast is pending; reset to 100 once handled.
     */
    @JvmField
    var pendingState: Int = 100
}
