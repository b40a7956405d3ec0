/*
 * Binds an ActionHolder as the trade-password-free confirmation step of a trade dialog. The
 * confirm button runs the item's action, and the hint opens the trade-password help dialog.
 * Listeners are set again on every bind, so a recycled holder runs the action of the item most
 * recently bound to it.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.TradePwdHelper
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.ActionHolder
import resources.R

/**
 * 免输交易密码.
 */
class TradeDialogWithoutPasswordVerifyViewBinder : ItemViewBinder<ActionHolder, TradeDialogWithoutPasswordVerifyViewBinder.TradeDialogWithoutPasswordVerifyViewHolder>() {
    override fun onBindViewHolder(holder: TradeDialogWithoutPasswordVerifyViewHolder, item: ActionHolder) {
        // Uses the clicked view's context, so the help dialog opens in the context the list is
        // shown in.
        holder.hintView.setOnClickListener {
            TradePwdHelper.showHelpDialog(it.context)
        }
        holder.confirmButton.setOnClickListener {
            Logs.wtf("click confirm in trade password free period")
            // When the action is null, the tap only writes the log line.
            item.action?.call()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TradeDialogWithoutPasswordVerifyViewHolder {
        val view = inflater.inflate(R.layout.trade_dialog_without_verify_password, parent, false)
        return TradeDialogWithoutPasswordVerifyViewHolder(view)
    }

    inner class TradeDialogWithoutPasswordVerifyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val confirmButton = itemView.findViewById(R.id.tv_agree) as TextView
        val hintView = itemView.findViewById(R.id.tv_openAccountBank_hint) as TextView
    }
}
