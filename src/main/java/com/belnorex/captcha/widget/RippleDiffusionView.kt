/*
 * Draws a static centre dot, or, while started, expanding rings that fade as they grow. Each
 * running frame may add a ring, grows every ring by the speed, drops rings that pass the edge and
 * schedules the next frame. The animation keeps going until stop, then ends on the dot.
 */
package com.belnorex.captcha.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.belnorex.base.extension.getColorValue
import com.belnorex.captcha.R

/**
 * 中心点 + 扩散圆环动画
 */
class RippleDiffusionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColorValue(R.color.captcha_ripple_center)
        style = Paint.Style.FILL
    }
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColorValue(R.color.captcha_ripple)
        style = Paint.Style.FILL
    }

    private val density = resources.displayMetrics.density
    private val centerRadiusPx = 18f * density

    private var running = false
    private val ripples = mutableListOf<Ripple>()
    /**
     * Pixels added to each ring's radius per drawn frame, not per unit of time.
     */
    private var diffusionSpeedPx = 0.08f * density
    private val maxRipples = 4

    data class Ripple(var radius: Float)

    init {
        ripplePaint.strokeWidth = 1f * density
    }

    fun start() {
        if (!running) {
            running = true
            invalidate()
        }
    }

    /**
     * Only clears the flag; the frame already scheduled then draws the dot and schedules no more.
     * Rings are kept, so a later start resumes them.
     */
    fun stop() {
        if (running) {
            running = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Example: a 200 by 200 px view at density 2 gives maxRadius 100, start 20, cycle 80 and
        // spawn interval 20, so a new ring appears when the newest one reaches 40 px, and none
        // while four exist.
        val maxRadiusPx = maxOf(width, height) / 2f
        val rippleStartPx = 10f * density
        val rippleCycle = maxRadiusPx - rippleStartPx
        val spawnInterval = rippleCycle / maxRipples.toFloat()

        if (running) {
            // 出生：上一个环扩散到一段距离后生成下一个（限制同时环数量）
            if (ripples.isEmpty()) {
                ripples.add(Ripple(rippleStartPx))
            } else {
                val lastR = ripples.last().radius
                if (lastR >= rippleStartPx + spawnInterval && ripples.size < maxRipples) {
                    ripples.add(Ripple(rippleStartPx))
                }
            }
            // 生长
            val iterator = ripples.iterator()
            while (iterator.hasNext()) {
                val r = iterator.next()
                r.radius += diffusionSpeedPx
                val innerRadius = r.radius
                val progress = (innerRadius - rippleStartPx) / rippleCycle
                // Alpha falls linearly from 68 at the start radius to 0 at the edge; halfway
                // through the cycle it is 34.
                val alpha = (68 * (1f - progress)).toInt().coerceIn(0, 68)
                if (innerRadius < maxRadiusPx) {
                    ripplePaint.alpha = alpha
                    canvas.drawCircle(cx, cy, innerRadius, ripplePaint)
                } else {
                    iterator.remove()
                }
            }
            postInvalidateOnAnimation()
        } else {
            canvas.drawCircle(cx, cy, centerRadiusPx, centerPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 100 dp each way; resolveSize keeps that unless the parent's spec is exact or
        // smaller.
        val size = (100 * density).toInt()
        val w = resolveSize(size, widthMeasureSpec)
        val h = resolveSize(size, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    fun setDiffusionSpeed(speedDp: Float) {
        diffusionSpeedPx = speedDp * density
    }
}
