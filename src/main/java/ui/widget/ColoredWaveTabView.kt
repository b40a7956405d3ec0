/*
 * Wraps IndexBarView so its five colors and background follow skin changes. The fields hold
 * unresolved color resource ids read in init. setColors is the one path used both at construction
 * and in applySkin. It stores the ids it receives and hands their SkinResolver results to
 * IndexBarView, so a later applySkin resolves them again against the current skin.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.IndexBarView
import cn.belnorex.ui.core.R

class ColoredWaveTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndexBarView(context, attrs, defStyleAttr), Skinnable {
    private val attrHelper = ViewBackgroundHelper(this)

    @ColorRes
    private var textColor = 0

    @ColorRes
    private var selectedTextColor = 0

    @ColorRes
    private var waveColor = 0

    /**
     * Named background, but it holds the backgroundColor attribute's color id, not a drawable. It
     * is separate from the view background that attrHelper manages.
     */
    @ColorRes
    private var background = 0

    @ColorRes
    private var strokeColor = 0

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)

        // Reads the IndexBarView styleable from cn.belnorex.ui.core.R. Absent attributes fall back to
        // the IndexBarView defaults.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IndexBarView)
        textColor = ta.getResourceId(
            R.styleable.IndexBarView_textColor,
            IndexBarView.textColorRes
        )
        selectedTextColor = ta.getResourceId(
            R.styleable.IndexBarView_selectedTextColor,
            IndexBarView.selectedTextColorRes
        )
        waveColor = ta.getResourceId(
            R.styleable.IndexBarView_waveColor,
            IndexBarView.waveColorRes
        )
        background = ta.getResourceId(
            R.styleable.IndexBarView_backgroundColor,
            IndexBarView.backgroundColorRes
        )
        strokeColor = ta.getResourceId(
            R.styleable.IndexBarView_strokeColor,
            IndexBarView.strokeColorRes
        )
        ta.recycle()

        // Applies the attribute colors once at construction through the overriding setColors,
        // which also rewrites the fields with the same ids.
        setColors(
            textColor,
            selectedTextColor,
            waveColor,
            background,
            strokeColor
        )
    }

    override fun applySkin() {
        attrHelper.applySkin()

        // Passes the stored raw ids back in; setColors writes them to the fields again and
        // resolves each one anew.
        setColors(
            textColor,
            selectedTextColor,
            waveColor,
            background,
            strokeColor
        )
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }

    /**
     * Stores all five ids first, then resolves them in the same order as the parameters. A
     * caller's ids replace the attribute values for every later applySkin.
     */
    override fun setColors(
        textColor: Int,
        selectedTextColor: Int,
        waveColor: Int,
        background: Int,
        strokColor: Int
    ) {
        this.textColor = textColor
        this.selectedTextColor = selectedTextColor
        this.waveColor = waveColor
        this.background = background
        this.strokeColor = strokColor

        super.setColors(
            SkinResolver.resolveResId(context, this.textColor),
            SkinResolver.resolveResId(context, this.selectedTextColor),
            SkinResolver.resolveResId(context, this.waveColor),
            SkinResolver.resolveResId(context, this.background),
            SkinResolver.resolveResId(context, this.strokeColor)
        )
    }
}
