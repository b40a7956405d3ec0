/*
 * Renders a section title row in the mine list: the holder inflates the commonTitle layout, and
 * each bind sets its text from the model's titleId.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.mine.model.TitleItemModel
import com.drakeet.multitype.ItemViewBinder
import app.res3.LayoutIds
import app.res3.ViewIds

class MineCommonTitleViewBinder :
   ItemViewBinder<TitleItemModel, MineCommonTitleViewBinder.CommonTitleViewHolder>() {

   override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonTitleViewHolder {
      return CommonTitleViewHolder(inflater.inflate(LayoutIds.commonTitle, parent, false))
   }

   override fun onBindViewHolder(holder: CommonTitleViewHolder, item: TitleItemModel) {
      holder.titleText.setText(item.titleId)
   }

   /**
    * Declared inner, so each holder also keeps a reference to the binder that created it.
    */
   inner class CommonTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val titleText: TextView = itemView.findViewById(ViewIds.title)
   }

}
