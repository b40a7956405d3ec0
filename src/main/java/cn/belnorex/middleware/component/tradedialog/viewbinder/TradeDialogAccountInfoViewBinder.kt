/*
 * Renders a ClientInfo item as one line of account text in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row without attaching it to the parent, because RecyclerView
 * attaches rows itself. onBindViewHolder fills the holder's cached TextView with a format string
 * built from the client's name and id.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.ClientInfo
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds

class TradeDialogAccountInfoViewBinder : ItemViewBinder<ClientInfo, TradeDialogAccountInfoViewBinder.TradeDialogAccountInfoViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogAccountInfoViewHolder {
        return TradeDialogAccountInfoViewHolder(
            inflater.inflate(LayoutIds.tradeDialogAccountInfo, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogAccountInfoViewHolder,
        item: ClientInfo
    ) {
        // The format resource gets the name as its first argument and the id, already turned into
        // a string, as its second, so both placeholders must take strings.
        holder.accountText.text = holder.itemView.context.getString(
            StringIds.accountInfoFormat,
            item.clientName,
            item.clientId.toString()
        )
    }

    inner class TradeDialogAccountInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountText: TextView = itemView.findViewById(ViewIds.accountInfo)
    }

}
