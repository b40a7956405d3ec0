/*
 * Binds an InvestorPlanList to a card that holds a nested vertical list of InvestorPlan rows, an
 * empty-state label and a "more" link. Each holder sets up its own inner MultiTypeAdapter and
 * RecyclerView once. Every bind swaps in the new list, toggles the empty label and attaches an
 * InvestorClickListener that opens an info dialog.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.InvestorPlan
import app.model.apply.InvestorPlanList
import app.res.ResourceIds
import app.res.ViewIds
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder

class InvestorBinder : ItemViewBinder<InvestorPlanList, InvestorBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemInvestor, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InvestorPlanList) {
        // An empty list shows the label but is still handed to the adapter below, so rows from a
        // previously bound item are cleared.
        if (item.list.isEmpty()) {
            holder.emptyView.visibility = View.VISIBLE
        } else {
            holder.emptyView.visibility = View.GONE
        }
        // A new listener replaces the previous one on each bind; it keeps moreView for its context
        // and its repeat-click check.
        holder.moreView.setOnClickListener(InvestorClickListener(holder.moreView))
        holder.adapter.items = item.list
        holder.adapter.notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.investorList)
        val emptyView: TextView = itemView.findViewById(ViewIds.investorEmpty)
        val moreView: TextView = itemView.findViewById(ViewIds.investorMore)
        val adapter = MultiTypeAdapter()

        /**
         * Runs once per holder, so the divider decoration is added only once; adding it in
         * onBindViewHolder would stack another divider on every rebind.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                LineDividerItemDecoration(
                    ScreenUtils.dpToPx(1f),
                    SkinColorHelper.getNeutralColor(itemView.context),
                    0, 0, false, false
                )
            )
            adapter.register(InvestorPlan::class.java, InvestorItemBinder())
        }
    }

}
