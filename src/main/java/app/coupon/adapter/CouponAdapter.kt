/*
 * Renders each CouponChooseDialog.CouponItem as one row of a multitype list, inflating the
 * itemCouponChoose layout and filling it on every bind. onBindViewHolder writes the card name, the
 * price text from the injected couponValueGetter, a colored time-limit span, the checked state and
 * the tip. It then wires or clears the row click and restyles the row by availability. Because
 * holders are recycled, every bind sets both the click listener and every view's visibility and
 * alpha, so no state carries over from an earlier item.
 */
package app.coupon.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.model.apply.CouponCard
import app.res.ColorIds
import app.res.LayoutIds
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.newstock.viewbinder.ViewHolder
import cn.belnorex.stock.newstock.widget.CouponChooseDialog
import com.drakeet.multitype.ItemViewBinder

class CouponAdapter(
    private val itemClickCallback: (CouponChooseDialog.CouponItem) -> Unit,
    private val couponValueGetter: (CouponCard) -> String
): ItemViewBinder<CouponChooseDialog.CouponItem, ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        inflater.inflate(LayoutIds.itemCouponChoose, parent, false).let {
            ViewHolder(it)
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: CouponChooseDialog.CouponItem) {
        holder.timeView.text = item.couponModel.cardName

        // The formatting of the price is left to the caller through couponValueGetter.
        holder.priceView.text = couponValueGetter.invoke(item.couponModel)

        // nameView gets timeLimit and limitData as a span whose color comes from getCouponColor;
        // the trailing click lambda is empty.
        SpanUtils.setClickableSpan(
            holder.nameView,
            item.couponModel.timeLimit,
            item.couponModel.limitData,
            holder.itemView.context.getCouponColor(item.couponModel)
        ) {}
        holder.checkBox.isChecked = item.checked
        // Only available coupons report clicks; the else branch removes any listener that a
        // recycled holder kept from an available coupon.
        if (item.couponModel.available) {

            holder.itemView.setOnClickListener {
                itemClickCallback.invoke(item)
            }

        } else {
            holder.itemView.setOnClickListener(null)
        }

        updateAvailability(holder, item.couponModel.available)

        holder.tagView.text = item.couponModel.tip
    }

    private fun Context.getCouponColor(item: CouponCard): Int {
        // A timeLimitType of exactly "0" gets a fixed color from ContextCompat; any other value,
        // null included, gets the skin-aware color from SkinCompatResources, so it follows the
        // active skin.
        return if (item.timeLimitType == "0") {
            ContextCompat.getColor(this, ColorIds.noTimeLimitText)
        } else {
            SkinCompatResources.getColor(this, ColorIds.timeLimitText)
        }
    }

    /**
     * Available rows hide rootLayout, show the checkbox and use full opacity; unavailable rows
     * show rootLayout, hide the checkbox and dim to 0.3, with nameView at 0.4.
     */
    private fun updateAvailability(holder: ViewHolder, enable: Boolean) {
        if (enable) {
            holder.rootLayout.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE

            holder.timeView.alpha = 1f
            holder.priceView.alpha = 1f
            holder.nameView.alpha = 1f
            holder.divider.alpha = 1f
            holder.bottomDivider.alpha = 1f
        } else {
            holder.rootLayout.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE

            holder.timeView.alpha = 0.3f
            holder.priceView.alpha = 0.3f
            holder.nameView.alpha = 0.4f
            holder.divider.alpha = 0.3f
            holder.bottomDivider.alpha = 0.3f
        }
    }
}
