/*
 * Draws one dot per page of a ViewPager's adapter and marks the dot of the current page with the
 * selected drawable. setupViewPager moves a page-change listener, an adapter-change listener and a
 * data-set observer from any earlier pager to the new one, then syncs. Adapter swaps and data-set
 * changes both lead into syncWithAdapter, which first matches pageDots to the child views, then to
 * adapter.count, and finally re-highlights currentItem. Page selections go straight to
 * highlightDot.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.DrawableIds
import app.resources.LayoutIds
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.ScreenUtils

/**
 * Dot page indicator bound to a [ViewPager].
 */
class DotIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Kept parallel to the child views, so list index equals page position, which highlightDot
   * relies on.
   */
  private val pageDots = mutableListOf<ImageView>()
  private var pager: ViewPager? = null
  /**
   * Moves the data-set observer from the old adapter to the new one so that only the adapter in
   * use drives the dots.
   */
  private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, oldAdapter, newAdapter ->
    oldAdapter?.unregisterDataSetObserver(dataSetObserver)
    newAdapter?.let {
      it.registerDataSetObserver(dataSetObserver)
      syncWithAdapter(it)
    }
  }
  /**
   * Both notifications resync against the pager's current adapter.
   */
  private val dataSetObserver = object : DataSetObserver() {
    override fun onChanged() {
      pager?.adapter?.let { syncWithAdapter(it) }
    }

    override fun onInvalidated() {
      pager?.adapter?.let { syncWithAdapter(it) }
    }
  }

  private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
      highlightDot(position)
    }
  }

  init {
    orientation = LinearLayout.HORIZONTAL
  }

  private fun addDot() {
    // Inflated with no parent, so the item layout's own layout params are not applied;
    // wrap-content params are set explicitly next.
    val imageView = LayoutInflater.from(context).inflate(LayoutIds.dotIndicatorItem, null) as ImageView
    imageView.layoutParams = LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Sets the gravity of this container, not of the dot, so the row of dots stays centred.
    gravity = Gravity.CENTER
    // 2dp on each side gives a 4dp gap between neighbouring dots.
    imageView.setPadding(ScreenUtils.dpToPx(2f), 0, ScreenUtils.dpToPx(2f), 0)
    imageView.setImageResource(SkinCompatResources.getSkinResId(imageView.context, DrawableIds.dotNormal))
    pageDots.add(imageView)
    addView(imageView)
  }

  /**
   * First trims whichever of pageDots and the children is longer so both have minSize entries,
   * e.g. 5 children and 3 dots removes children 3 and 4. Then it trims or adds to reach
   * adapter.count: minSize 4 and count 2 removes views 2 and 3 and the last two dots, while
   * minSize 1 and count 3 adds two dots.
   */
  private fun syncWithAdapter(adapter: PagerAdapter) {
    val currentChildCount = childCount
    val childSize = pageDots.size

    if (currentChildCount == 0) {
      pageDots.clear()
    } else if (currentChildCount < childSize) {
      pageDots.subList(pageDots.size - (childSize - currentChildCount), pageDots.size).clear()
    } else if (currentChildCount > childSize) {
      removeViews(childSize, currentChildCount - childSize)
    }

    val minSize = minOf(currentChildCount, childSize)
    val count = adapter.count
    if (minSize > count) {
      val deleteSize = minSize - count
      removeViews(count, deleteSize)
      pageDots.subList(pageDots.size - deleteSize, pageDots.size).clear()
    } else if (minSize < count) {
      repeat(count - minSize) {
        addDot()
      }
    }

    // Nothing is highlighted when there is no pager or the adapter is empty.
    pager?.run {
      if (count > 0) {
        highlightDot(currentItem)
      }
    }
  }

  /**
   * Every dot is reset to the normal drawable except the one at itemPosition. A position outside
   * the list leaves all dots normal. The skin lookup runs on each call.
   */
  private fun highlightDot(itemPosition: Int) {
    pageDots.forEachIndexed { index, view ->
      val imageView = view as ImageView
      if (index == itemPosition) {
        imageView.setImageResource(SkinCompatResources.getSkinResId(context, DrawableIds.dotSelected))
      } else {
        imageView.setImageResource(SkinCompatResources.getSkinResId(context, DrawableIds.dotNormal))
      }
    }
  }

  /**
   * Listeners come off the previous pager first, so passing the same pager again does not register
   * anything twice.
   */
  fun setupViewPager(viewPager: ViewPager) {
    pager?.removeOnPageChangeListener(pageChangeListener)
    pager?.removeOnAdapterChangeListener(adapterChangeListener)
    pager?.adapter?.unregisterDataSetObserver(dataSetObserver)

    viewPager.addOnPageChangeListener(pageChangeListener)
    viewPager.addOnAdapterChangeListener(adapterChangeListener)
    viewPager.adapter?.registerDataSetObserver(dataSetObserver)
    pager = viewPager
    viewPager.adapter?.also { adapter ->
      syncWithAdapter(adapter)
    } ?: kotlin.run {
      // pageDots is left as it is here. The next sync clears it because childCount is then zero.
      removeAllViews()
    }
  }
}
