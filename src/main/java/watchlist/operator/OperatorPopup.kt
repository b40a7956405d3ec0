/*
 * Shows a full-screen popup with a four-column grid of watchlist operations for the item under an
 * anchor view. A caller builds a bit mask with buildType, creates the popup with create,
 * optionally sets a click listener, then calls show. updateOperators decodes the mask into a list
 * of operator ids, and OperatorAdapter binds each id to an icon and a title. Tapping an item
 * reports its id and closes the popup. Closing runs the dismiss listeners and lets the anchor's
 * view group intercept touches again.
 */
package watchlist.operator

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.watchlist.DrawableRes2
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.WatchlistStrings

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The constructor is private, so instances come only from create.
 */
class OperatorPopup private constructor(activity: Activity, type: Int) {

    /**
     * 弹窗定位所依附的视图
     */
    private var anchorView: View? = null

    /**
     * 类型
     */
    private var operatorType: Int = type

    private val popupWindow: PopupWindow

    /**
     * 销毁监听
     */
    private val dismissListeners = mutableListOf<DismissListener>()

    /**
     * activity
     */
    private val activity: Activity

    /**
     * 面板
     */
    private lateinit var panel: RecyclerView

    /**
     * This binder is shared with the adapter and holds the click listener, so
     * setOperatorClickListener reaches every bound item through it.
     */
    private val operatorItemBinder: OperatorAdapter

    /**
     * Items are boxed operator ids, rebuilt on each updateOperators call.
     */
    private val adapter: MultiTypeAdapter

    /**
     * The steps run in this order for a reason: the PopupWindow must exist before OperatorAdapter
     * receives it, and the panel and adapter must be wired before updateOperators fills the items.
     */
    init {
        this.popupWindow = PopupWindow(activity)
        val inflater = LayoutInflater.from(activity)
        val contentView = inflater.inflate(WatchlistLayouts.operatorPopup, null)
        // The content view fills the whole window, so this listener sees every touch, including
        // taps outside the panel.
        contentView.setOnTouchListener { view, event -> onTouch(view, event) }
        this.activity = activity
        popupWindow.contentView = contentView
        // Outside touches are not used to close the popup. The window covers the screen, so
        // onTouch closes it when a tap falls outside the panel.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        val size = ScreenUtils.getRealScreenSize(activity)
        // The extra 75dp makes the window taller than the screen; with clipping off below, it can
        // extend past the screen edge. This matches the largest upward offset in show. At 3x
        // density on a 1080x2400 screen, the height is 2400 + 225 = 2625 px.
        popupWindow.height = size.y + ScreenUtils.dpToPx(75f)
        popupWindow.width = size.x
        popupWindow.isClippingEnabled = false
        popupWindow.setBackgroundDrawable(ColorDrawable(SkinColorHelper.getUpColor(activity)))
        popupWindow.setOnDismissListener { handleDismiss() }
        panel = contentView.findViewById(WatchlistIds.operatorPanel)
        operatorItemBinder = OperatorAdapter(popupWindow)
        adapter = MultiTypeAdapter().apply {
            // Int::class.javaObjectType registers java.lang.Integer, which is the runtime class of
            // the boxed ids in the items list; the primitive int class would not match them.
            register(Int::class.javaObjectType, operatorItemBinder)
        }
        this.panel.apply {
            // Four columns means up to four operators fit in one row, which is the threshold show
            // uses to pick its offset.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = this@OperatorPopup.adapter
        }
        updateOperators(operatorType)
    }


    /**
     * Consumes every touch event on the content view and closes the popup for any event outside
     * the panel. performClick keeps the standard click handling for accessibility.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        // 点击面板以外的区域时关闭弹窗
        if (!LayoutUtils.isTouchInsideView(panel, event)) {
            popupWindow.dismiss()
        }
        view.performClick()
        return true
    }


    /**
     * Runs on every dismissal, whether from an outside tap, an item click or any other dismiss
     * call.
     */
    private fun handleDismiss() {
        for (listener in dismissListeners) {
            listener.onDismiss()
        }
        val parent = anchorView as? ViewGroup
        // Undoes the block set in show, but only when the anchor is itself a ViewGroup.
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    interface DismissListener {
        fun onDismiss()
    }

    interface OperatorClickListener {
        fun onOperatorClick(operator: Int)
    }

    /**
     * Returns this so the call can be chained after create.
     */
    fun setOperatorClickListener(operatorClickListener: OperatorClickListener): OperatorPopup {
        this.operatorItemBinder.setClickListener(operatorClickListener)
        return this
    }


    /**
     * Must be called after the items are set, because the offset depends on how many there are.
     * Four items or fewer (one row) lift the window by 10dp, and more lift it by 75dp. The panel
     * is then placed 33dp above the anchor's on-screen top: an anchor at y=900 px at 3x density
     * gives panel.y = 801.
     */
    fun show(anchorView: View) {
        val location = IntArray(2)
        this.anchorView = anchorView
        anchorView.getLocationOnScreen(location)
        if (adapter.items.size <= 4) {
            popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, -ScreenUtils.dpToPx(10f))
        } else {
            popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, -ScreenUtils.dpToPx(75f))
        }
        panel.y = location[1] - ScreenUtils.dpToPx(33f).toFloat()
        val parent = anchorView as? ViewGroup
        // Stops the anchor's view group from taking over the gesture while the popup is open;
        // handleDismiss lifts this block.
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Each bit enables one operator, and the list order below is the order shown in the grid.
     * Delete is hidden when 0x200 is set, and both special-focus items need 0x400. For example,
     * buildType(false, false, true, false, false, false, true) gives 0x4B7, which decodes to
     * [10000, 10008, 10004, 10005, 10001, 10002]: six items, two rows, and the 75dp offset in
     * show.
     */
    fun updateOperators(type: Int) {
        // 按标志位解析需要显示的操作项
        val hasDelete = (type and 0x1) == 0x1
        val hasPin = (type and 0x2) == 0x2
        val hasTop = (type and 0x4) == 0x4
        val hasEnd = (type and 0x8) == 0x8
        val hasFixedFirst = (type and 0x10) == 0x10
        val hasFixedSecond = (type and 0x20) == 0x20
        val hasUnpin = (type and 0x40) == 0x40
        val hasSpecialFocus = (type and 0x80) == 0x80
        val hasSpecialUnFocus = (type and 0x100) == 0x100
        val hasSpecialFocusTab = (type and 0x200) == 0x200
        val needSpecialFocus = (type and 0x400) == 0x400

        // 操作项id，按显示顺序加入
        val dataList = ArrayList<Int>()
        if (hasDelete && !hasSpecialFocusTab) {
            dataList.add(10000)
        }
        if (hasSpecialFocus && needSpecialFocus) {
            dataList.add(10008)
        }
        if (hasSpecialUnFocus && needSpecialFocus) {
            dataList.add(10009)
        }
        if (hasFixedFirst) {
            dataList.add(10004)
        }
        if (hasFixedSecond) {
            dataList.add(10005)
        }
        if (hasPin) {
            dataList.add(10001)
        }
        if (hasUnpin) {
            dataList.add(10007)
        }
        if (hasTop) {
            dataList.add(10002)
        }
        if (hasEnd) {
            dataList.add(10003)
        }
        //将需要它的items全部放到list中
        adapter.items = dataList
        //刷新items
        adapter.notifyItemRangeChanged(0, dataList.size)
    }


    /**
     * Binds one operator id per cell and keeps the popup so a click can close it. The click
     * listener can be replaced later through setClickListener.
     */
    class OperatorAdapter(
        private val popupWindow: PopupWindow,
        private var clickListener: OperatorClickListener? = null
    ) : ItemViewBinder<Int, OperatorViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OperatorViewHolder {
            val view = inflater.inflate(
                WatchlistLayouts.operatorItem, parent, false
            )
            return OperatorViewHolder(view)
        }

        override fun onBindViewHolder(holder: OperatorViewHolder, item: Int) {
            // Each id sets its icon and returns the title's string resource. Any other id, which
            // updateOperators never adds, falls to the else branch and gets the same icon and
            // title as 10005.
            val rid = when (item) {
                10000 -> {
                    holder.icon.setImageResource(DrawableRes2.icDelete)
                    WatchlistStrings.delete
                }
                10001 -> {
                    holder.icon.setImageResource(DrawableRes2.icPin)
                    WatchlistStrings.pin
                }
                10002 -> {
                    holder.icon.setImageResource(DrawableRes2.icTop)
                    WatchlistStrings.top
                }
                10003 -> {
                    holder.icon.setImageResource(DrawableRes2.icEnd)
                    WatchlistStrings.end
                }
                10004 -> {
                    holder.icon.setImageResource(DrawableRes2.icFixedFirst)
                    WatchlistStrings.fixedFirst
                }
                10005 -> {
                    holder.icon.setImageResource(DrawableRes2.icFixedSecond)
                    WatchlistStrings.fixedSecond
                }
                10007 -> {
                    holder.icon.setImageResource(DrawableRes2.icUnpin)
                    WatchlistStrings.unpin
                }
                10008 -> {
                    holder.icon.setImageResource(DrawableRes2.icSpecialFocus)
                    WatchlistStrings.specialFocus
                }
                10009 -> {
                    holder.icon.setImageResource(DrawableRes2.icSpecialUnFocus)
                    WatchlistStrings.specialUnFocus
                }
                else -> {
                    holder.icon.setImageResource(DrawableRes2.icFixedSecond)
                    WatchlistStrings.fixedSecond
                }
            }
            holder.title.setText(rid)

            // Rebinding a recycled holder replaces this listener, so each click reports the item
            // currently bound.
            holder.container.setOnClickListener {
                onItemClick(item, it)
            }
        }

        /**
         * The listener is notified before the popup closes. A null listener still closes it.
         */
        private fun onItemClick(item: Int, view: View) {
            clickListener?.onOperatorClick(item)
            popupWindow.dismiss()
        }

        fun setClickListener(onOperatorClickListener: OperatorClickListener?) {
            this.clickListener = onOperatorClickListener
        }
    }

    /**
     * Looks up the three child views once per holder so binding does not search the layout again.
     */
    class OperatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(WatchlistIds.operatorTitle)
        val icon: ImageView = itemView.findViewById(WatchlistIds.operatorIcon)
        val container: View = itemView.findViewById(WatchlistIds.operatorContainer)
    }


    companion object {

        fun create(activity: Activity, type: Int): OperatorPopup {
            return OperatorPopup(activity, type)
        }

        /**
         * Builds the mask that updateOperators decodes. Fixed-first (0x10) and fixed-second (0x20)
         * are always set, and exactly one of pin (0x2) or unpin (0x40) is set. Exactly one of
         * special focus (0x80) or special unfocus (0x100) is set, but either one is shown only
         * when isNeedSpecialFocus adds 0x400.
         */
        fun buildType(
            isPositionTab: Boolean,
            isInPin: Boolean,
            isShowTop: Boolean,
            isShowEnd: Boolean,
            isSpecialFocus: Boolean,
            isSpecialFocusTab: Boolean,
            isNeedSpecialFocus: Boolean
        ): Int {
            // 组合操作标志位，与updateOperators中的解析一一对应
            var type = 0
            // Delete's bit is left out on the position tab.
            type = type or (if (isPositionTab) 0 else 0x1)
            // An item already pinned gets unpin (0x40); any other item gets pin (0x2).
            type = type or if (isInPin) 0x40 else 0x2
            if (isShowTop) {
                type = type or 0x4
            }
            if (isShowEnd) {
                type = type or 0x8
            }
            type = type or 0x10
            type = type or 0x20
            // An item already in special focus gets the unfocus bit (0x100); otherwise it gets the
            // focus bit (0x80).
            type = type or if (isSpecialFocus) 0x100 else 0x80
            if (isSpecialFocusTab) {
                type = type or 0x200
            }
            if (isNeedSpecialFocus) {
                type = type or 0x400
            }
            return type
        }
    }


}
