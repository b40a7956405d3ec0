/*
 * Binds a RankItemModel to an industry ranking row and passes taps to the clickAction given to the
 * constructor. onBindViewHolder sets the title, a signed change rate, a subtitle picked by locale,
 * the click handler and the change colour.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res2.LayoutIds2
import app.res2.StringIds2
import app.res2.ViewIds
import app.util.DecimalUtils

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.StockColorHelper

import com.drakeet.multitype.ItemViewBinder

import market.model.RankItemModel

class HotIndustryItemViewBinder(private val clickAction: (RankItemModel) -> Unit) :
    ItemViewBinder<RankItemModel, HotIndustryItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: RankItemModel) {
        holder.nameView.text = item.title
        // A null rate leaves the text null. A positive rate gets a leading "+" before DecimalUtils
        // formats it to two decimals; zero gets no prefix, so 0.0 is formatted with no sign added.
        holder.changeView.text = item.rate?.toDouble()?.run {
            val prefix = this.takeIf { it > 0 }?.let { "+" } ?: ""
            prefix + DecimalUtils.formatDoubleSimple(this@run, 2)
        }

        holder.subtitleView.text =
            if (LocaleUtils.isEnglish()) item.companyEnName else item.companyCnName

        // The listener is set on each bind so that a recycled row calls clickAction with its
        // current item rather than an earlier one.
        holder.itemView.setOnClickListener { view ->
            Logs.wtf("hot industry itemView click ")
            clickAction.invoke(item)
        }
        // colorType 2 takes the fixed titleId appearance; every other value gets its style from
        // StockColorHelper.
        if(item.colorType == 2){
            holder.changeView.setTextAppearance(holder.itemView.context, StringIds2.titleId)
        }else{
            holder.changeView.setTextAppearance(holder.itemView.context, StockColorHelper.getChangeStyleRes(item.colorType))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds2.itemHotIndustry, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.nameText)
        val changeView: TextView = itemView.findViewById(ViewIds.industryRate)
        val subtitleView: TextView = itemView.findViewById(ViewIds.industrySubtitle)
    }
}
