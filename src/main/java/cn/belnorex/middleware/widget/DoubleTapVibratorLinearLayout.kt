/*
 * Passes touches to a GestureDetector when enableGesture is true. On a double tap it vibrates for
 * vibrateTime milliseconds, if the device has a vibrator and enableVibrate is set, and then calls
 * onDoubleTapListener. The two flags and the duration come from XML attributes at construction.
 */
package cn.belnorex.middleware.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import app.resources.StyleableAttrs

/**
 * 带震动双击监听附加的LinearLayout.
 */
open class DoubleTapVibratorLinearLayout(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  interface OnDoubleTapListener {
    fun onDoubleTapped()
  }

  var onDoubleTapListener: OnDoubleTapListener? = null
  var enableGesture: Boolean = true
  var enableVibrate: Boolean = true
  var vibrateTime: Int = 50

  private val gestureDetector = GestureDetector(context, GestureListener())
  /**
   * The non-null assertion throws at construction if the vibrator service is not available.
   */
  private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE)!! as Vibrator

  /**
   * Property initializers run before the init block, so the fallbacks passed here are the declared
   * defaults: true, true and 50.
   */
  private fun loadAttributes(context: Context, attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.DoubleTapVibratorLinearLayout)
    enableGesture = typedArray.getBoolean(StyleableAttrs.DoubleTapVibratorLinearLayout_enableGesture, enableGesture)
    enableVibrate = typedArray.getBoolean(StyleableAttrs.DoubleTapVibratorLinearLayout_enableVibrate, enableVibrate)
    vibrateTime = typedArray.getInt(StyleableAttrs.DoubleTapVibratorLinearLayout_vibrateTime, vibrateTime)
    typedArray.recycle()
  }

  init {
    loadAttributes(context, attrs)
  }

  private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true on down keeps the detector receiving the rest of the gesture, which it needs
     * in order to recognise a second tap.
     */
    override fun onDown(e: MotionEvent): Boolean {
      return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
      if (vibrator.hasVibrator() && enableVibrate) {
        vibrator.vibrate(vibrateTime.toLong())
      }
      onDoubleTapListener?.onDoubleTapped()
      return true
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // While gestures are enabled, super.onTouchEvent is skipped, so normal click handling does not
    // run through this path.
    return if (enableGesture) {
      // The pressed state is set by hand for pressed-state visuals: true during down and move,
      // false on up or cancel.
      isPressed = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
      gestureDetector.onTouchEvent(event)
    } else {
      super.onTouchEvent(event)
    }
  }
}
