/*
 * Shows up to five stocks that have a non-empty stockType, two at first, with a disclosure control
 * to expand or collapse the rest. It slides out of and back into view as onScrolled reports the
 * scroll direction. state tracks the slide: 0 shown, 1 hiding, 2 hidden, 3 showing. onScrolled
 * only starts an animation from the states where the direction changes. The disclosure stays
 * unclickable from the start of hiding until showing finishes.
 */
package cn.belnorex.middleware.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.TextView
import cn.belnorex.middleware.model.StockModel
import app.resources.DrawableIds
import resources.LayoutIds
import app.resources.ResourceIds

/**
 * 股票信息框
 */
class StockSummaryView(context: Context, stockList: List<StockModel>) : FrameLayout(context, null, 0) {

    private lateinit var stockInfoContainer: StockInfoContainerView

    private lateinit var disclosureView: TextView

    private var state = 0

    private val stockList: List<StockModel>

    private var animator: ViewPropertyAnimator? = null

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.stockInfo, this, true)
        disclosureView = view.findViewById(ResourceIds.tvDisclosure)
        stockInfoContainer = view.findViewById(ResourceIds.stockInfoContainer)
        // Filtering happens before the cap, so seven items with two empty stockType values still
        // give five.
        this.stockList = filterStocks(stockList).take(5)
        // With two or fewer stocks nothing can be expanded, so the disclosure is hidden and no
        // click listener is set.
        if (this.stockList.size <= 2) {
            disclosureView.visibility = GONE
            stockInfoContainer.setStocks(this.stockList)
        } else {
            stockInfoContainer.setStocks(this.stockList.take(2))
            disclosureView.setOnClickListener { toggleStockList() }
        }
    }

    private fun setDisclosureClickable(clickable: Boolean) {
        // No effect when the disclosure is hidden for short lists.
        if(disclosureView.visibility == VISIBLE) {
            disclosureView.isClickable = clickable
        }
    }

    fun filterStocks(stockInfoList: List<StockModel>): List<StockModel> {
        val list = mutableListOf<StockModel>()
        stockInfoList.forEach {
            if (!TextUtils.isEmpty(it.stockType)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 根据滚动方向隐藏或显示该 View
     */
    fun onScrolled(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // dy is positive when the scroll position grows, e.g. 120 → 150 gives 30 and hides the
        // view; a dy of 0 does nothing.
        val dy = scrollY - oldScrollY
        if (dy > 0) {  // 下滑
            if (state == 0 || state == 3){
                if (state == 3) { // 取消正在进行的动画
                    animator?.cancel()
                }
                // Moving by the view's own height slides it fully out; state becomes 2 only when
                // this animation ends.
                animator = animate().translationY(height.toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        state = 2
                    }
                })
                state = 1
                setDisclosureClickable(false)
                animator?.start()
            }

        } else if (dy < 0) {  // 上滑
            if (state == 1 || state == 2){
                if (state == 1) { // 取消正在进行的动画
                    animator?.cancel()
                }
                animator = animate().translationY(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                state = 0
                                setDisclosureClickable(true)
                            }
                        })
                state = 3
                animator?.start()
            }
        }
    }

    fun toggleStockList() {
        // Item count decides the direction: two or fewer shown means expand to the whole stored
        // list, otherwise collapse to the first two. The click listener is only set when the list
        // has more than two entries, so subList(0, 2) has two items to take.
        if (stockInfoContainer.getItemSize() <= 2) {
            stockInfoContainer.setStocks(stockList)
            disclosureView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.drawableExpand,
                0
            )
        } else {
            stockInfoContainer.setStocks(stockList.subList(0, 2))
            disclosureView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.drawableCollapse,
                0
            )
        }
    }

    companion object {}

}
