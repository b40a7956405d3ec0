/*
 * Supplies a static footer row for FundFootModel. It inflates the item_fund_foot layout and binds
 * nothing from the model into it.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.FundFootModel
import trade.R

class FundFootViewBinder : ItemViewBinder<FundFootModel, FundFootViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FundFootViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.item_fund_foot, parent, false)
        )
    }

    /**
     * Left empty, so the footer looks the same for every FundFootModel.
     */
    override fun onBindViewHolder(holder: FundFootViewBinder.ViewHolder, item: FundFootModel) {
    }
}
