/*
 * Binds a risk statement footer from a DialogTextStyle. The item supplies title and content string
 * resources and a background resource, which onBindViewHolder resolves and applies. The ViewHolder
 * wires its listeners once at creation: tapping the check row flips the checkbox, and the
 * checkbox's change listener hides the detail text while checked and shows it while unchecked.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.LayoutIds
import app.res2.ViewIds
import com.drakeet.multitype.ItemViewBinder
import market.model.DialogTextStyle

class RiskStatementFooterViewBinder : ItemViewBinder<DialogTextStyle, RiskStatementFooterViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: DialogTextStyle) {
        // titleRes, contentRes and bgColorRes are resource ids. Binding leaves the checkbox state
        // and the detail visibility as the holder last had them.
        holder.titleView.text = holder.itemView.context.getString(item.titleRes)
        holder.detailView.text = holder.itemView.context.getString(item.contentRes)
        holder.itemView.setBackgroundResource(item.bgColorRes)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_risk_statement_footer, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(ViewIds.tv_title)
        val detailView: TextView = itemView.findViewById<TextView>(ViewIds.tv_detail)
        val checkBox: CheckBox = itemView.findViewById<CheckBox>(ViewIds.check_box)
        val checkLayout: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.layout_check)

        init {
            checkLayout.setOnClickListener {
                // Setting isChecked fires the change listener below, so a tap on the row also
                // toggles the detail text.
                checkBox.isChecked = !checkBox.isChecked
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                detailView.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
        }
    }
}
