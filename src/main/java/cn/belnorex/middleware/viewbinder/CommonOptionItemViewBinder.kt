/*
 * Binds a CommonOptionItemModel to an option row whose icon, title, subtitle, hint text, hint
 * icon, arrow, divider and background all come from the model. Texts are produced by getter
 * functions called with the row's context at bind time. A tap goes to onOptionItemClick, which
 * reads login state from MiddlewareManager.userProtocol. When the item needs login and the user is
 * logged out, the click action is deferred to LoginHelper's login callback; otherwise
 * runClickAction calls the item's clickAction at once.
 */
package cn.belnorex.middleware.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginHelper
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonOptionItemModel
import com.drakeet.multitype.ItemViewBinder

/**
 * 通用选项 binder
 */
class CommonOptionItemViewBinder : ItemViewBinder<CommonOptionItemModel, CommonOptionItemViewBinder.ViewHolder>() {

  override fun onBindViewHolder(holder: ViewHolder, item: CommonOptionItemModel) {
    val context = holder.itemView.context

    // Only positive resource ids are applied; zero or a negative value means no icon, and the view
    // is hidden on the next line instead.
    if (item.iconRes > 0) {
      holder.icon.setImageResource(item.iconRes)
    }
    // Visibility is set on every bind, in both cases, because holders are recycled and may still
    // show an earlier item's state.
    holder.icon.isVisible = item.iconRes > 0

    holder.title.text = item.titleTextGetter(context)
    val subTitle = item.subTitleGetter?.invoke(context)
    // An empty subtitle is treated like null: the text is left untouched and the view is hidden
    // below.
    subTitle?.takeIf { it.isNotEmpty() }?.let {
      holder.subTitle.text = it
    }
    holder.subTitle.isVisible = !subTitle.isNullOrEmpty()

    val hint = item.hintTextGetter?.invoke(context)
    hint?.takeIf { it.isNotEmpty() }?.let {
      holder.hint.text = it
    }
    holder.hint.isVisible = !hint.isNullOrEmpty()

    // The getter receives the ImageView itself and sets its content; when there is no getter, the
    // icon is hidden.
    item.hintIconDrawableGetter?.invoke(holder.hintIcon)
    holder.hintIcon.isVisible = item.hintIconDrawableGetter != null

    holder.rightArrow.isVisible = item.showRightArrow
    holder.line.isVisible = item.showLine
    holder.itemView.setBackgroundResource(item.backgroundRes)
    // The listener is replaced on each bind, so the captured item and context always belong to the
    // row's current item.
    holder.itemView.setOnClickListener {
      onOptionItemClick(holder, item, context, it)
    }
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
    val root = inflater.inflate(ResourceIds2.middleware_item_common_option_layout, parent, false)
    return ViewHolder(root)
  }

  private companion object {
    fun onOptionItemClick(holder: ViewHolder, item: CommonOptionItemModel, context: Context, v: View) {
      val isLoggedIn = MiddlewareManager.userProtocol.isLoggedIn()
      // The adapter position is read at click time and can be RecyclerView.NO_POSITION (-1) if the
      // holder is being removed.
      Logs.wtf("on option item click, position = ${holder.adapterPosition}, needLogin = ${item.needLogin}, isLoggedIn = $isLoggedIn")
      if (item.needLogin && !isLoggedIn) {
        // run the click action only after a successful login
        LoginHelper.login(loginAction = {
          runClickAction(item, context)
        })
      } else {
        runClickAction(item, context)
      }
    }

    fun runClickAction(item: CommonOptionItemModel, context: Context) {
      // With a null clickAction, a tap does nothing beyond the login check and the log line.
      item.clickAction?.let {
        it.invoke(context)
      }
    }
  }

  class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    val icon: ImageView = root.findViewById(ResourceIds.icon)
    val title: TextView = root.findViewById(ResourceIds.title)
    val subTitle: TextView = root.findViewById(ResourceIds.subTitle)
    val hint: TextView = root.findViewById(ResourceIds.hint)
    val hintIcon: ImageView = root.findViewById(ResourceIds.hintIcon)
    val line: View = root.findViewById(ResourceIds.line)
    val rightArrow: ImageView = root.findViewById(ResourceIds.rightArrow)
  }
}
