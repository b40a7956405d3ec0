/*
 * An image button that plays the R.anim.rotate animation, restarting forever, between
 * startRotation and stopRotation. The rotating flag turns repeated starts or stops into no-ops and
 * makes the button drop clicks while it spins.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageButton

open class RotateImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var rotating: Boolean = false

    fun stopRotation() {
        if (!rotating) return
        rotating = false
        clearAnimation()
    }

    fun startRotation() {
        if (rotating) return
        rotating = true
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate).apply {
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
        })
    }

    /**
     * A wrapper is always installed, so passing null still registers a listener and leaves the
     * view clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            if (!rotating) l?.onClick(it)
        }
    }
}
