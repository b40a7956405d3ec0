/*
 * Shows text whose compound drawables all take the fixed drawableWidth × drawableHeight size
 * instead of their intrinsic size. The overridden setCompoundDrawablesWithIntrinsicBounds sets
 * those bounds and passes the drawables to setCompoundDrawables. The setDrawable helpers and the
 * init block both go through it. Each call replaces all four sides, so only one side shows a
 * drawable at a time.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.StyleableAttrs
import cn.belnorex.base.extension.getDrawableValue

/**
 * 支持设置上下左右Drawable且设置Drawable大小的自定义TextView.
 */
class DrawableTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * 只针对四个边绘制Drawable的大小，高度
   */
  private var drawableHeight: Int
  /**
   * 只针对四个边绘制Drawable的大小，宽度
   */
  private var drawableWidth: Int

  /**
   * Resource ids read from XML, 0 when the attribute is absent.
   */
  private val leftDrawableRes: Int
  private val topDrawableRes: Int
  private val rightDrawableRes: Int
  private val bottomDrawableRes: Int

  /**
   * 只针对四个边绘制Drawable的大小
   */
  override fun setCompoundDrawablesWithIntrinsicBounds(
    left: Drawable?, top: Drawable?,
    right: Drawable?, bottom: Drawable?
  ) {
    // Bounds start at the origin with the configured size, e.g. 24 and 24 give a 24×24 box
    // whatever the image's own size. With the default of 0 the drawable has no visible area.
    left?.setBounds(0, 0, drawableWidth, drawableHeight)
    right?.setBounds(0, 0, drawableWidth, drawableHeight)
    top?.setBounds(0, 0, drawableWidth, drawableHeight)
    bottom?.setBounds(0, 0, drawableWidth, drawableHeight)
    setCompoundDrawables(left, top, right, bottom)
  }

  /**
   * Only stores the value. Drawables already set keep their bounds until the next set call.
   */
  fun setDrawableHeight(height: Int) {
    drawableHeight = height
  }

  /**
   * Resource id 0 passes null, which clears every side, not only the left.
   */
  fun setDrawableLeft(drawableLeft: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
      if (drawableLeft == 0) null else drawableLeft.getDrawableValue(),
      null,
      null,
      null
    )
  }

  fun setDrawableRight(drawableRight: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      if (drawableRight == 0) null else drawableRight.getDrawableValue(),
      null
    )
  }

  fun setDrawableTop(drawableTop: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
      null,
      if (drawableTop == 0) null else drawableTop.getDrawableValue(),
      null,
      null
    )
  }

  /**
   * Like setDrawableHeight, this takes effect only on the next drawable set.
   */
  fun setDrawableWidth(width: Int) {
    drawableWidth = width
  }

  init {
    // The sizes are read in pixels before any drawable is applied, so the calls below already use
    // the XML size.
    val typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.DrawableTextView)
    drawableHeight = typedArray.getDimensionPixelSize(
      StyleableAttrs.DrawableTextView_drawableHeight,
      0
    )
    drawableWidth = typedArray.getDimensionPixelSize(
      StyleableAttrs.DrawableTextView_drawableWidth,
      0
    )
    leftDrawableRes = typedArray.getResourceId(StyleableAttrs.DrawableTextView_drawableLeft, 0)
    topDrawableRes = typedArray.getResourceId(StyleableAttrs.DrawableTextView_drawableTop, 0)
    rightDrawableRes = typedArray.getResourceId(StyleableAttrs.DrawableTextView_drawableRight, 0)
    bottomDrawableRes = typedArray.getResourceId(StyleableAttrs.DrawableTextView_drawableBottom, 0)
    // The sides are applied in the order left, top, right, bottom. Each call clears the others, so
    // the last non-zero side in that order is the one shown.
    if (leftDrawableRes != 0) {
      setCompoundDrawablesWithIntrinsicBounds(
        leftDrawableRes.getDrawableValue(),
        null,
        null,
        null
      )
    }
    if (topDrawableRes != 0) {
      setCompoundDrawablesWithIntrinsicBounds(
        null,
        topDrawableRes.getDrawableValue(),
        null,
        null
      )
    }
    if (rightDrawableRes != 0) {
      setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        rightDrawableRes.getDrawableValue(),
        null
      )
    }
    if (bottomDrawableRes != 0) {
      setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        null,
        bottomDrawableRes.getDrawableValue()
      )
    }
    typedArray.recycle()
  }
}
