/*
 * Binds string tags to RecyclerView rows that each host a child fragment, through a MultiType
 * ItemViewBinder. Binding stores the tag in the holder. Attaching the row to the window shows the
 * fragment or creates it through the factory, and detaching removes it, so a fragment lives only
 * while its row is attached. The container gets a fresh view id on every bind, and the fragment
 * tag joins that id with the item tag.
 */
package cn.belnorex.middleware.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.R

import cn.belnorex.base.extension.removeFragmentByTag

import com.drakeet.multitype.ItemViewBinder

/**
 * 列表项中承载子fragment，根据 tag 通过 itemFragment 创建并显示对应的子fragment
 */
internal class RecycleViewFragmentBinder(
        private val fragmentManager: FragmentManager,
        private val itemFragment: (String) -> Fragment
) : ItemViewBinder<String, RecycleViewFragmentBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bindTag(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(fragmentManager, itemFragment, inflater.inflate(R.layout.view_fragment_container, parent, false))
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.showFragment()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.restoreFragment()
    }

    /**
     * A row's fragment is keyed by the tag from bindTag, shown when the row attaches to the window and removed when it detaches.
     */
    internal class ViewHolder(
            private val fragmentManager: FragmentManager,
            private val itemFragmentFactory: (String) -> Fragment,
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val fragmentContainer: FrameLayout = itemView.findViewById(R.id.fragmentContainer)

        private var tag: String? = null

        fun bindTag(tag: String) {
            this.tag = tag

            // A new id per bind keeps fragments of recycled rows apart in the shared
            // FragmentManager; turning off state saving stops the container saving state under ids
            // that are regenerated.
            fragmentContainer.id = ViewCompat.generateViewId();
            fragmentContainer.isSaveEnabled = false
        }

        /**
         * For container id 42 and tag "news" this yields "android:switcher:42.news".
         */
        private fun makeFragmentTag(viewId: Int, tag: String) = "android:switcher:$viewId.$tag"

        fun showFragment() {
            val tag = this.tag
            if (tag != null) {
                val containerViewId = fragmentContainer.id
                val viewId = fragmentContainer.id
                val fragmentTag = makeFragmentTag(fragmentContainer.id, tag)
                val transaction = fragmentManager.beginTransaction()

                val f = fragmentManager.findFragmentByTag(fragmentTag)
                if (f != null)
                    transaction.show(f)
                else {
                    // The factory receives the bare item tag, not the full fragment tag.
                    val fragment = itemFragmentFactory(tag)
                    transaction.add(containerViewId, fragment, fragmentTag)
                    transaction.show(fragment)
                }

                // Any other non-detached fragment registered to this container id is hidden, so
                // only this row's fragment shows.
                fragmentManager.fragments.forEach {
                    if (it.id == viewId && it.tag != fragmentTag && !it.isDetached) {
                        transaction.hide(it)
                    }
                }

                // Commits synchronously so the fragment is in place as the row appears, without
                // throwing if the host state has already been saved.
                transaction.commitNowAllowingStateLoss()
            }
        }

        fun restoreFragment() {
            val tag = this.tag
            if (tag != null) {
                // Uses the same container id and tag that showFragment built, so it targets the
                // fragment added for the current binding.
                fragmentManager.removeFragmentByTag(fragmentContainer.id, makeFragmentTag(fragmentContainer.id, tag))
            }
        }
    }
}
