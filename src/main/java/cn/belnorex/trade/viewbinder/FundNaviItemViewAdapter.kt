/*
 * Adapter for a grid of fund navigation entries, where each PairValueHolder becomes a tile with a
 * label and an icon. A tap opens a web page whose address FundUrls builds from the entry's value.
 * Click debouncing relies on state kept in the Settings2 singleton, so that state is shared by
 * every tile and every adapter instance rather than held per view.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.component.Navigator
import app.trade.order.FundUrls
import app.asset.model.PairValueHolder
import app.resources2.LayoutIds
import app.resources2.ViewIds

class FundNaviItemViewAdapter(navigatorList: List<PairValueHolder>) :
    RecyclerView.Adapter<FundNaviItemViewAdapter.SimpleNaviViewHolder>() {

    var navigators: List<PairValueHolder> = navigatorList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleNaviViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            LayoutIds.fundNaviItem, parent, false
        )
        return SimpleNaviViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleNaviViewHolder, position: Int) {
        val data = navigators[position]
        with(holder) {
            titleView.text = data.label
            // count is used as the drawable resource id, and a null count falls back to 0.
            iconView.setImageResource(data.count ?: 0)
            itemView.setOnClickListener(NaviItemClickListener(itemView, data))
        }
    }

    override fun getItemCount(): Int = navigators.size

    // Ignores repeated clicks on the same view within the debounce interval
    class NaviItemClickListener(
        private val itemView: View,
        private val navigator: PairValueHolder
    ) : View.OnClickListener {

        override fun onClick(v: View?) {

            // Settings2 holds the hashCode of the last tapped view and the time of that tap. A
            // repeat tap on the same view passes only if more than durationMillis has elapsed. For
            // example, with 500, taps at 1000 and 1400 ms open one page, and a third tap at 1600
            // opens another. A tap on a different view always passes and becomes the new
            // reference.
            if (itemView.hashCode() == Settings2.instance.count) {
                if (System.currentTimeMillis() - Settings2.instance.timeMillis > Settings2.instance.durationMillis) {
                    // The timestamp is updated before the empty-value check, so a tap on an entry
                    // without a value still starts a new interval.
                    Settings2.instance.timeMillis = System.currentTimeMillis()
                    if (navigator.value.isNullOrEmpty()) return
                    Navigator.openWebPage(
                        itemView.context,
                        FundUrls.buildFundUrl(navigator.value),
                        ""
                    )
                }
            } else {
                Settings2.instance.count = itemView.hashCode()
                Settings2.instance.timeMillis = System.currentTimeMillis()
                if (navigator.value.isNullOrEmpty()) return
                Navigator.openWebPage(
                    itemView.context,
                    FundUrls.buildFundUrl(navigator.value),
                    ""
                )
            }
        }
    }

    class SimpleNaviViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView: ImageView = itemView.findViewById(ViewIds.naviIcon)
        val titleView: TextView = itemView.findViewById(ViewIds.naviTitle)
    }
}
