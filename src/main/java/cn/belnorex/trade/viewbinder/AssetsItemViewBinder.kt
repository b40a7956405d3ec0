/*
 * Binds an AssetItem into a row with a name, a hint, a value and an optional second value line.
 * Most text binding is done by extension helpers on the model. The second value line appears only
 * when value2 has content. The row is clickable only while asset hiding is off.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.AssetItem
import app.asset.model.bindNameAndIcons
import app.asset.model.bindNameHint
import app.asset.model.bindValueOrHidden
import app.asset.model.bindValueOrHiddenHint
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.middleware.widget.YYAutoScaleTextView
import com.drakeet.multitype.ItemViewBinder

class AssetsItemViewBinder : ItemViewBinder<AssetItem, AssetsItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.assetsItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AssetItem) {
        // These helpers take the whole item, so text, icons and the hidden state are decided
        // inside them rather than here.
        holder.nameView.bindNameAndIcons(item)
        holder.hintView.bindNameHint(item)
        holder.valueView.bindValueOrHidden(item)
        holder.valueHintView.visibility = if (!item.value2.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Both a null and an empty value2 hide the second line, and the hint is bound only when it
        // will be shown.
        if (!item.value2.isNullOrEmpty()) {
            holder.valueHintView.visibility = View.VISIBLE
            holder.valueHintView.bindValueOrHiddenHint(item)
        } else {
            holder.valueHintView.visibility = View.GONE
        }

        // The listener is set or cleared on every bind. A recycled row therefore never keeps a
        // click handler from an item it showed before.
        if (item.assetsHideEnable) {

            holder.itemView.setOnClickListener(null)

        } else {
            holder.itemView.setOnClickListener(item.clickListener)
        }

    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val context: Context = v.context
        val nameView = v.findViewById<TextView>(ViewIds.assetName)
        val hintView = v.findViewById<TextView>(ViewIds.assetHint)
        val valueView = v.findViewById<YYAutoScaleTextView>(ViewIds.assetValue)
        val valueHintView = v.findViewById<YYAutoScaleTextView>(ViewIds.assetValueHint)
    }

}
