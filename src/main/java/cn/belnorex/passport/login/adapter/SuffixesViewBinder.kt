/*
 * Shows each TextItem as a tappable text row and hands the tapped row's text to onClickAction. The
 * listener is set in onBindViewHolder, and onSuffixClick reads the text back from the TextView at
 * tap time instead of from the bound item.
 */
package cn.belnorex.passport.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder

import app.resources3.IntResources
import app.resources3.ViewIds
import app.text2.TextItem

class SuffixesViewBinder(
    private val onClickAction: ((suffix: String) -> Unit)
) :
    ItemViewBinder<TextItem, SuffixesViewBinder.ViewHolder>() {

    private fun onSuffixClick(holder: ViewHolder, view: View) {
        // Because the text is read when the tap happens, a recycled holder always reports the text
        // it was most recently bound with.
        onClickAction(holder.textView.text.toString())
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TextItem) {
        holder.textView.text = item.text
        holder.textView.setOnClickListener {
            onSuffixClick(holder, it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(ViewIds.suffixes_item_text)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(IntResources.item_suffixes, parent, false))
    }
}
