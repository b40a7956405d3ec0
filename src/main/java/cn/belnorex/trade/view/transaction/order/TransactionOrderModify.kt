/*
 * Builds the order-modify screen's toolbar: a title that scrolls the content to the top, a back
 * button that hands off to the activity's back handling and, when showRefresh is true, a rotating
 * refresh button. Refresh starts the rotation, calls refreshAction with false, and stops the
 * rotation when the returned job completes, or straight away if no job comes back. It holds no
 * view models and registers no observers, so release has nothing to free.
 */
package cn.belnorex.trade.view.transaction.order

import android.view.View

import androidx.core.widget.NestedScrollView

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.trade.R
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

import kotlinx.coroutines.Job

import toolbarmenu.ToolbarRotateButton
import toolbarmenu.ToolbarTitleButton

import toolbaricon.ToolbarIconButton

class TransactionOrderModify(
    val activity: MiddlewareBaseActivity,
    private val refreshAction: (Boolean) -> Job?
): OrderToolbarHost {

    /**
     * This is assigned only when initToolbar runs with showRefresh true. Only that button's
     * listener reads it.
     */
    private lateinit var refreshImgBtn: RotateImageButton

    private lateinit var titleMenuItem: ToolbarTitleButton

    private val scrollLayout: NestedScrollView = activity.findViewById(R.id.nsv_scroll_layout)

    override val titleText: String
        get() {
            return activity.getString(R.string.trade_order_modify)
        }

    override fun initToolbar(toolbar: CustomToolbar, showRefresh: Boolean) {

        with(toolbar) {

            // Clearing the toolbar lets initToolbar be called again without duplicating buttons.
            removeAllViews()

            ToolbarTitleButton(activity).apply {
                setTitle(titleText)
                setOnTitleClickListener(::onTitleClick)
                titleMenuItem = this
                addMenu(this)
            }

            addMenu(
                ToolbarIconButton(activity, 0).setIcon(R.drawable.ic_modify_order_back)
            ).setOnClickListener(::onBackClick)

            if (showRefresh) {
                addMenu(ToolbarRotateButton(activity, 1).setIcon(R.drawable.ic_toolbar_refresh))
                    .apply {
                        // The value addMenu returns must be a RotateImageButton, or this cast
                        // throws.
                        refreshImgBtn = this as RotateImageButton
                    }
                    .setOnClickListener { view ->
                        onRefreshClick(toolbar, view)
                    }
            }

        }
    }

    override fun release() {}


    private fun onTitleClick(view: View) {
        // 滚到顶
        Logs.info("click transaction order title, scroll to top")
        scrollLayout.fling(0)
        scrollLayout.smoothScrollTo(0, 0)
    }

    private fun onBackClick(view: View) {
        activity.onBackPressed()
    }

    private fun onRefreshClick(toolbar: CustomToolbar, view: View) {
        Logs.info("click transaction order toolbar, start to refresh and show animation")

        refreshImgBtn.startRotate()

        // A null job skips invokeOnCompletion and reaches the run branch. A non-null job stops the
        // spin on success, failure or cancellation alike.
        refreshAction.invoke(false)?.invokeOnCompletion {
            Logs.info("refresh and show animation is end, job is completion")
            refreshImgBtn.stopRotate()
        } ?: run {
            // 如果job是空的，直接结束动画
            Logs.info("refresh and show animation is end, job is null")
            refreshImgBtn.stopRotate()
        }
    }
}
