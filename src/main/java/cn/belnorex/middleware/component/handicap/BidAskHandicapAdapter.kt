/*
 * Displays order-book rows for the buy and sell sides in a RecyclerView. Each row shows a level,
 * price, volume and optional broker count, colored by side and by the up/down color convention,
 * with a depth bar sized by the row's volume value against the largest one on its side. updateData
 * normalizes types, computes the per-side maxima that convert later reads, and resets animation
 * state when the type sequence changes before handing the list to the base adapter. Bar widths
 * animate from the last width recorded for each adapter position, held in maps shared by
 * bindDepthBar, animateBarWidth, onViewRecycled and clearAnimations.
 */
package cn.belnorex.middleware.component.handicap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.DrawableIds
import resources.LayoutIds
import app.resources.ResourceIds

import bidask.BidAskQueue

import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.max

/**
 * 行情盘口适配器
 * 专用于展示股票买卖盘数据
 */
class BidAskHandicapAdapter(
    val doubleTapAction: ((BidAskQueue) -> Unit)? = null,
    private val singleTapAction: ((BidAskQueue) -> Unit)? = null
) : BaseQuickAdapter<BidAskQueue, BaseViewHolder>(LayoutIds.itemBidAskHandicap) {

    /**
     * Written by updateData before setNewData. A value of 0 makes bindDepthBar collapse every bar
     * on that side to the minimum width.
     */
    var maxBuyAmount: Double = 0.0
    var maxSellAmount: Double = 0.0

    /**
     * Keyed by absolute adapter position, not by holder, so a running animation can be found and
     * cancelled when any holder rebinds that position.
     */
    private val animators = mutableMapOf<Int, ValueAnimator>()
    /**
     * Last width applied per position, so a rebind animates from the bar's previous size rather
     * than from whatever width a recycled view carries.
     */
    private val widths = mutableMapOf<Int, Int>()

    override fun convert(holder: BaseViewHolder, item: BidAskQueue) {
        // Two consecutive positions share a level: positions 0 and 1 give level 1, and position 5
        // gives 3.
        val level = toLevel(holder.absoluteAdapterPosition)
        // Type 0 is buy. updateData already maps any type outside 0..1 to 0.
        val isBuy = item.type == 0

        // 绑定基础数据
        holder.setText(ResourceIds.tvLevel, level.toString())
        holder.setText(ResourceIds.tvPrice, item.price)
        val volumeText = NumberFormatUtils.shortenNumber(item.volume)
        // 只有当 brokerNum 存在时才显示括号
        val displayText = if (!item.brokerNum.isNullOrEmpty()) {
            "$volumeText("
        } else {
            volumeText
        }
        holder.setText(ResourceIds.tvVolume, displayText)
        holder.setText(ResourceIds.tvBrokerNum, NumberFormatUtils.shortenNumber(item.brokerNum ?: "0") + ")")
        holder.getView<View>(ResourceIds.tvBrokerNum).visibility =
            if (!item.brokerNum.isNullOrEmpty()) View.VISIBLE else View.GONE

        // 设置双击监听和单击监听（震动反馈）
        val container = holder.getView<DoubleTapVibratorLinearLayout>(ResourceIds.llContainer)
        // Double-tap detection is enabled only when a double-tap action was supplied.
        container.enableGesture = doubleTapAction != null
        container.onDoubleTapListener = object : DoubleTapVibratorLinearLayout.OnDoubleTapListener {
            override fun onDoubleTapped() {
                doubleTapAction?.invoke(item)
            }
        }
        // 单击触发震动
        container.setOnClickListener {
            // 直接触发震动反馈
            val vibrator = container.context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as? Vibrator
            if (vibrator?.hasVibrator() == true) {
                vibrator.vibrate(50)
            }
            singleTapAction?.invoke(item)
        }

        // 应用颜色
        bindColors(holder, item, level, isBuy)
        // 绑定深度背景
        bindDepthBar(holder, item, isBuy)
    }

    /**
     * 将position转换为档位
     */
    private fun toLevel(position: Int): Int = (position / 2) + 1

    /**
     * 设置深度背景的对齐方向
     */
    fun applyGravity(lp: ViewGroup.LayoutParams, isBuy: Boolean) {
        // Layout params that are not FrameLayout params are left unchanged. Buy bars anchor to the
        // right edge, sell bars to the left, and margins are cleared.
        if (lp !is FrameLayout.LayoutParams) return
        lp.gravity = if (isBuy) (Gravity.CENTER_VERTICAL or Gravity.RIGHT)
                     else (Gravity.CENTER_VERTICAL or Gravity.LEFT)
        lp.leftMargin = 0
        lp.rightMargin = 0
    }

    /**
     * 清理所有动画并重置状态
     */
    fun clearAnimations() {
        // Animators are cancelled before the maps are cleared so their update listeners stop
        // writing widths.
        animators.values.forEach { it.cancel() }
        animators.clear()
        widths.clear()
    }

    /**
     * 重写onViewRecycled，确保ViewHolder回收时清理动画
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Removing the recorded width makes the next bind at this position start from the view's
        // own width.
        val position = holder.absoluteAdapterPosition
        animators[position]?.cancel()
        animators.remove(position)
        widths.remove(position)
    }

    /**
     * 获取完整宽度（用于100%占比计算）
     */
    fun getFullWidth(holder: BaseViewHolder): Int {
        // 优先：测量完成后才有值
        holder.itemView.apply {
            // Measured width, then laid-out width, are used first. Both are 0 before the first
            // layout pass.
            measuredWidth.takeIf { it > 0 }?.let { return it }
            width.takeIf { it > 0 }?.let { return it }

            // 跨度兜底
            (parent as? ViewGroup)?.let { parentGroup ->
                if (parentGroup.width > 0) {
                    // When the parent is a RecyclerView with a GridLayoutManager, its width is
                    // split by span count: 1080 px with 2 spans gives 540. Otherwise the span is
                    // 1.
                    val span = (parentGroup as? RecyclerView)?.layoutManager
                        ?.let { it as? GridLayoutManager }?.spanCount ?: 1
                    return parentGroup.width / span
                }
            }
        }

        // 最终兜底：屏幕宽度的一半
        return (holder.itemView.context.resources.displayMetrics.widthPixels * 0.5).toInt()
    }

    /**
     * Compares only size and the type at each index, not prices or volumes. A pure value update
     * therefore keeps animation state, and bars animate from their old widths.
     */
    fun isSameData(newData: List<BidAskQueue>): Boolean {
        if (data.size != newData.size) return false
        for (i in data.indices) {
            if (data[i].type != newData[i].type) return false
        }
        return true
    }

    /**
     * 绑定颜色
     */
    fun bindColors(holder: BaseViewHolder, item: BidAskQueue, level: Int, isBuy: Boolean) {
        val context = holder.itemView.context
        val isGreenUp = StockColorHelper.isGreenUpRedDown()

        // 计算颜色资源和数值
        val (bgRes, textValueRes, bgValueRes) = if (isBuy) {
            val queue = if (isGreenUp) {
                DrawableIds.levelBackgroundRed
            } else {
                DrawableIds.levelBackgroundGreen
            }
            // Level 1 uses the change-text color for -1 on the buy side and for 1 on the sell
            // side. Deeper levels use the down or up price color.
            val colorResId = if (level == 1) {
                StockColorHelper.getChangeTextColorRes(-1)
            } else {
                StockColorHelper.getDownPriceColorRes()
            }
            // The item's colorType overrides the side default, which is the fall color for buy and
            // the rise color for sell.
            val color = item.colorType?.let { colorType ->
                StockColorHelper.getChangeColorInt(context, colorType)
            } ?: StockColorHelper.getFallColor(context)
            Triple(queue, color, colorResId)
        } else {
            val queue = if (isGreenUp) {
                DrawableIds.levelBackgroundGreen
            } else {
                DrawableIds.levelBackgroundRed
            }
            val colorResId = if (level == 1) {
                StockColorHelper.getChangeTextColorRes(1)
            } else {
                StockColorHelper.getUpPriceColorRes()
            }
            val color = item.colorType?.let { colorType ->
                StockColorHelper.getChangeColorInt(context, colorType)
            } ?: StockColorHelper.getRiseColor(context)
            Triple(queue, color, colorResId)
        }

        val cell = ResourceIds.tvLevel
        holder.setBackgroundRes(cell, bgRes)
        // Level text is always white so it reads on the colored level drawable.
        holder.setTextColor(cell, ContextCompat.getColor(context, android.R.color.white))
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, bgValueRes))
        holder.setTextColor(ResourceIds.tvPrice, textValueRes)

        // Volume and broker text follow the skin text color on both sides.
        val dynamicTextColor = SkinColorHelper.getTextColor(context)
        holder.setTextColor(ResourceIds.tvVolume, dynamicTextColor)
        holder.setTextColor(ResourceIds.tvBrokerNum, dynamicTextColor)
    }

    /**
     * 绑定深度背景
     */
    fun bindDepthBar(holder: BaseViewHolder, item: BidAskQueue, isBuy: Boolean) {
        val depthBar = holder.getView<View>(ResourceIds.vDepthBar)
        depthBar.visibility = View.VISIBLE

        val amount = item.volumeValue
        val maxAmount = if (isBuy) maxBuyAmount else maxSellAmount

        // 检查是否需要清理状态
        if (amount <= 0.0 || maxAmount <= 0.0) {
            animators[holder.absoluteAdapterPosition]?.cancel()
            val lp = depthBar.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = (2 * holder.itemView.context.resources.displayMetrics.density).toInt()
            applyGravity(lp, isBuy)
            depthBar.layoutParams = lp

            val context = holder.itemView.context
            val depthBarColor = if (isBuy) {
                StockColorHelper.getFallColor(context)
            } else {
                StockColorHelper.getRiseColor(context)
            }
            // Keeps the RGB of the side color and replaces its alpha with 0x26, about 15% opacity.
            val transparentColor = depthBarColor and 0x00FFFFFF
            depthBar.setBackgroundColor(transparentColor or 0x26000000)
            return
        }

        // 计算颜色
        val ratio = (amount / maxAmount).coerceIn(0.0, 1.0)
        val context = holder.itemView.context
        val depthBarColor = if (isBuy) {
            StockColorHelper.getFallColor(context)
        } else {
            StockColorHelper.getRiseColor(context)
        }
        val transparentColor = depthBarColor and 0x00FFFFFF
        depthBar.setBackgroundColor(transparentColor or 0x26000000)

        // 取消现有动画
        animators[holder.absoluteAdapterPosition]?.cancel()
        animateBarWidth(holder, holder.absoluteAdapterPosition, depthBar, ratio, isBuy)
    }

    /**
     * 背景动画
     */
    fun animateBarWidth(
        holder: BaseViewHolder,
        position: Int,
        animationBackground: View,
        ratio: Double,
        isBuy: Boolean
    ) {
        val lp = animationBackground.layoutParams as ViewGroup.MarginLayoutParams
        applyGravity(lp, isBuy)

        val fullWidth = getFullWidth(holder)
        // The 2 dp floor keeps a thin bar visible. With a full width of 540 and a ratio of 0.25,
        // the target is 135.
        val targetW = max((fullWidth * ratio).toInt(), (2 * holder.itemView.context.resources.displayMetrics.density).toInt())
        // Falls back to the view's current width, which is 0 before layout, when this position has
        // no recorded width.
        val currentW = widths[position] ?: animationBackground.width

        // 无需动画，直接设置宽度
        if (Math.abs(targetW - currentW) <= 1) {
            lp.width = targetW
            animationBackground.layoutParams = lp
            widths[position] = targetW
            return
        }

        // 执行动画
        val anim = ValueAnimator.ofInt(currentW, targetW)
        anim.duration = 350
        anim.interpolator = AccelerateDecelerateInterpolator()
        // Reassigning layoutParams on each frame triggers a relayout. The recorded width lets an
        // interrupted animation restart from where the bar stopped.
        anim.addUpdateListener {
            val w = it.animatedValue as Int
            (animationBackground.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = w
                animationBackground.layoutParams = this
            }
            widths[position] = w
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            // Animator also calls onAnimationEnd after cancel, so a cancelled animation still
            // records its target width.
            override fun onAnimationEnd(animation: Animator) {
                widths[position] = targetW
            }
        })

        // Stored so a later bind, a recycle or clearAnimations can cancel it.
        animators[position] = anim
        anim.start()
    }

    /**
     * 更新数据
     */
    fun updateData(newData: List<BidAskQueue>) {
        // An empty list clears the rows but leaves the maxima and animation maps unchanged.
        if (newData.isEmpty()) {
            setNewData(mutableListOf())
            return
        }

        val processedData = ArrayList<BidAskQueue>(newData.size)
        var maxBuy = 0.0
        var maxSell = 0.0

        // 一次循环完成所有操作
        for (quote in newData) {
            // Types outside 0..1 are treated as buy. The copy is made only when the type changes,
            // so other items are passed through as they are.
            val fixedType = if (quote.type in 0..1) quote.type else 0
            val normalized = if (quote.type != fixedType) {
                // 使用copy只修改type字段
                quote.copy(type = fixedType)
            } else {
                quote
            }
            processedData.add(normalized)

            // 同时计算最大值
            val amount = normalized.volumeValue
            // Maxima are taken per side from the normalized type, so the rows remapped to 0 count
            // toward the buy maximum.
            if (normalized.type == 0) {
                if (amount > maxBuy) maxBuy = amount
            } else {
                if (amount > maxSell) maxSell = amount
            }
        }

        // 清理动画（数量变化或数据变化）
        if (processedData.size != data.size || !isSameData(processedData)) {
            clearAnimations()
        }

        // 更新最大值
        maxBuyAmount = maxBuy
        maxSellAmount = maxSell

        setNewData(processedData)
    }

    companion object
}
