/*
 * Lists login accounts, one row per acct showing its trade account and company name, with a check
 * icon on the row whose tradeAccount matches the selected one. A click must pass a debounce kept
 * in the shared Settings2 fields and is ignored when the item is already selected. Otherwise the
 * adapter stores the item as selected, redraws every row and hands the item to onItemClick.
 */
package cn.belnorex.user.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse.acct
import app.resources3.IntResources
import app.resources3.ViewIds

/**
 * selectAcct is replaced on each accepted click; the check icon matches by tradeAccount, while the
 * click handler compares the whole item with ==.
 */
internal class MultiCompanyLoginAdapter(
    private val list: List<acct>,
    private var selectAcct: acct?,
    private val onItemClick: (acct) -> Unit
) : RecyclerView.Adapter<MultiCompanyLoginAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: AppCompatTextView = itemView.findViewById(ViewIds.titleText)
        val checkedIcon: ImageView = itemView.findViewById(ViewIds.checkedIcon)

        fun bind(item: acct) {
            titleText.text = "${item.tradeAccount} - ${item.companyName}"
            checkedIcon.isVisible = item.tradeAccount == selectAcct?.tradeAccount
            itemView.setOnClickListener {
                // Ignore repeated clicks on the same view within the debounce interval
                if (Settings2.count != itemView.hashCode()) {
                    Settings2.count = itemView.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    if (selectAcct == item) {
                        return@setOnClickListener
                    }
                } else {
                    if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                        Settings2.timeMillis = System.currentTimeMillis()
                        if (selectAcct == item) {
                            return@setOnClickListener
                        }
                    } else {
                        return@setOnClickListener
                    }
                }

                selectAcct = item
                // Rebinds all rows because the selection moved without any change to the list,
                // which hides the previous row's check icon and shows the new one.
                notifyDataSetChanged()
                onItemClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    IntResources.itemMultiCompanyLogin,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
