/*
 * Reads and sets view heights through layout params and the activity content frame, scales an
 * image across a view's width with a matrix, and sizes a popup to fill the screen below its
 * anchor.
 */
package cn.belnorex.utils.android

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow

object ViewUtil {
    @JvmStatic
    fun getViewHeight(view: View): Int {
        // This is the layout-param value, so it can be MATCH_PARENT or WRAP_CONTENT rather than a
        // pixel height.
        return view.layoutParams.height
    }

    @JvmStatic
    fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        // Assigning the params back makes the view request a new layout, so the new height takes
        // effect.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun getContentHeight(activity: Activity): Int {
        val window = activity.window
        val decorView = window.decorView
        val contentView = decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        // This is the measured height of the content frame's first child, so it is 0 before layout
        // has run.
        return contentView.getChildAt(0).height
    }

    @JvmStatic
    fun fitImageToWidth(imageView: ImageView, resource: Drawable) {
        // The image matrix only takes effect in MATRIX scale type.
        if (imageView.scaleType != ImageView.ScaleType.MATRIX) {
            imageView.scaleType = ImageView.ScaleType.MATRIX
        }
        val matrix = imageView.imageMatrix
        val imageViewWidth = imageView.measuredWidth
        val imageViewHeight = imageView.measuredHeight
        val drawableWidth = resource.intrinsicWidth
        val drawableHeight = resource.intrinsicHeight
        // For example, a 1080x600 view and a 540x400 drawable give a ratio of 2 and a scaled
        // height of 800. The shift is rint((600-800)*0.5) = -100, which centres the image
        // vertically and crops 100 px top and bottom. A view not yet measured has width 0, so the
        // ratio is 0.
        val ratio = imageViewWidth * 1.0f / drawableWidth
        matrix.setScale(ratio, ratio)
        matrix.postTranslate(
            0f,
            Math.rint((imageViewHeight - drawableHeight * ratio).toDouble() * 0.5f).toFloat()
        )
        imageView.imageMatrix = matrix
        imageView.setImageDrawable(resource)
    }

    @JvmStatic
    fun showPopupBelowAnchor(pw: PopupWindow, anchor: View, xOff: Int, yOff: Int, anchorGravity: Int) {
        // 获取 anchor 在屏幕上的可见区域
        val location = Rect()
        // The rect holds the visible part of the anchor in screen coordinates.
        anchor.getGlobalVisibleRect(location)
        // 计算pw 高度
        val ch = anchor.resources.displayMetrics.heightPixels
        // The popup height runs from the anchor's visible bottom to the display height; for
        // example, 2000 - 500 gives 1500.
        val realHeight = ch - location.bottom
        pw.height = realHeight

        // Clipping is turned off so the popup is not forced to stay inside the screen's bounds.
        pw.setClippingEnabled(false)
        pw.showAsDropDown(anchor, xOff, yOff, anchorGravity)
    }
}
