/*
 * Binds a PlateBeforeLaterItemModel to a key/value row. The key is a string resource, and the
 * value is either plain text from the model or a direction label that StockUtils builds using the
 * row's context.
 */
package cn.belnorex.middleware.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.PlateBeforeLaterItemModel
import com.drakeet.multitype.ItemViewBinder

/**
 * 盘前盘后显示 item binder
 */
class PlateBeforeLaterItemBinder : ItemViewBinder<PlateBeforeLaterItemModel, PlateBeforeLaterItemBinder.ViewHolder>() {
  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
    val root = inflater.inflate(ResourceIds2.view_item_plate_before_later, parent, false)
    return ViewHolder(root)
  }

  override fun onBindViewHolder(holder: ViewHolder, item: PlateBeforeLaterItemModel) {
    // keyNameId is used as a string resource id, so setText(Int) looks it up and needs a valid id.
    holder.key.setText(item.keyNameId)
    // isDirection selects which value field is shown; the other field is ignored for this bind.
    if (item.isDirection) {
      holder.value.text = StockUtils.getDirectionText(holder.itemView.context, item.direction)
    } else {
      holder.value.text = item.value
    }
  }


  class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    val key: TextView = root.findViewById(ResourceIds.key)
    val value: TextView = root.findViewById(ResourceIds.value_text)
  }
}
