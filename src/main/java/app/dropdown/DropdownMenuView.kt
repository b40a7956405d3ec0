/*
 * Builds a hidden vertical list menu inside a given container and lets callers show it, hide it
 * and replace its rows. The constructor inflates the list and binds a multi-type adapter to the
 * item list. Each MenuItemConfig or DividerConfig row is drawn by its registered binder. The menu
 * is pinned to the container's top end corner and added there as hidden. updateItems refills that
 * same list in place, so the adapter sees the new rows once notified.
 */
package app.dropdown

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds2
import cn.belnorex.middleware.widget.dropdownmenu.DividerViewBinder
import cn.belnorex.middleware.widget.dropdownmenu.MenuItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class DropdownMenuView(
    private val context: Context,
    viewContainer: ViewGroup,
     private val itemList: MutableList<Any> = mutableListOf(),

) {
    private val recyclerView : RecyclerView
    private val adapter: MultiTypeAdapter

    init {
         // Inflating with the container as root but attachToRoot false creates layout params of
         // the container's type, which the gravity and rule checks below rely on; addView attaches
         // the view later.
         recyclerView = LayoutInflater.from(context).inflate(ResourceIds2.dropdown_menu_list, viewContainer, false) as RecyclerView

        adapter = MultiTypeAdapter(itemList).apply{
            register(MenuItemConfig::class.java, MenuItemViewBinder())
            register(DividerConfig::class.java, DividerViewBinder())
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Anchor the menu to the top end corner of its container
        val layoutParams = recyclerView.layoutParams
        when (layoutParams) {
            is FrameLayout.LayoutParams -> {
                layoutParams.gravity = Gravity.TOP or Gravity.END
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }

        recyclerView.visibility = View.GONE
        viewContainer.addView(recyclerView)

    }

    fun hide(){
        recyclerView.visibility = View.GONE
    }

    fun isVisible() = recyclerView.visibility == View.VISIBLE

    fun show(){
        recyclerView.visibility = View.VISIBLE
    }

    fun updateItems(itemList: List<Any>): DropdownMenuView {
        val newItems = itemList.toList()
        // The incoming list is copied first, so passing the menu's own list still works after
        // clear empties it.
        this.itemList.clear()
        this.itemList.addAll(newItems)
        adapter.notifyDataSetChanged()

        return this
    }
}
