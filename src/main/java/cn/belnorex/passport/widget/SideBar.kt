/*
 * Draws a vertical column of letters, splitting the view's height evenly among them, and reports
 * which letter the finger is over. dispatchTouchEvent turns the touch y into an index and calls
 * the listener only when that index changes. ACTION_UP clears the selection. Setting letters
 * redraws the bar.
 */
package cn.belnorex.passport.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.utils.android.ScreenUtils

/**
 * 右侧字母侧边栏
 */
class SideBar : View {
    private var listener: OnTouchLetterChangeListener? = null
    var letters =
        listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
        set(value) {
            field = value
            invalidate()
        }
    /**
     * -1 means nothing is selected, so the first touch on any letter always differs and calls the
     * listener.
     */
    private var selectedIndex: Int = -1
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            textSize = ScreenUtils.dpToPx(10.0f).toFloat()
            color = SkinColorHelper.getTextColor(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setOnTouchLetterChangeListener(listener: OnTouchLetterChangeListener) {
        this.listener = listener
    }

    interface OnTouchLetterChangeListener {
        fun onTouchLetterChanged(s: String?)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y  //选中的y坐标
        val oldSelected = selectedIndex
        // With 26 letters on a 520 px view, y = 130 gives 130 / 520 * 26 = 6.5, which truncates to
        // 6 ("G"). Because toInt truncates toward zero, a y slightly above the top also gives 0.
        val i = (y / height * letters.size).toInt() //算出点击的字母的位置
        when (action) {
            MotionEvent.ACTION_UP ->{
                selectedIndex = -1
                invalidate()
            }
            else -> {
                if (oldSelected != i) {
                    // An index past the last letter, from a drag below the bar, is ignored, and
                    // the previous selection stays.
                    if (i >= 0 && i < letters.size) {
                        listener?.onTouchLetterChanged(letters[i])
                        selectedIndex = i
                        invalidate()
                    }
                }
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //获取View的尺寸
        val height = height
        val width = width
        //获得每个字母的高度
        if (letters.isNotEmpty()) {
            // Integer division: 26 letters in 530 px gives 20 px rows, and the leftover pixels
            // stay empty at the bottom.
            val singleHeight = height / letters.size
            //遍历每个字母
            for (i in letters.indices) {
                paint.color = SkinColorHelper.getTextColor(context)
                //计算水平位置
                val xPos = width / 2 - paint.measureText(letters[i]) / 2
                //设置垂直位置
                val yPos = singleHeight * i + singleHeight
                //绘制文本
                canvas.drawText(letters[i], xPos, yPos.toFloat(), paint)
                // reset clears every setting, so anti-aliasing, typeface and text size are restored here.
                // Color is set again at the start of each pass.
                paint.reset()
                paint.isAntiAlias = true
                paint.typeface = Typeface.DEFAULT_BOLD
                paint.textSize = ScreenUtils.dpToPx(10.0f).toFloat()
            }
        }
    }
}
