/*
 * Shows bulletin text in a marquee line. A tap anywhere in the layout opens a single-button dialog
 * with the full text aligned to the start.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import resources.LayoutIds
import app.resources.ResourceIds
import resources.StringIds

class BulletinLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var marqueeText: MarqueeTextView

    init {
        inflate(context, LayoutIds.bulletinLayout, this)
        marqueeText = findViewById(ResourceIds.bulletinText)
    }

    private fun onBulletinClick(bulletinContent: String, view: View) {
        Logs.wtf("on bulletin layout click, show bulletin detail dialog")
        // Builds a fresh dialog from this layout's context on every tap.
        DialogManager.createSingleButtonDialog(
            context,
            alertMsg = bulletinContent,
            button = context.getString(StringIds.bulletinDialogButton),
            alertMsgGravity = Gravity.START
        ).show()
    }

    /**
     * Each call replaces the click listener, so the dialog always shows the most recently set
     * content.
     */
    fun setBulletinContent(content: String) {
        marqueeText.text = content
        setOnClickListener {
            onBulletinClick(content, it)
        }
    }
}
