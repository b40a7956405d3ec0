/*
 * Keeps a set of Button segments inside a container view and styles them so that exactly one looks
 * selected. The container is passed in as a parameter, so the methods act on that view and not on
 * this LinearLayout's own children. setupSegmentButtons attaches a click listener to each Button
 * already in the container, so it must be called after the buttons are added. Each click goes
 * through selectSegment to restyle every Button and store selectedPosition, and only then reports
 * the index to the registered listener.
 */
package cn.belnorex.va.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import resources.ColorPicker
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.skin.content.res.SkinCompatResources

/**
 * 分段控制器
 */
class SegmentedControl(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The position passed in is the child index in the container, so any non-Button children
     * before a button shift its number.
     */
    interface OnSegmentSelectedListener {
        fun onSegmentSelected(position: Int)
    }

    /**
     * Starts at 0, but no styling is applied until selectSegment runs, and only selectSegment
     * changes it.
     */
    var selectedPosition = 0
        private set
    private var segmentListener: OnSegmentSelectedListener? = null

    fun setOnSegmentSelectedListener(listener: OnSegmentSelectedListener?) {
        segmentListener = listener
    }

    /**
     * 选中指定段
     */
    fun selectSegment(position: Int, segmentContainer: ViewGroup) {
        // An out-of-range index leaves both the selection and the styles as they were; for
        // example, with 3 children, position 3 returns here.
        if (position < 0 || position >= segmentContainer.childCount) return
        selectedPosition = position

        for(i in 0 until segmentContainer.childCount) {
            var child = segmentContainer.getChildAt(i)

            val segment = child
            if (segment is Button) {
                // The selected segment swaps the normal scheme: it gets the skin's switch
                // drawable, and its text takes the skin background color.
                if (i == position) {
                    segment.background = SkinCompatResources.getDrawable(context, ColorPicker.switchButton)
                    segment.setTextColor(SkinColorHelper.getBackgroundColor(context))
                } else {
                    segment.setBackgroundResource(android.R.color.transparent)
                    segment.setTextColor(SkinColorHelper.getTextColor(context))
                }
            }

        }
    }

    /**
     * 设置分段按钮
     */
    fun setupSegmentButtons(segmentContainer: ViewGroup) {
        for(i in 0 until segmentContainer.childCount) {
            var child = segmentContainer.getChildAt(i)

            val segment = child
            if (segment is Button) {
                // Each listener keeps its own index i and the container, and it styles before
                // notifying, so the listener already sees the new selectedPosition. Calling
                // selectSegment directly never notifies.
                segment.setOnClickListener {
                    selectSegment(i, segmentContainer)
                    segmentListener?.onSegmentSelected(i)
                }
            }

        }
    }
}
