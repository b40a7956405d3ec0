/*
 * Shows a horizontal row of icons in a TagLayout, where each tag is a drawable resource id. The
 * builder supplies a divider decoration and a horizontal layout manager, and building attaches
 * both of them plus a fresh adapter to the layout. setTags drops every -1 entry, then replaces the
 * adapter's list and redraws all rows.
 */
package cn.belnorex.middleware.widget.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import app.resources.ColorRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2

class TagLayoutManager private constructor(builder: TagLayoutManagerBuilder) {
    private val context = builder.context
    private val tagLayout = builder.tagLayout
    private val adapter = TagAdapter()

    init {
        tagLayout.addItemDecoration(builder.itemDecoration)
        tagLayout.layoutManager = builder.layoutManager
        tagLayout.adapter = adapter
    }

    /**
     * This also removes the -1 entries from the caller's own list; for example, [a, -1, b, -1]
     * becomes [a, b] and the adapter shows two icons.
     */
    fun setTags(tagList: MutableList<Int>) {
        tagList.filterTo(mutableListOf()) {
            it == -1
        }.let {
            tagList.removeAll(it)
        }

        adapter.tags.clear()
        adapter.tags.addAll(tagList)
        adapter.notifyDataSetChanged()
    }

    fun setTagResources(vararg tagRes: Int) {
        // The vararg array is copied into a new list, so no caller list is changed.
        setTags(tagRes.toMutableList())
    }

    class TagLayoutManagerBuilder(val context: Context, val tagLayout: TagLayout) {

        /**
         * Both setters are private, so the decoration and the layout manager stay at these
         * defaults.
         */
        var itemDecoration: RecyclerView.ItemDecoration = LineDividerItemDecoration(
            ScreenUtils.dpToPx(3f),
            ContextCompat.getColor(context, ColorRes2.tag_divider),
            ContextCompat.getColor(context, ColorRes2.tag_divider),
            0,
            0,
            false,
            true,
            0
        )
            private set

        var layoutManager: LinearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
            private set

        fun build(): TagLayoutManager {
            return TagLayoutManager(this)
        }

    }

    /**
     * Holds a list of drawable resource ids and shows one icon for each entry; setTags fills the
     * list.
     */
    class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        val tags = mutableListOf<Int>()

        override fun onBindViewHolder(viewHolder: TagViewHolder, position: Int) {
            viewHolder.setIcon(tags[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    ResourceIds2.item_tag,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val iconView: ImageView = view.findViewById(ResourceIds.iv_tag)

            /**
             * The tag is used directly as a drawable resource id.
             */
            fun setIcon(tag: Int) {
                iconView.setImageResource(tag)
            }
        }

    }

}
