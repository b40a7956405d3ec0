/*
 * A skinnable vertical bar holding a horizontal row of equal-width tabs, with the selected tab
 * tracked by currentItemPosition. addTab gives each tab its index. A tab's click either moves the
 * selection and notifies the listener, or reports a reselect. setSelected and setCurrentItem move
 * the selection from code without notifying the listener, and clearTabs resets the index to 0. The
 * skin observer keeps the row's accent background in step with skin changes while the bar is
 * attached.
 */
package cn.belnorex.supery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.skin.component.SkinManager
import skinview.RoundBackgroundDelegate
import app.skin.SkinObserver
import app.skin.Skinnable
import skinwidget.ViewBackgroundHelper

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Skinnable {

    val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    var animationEnabled = true
    /**
     * A tab's index in this list equals its tabPosition, as both follow the order of addTab calls.
     */
    protected val tabs: MutableList<TabItemView> = ArrayList()
    private var tabContainer: LinearLayout? = null
    private var tabParams: LayoutParams? = null
    /**
     * Starts at 0 to match the first added tab, which selects itself when given position 0.
     */
    var currentItemPosition = 0
        protected set

    /**
     * only needed if you want to listen to tab changes
     */
    private var onTabSelectedListener: OnTabSelectedListener? = null
    private val backgroundHelper = ViewBackgroundHelper(this)
    private val skinHelper = RoundBackgroundDelegate(this, context, attrs)

    /**
     * Recolors the tab container when the skin changes. It is registered in init and on attach,
     * and removed on detach.
     */
    private val skinObserver: SkinObserver = SkinObserver { _, _ ->
        tabContainer?.setBackgroundColor(SkinColorHelper.getAccentColor(context))
    }

    init {
        initTabContainer(context)
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        skinHelper.loadAttributes(attrs)

        SkinManager.getInstance().addObserver(skinObserver)
    }

    private fun initTabContainer(context: Context) {
        orientation = VERTICAL
        tabContainer = LinearLayout(context)
        tabContainer?.run {
            orientation = HORIZONTAL
            setBackgroundColor(SkinColorHelper.getAccentColor(context))
        }

        addView(tabContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // One weight-1, zero-width params object is shared by every tab, so the tabs split the row
        // evenly: four tabs in a 1080px row get 270px each.
        tabParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
    }

    fun addTab(tab: TabItemView): BottomBar = apply {
        tab.setOnClickListener {
            // Without a listener a click changes nothing, not even the selection.
            if (onTabSelectedListener == null) {
                return@setOnClickListener
            }
            val position = tab.tabPosition
            val oldPosition = currentItemPosition

            if (oldPosition != position) {
                // onTabSelected runs before any selected state changes, and onTabUnselected
                // receives the old index because currentItemPosition is updated last.
                onTabSelectedListener?.onTabSelected(position, oldPosition)
                tab.isSelected = true
                onTabSelectedListener?.onTabUnselected(currentItemPosition)
                tabs[currentItemPosition].isSelected = false
                currentItemPosition = position
            } else {
                onTabSelectedListener?.onTabReselected(position)
            }
        }

        // Positions come from the row's child count, so they match the tabs list only while addTab
        // is the only way children are added.
        tab.tabPosition = tabContainer?.childCount ?: 0
        tab.layoutParams = tabParams
        tabContainer?.addView(tab)
        tabs.add(tab)
    }

    fun setOnTabSelectedListener(onTabSelectedListener: OnTabSelectedListener?) {
        this.onTabSelectedListener = onTabSelectedListener
    }

    fun setSelected(position: Int) {
        if (currentItemPosition != position) {
            // position must be a valid index into tabs; neither this path nor setCurrentItem calls
            // the listener.
            tabs[position].isSelected = true
            tabs[currentItemPosition].isSelected = false
            currentItemPosition = position
        }
    }

    fun setCurrentItem(position: Int) {
        if (tabContainer == null) {
            return
        }
        if (!tabs[position].isSelected) {
            // The check runs now, but the change is posted to the row's message queue, so
            // currentItemPosition is read only when the runnable runs.
            tabContainer?.post {
                tabs[currentItemPosition].isSelected = false
                tabs[position].isSelected = true
                currentItemPosition = position
            }
        }
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        skinHelper.applySkin()
    }

    fun getTabSize(): Int {
        return tabs.size
    }

    fun clearTabs() {
        tabContainer?.removeAllViews()
        // After clearing, the next added tab again gets position 0 and selects itself.
        currentItemPosition = 0
        tabs.clear()
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        // The resource id is also handed to backgroundHelper, which applySkin delegates to.
        backgroundHelper.setBackgroundResId(resid)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the observer registered in init from being added a second time on
        // attach.
        SkinManager.getInstance().removeObserver(skinObserver)
        SkinManager.getInstance().addObserver(skinObserver)
        // Recoloring on attach picks up skin changes made while detached, when no observer was
        // registered.
        tabContainer?.setBackgroundColor(SkinColorHelper.getAccentColor(context))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SkinManager.getInstance().removeObserver(skinObserver)
    }

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)
        fun onTabUnselected(position: Int)
        fun onTabReselected(position: Int)
    }
}
