/*
 * Binds the personal center service row, with three tappable areas for rewards, favorites and more
 * services, plus badge counts from PersonalNumModel. Every bind installs fresh click listeners.
 * Each listener is guarded by the same throttle, which stores the last tapped view's hash code and
 * tap time in Settings2, so that state is shared by all three areas. After a tap passes, each area
 * handles login in its own way: rewards checks the login state itself, favorites leaves it to the
 * router, and more services always goes through checkLogin.
 */
package cn.belnorex.mine.viewbinder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import app.login.LoginHelper.checkLogin
import app.margin.RouteNavigator
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import com.drakeet.multitype.ItemViewBinder

/**
 * 中心服务
 *
 * 三个入口：我的奖励（需登录后打开网页）、我的收藏、更多服务（需登录，系统维护时弹窗提示）。
 * 奖励与收藏数量超过 999 时显示 "999+"。
 */
class CenterServiceViewBinder : ItemViewBinder<PersonalNumModel, CenterServiceViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.centerService, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PersonalNumModel) {
        // ===== 我的奖励区域（防重复点击） =====
        holder.rewardsLayout.setOnClickListener{ view ->
            val step = view.hashCode()
            // 点击防重, 同一 View 在间隔时间内的重复点击会被拦截
            val now = Settings2.timeMillis
            // Settings2.count holds the hash code of the last view that passed the throttle. A tap
            // on a different view always passes and restarts the timer, while a repeat tap on the
            // same view passes only once more than durationMillis has elapsed. For example, with
            // durationMillis at 500, a second tap 300 ms later is dropped, and one 600 ms later
            // passes and resets the timestamp.
            val strike = Settings2.count
            if (step != strike) {
                Settings2.count = step
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - now > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                }else{
                    return@setOnClickListener
                }
            }

            // The throttle state is already updated here, so a tap dropped for lack of a current
            // activity still counts toward the interval.
            val activity = ActivityStackManager.instance.currentActivity ?: return@setOnClickListener

            // open captures the activity found at tap time, so after a deferred login the page
            // opens from that same activity.
            fun open() {
                Navigator.openWebPage(
                    activity,
                    ApiUrlBuilder.buildTertiaryUrl("/activity/#/rewards"),
                    getStringValue(StringIds.rewardsTitle)
                )
            }

            if (MiddlewareManager.userProtocol.isLoggedIn()) {
                // 当前已登录，直接跳转
                open()
            } else {
                // 当前未登录，去登录成功后跳转
                checkLogin({ open() })
            }
        }

        // ===== 我的收藏区域（防重复点击） =====
        holder.favorLayout.setOnClickListener{ view ->
            val step = view.hashCode()
            // 点击防重, 同一 View 在间隔时间内的重复点击会被拦截
            val now = Settings2.timeMillis
            val strike = Settings2.count
            if (step != strike) {
                Settings2.count = step
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - now > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                }else{
                    return@setOnClickListener
                }
            }

            // The activity itself is unused; the lookup only drops the tap when no activity is
            // current.
            ActivityStackManager.instance.currentActivity ?: return@setOnClickListener

            // isNeedLogin = true hands the login check to the router.
            RouteNavigator.navigate("/belnorex_mine/CollectionActivity", isNeedLogin = true)
        }

        // ===== 更多服务区域（防重复点击） =====
        holder.collectionLayout.setOnClickListener{ view ->
            val step = view.hashCode()
            // 点击防重, 同一 View 在间隔时间内的重复点击会被拦截
            val now = Settings2.timeMillis
            val strike = Settings2.count
            if (step != strike) {
                Settings2.count = step
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - now > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                }else{
                    return@setOnClickListener
                }
            }


            fun showMoreServices() {
                // During maintenance, a one-button dialog shows the maintenance time text instead
                // of opening the page, falling back to a default string when that text is null.
                if (NotificationPopupHelper.isMaintenanceActive()) {
                    val activity = ActivityStackManager.instance.currentActivity ?: return

                    DialogManager.createSingleButtonDialog(
                        context = activity,
                        alertMsg = (NotificationPopupHelper.getMaintenanceTimeText(activity) ?: activity.getString(StringIds.maintenanceDefaultContent)),// 设置内容
                        button = activity.getString(StringIds.iKnow),
                        alertMsgGravity = Gravity.START
                    ).show()
                } else {
                    Logs.log("click to enter more service page")
                    // The activity is looked up inside the callback, so after login it is
                    // whichever activity is current by then.
                    val activity = ActivityStackManager.instance.currentActivity ?: return

                    RouteNavigator.routeTo("/belnorex_trade/TradeAllServiceActivity", activity) {
                        withInt("key_function_service_type", 1)
                    }
                }
            }
            // showMoreServices is handed to checkLogin as its callback, the same way the rewards
            // branch passes open() when the user is not logged in.
            checkLogin(::showMoreServices)
        }

        // Counts above 999 collapse to 999+, so 1000 shows 999+ while 999 shows 999; a null count
        // shows 0.
        holder.rewardsCountView.text = item.rewardNum?.let {
            if (it > 999) "999+" else it.toString()
        } ?: "0"

        holder.favorCountView.text = item.favorNum?.let {
            if (it > 999) "999+" else it.toString()
        } ?: "0"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rewardsLayout: LinearLayout = itemView.findViewById(ViewIds.rewardsLayout)
        val favorLayout: LinearLayout = itemView.findViewById(ViewIds.favorLayout)
        val collectionLayout: LinearLayout = itemView.findViewById(ViewIds.serviceLayout)
        // 奖励角标数字
        val rewardsCountView: TextView = itemView.findViewById(ViewIds.rewardsCount)
        // 收藏角标数字
        val favorCountView: TextView = itemView.findViewById(ViewIds.favorCount)
    }
}
