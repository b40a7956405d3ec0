/*
 * Caches a row's views, among them a check box, a root ConstraintLayout and two dividers, by
 * looking each one up once when the holder is created. This lets a binder restyle them on every
 * bind without searching the tree.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val nameView: TextView = itemView.findViewById(ViewIds.itemName)
    val checkBox: CheckBox = itemView.findViewById(ViewIds.itemCheckBox)
    val timeView: TextView = itemView.findViewById(ViewIds.itemTime)
    val priceView: TextView = itemView.findViewById(ViewIds.itemPrice)
    val rootLayout: ConstraintLayout = itemView.findViewById(ViewIds.itemRootLayout)
    val tagView: TextView = itemView.findViewById(ViewIds.itemTag)
    val divider: View = itemView.findViewById(ViewIds.itemDivider)
    val bottomDivider: View = itemView.findViewById(ViewIds.itemBottomDivider)
}
