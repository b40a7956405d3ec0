/*
 * Draws as its base keyboard view, then paints a solid keyColor rectangle over particular keys.
 * keyColor is read once from styled attributes and defaults to 0, which gives a fully transparent
 * ColorDrawable. The delete key has its icon drawn again, scaled to fit and centred, because the
 * rectangle is painted over it.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.inputmethodservice.Keyboard
import android.util.AttributeSet
import app.resources.StyleableAttrs
import cn.belnorex.ui.core.keyboard.CustomKeyboardView

class NumberKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomKeyboardView(context, attrs, defStyleAttr) {
    private var keyColor = 0

    init {
        // The typed array is recycled right after keyColor is read, so every attribute has to be
        // taken before that call.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.styleableNumberKeyboard)
        keyColor = typedArray.getColor(StyleableAttrs.styleableKeyColor, keyColor)
        typedArray.recycle()
    }


    /**
     * Builds a new ColorDrawable whose bounds match the key's own rectangle, so the fill covers
     * the whole key.
     */
    private fun drawKeyBackground(key: Keyboard.Key, canvas: Canvas) {
        val drawable = ColorDrawable(keyColor)
        val keyX = key.x
        val keyY = key.y
        drawable.setBounds(keyX, keyY, keyX + key.width, keyY + key.height)
        drawable.draw(canvas)
    }

    private fun drawKeyIcon(key: Keyboard.Key, canvas: Canvas) {
        val drawable = key.icon ?: return

        var width = drawable.intrinsicWidth
        var height = drawable.intrinsicHeight

        val keyWidth = key.width
        val keyHeight = key.height

        // Shrinks the icon to the key and keeps its aspect ratio; a 120x60 icon in a 100-wide key
        // becomes 100x50. Height is checked only when the width already fits.
        if (width > keyWidth) {
            height = (keyWidth * 1.0f / width * height).toInt()
            width = keyWidth
        } else if (height > keyHeight) {
            width = (keyHeight * 1.0f / height * width).toInt()
            height = keyHeight
        }

        // Centres the icon in the key with integer division; a 50-high icon in an 80-high key at
        // y=0 starts at 40-25=15.
        val offsetW = key.x + keyWidth / 2 - width / 2
        val offsetH = key.y + key.height / 2 - height / 2

        drawable.bounds = Rect(offsetW, offsetH, width + offsetW, height + offsetH)
        drawable.draw(canvas)
    }

    /**
     * 重写方法, 可在特定按键背景绘制颜色
     */
    override fun onDraw(canvas: Canvas) {
        // The base drawing runs first, so the coloured backgrounds land on top of the default key
        // graphics.
        super.onDraw(canvas)
        val keys = keyboard.keys
        for (key in keys) {
            // Keys coded -10 and KEYCODE_DELETE get the keyColor background. KEYCODE_DELETE then
            // redraws its icon, because the background covers it.
            if (key.codes[0] == -10) {
                drawKeyBackground(key, canvas)
            }

            if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawKeyBackground(key, canvas)
                drawKeyIcon(key, canvas)
            }
        }
    }

}
