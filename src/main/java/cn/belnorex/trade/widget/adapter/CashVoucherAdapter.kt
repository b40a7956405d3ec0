/*
 * Binds a list that mixes cash vouchers (type 0) with section titles (type 1). Each voucher row
 * shows its face value, a skin-dependent image, name, currency and a consumption condition that
 * can be expanded. The expanded flag lives on the model, so it survives recycling and rebinding. A
 * tap on the voucher body passes the item to itemClick. selectedCouponId decides which row shows
 * the checked box.
 */
package cn.belnorex.trade.widget.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.resources1.CommonDrawableIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.trade.model.CashVoucherImageModel
import cn.belnorex.trade.model.CashVoucherModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CashVoucherAdapter(private val itemClick: (CashVoucherModel) -> Unit) : BaseMultiItemQuickAdapter<CashVoucherModel, BaseViewHolder>(null) {
    init {
        addItemType(0, LayoutIds.itemCashVoucher)
        addItemType(1, LayoutIds.itemCashVoucherTitle)
    }
    /**
     * Each voucher's couponId is compared with this value on bind. Assigning it does not refresh
     * any rows, so set it before the data is bound or notify afterwards.
     */
    var selectedCouponId: String? = null

    override fun convert(holder: BaseViewHolder, item: CashVoucherModel) {
        if (holder.itemViewType == 0){
            holder.setText(ViewIds.tvFaceValue, item.faceValue)
            // couponImage holds a JSON string. A null parse result or a missing black or white
            // field gives an empty url.
            val couponImage = JsonUtils.fromJson<CashVoucherImageModel?>(item.couponImage, CashVoucherImageModel::class.java)
            val url = if (SkinHelper.isDarkSkin()) {
                couponImage?.black.orEmpty()
            } else {
                couponImage?.white.orEmpty()
            }
            val couponImageView = holder.getView<ImageView>(ViewIds.ivCouponImage)
            couponImageView.loadUrl(url,DrawableIds.voucherPlaceholder)
            holder.setText(ViewIds.tvMoneyType, item.getMoneyTypeStr())
            holder.setText(ViewIds.tvCouponName, item.couponName ?: "--")
            // Kotlin equality also holds when both ids are null, so with no selection a voucher
            // without a couponId shows as checked.
            holder.setImageResource(ViewIds.ivSelected, if (item.couponId == selectedCouponId) CommonDrawableIds.checkboxSelected else CommonDrawableIds.checkboxUnselected)
            // The three order consumption amounts fill the format string in HKD, USD, CNY order.
            holder.setText(ViewIds.tvConsumptionDetail, mContext.getString(StringIds.voucherConsumptionCondition, item.orderConsumptionHkd, item.orderConsumptionUsd, item.orderConsumptionCny))
            
            val detailView = holder.getView<TextView>(ViewIds.tvConsumptionDetail)
            val arrowView = holder.getView<ImageView>(ViewIds.ivArrow)
            // 初始化展开状态
            detailView.visibility = if (item.expanded) View.VISIBLE else View.GONE
            // The state is applied from the model on every bind because a recycled holder may
            // still show another item's expansion.
            arrowView.rotation = if (item.expanded) 180f else 0f
            val clickListener = View.OnClickListener {
                // Returns without toggling if the row is not attached to a parent.
                val parent = holder.itemView.parent as? ViewGroup ?: return@OnClickListener
                
                // 使用 ChangeBounds 自动动画 RecyclerView item 高度
                val transition = ChangeBounds().apply {
                    duration = 200
                }
                
                (parent as? RecyclerView)?.itemAnimator = null
                // This must run before the visibility change so the transition records the bounds
                // from before the change.
                TransitionManager.beginDelayedTransition(parent as? RecyclerView ?: parent, transition)
                
                // The model is flipped, not just the view, so later rebinds restore the same
                // state.
                item.expanded = !item.expanded
                // 更新展开状态
                detailView.visibility = if (item.expanded) View.VISIBLE else View.GONE
                // 旋转箭头图标
                arrowView.animate()
                    .rotation(if (item.expanded) 180f else 0f)
                    .setDuration(200)
                    .start()
                
                if (item.expanded) {
                    // 延迟滚动
                    holder.itemView.postDelayed({
                        // This runs 250 ms later, after the 200 ms transition has ended, so
                        // itemBottom reflects the expanded height.
                        val recyclerView = parent as? RecyclerView
                        if (recyclerView != null) {
                            val itemBottom = holder.itemView.bottom
                            val recyclerBottom = recyclerView.height - recyclerView.paddingBottom
                            // Example: if the item's bottom is at 900 px and the list height minus
                            // bottom padding is 820, the gap is 80 and the list scrolls up 80 px.
                            // A zero or negative gap means the row already fits.
                            val gap = itemBottom - recyclerBottom
                            if (gap > 0) {
                                // 滚动刚好能让完整内容显示的距离
                                recyclerView.smoothScrollBy(0, gap)
                            }
                        }
                    }, 250)
                }
            }
            
            // The expand text and the arrow share one toggle listener. Listeners are reattached on
            // each bind, so they always refer to the current item.
            holder.getView<TextView>(ViewIds.tvExpand).setOnClickListener {
                clickListener.onClick(it)
            }
            
            holder.getView<View>(ViewIds.layoutVoucher).setOnClickListener {
                itemClick(item)
            }
            arrowView.setOnClickListener(clickListener)
        }else{
            holder.setText(ViewIds.tvTitle,item.title)
        }

    }
}
