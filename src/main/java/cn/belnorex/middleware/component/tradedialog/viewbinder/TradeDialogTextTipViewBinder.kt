/*
 * Binds a TextValue item to a single text view in a trade dialog list, inflating the tip layout
 * for each new holder and copying the item's text on each bind. No state is kept between binds.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.TextValue
import resources.R

/**
 * 交易弹框用的段落Tip的展示ViewBinder.
 */
class TradeDialogTextTipViewBinder : ItemViewBinder<TextValue, TradeDialogTextTipViewBinder.TradeDialogTextTipViewHolder>() {

    override fun onBindViewHolder(holder: TradeDialogTextTipViewHolder, item: TextValue) {
        holder.textView.text = item.text
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TradeDialogTextTipViewHolder {
        val view = inflater.inflate(R.layout.trade_dialog_text_tip, parent, false)
        return TradeDialogTextTipViewHolder(view)
    }

    inner class TradeDialogTextTipViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once when the holder is created, so each bind only sets the text.
         */
        val textView = itemView.findViewById(R.id.tv_tip) as TextView
    }
}
