/*
 * Shows a fixed footer row in the foreign-currency list: onCreateViewHolder inflates the layout
 * and nothing is bound afterwards.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.res2.LayoutIds2

import com.drakeet.multitype.ItemViewBinder

import market.model.ForeignCurrencyFooterItem

class ForeignCurrencyFooterViewBinder : ItemViewBinder<ForeignCurrencyFooterItem, ForeignCurrencyFooterViewBinder.ViewHolder>() {

    /**
     * Left empty, so every ForeignCurrencyFooterItem renders the same inflated layout whatever its
     * contents.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ForeignCurrencyFooterItem) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(LayoutIds2.itemForeignCurrencyFooter, parent, false)
        return ViewHolder(rootView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
