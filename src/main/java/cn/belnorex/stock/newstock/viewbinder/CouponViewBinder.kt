/*
 * Binds coupon rows in a multitype list. onCreateViewHolder inflates stock_coupon_item.
 * onBindViewHolder fills the title, value text from couponValueGetter, amount through
 * ChangeCalculator, check state and note, then calls applyItemState to show or dim the row. Only
 * available coupons forward clicks to itemClickCallback.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.newstock.viewmodel.CouponInfo
import cn.belnorex.stock.newstock.widget.CouponDialog
import com.drakeet.multitype.ItemViewBinder
import res.R

/**
 * 优惠券item
 */
class CouponViewBinder(
    val itemClickCallback: (item: CouponDialog.CouponItem) -> Unit,
    val couponValueGetter: (couponInfo: CouponInfo) -> String
) : ItemViewBinder<CouponDialog.CouponItem, ViewHolder>() {

    // 类型为"0"的券使用固定颜色，其余跟随皮肤颜色
    fun Context.resolveTextColor(item: CouponInfo): Int {
        // Type is compared as a string, so only exactly "0" gets the fixed color; null or any
        // other value takes the skin color.
        return when (item.type) {
            "0" -> ContextCompat.getColor(this, R.color.coupon_type_zero_color)
            else -> SkinCompatResources.getColor(this, R.color.coupon_default_color)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CouponDialog.CouponItem) {
        holder.titleView.text = item.itemModel.title
        // The value text format comes from the caller's function, not from this binder.
        holder.valueView.text = couponValueGetter(item.itemModel)
        ChangeCalculator.bindChange(
            holder.amountView,
            item.itemModel.value,
            item.itemModel.subtitle,
            holder.itemView.context.resolveTextColor(item.itemModel)
        ) {}
        holder.checkBox.isChecked = item.isChecked
        // Holders are recycled, so the listener is cleared for unavailable items; otherwise a row
        // reused from an available coupon would still fire the callback.
        if (item.itemModel.isAvailable) {
            holder.itemView.setOnClickListener {
                itemClickCallback(item)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
        // Both branches set every visibility and alpha, so a recycled row never keeps the previous
        // item's look.
        applyItemState(holder, item.itemModel.isAvailable)
        holder.descriptionView.text = item.itemModel.note
    }

    fun applyItemState(holder: ViewHolder, isAvailable: Boolean) {
        if (isAvailable) {
            holder.placeholderView.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE
            holder.titleView.alpha = 1f
            holder.valueView.alpha = 1f
            holder.amountView.alpha = 1f
            holder.iconView.alpha = 1f
            holder.badgeView.alpha = 1f
        } else {
            holder.placeholderView.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE
            holder.titleView.alpha = 0.30F
            holder.valueView.alpha = 0.30F
            // The amount is dimmed less than the other views, 0.40 against 0.30.
            holder.amountView.alpha = 0.40F
            holder.iconView.alpha = 0.30F
            holder.badgeView.alpha = 0.30F
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the list attaches the view itself.
        return ViewHolder(inflater.inflate(R.layout.stock_coupon_item, parent, false))
    }
}
