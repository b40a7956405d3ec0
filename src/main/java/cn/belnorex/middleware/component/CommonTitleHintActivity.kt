/*
 * Shows a title and an HTML hint passed as intent extras, with a close button that behaves like
 * back and a page-exit animation on the way out.
 */
package cn.belnorex.middleware.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.AnimationIds
import cn.belnorex.middleware.databinding.MiddlewareActivityCommonTitleHintBinding
import cn.belnorex.utils.android.HtmlUtils
import cn.belnorex.utils.android.ScreenUtils

class CommonTitleHintActivity : BaseViewBindingTranslucentActivity<MiddlewareActivityCommonTitleHintBinding>() {

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_HINT = "KEY_HINT"

        /**
         * Builds the launch intent with the same keys onCreate reads back.
         */
        fun createIntent(context: Context, title: String, hint: String): Intent {
            return Intent(context, CommonTitleHintActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_HINT, hint)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A 0 enter animation means the page revealed underneath appears without animation; only
        // the exit animation plays.
        this.overridePendingTransition(0, AnimationIds.pageExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(KEY_TITLE)
        val hint = intent.getStringExtra(KEY_HINT)

        binding.let {
            it.tvTitle.text = title
            if (hint != null) {
                // Adds 15dp of line spacing, converted to pixels, relative to the text view's
                // current line height; a missing hint clears the text instead.
                it.tvText.text = HtmlUtils.insertLineSpacing(hint, ScreenUtils.dpToPx(15f), it.tvText.lineHeight)
            } else {
                it.tvText.text = null
            }
            it.ibClose.setOnClickListener { onBackPressed() }
        }
    }
}
