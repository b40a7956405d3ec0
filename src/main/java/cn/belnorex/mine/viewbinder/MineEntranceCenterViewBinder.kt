/*
 * Renders the entrance center as one row of the outer list that holds its own two-column grid.
 * Each holder owns a MultiTypeAdapter registered for EntranceModel tiles. Each bind swaps in the
 * MineEntranceList's items and redraws the whole grid.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.mine.model.EntranceModel
import cn.belnorex.mine.model.MineEntranceList
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.res3.LayoutIds
import app.res3.ViewIds

class MineEntranceCenterViewBinder :
   ItemViewBinder<MineEntranceList, MineEntranceCenterViewBinder.MineEntranceCenterViewHolder>() {

   override fun onCreateViewHolder(
      inflater: LayoutInflater,
      parent: ViewGroup,
   ): MineEntranceCenterViewHolder {
      return MineEntranceCenterViewHolder(inflater.inflate(LayoutIds.entranceCenter, parent, false))
   }

   override fun onBindViewHolder(holder: MineEntranceCenterViewHolder, item: MineEntranceList) {
      // The list is replaced wholesale, and notifyDataSetChanged rebinds every tile because no
      // diff is computed.
      holder.adapter.items = item.mineEntranceList
      holder.adapter.notifyDataSetChanged()
   }

   class MineEntranceCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val recyclerView: RecyclerView = itemView.findViewById(ViewIds.entranceList)
      val adapter = MultiTypeAdapter()

      init {
         // Only EntranceModel is registered, so tiles are drawn by
         // MineEntranceCenterItemViewBinder and no other item type has a binder in this adapter.
         adapter.register(EntranceModel::class.java, MineEntranceCenterItemViewBinder())
         // Two columns fill left then right, so 5 entries take 3 rows, with the last row half
         // filled.
         recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
         // This tells the RecyclerView that adapter content changes do not alter its own size.
         recyclerView.setHasFixedSize(true)
         recyclerView.adapter = adapter
      }
   }
}
