/*
 * Shows a non-cancelable dialog that pages through image items in a ViewPager, with one dot
 * indicator per page. The constructor creates the LifecycleDialog and looks up its views. show()
 * then builds the pages and dots, installs the adapter, and wires the close, item and page-change
 * listeners. It returns the dialog without showing it. Dots are found by their child index in
 * llIndicator, so that index must stay equal to the page position.
 */
package cn.belnorex.middleware.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import cn.belnorex.base.extension.loadImage
import cn.belnorex.middleware.component.mainlifecycle.handler.TitleMenuItem
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.middleware.widget.adapter.SimpleViewPagerAdapter
import cn.belnorex.utils.android.DimenUtils
import res.DrawableResources
import res.IdRes
import res.LayoutRes

class MaskDialog {
    private val context: Context

    private val dialog: LifecycleDialog
    private val vpMask: ViewPager
    private val ivClose: ImageView
    private val llIndicator: LinearLayout

    constructor(context: Context) {
        this.context = context
        dialog = LifecycleDialog(context, LayoutRes.dialog_mask)
        vpMask = dialog.findViewById(IdRes.vp_mask)
        ivClose = dialog.findViewById(IdRes.iv_close)
        llIndicator = dialog.findViewById(IdRes.ll_indicator)
    }

    /**
     * Appends one unselected dot with a 4dp right gap. The view is inflated with no parent, so its
     * layout params are supplied here.
     */
    private fun addIndicator() {
        val imageView = LayoutInflater.from(context)
            .inflate(LayoutRes.item_mask_indicator, null) as ImageView
        imageView.setBackgroundResource(DrawableResources.indicator_normal)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin = DimenUtils.dpToPx(4.0f)
        llIndicator.addView(imageView, params)
    }

    /**
     * The position is used directly as a child index. It matches the page index because each dot
     * is added in the same loop step as its page.
     */
    private fun getIndicatorAt(position: Int): View {
        return llIndicator.getChildAt(position)
    }

    private fun setIndicatorSelected(position: Int, selected: Boolean) {
        if (selected) {
            getIndicatorAt(position).setBackgroundResource(DrawableResources.indicator_selected)
        } else {
            getIndicatorAt(position).setBackgroundResource(DrawableResources.indicator_normal)
        }
    }

    fun show(maskList: List<TitleMenuItem>): LifecycleDialog {
        val imageViews = ArrayList<ImageView>(maskList.size)
        for (item in maskList) {
            val imageView = LayoutInflater.from(context)
                .inflate(LayoutRes.item_mask_page, vpMask, false) as ImageView
            // The dot is added in the same step as the page, so for 3 items, child 0 to 2 line up
            // with pages 0 to 2.
            addIndicator()
            imageView.loadImage(item.imageUrl, DrawableResources.image_placeholder)
            // An item with an empty route does nothing on click. Otherwise the dialog is dismissed
            // before routing, using the clicked view's context.
            imageView.setOnClickListener {
                if (!TextUtils.isEmpty(item.route)) {
                    dialog.dismiss()
                    RouteManager.routeTo(item.route, it.context)
                }
            }
            imageViews.add(imageView)
        }
        vpMask.adapter = SimpleViewPagerAdapter(imageViews)
        // Page 0 is the first one shown, so its dot starts highlighted.
        setIndicatorSelected(0, true)
        ivClose.setOnClickListener { dialog.dismiss() }
        // A single item hides the dots entirely, while two or more show one dot each.
        llIndicator.visibility = if (maskList.size == 1) View.GONE else View.VISIBLE
        vpMask.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // One indicator per page, highlight only the current one
                for (i in 0 until llIndicator.childCount) {
                    if (i == position) {
                        setIndicatorSelected(i, true)
                    } else {
                        setIndicatorSelected(i, false)
                    }
                }
            }
        })
        // Back press and outside taps do not close it. Only ivClose or clicking an item that has a
        // route dismisses it.
        dialog.setCancelable(false)
        return dialog
    }
}
