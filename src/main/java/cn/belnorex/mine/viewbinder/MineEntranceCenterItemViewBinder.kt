/*
 * Binds one tile of the entrance grid, taking its icon, background, title, subtitle and action
 * text from resource ids on the EntranceModel. A tap first passes through the throttle kept in the
 * shared Settings2 state. It then runs the model's clickListener directly. When the entrance needs
 * login and the user is not logged in, it instead passes that listener to LoginHelper.login as its
 * loginAction.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.model.EntranceModel
import com.drakeet.multitype.ItemViewBinder
import app.login.LoginHelper
import app.res3.LayoutIds
import app.res3.ViewIds

class MineEntranceCenterItemViewBinder :
   ItemViewBinder<EntranceModel, MineEntranceCenterItemViewBinder.MineEntranceCenterItemViewHolder>() {
   override fun onCreateViewHolder(
      inflater: LayoutInflater,
      parent: ViewGroup,
   ): MineEntranceCenterItemViewHolder {
      return MineEntranceCenterItemViewHolder(inflater.inflate(LayoutIds.entranceCenterItem, parent, false))
   }

   override fun onBindViewHolder(holder: MineEntranceCenterItemViewHolder, item: EntranceModel) {
      val context = holder.itemView.context
      holder.iconImage.setImageResource(item.entranceIconRes)
      holder.containerLayout.setBackgroundResource(item.entranceBgRes)
      // The title resource is used as a format string filled with extraInfo; a title with no
      // placeholder ignores the extra argument.
      holder.titleText.text = context.getString(item.entranceTextRes, item.extraInfo)
      holder.subtitleText.setText(item.entranceContentRes)
      holder.actionText.text = context.getString(item.entranceTipsRes)
      holder.itemView.setOnClickListener {
         // Repeated clicks on the same view within the throttle interval are ignored
         val hashCode = holder.itemView.hashCode()
         // A tap is accepted when a different view was clicked last, or when more than
         // durationMillis have passed since the last accepted click on this tile. The timestamp is
         // updated before the action runs.
         if (Settings2.count != hashCode) {
            Settings2.count = hashCode
            Settings2.timeMillis = System.currentTimeMillis()
         } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
            Settings2.timeMillis = System.currentTimeMillis()
         } else {
            // The tap came too soon after the last accepted click on this tile, so it is dropped.
            return@setOnClickListener
         }
         // Login state is read at click time rather than bind time, so it follows a login or
         // logout that happens while the list stays on screen.
         val isLoggedIn = MiddlewareManager.userProtocol.isLoggedIn()
         Logs.wtf(
            "on entranceItem item click, position = ${holder.adapterPosition}, " +
               "needLogin = ${item.needLogin}, isLoggedIn = $isLoggedIn"
         )
         // Only entrances flagged needLogin are gated; all others run even when the user is logged
         // out.
         if (item.needLogin && !isLoggedIn) {
            LoginHelper.login(
               loginAction = {
                  item.clickListener.invoke()
               })
         } else {
            item.clickListener.invoke()
         }
      }
   }

   class MineEntranceCenterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val iconImage: ImageView = itemView.findViewById(ViewIds.entranceIcon)
      val titleText: TextView = itemView.findViewById(ViewIds.entranceTitle)
      val containerLayout: ConstraintLayout = itemView.findViewById(ViewIds.entranceContainer)
      val subtitleText: TextView = itemView.findViewById(ViewIds.entranceContent)
      val actionText: TextView = itemView.findViewById(ViewIds.entranceTips)
   }
}
