/*
 * Drives a Material bottom sheet and the mask view behind it. show and hide only set the expanded
 * or collapsed state. The callback added in attachListeners then shows or hides the mask, fades it
 * with the slide offset and forwards each event to the optional BehaviorStateCallback. setCallback
 * can be called before or after attachListeners, because events read the field when they fire.
 * Each call to attachListeners adds one more behavior callback.
 */
package cn.belnorex.middleware.component.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

class BottomSheetController(config: BottomSheetConfig) {
    private val maskView: View = config.maskView
    /**
     * from requires the view to be a CoordinatorLayout child that has a BottomSheetBehavior,
     * otherwise it throws.
     */
    private val behavior: BottomSheetBehavior<ViewGroup> =
        BottomSheetBehavior.from(config.behaviorView)
    private val maskClosable: Boolean = config.maskClosable
    private var callback: BehaviorStateCallback? = null

    fun hide() {
        behavior.state = STATE_COLLAPSED
    }

    fun show() {
        behavior.state = STATE_EXPANDED
    }

    private fun onMaskClicked(view: View) {
        hide()
    }

    fun attachListeners() {
        // The mask starts fully transparent; onSlide later raises its alpha as the sheet opens.
        maskView.alpha = 0f
        // The mask is clickable even when maskClosable is false, so touches on it do not reach the
        // views beneath.
        maskView.isClickable = true
        if (maskClosable) {
            maskView.run {
                setOnClickListener(::onMaskClicked)
            }
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Settling, hidden and half-expanded states fall through, leaving the mask and the
                // callbacks untouched.
                when (newState) {
                    STATE_DRAGGING -> {
                        maskView.visibility = View.VISIBLE
                        callback?.onDragging()
                    }
                    STATE_EXPANDED -> {
                        maskView.visibility = View.VISIBLE
                        callback?.onExpanded()
                    }
                    STATE_COLLAPSED -> {
                        // GONE rather than INVISIBLE, so the collapsed mask stops catching
                        // touches.
                        maskView.visibility = View.GONE
                        callback?.onClose()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded. A sheet halfway open
                // gives the mask alpha 0.5.
                maskView.alpha = slideOffset
                callback?.onSlide2(slideOffset)
            }
        })
    }

    //自定义事件
    fun setCallback(behaviorStateCallback: BehaviorStateCallback) {
        callback = behaviorStateCallback
    }

    interface BehaviorStateCallback {
        //滑动时
        fun onSlide2(slideOffset: Float)

        //拖动时
        fun onDragging()

        //打开时
        fun onExpanded()

        //关闭时
        fun onClose()
    }
}
