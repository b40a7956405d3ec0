/*
 * Renders one ItemList row as up to three horizontal RecyclerViews, and each of them gets one
 * element of the list. The ViewHolder is an inner class so that the child adapters it builds can
 * reach the constructor's itChangeListener. Each adapter registers a CountShortcutViewBinder for
 * ItemGroup and passes every OptionItemModel2 it reports straight to that listener.
 * onBindViewHolder uses the list size to choose which rows to fill and show, then refreshes all
 * three adapters.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.asset.model.ItemGroup
import app.asset.model.ItemList
import app.asset.model.OptionItemModel2
import trade.R

class CountShortcutViewGroupBinder(
    private val itChangeListener: (OptionItemModel2) -> Unit
) : ItemViewBinder<ItemList, CountShortcutViewGroupBinder.ViewHolder>() {
    
    override fun onBindViewHolder(holder: ViewHolder, item: ItemList) {
        
        // Only sizes 1 to 3 have a branch. With an empty list or more than three elements, no
        // items or visibilities change, so a recycled holder keeps whatever its previous bind set.
        when (item.itemList.size) {
            1 -> {
                holder.firstAdapter.items = listOf(item.itemList[0])
                holder.firstRecyclerView.visibility = View.VISIBLE
                // Hidden rows are not cleared and may still hold items from an earlier bind; only
                // their visibility keeps them off screen.
                holder.secondRecyclerView.visibility = View.GONE
                holder.thirdRecyclerView.visibility = View.GONE
            }
            // With two elements the middle row is hidden and the second element goes to the third
            // row, so the pair shows as the first and last rows.
            2 -> {
                holder.firstAdapter.items = listOf(item.itemList[0])
                holder.thirdAdapter.items = listOf(item.itemList[1])
                
                holder.firstRecyclerView.visibility = View.VISIBLE
                holder.secondRecyclerView.visibility = View.GONE
                holder.thirdRecyclerView.visibility = View.VISIBLE
            }
            3 -> {
                holder.firstAdapter.items = listOf(item.itemList[0])
                holder.secondAdapter.items = listOf(item.itemList[1])
                holder.thirdAdapter.items = listOf(item.itemList[2])
                
                holder.firstRecyclerView.visibility = View.VISIBLE
                holder.secondRecyclerView.visibility = View.VISIBLE
                holder.thirdRecyclerView.visibility = View.VISIBLE
            }
        }
        // All three adapters are refreshed whichever branch ran, because assigning items alone
        // does not make a RecyclerView redraw.
        holder.firstAdapter.notifyDataSetChanged()
        holder.secondAdapter.notifyDataSetChanged()
        holder.thirdAdapter.notifyDataSetChanged()
        
    }
    
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CountShortcutViewGroupBinder.ViewHolder {
        
        return ViewHolder(
            inflater.inflate(R.layout.item_count_shortcut_view_group, parent, false)
        )
        
    }
    
    
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        val firstRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_first)
        val secondRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_second)
        val thirdRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_third)
        
        
        val firstAdapter = MultiTypeAdapter()
        val secondAdapter = MultiTypeAdapter()
        val thirdAdapter = MultiTypeAdapter()
        
        init {
            
            // Each row gets its own adapter with the same registration. ItemGroup is the only
            // registered type, so list elements need to be ItemGroup for a row to render them.
            firstAdapter.register(
                ItemGroup::class.java,
                CountShortcutViewBinder {
                    itChangeListener(it)
                }
            )
            
            secondAdapter.register(
                ItemGroup::class.java,
                CountShortcutViewBinder {
                    itChangeListener(it)
                }
            )
            
            thirdAdapter.register(
                ItemGroup::class.java,
                CountShortcutViewBinder {
                    itChangeListener(it)
                }
            )
            
            // HORIZONTAL with reverseLayout false lays each row's items out from left to right.
            firstRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            
            secondRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            
            thirdRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            
            firstRecyclerView.adapter = firstAdapter
            
            secondRecyclerView.adapter = secondAdapter
            
            thirdRecyclerView.adapter = thirdAdapter
            
            
        }
    }
}
