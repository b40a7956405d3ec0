/*
 * Wraps another adapter in a BaseLoadMore and supplies a footer that shows one of: a progress
 * view, a reload view on error, or an end tip. The footer is inflated in onAttachedToRecyclerView.
 * Settings made before that are held in fields and applied later: visibility and reload listeners
 * on attach, footer text on the next showError. setLoading, showError, showNoMore, finishLoad and
 * createLoadMoreView read the lateinit footer, so they need the adapter to be attached first. A
 * load state gates the load-more callback so that it fires only from the loaded or no-more states.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import cn.belnorex.ui.core.loadmore2.BaseLoadMore

class CommonLoadMoreAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) : BaseLoadMore(adapter) {

    companion object {
        const val STATE_LOADING = 101
        const val STATE_LOADED = 100
        const val STATE_ERROR = 102
        const val STATE_NO_MORE = 103
    }

    /**
     * This is read only during attach; setFooterVisible writes it only before a footer exists.
     */
    private var footerVisible = false

    private var loadState = STATE_LOADED

    private lateinit var footer: FrameLayout
    /**
     * Text given before the footer exists; it is written to the tip view only inside showError.
     */
    private var pendingFooterText: String? = null

    /**
     * Reload listeners keyed by footer view id, registered before attach and re-applied on each
     * attach.
     */
    private val reloadClickListeners: MutableMap<Int, View.OnClickListener> = mutableMapOf()

    /**
     * Returns the footer built during attach, whatever the parent is.
     */
    override fun createLoadMoreView(parent: ViewGroup): View = footer

    override fun setOnLoadMoreListener(onLoadMoreListener: BaseLoadMore.OnLoadMoreListener) {
        // In STATE_LOADING or STATE_ERROR, reaching the end does nothing: a second scroll during a
        // load is dropped, and after showError only a reload click starts a new load.
        super.setOnLoadMoreListener {
            when (loadState) {
                STATE_LOADED, STATE_NO_MORE -> {
                    setLoading(true)
                    onLoadMoreListener.onLoadMore()
                }
                else -> {}
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach inflates a new footer, so only listeners stored in the map are bound to it.
        footer = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.common_item_footer_layout, recyclerView, false) as FrameLayout

        if (footerVisible) {
            footer.isVisible = true
            setLoadMoreEnabled(true)
        } else {
            footer.isVisible = false
            setLoadMoreEnabled(false)
        }
        val iterator = reloadClickListeners.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // An id missing from the layout is skipped. A click enters the loading state before
            // the caller's listener runs.
            footer.findViewById<View>(entry.key)?.setOnClickListener {
                setLoading(true)
                entry.value.onClick(it)
            }
        }
    }

    fun setReloadClickListener(@IdRes reloadViewId: Int, listener: View.OnClickListener) {
        if (::footer.isInitialized) {
            // The id must exist in the footer, since the lookup result is used without a null
            // check.
            footer.findViewById<View>(reloadViewId).setOnClickListener {
                setLoading(true)
                listener.onClick(it)
            }
        } else {
            reloadClickListeners[reloadViewId] = listener
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Hiding every child first means setLoading(false) leaves the footer blank in
        // STATE_LOADED.
        for (i in 0 until footer.childCount){
            footer.getChildAt(i).isVisible = false
        }
        footer.findViewById<View>(R.id.common_footer_progress)?.isVisible = isLoading
        setLoadMoreEnabled(!isLoading)
        loadState = if (isLoading) STATE_LOADING else STATE_LOADED
    }

    fun finishLoad(hasMore: Boolean) {
        // Refreshes the rows before the footer state changes. hasMore = false leads to showNoMore.
        notifyDataSetChanged()
        if (hasMore) {
            setLoading(false)
        } else {
            showNoMore()
        }
    }

    fun showError() {
        // A null or empty pending text leaves the current tip text unchanged.
        if (!pendingFooterText.isNullOrEmpty()) {
            footer.findViewById<TextView>(R.id.common_footer_tip).text = pendingFooterText
        }
        for (i in 0 until footer.childCount){
            footer.getChildAt(i).isVisible = false
        }
        // Load-more enabling is not changed here, and STATE_ERROR makes the wrapped listener
        // ignore requests until a reload click calls setLoading(true).
        footer.findViewById<View>(R.id.common_footer_reload)?.isVisible = true
        loadState = STATE_ERROR
    }

    fun setFooterText(text: String) {
        if (::footer.isInitialized) {
            footer.findViewById<TextView>(R.id.common_footer_tip).text = text
            pendingFooterText = null
        } else {
            pendingFooterText = text
        }
    }

    fun showNoMore() {
        for (i in 0 until footer.childCount){
            footer.getChildAt(i).isGone = true
        }
        footer.findViewById<View>(R.id.common_footer_end_tip)?.isVisible = true
        loadState = STATE_NO_MORE
        // Load-more stays enabled, and the wrapped listener lets STATE_NO_MORE through, so
        // reaching the end again starts another load.
        setLoadMoreEnabled(true)
    }

    fun setFooterVisible(showFooter: Boolean) {
        if (::footer.isInitialized) {
            // Once attached, the footer is changed directly and footerVisible keeps its earlier
            // value.
            footer.isVisible = showFooter
            setLoadMoreEnabled(showFooter)
        } else {
            footerVisible = showFooter
        }
    }
}
