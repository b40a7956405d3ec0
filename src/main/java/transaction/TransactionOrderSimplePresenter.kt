/*
 * Drives a reduced transaction order toolbar with a title that scrolls the page to the top, a back
 * button and an optional refresh button. Unlike TransactionOrderPresenter, it wires no client
 * switcher or bulletin, and reload and refreshOrderFragment do nothing.
 */
package transaction

import android.view.View
import androidx.core.widget.NestedScrollView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import ui.items.BoldTextItem
import ui.items.ImageButtonItem
import kotlinx.coroutines.Job
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

class TransactionOrderSimplePresenter(
    private val activity: MiddlewareBaseActivity,
    private val refreshAction: (Boolean) -> Job?,
) : OrderPageDelegate {

    /**
     * Looked up at construction, so the activity's layout must already include this scroll view.
     */
    private val scrollView: NestedScrollView = activity.findViewById(ViewIds.nsvTransaction)

    /**
     * Set only by setupToolbar when showRefreshEnable is true; onRefreshClick reaches it only
     * through that button's click listener.
     */
    private lateinit var refreshImgBtn: RotateImageButton

    private var titleView: BoldTextItem? = null

    val title: String
        get() = activity.getString(StringIds.simpleTransactionOrderTitle)

    private fun scrollToTop(view: View) {
        Logs.warn("click transaction order title, scroll to top")
        scrollView.apply {
            fling(0)
            smoothScrollTo(0, 0)
        }
    }

    private fun onBackClicked(view: View) {
        activity.onBackPressed()
    }

    private fun onRefreshClick(toolbar: CustomToolbar, view: View) {
        Logs.warn("click transaction order toolbar, start to refresh and show animation")
        refreshImgBtn.startRotation()
        // The spin stops when the refresh Job completes in any way, or at once if refreshAction
        // returns null.
        refreshAction(false)?.invokeOnCompletion {
            onRefreshCompleted(it)
        } ?: run {
            Logs.warn("refresh and show animation is end, job is null")
            refreshImgBtn.stopRotation()
        }
    }

    private fun onRefreshCompleted(throwable: Throwable?) {
        Logs.warn("refresh and show animation is end, job is completion")
        refreshImgBtn.stopRotation()
    }

    override fun setupToolbar(toolbar: CustomToolbar, showRefreshEnable: Boolean) {
        // Clearing first lets setupToolbar run again without stacking duplicate items.
        toolbar.removeAllViews()
        val localTitleView = BoldTextItem(activity).apply {
            text = title
        }

        titleView = localTitleView

        toolbar.addItem(localTitleView).setOnClickListener {
            scrollToTop(it)
        }

        // Uses simpleBackIcon where TransactionOrderPresenter uses backIcon; the refresh icon is
        // the same.
        val back = ToolbarButtonBuilder(activity, 0).setImageRes(DrawableIds.simpleBackIcon)

        toolbar.addItem(back).setOnClickListener(::onBackClicked)

        if (showRefreshEnable) {
            refreshImgBtn = toolbar.addItem(ImageButtonItem(activity, 1).setImageRes(DrawableIds.refreshIcon))

            refreshImgBtn.setOnClickListener {
                onRefreshClick(toolbar, it)
            }
        }
    }

    override fun reload() {
        // nothing to do
    }

    override fun refreshOrderFragment() {
        // nothing to do
    }

}
