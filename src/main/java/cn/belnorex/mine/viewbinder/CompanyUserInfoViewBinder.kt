/*
 * Binds the account header row: it shows the trade account with the nickname and the user id, and
 * a switch icon whose visibility comes from the model. Each bind replaces the three click
 * listeners, so they capture the current AccountHeaderModel. All three go through the same
 * throttle kept in the shared Settings2 object. The copy icon copies the uid to the clipboard,
 * while the switch icon and the account name both call the model's onClickAction with the view
 * that was tapped.
 */
package cn.belnorex.mine.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.helper.ClipboardHelper
import cn.belnorex.mine.model.AccountHeaderModel
import com.drakeet.multitype.ItemViewBinder
import app.res3.LayoutIds
import app.res3.ViewIds

class CompanyUserInfoViewBinder :
   ItemViewBinder<AccountHeaderModel, CompanyUserInfoViewBinder.ViewHolder>() {

   override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
      return ViewHolder(inflater.inflate(LayoutIds.companyUserInfo, parent, false))
   }

   @SuppressLint("SetTextI18n")
   override fun onBindViewHolder(holder: ViewHolder, item: AccountHeaderModel) {
      // Shown as "trade - nick"; a null field prints as the word null through the string template.
      holder.mAcctountName.text = "${item.tradeAccount} - ${item.nickName}"
      holder.idText.text = "ID:${item.uid}"

      // Repeated clicks on the same view within the throttle interval are ignored
      holder.mIvCopyIcon.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View) {
            // Settings2.count holds the hash of the last clicked view and timeMillis the time of
            // its last accepted click. A click on a different view is always accepted; a click on
            // the same view is accepted only after more than durationMillis. If durationMillis
            // were 500, a second tap here at 300 ms would be dropped and one at 600 ms would copy
            // again. The state is global, so a throttled click on any other view resets it.
            val hashCode = holder.mIvCopyIcon.hashCode()
            if (Settings2.count != hashCode) {
               Settings2.count = hashCode
               Settings2.timeMillis = System.currentTimeMillis()
               ClipboardHelper.copyToClipboard(holder.mIvCopyIcon.context, item.uid)
            } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
               Settings2.timeMillis = System.currentTimeMillis()
               ClipboardHelper.copyToClipboard(holder.mIvCopyIcon.context, item.uid)
            }
         }
      })

      holder.mIvSiwtchAcc.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View) {
            val hashCode = holder.mIvSiwtchAcc.hashCode()
            if (Settings2.count != hashCode) {
               Settings2.count = hashCode
               Settings2.timeMillis = System.currentTimeMillis()
               // The switch icon and the account name call the same onClickAction; the view passed
               // in tells the action which one was tapped.
               item.onClickAction.onClick(holder.mIvSiwtchAcc)
            } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
               Settings2.timeMillis = System.currentTimeMillis()
               item.onClickAction.onClick(holder.mIvSiwtchAcc)
            }
         }
      })
      holder.mAcctountName.setOnClickListener(object : View.OnClickListener {
         override fun onClick(v: View) {
            val hashCode = holder.mAcctountName.hashCode()
            if (Settings2.count != hashCode) {
               Settings2.count = hashCode
               Settings2.timeMillis = System.currentTimeMillis()
               item.onClickAction.onClick(holder.mAcctountName)
            } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
               Settings2.timeMillis = System.currentTimeMillis()
               item.onClickAction.onClick(holder.mAcctountName)
            }
         }
      })
      // This sets visibility only; the listener above stays attached even while the icon is
      // hidden.
      holder.mIvSiwtchAcc.isVisible = item.showSwitch
   }

   class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val mAcctountName = itemView.findViewById<TextView>(ViewIds.accountName)
      val mIvSiwtchAcc = itemView.findViewById<ImageView>(ViewIds.switchAccount)
      val idText = itemView.findViewById<TextView>(ViewIds.userId)
      val mIvCopyIcon = itemView.findViewById<View>(ViewIds.copyIcon)

   }
}
