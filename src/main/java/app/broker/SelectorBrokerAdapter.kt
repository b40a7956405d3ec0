/*
 * Lists brokers for selection and marks the row whose brokerId equals the stored selectedBrokerId
 * with the selected text style and a visible check icon. Every row is first reset by bindNoneRow,
 * which hides the icon, so only matching rows show it after binding. updateItems sets the
 * selection and the list together.
 */
package app.broker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.TextStyleIds
import app.res.ViewIds
import cn.belnorex.data.network.entity.stock.news.BrokerHoldDetailResponse

class SelectorBrokerAdapter : BaseAdapter() {

    /**
     * Stays null until updateItems is called, so no row matches before then.
     */
    private var selectedBrokerId: String? = null

    private var items: List<BrokerHoldDetailResponse.BrokerItem> = mutableListOf()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): BrokerHoldDetailResponse.BrokerItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = if (convertView == null) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(ResourceIds.selectorBrokerItem, parent, false)

            val viewHolder = ViewHolder().apply {
                brokerName = itemView.findViewById(ViewIds.tvBrokerName)
                checkIcon = itemView.findViewById(ViewIds.checkIcon)
                // The row view is kept so that its context can be passed to setTextAppearance.
                this.itemView = itemView
            }
            itemView.tag = viewHolder
            itemView
        } else {
            convertView
        }

        val viewHolder = view.tag as ViewHolder
        bindNoneRow(viewHolder, parent.context)

        run {
            val item = items[position]
            viewHolder.brokerName.text = item.brokerName
            // The match uses string equality, so any item that shares the selected id is marked as
            // well.
            if (selectedBrokerId == item.brokerId) {
                viewHolder.brokerName.setTextAppearance(
                    viewHolder.itemView.context,
                    TextStyleIds.styleSelected
                )
                viewHolder.checkIcon.visibility = View.VISIBLE
            } else {
                viewHolder.brokerName.setTextAppearance(
                    viewHolder.itemView.context,
                    TextStyleIds.styleNormal
                )
            }
        }

        return view
    }

    fun updateItems(items: List<BrokerHoldDetailResponse.BrokerItem>?, selectedBrokerId: String) {
        // The selection is stored even when items is null, but notifyDataSetChanged runs only with
        // a non-null list, so visible rows show the new selection only after they are bound again.
        this.selectedBrokerId = selectedBrokerId
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    private fun bindNoneRow(viewHolder: ViewHolder, context: Context) {
        viewHolder.brokerName.setText(ResourceIds2.emptyPlaceholder)
        viewHolder.brokerName.setTextAppearance(context, TextStyleIds.styleNormal)
        viewHolder.checkIcon.visibility = View.INVISIBLE
    }

    class ViewHolder {
        lateinit var brokerName: TextView
        lateinit var checkIcon: View
        lateinit var itemView: View
    }
}
