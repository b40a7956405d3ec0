/*
 * Renders the top user-info row of a MultiType list, choosing a logged-in layout or a guest layout
 * from MineUiState.isLoggedIn. The logged-in branch reads the avatar, VIP flag and login uin from
 * MiddlewareManager's user protocol rather than from the item. It sends avatar taps to the
 * personal-info route and copy-icon taps to the clipboard, while the guest branch only wires the
 * login button. Both tap handlers share the global Settings2 count/timeMillis pair as a repeat-tap
 * guard, so a tap on one guarded view resets the guard for every other.
 */
package cn.belnorex.mine.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginHelper
import app.margin.RouteNavigator
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ClipboardHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.R
import cn.belnorex.mine.model.MineUiState
import com.drakeet.multitype.ItemViewBinder

class UserInfoViewBinder : ItemViewBinder<MineUiState, UserInfoViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val loginArea = itemView.findViewById<View>(R.id.login_area)
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)
        val clearView = itemView.findViewById<ImageView>(R.id.iv_clear)
        val vipIconView = itemView.findViewById<ImageView>(R.id.iv_vip)
        val idView = itemView.findViewById<TextView>(R.id.tv_id)
        val loginButtonView = itemView.findViewById<TextView>(R.id.tv_login)
        val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_content)
        val guestLayout = itemView.findViewById<LinearLayout>(R.id.ll_guest)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.fragment_mine_top_userinfo_item, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Every bind goes through one of the two branches, and each sets the visibility of both
     * contentLayout and guestLayout, so a recycled holder never keeps the other state's layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MineUiState) {
        if (item.isLoggedIn) {
            bindLoggedInView(holder, item)
        } else {
            bindGuestView(holder, item)
        }
    }

    private fun bindLoggedInView(holder: ViewHolder, item: MineUiState) {
        holder.contentLayout.setVisibility(View.VISIBLE)
        holder.guestLayout.setVisibility(View.GONE)

        val context = holder.itemView.getContext()
        val avatarView = holder.avatarView
        // Repeat-tap guard: the view's hashCode is the key stored in Settings2.count. A tap with a
        // different key always passes and restarts the timer. A tap with the same key passes only
        // if more than Settings2.durationMillis has elapsed since the last accepted tap; with a
        // window of D ms, a second tap exactly D ms later is still dropped because the check is
        // <=.
        avatarView.setOnClickListener {
            val tag = avatarView.hashCode()
            val previousTag = Settings2.count
            if (tag != previousTag) {
                Settings2.count = tag
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("on user photo click, isLogin = true")
            } else {
                val now = System.currentTimeMillis()
                val duration = now - Settings2.timeMillis
                if (duration <= Settings2.durationMillis) {
                    return@setOnClickListener
                }
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("on user photo click, isLogin = true")
            }
            RouteNavigator.navigate(
                    "/belnorex_mine/PersonalInfoActivity",
                    avatarView.context
            )
        }
        holder.loginArea.setVisibility(View.VISIBLE)
        val protocol = MiddlewareManager.getUserProtocol()
        val avatarUrl = protocol.getUserAvatar()
        // The name text comes from the item's privacyPolicy field, while the avatar, VIP flag and
        // uin below come from the user protocol.
        holder.nameView.setText(item.privacyPolicy)

        val avatarImageView = holder.avatarView
        avatarImageView.loadUrl(avatarUrl, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)

        // Both branches set visibility, so a recycled row bound earlier for a VIP user does not
        // keep the icon for a non-VIP one.
        if (protocol.isVipUser()) {
            holder.vipIconView.setImageResource(R.drawable.ic_vip)
            holder.vipIconView.setVisibility(View.VISIBLE)
        } else {
            holder.vipIconView.setVisibility(View.GONE)
        }

        val uin = protocol.getLoginUin()
        // The uin is formatted into the App_5026 string resource, so that resource's placeholder
        // must accept a String.
        holder.idView.text = String.format(context.getString(R.string.App_5026), uin)

        holder.clearView.setVisibility(View.VISIBLE)
        holder.clearView.setImageResource(R.drawable.ic_copy)
        // The clear view serves as a copy button here; its listener is replaced on each bind, so
        // it always copies the uin captured by the latest bind.
        holder.clearView.setOnClickListener {
            copyUin(context, uin, it)
        }
    }

    private fun bindGuestView(holder: ViewHolder, item: MineUiState) {
        holder.contentLayout.setVisibility(View.GONE)
        holder.guestLayout.setVisibility(View.VISIBLE)

        val loginButtonView = holder.loginButtonView
        // Same Settings2 repeat-tap guard as the avatar handler, keyed on the login button's
        // hashCode; accepted taps reach LoginHelper.login() through navigateToLogin.
        loginButtonView.setOnClickListener {
            val tag = loginButtonView.hashCode()
            val previousTag = Settings2.count
            if (tag != previousTag) {
                Settings2.count = tag
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("on login btn click, isLogin = false")
            } else {
                val now = System.currentTimeMillis()
                val duration = now - Settings2.timeMillis
                if (duration <= Settings2.durationMillis) {
                    return@setOnClickListener
                }
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("on login btn click, isLogin = false")
            }
            navigateToLogin()
        }
    }

    companion object {
        /**
         * Hands the uin text to ClipboardHelper with the context captured at bind time.
         */
        private fun copyUin(context: Context, uin: String, anchor: View) {
            ClipboardHelper.copyToClipboard(context, uin)
        }
    }

    private fun navigateToLogin() {
        LoginHelper.login()
    }
}
