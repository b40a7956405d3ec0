/*
 * Wraps a LifecycleDialog showing update progress and looks up its views once at construction.
 * setupDialog makes the dialog non-cancelable and, for a forced update, hides both dismissal
 * buttons. updateProgress mirrors one percentage value into the bar and the text.
 */
package cn.belnorex.middleware.update

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import app.resources.ResourceIds
import resources.StyleIds

class UpdateDialog(context: Context) {
    val dialog: LifecycleDialog = LifecycleDialog(context, StyleIds.updateDialog)
    val progressBar: ProgressBar
    private val progressText: TextView
    private val closeButton: View
    private val laterButton: TextView


    init {
        // These lookups run in init, so the dialog's content must already contain all four ids
        // when the class is built.
        progressBar = dialog.findViewById(ResourceIds.progressBar)
        progressText = dialog.findViewById(ResourceIds.progressText)
        closeButton = dialog.findViewById(ResourceIds.closeButton)
        laterButton = dialog.findViewById(ResourceIds.laterButton)
    }

    fun setupDialog(isForceUpdate: Boolean): LifecycleDialog {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // For a forced update both buttons are hidden, and the dialog cannot be cancelled by back
        // or an outside touch, so the user has no way to dismiss it.
        closeButton.visibility = if (isForceUpdate) View.GONE else View.VISIBLE
        laterButton.visibility = if (isForceUpdate) View.GONE else View.VISIBLE
        // Only the later button gets a listener here, and it dismisses with a debounce.
        laterButton.setOnClickListener(DebouncedClickListener(laterButton, this))
        return dialog
    }

    fun updateProgress(progress: Long){
        // The value is expected to be 0 to 100. The same number also fills the text, for example
        // "42%".
        progressBar.progress = progress.toInt()
        progressText.text = "$progress%"
    }
}
