/*
 * Binds one hot fund row: an icon, a title, a subtitle, and a rate text formatted by
 * FundViewUtils. A tap opens the fund info route for the fund's code.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import com.drakeet.multitype.ItemViewBinder
import common.FundViewUtils
import common.RoutePaths
import model.HotFundItem
import res.R
import router.Router

class HotFundItemViewBinder :
    ItemViewBinder<HotFundItem, HotFundItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HotFundItem) {
        val context = holder.itemView.context
        // A non-null but empty title shows "--". The subtitle may also be null, and both null and
        // empty show "--".
        holder.titleView.text = item.title.takeIf { it.isNotEmpty() } ?: "--"
        holder.subtitleView.text = item.subtitle.takeIf { !it.isNullOrEmpty() } ?: "--"
        // The icon comes from a drawable resource id carried on the item, not from a URL.
        holder.iconView.setImageResource(item.iconRes)
        FundViewUtils.setRate(holder.rateView, item.rate, 12, 12)
        // The context is taken from the bound row's view at bind time, and the route is opened
        // with it.
        holder.itemView.setOnClickListener { openFundInfo(item, context, it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.item_hot_fund, parent, false)
        )
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their contents.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.hotFundIconView)
        val titleView = itemView.findViewById<TextView>(R.id.hotFundTitleView)
        val subtitleView = itemView.findViewById<TextView>(R.id.subtitleView)
        val rateView = itemView.findViewById<TextView>(R.id.rateView)
    }

    private fun openFundInfo(item: HotFundItem, context: Context, view: View?) {
        Logs.info("click fund item, route to fund info")
        // A null code is passed as an empty string, so the fund info route is still opened rather
        // than skipped.
        Router.open(RoutePaths.fundInfo(item.code ?: ""), context)
    }
}
