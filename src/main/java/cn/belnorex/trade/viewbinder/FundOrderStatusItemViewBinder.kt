/*
 * Binds one step of an order's status progress view, shown as a vertical progress tree. Each
 * StepItem fills a row with a title, an optional date and a nested list of description strings,
 * which a per-holder MultiTypeAdapter renders through FundOrderStepDescriptionViewBinder. The
 * item's done flags decide the row's active or dimmed look and the colour of its connectors, and
 * the last row swaps those connectors for a spacer view. Each bind sets every visual property in
 * both branches, so a recycled holder keeps nothing from its previous item.
 */
package cn.belnorex.trade.viewbinder

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.asset.model.StepItem
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ViewIds

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 基金/智投订单详情查询中的状态栏数据展示ViewBinder(进度树图）
 */
class FundOrderStatusItemViewBinder :
    ItemViewBinder<StepItem, FundOrderStatusItemViewBinder.ViewHolder>() {
    companion object {

    }

    /**
     * Looks up every child view once at creation and owns a nested adapter, so each row has its
     * own description list that survives recycling.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: View = itemView.findViewById(ViewIds.statusCard)
        val header: View = itemView.findViewById(ViewIds.statusHeader)
        val footer: View = itemView.findViewById(ViewIds.statusFooter)
        val titleView: TextView = itemView.findViewById(ViewIds.statusTitle)
        val amountView: TextView = itemView.findViewById(ViewIds.statusDate)
        val emptyView: View = itemView.findViewById(ViewIds.statusEmpty)
        val stepsList: RecyclerView = itemView.findViewById(ViewIds.stepList)
        val stepsAdapter: MultiTypeAdapter = MultiTypeAdapter()

        /**
         * The String binder must be registered before the adapter receives items, or the nested
         * list cannot bind its description strings.
         */
        init {
            stepsAdapter.register(String::class.java, FundOrderStepDescriptionViewBinder())
            stepsList.setAdapter(stepsAdapter)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StepItem) {
        val context = holder.itemView.context
        holder.titleView.text = item.statusTitle
        // The date row collapses when stepDate is null or empty, so a step with no date takes no
        // vertical space.
        holder.amountView.visibility = if (item.stepDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.stepsList.visibility =
            if (item.stepDescription.isEmpty()) View.GONE else View.VISIBLE
        holder.amountView.text = item.stepDate
        // The adapter's items are replaced wholesale on each bind, so a full notifyDataSetChanged
        // is needed to refresh the reused nested list.
        holder.stepsAdapter.items = item.stepDescription
        holder.stepsAdapter.notifyDataSetChanged()
        // A finished step gets the active dot and a full-opacity header and text. An unfinished
        // one gets the inactive dot and its text fades to 0.3 alpha.
        if (item.currentStepDone) {
            holder.card.setBackgroundResource(DrawableIds.stepDotActive)
            holder.header.background =
                ColorDrawable(ContextCompat.getColor(context, ColorRes2.progressActive))
            holder.titleView.alpha = 1f
            holder.amountView.alpha = 1f
            holder.stepsList.alpha = 1f
        } else {
            holder.card.setBackgroundResource(DrawableIds.stepDotInactive)
            // The inactive colour is applied as a background resource id, while the active branch
            // resolves a colour into a ColorDrawable. Both end as a solid fill.
            holder.header.setBackgroundResource(ColorRes2.progressInactive)
            holder.titleView.alpha = 0.3f
            holder.amountView.alpha = 0.3f
            holder.stepsList.alpha = 0.3f
        }
        // The footer connector depends only on whether the next step is done, so the segment below
        // this row reflects progress toward the following item.
        if (item.nextStepDone) {
            holder.footer.background = ColorDrawable(ContextCompat.getColor(context, ColorRes2.progressActive))
        } else {
            holder.footer.setBackgroundResource(ColorRes2.progressInactive)
        }
        // The last row has no neighbour to connect to, so both connectors are hidden and emptyView
        // fills the space instead.
        if (item.isLastItem) {
            holder.header.visibility = View.GONE
            holder.footer.visibility = View.GONE
            holder.emptyView.visibility = View.VISIBLE
        } else {
            holder.header.visibility = View.VISIBLE
            holder.footer.visibility = View.VISIBLE
            holder.emptyView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.fundOrderStatusItem, parent, false)
        return ViewHolder(view)
    }
}
