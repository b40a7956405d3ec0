/*
 * Binds an OptionItemModel to a settings row. Each optional part (left icon, description,
 * subtitle, hint text, right icon, switch, badge, divider) is shown or hidden from the model's
 * flags and getter lambdas. The row and its description view each get a click listener. Both
 * listeners share one global debounce state in Settings2 (last view hash and last click time), so
 * a repeat tap on the same view within Settings2.clickInterval is dropped, while a tap on a
 * different view always passes. Row clicks that need login are routed through LoginHelper instead
 * of running directly.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.R
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.ui.core.SwitchButton
import com.drakeet.multitype.ItemViewBinder
import app.login.LoginHelper

class OptionItemViewBinder : ItemViewBinder<OptionItemModel, OptionItemViewBinder.ViewHolder>() {
    /**
     * Child views are looked up once per holder and reused on every rebind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val leftIcon: ImageView = itemView.findViewById(R.id.iv_icon)

        val title: TextView = itemView.findViewById(R.id.tv_title)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val subtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        val extraText: TextView = itemView.findViewById(R.id.tv_extra)

        val rightIcon: ImageView = itemView.findViewById(R.id.iv_right_icon)

        val divider: View = itemView.findViewById(R.id.v_line)

        val badgeIcon = itemView.findViewById<ImageView>(R.id.iv_badge)
        val switchButton = itemView.findViewById<SwitchButton>(R.id.switch_button)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OptionItemModel) {
        val context = holder.itemView.context
        // An iconRes of zero or below means no icon, and the view is removed from layout.
        if (item.iconRes > 0) {
            holder.leftIcon.visibility = View.VISIBLE
            holder.leftIcon.setImageResource(item.iconRes)
        } else {
            holder.leftIcon.visibility = View.GONE
        }

        holder.title.text = item.titleTextGetter(context)

        if (item.showTitle2Button) {
            holder.description.visibility = View.VISIBLE
            // A null title2TextGetter leaves the description visible but with null text.
            holder.description.text = item.title2TextGetter?.invoke(context)
        } else {
            holder.description.visibility = View.GONE
        }

        val subtitle = item.subTitleGetter?.invoke(context)
        // A null getter, a null result or an empty string all hide the subtitle. The hint text
        // below follows the same rule.
        if (subtitle.isNullOrEmpty()) {
            holder.subtitle.visibility = View.GONE
        } else {
            holder.subtitle.visibility = View.VISIBLE
            holder.subtitle.text = subtitle
        }

        val extraText = item.hintTextGetter?.invoke(context)
        if (extraText.isNullOrEmpty()) {
            holder.extraText.visibility = View.GONE
        } else {
            holder.extraText.visibility = View.VISIBLE
            holder.extraText.text = extraText
        }

        if (item.hintIconDrawableGetter != null) {
            holder.rightIcon.visibility = View.VISIBLE
            // The getter configures the ImageView itself rather than returning a drawable.
            item.hintIconDrawableGetter?.invoke(holder.rightIcon)
        } else {
            holder.rightIcon.visibility = View.GONE
        }

        if (item.switchButtonGetter != null) {
            holder.switchButton.visibility = View.VISIBLE
            // The switch is made non-clickable so taps reach the row listener. switchButtonGetter only
            // sets up its state.
            holder.switchButton.isClickable = false
            // The getter receives the switch only to set its appearance or state.
            item.switchButtonGetter?.invoke(holder.switchButton)
        } else {
            holder.switchButton.visibility = View.GONE
        }

        // The badge view's visibility follows showRightArrow; no separate badge flag exists.
        holder.badgeIcon.visibility = if (item.showRightArrow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This overrides the visibility set from switchButtonGetter above. When showSwitchButton is
        // false, the switch stays hidden even if switchButtonGetter is set.
        holder.switchButton.visibility = if (item.showSwitchButton) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (item.showLine) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }

        // This is applied on every bind; a backgroundRes of 0 clears the background.
        holder.itemView.setBackgroundResource(item.backgroundRes)

        val itemView = holder.itemView
        // The listener is replaced on each bind so it captures the current item and context.
        itemView.setOnClickListener {
            // ignore repeated clicks on the same view within the click interval
            if (itemView.hashCode() != Settings2.lastHashCode) {
                Settings2.lastHashCode = itemView.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            // Only accepted taps update the timestamp. For example, if clickInterval were 500,
            // taps on one row at 0 and 300 ms would drop the second, and a tap at 600 ms would
            // pass.
            Settings2.lastClickTime = System.currentTimeMillis()
            val isLoggedIn = MiddlewareManager.userProtocol.isLoggedIn()
            Logs.wtf("on option item click, position = ${holder.adapterPosition}, needLogin = ${item.needLogin}, isLoggedIn = $isLoggedIn")
            // When login is required and the user is not logged in, clickAction is not run now but
            // is handed to LoginHelper.login as loginAction.
            if (item.needLogin && !isLoggedIn) {
                LoginHelper.login(loginAction = {
                    item.clickAction?.invoke(context)
                })
            } else {
                item.clickAction?.invoke(context)
            }
        }

        val description = holder.description
        // The description listener has its own hash key but shares lastClickTime with the row
        // listener, so tapping the row and then the description passes both.
        description.setOnClickListener {
            // ignore repeated clicks on the same view within the click interval
            if (description.hashCode() != Settings2.lastHashCode) {
                Settings2.lastHashCode = description.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            Settings2.lastClickTime = System.currentTimeMillis()
            // This calls title2Getter, not title2TextGetter, which supplied the text. If it is
            // null, the tap only updates the debounce state.
            item.title2Getter?.invoke(holder.description)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_option_item, parent, false)
        return ViewHolder(itemView)
    }
}
