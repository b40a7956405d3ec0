/*
 * Shows a dialog that lists coupon cards and lets the user pick at most one before confirming.
 * showCoupons wraps each CouponCard in a CouponItem that holds a working copy of its checked flag,
 * fills the list and opens the dialog; row taps change only those copies. Confirm copies the flags
 * back onto the cards, runs confirmAction and dismisses, while close dismisses and leaves the
 * cards untouched.
 */
package cn.belnorex.stock.newstock.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import com.drakeet.multitype.MultiTypeAdapter
import app.coupon.adapter.CouponAdapter
import app.ipo.subscription.MoneyFormatter
import app.model.apply.CouponCard
import res.LayoutIds
import res.StringIds
import app.res.ViewIds

class CouponChooseDialog(
    context: Context,
    private val withoutPrincipal: Boolean,
    private val confirmAction: () -> Unit
) {

    /**
     * Pairs a card with a pending checked state, so a choice abandoned through the close button
     * never reaches the card.
     */
    class CouponItem(val couponModel: CouponCard, var isChecked: Boolean)

    private val dialog =
        LifecycleDialog(context, LayoutIds.couponChooseDialog, -1)
    private val adapter = MultiTypeAdapter()

    private val closeButton = dialog.findViewById<ImageView>(ViewIds.closeButton)
    private val recyclerView = dialog.findViewById<RecyclerView>(ViewIds.couponList)
    private val confirmButton = dialog.findViewById<View>(ViewIds.confirmButton)

    private var coupons: List<CouponCard>? = null
    private var couponItems: List<CouponItem>? = null

    init {
        adapter.register(CouponItem::class.java, CouponAdapter({
            onItemClick(adapter, it)
        }, { couponModel ->
            describeCoupon(context, couponModel)
        }))

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        closeButton.setOnClickListener {
            onCloseClick(it)
        }

        confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        Logs.wtf("dialog close without choose coupon")
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        Logs.wtf("dialog close with choose coupon")

        // Only CouponItem entries are written back, and each card's isChecked is set before
        // confirmAction runs so the callback sees the final choice.
        adapter.items.forEach {
            if (it is CouponItem) {
                it.couponModel.isChecked = it.isChecked
            }
        }

        confirmAction()
        dialog.dismiss()
    }

    private fun onItemClick(adapter: MultiTypeAdapter, couponItem: CouponItem) {
        Logs.wtf("click on coupon item")
        // When withoutPrincipal is true, a tap always selects the tapped coupon; otherwise it
        // toggles, so tapping an already checked coupon yields false and leaves nothing selected.
        val checked = withoutPrincipal || couponItem.isChecked == false

        // Clearing every item first keeps at most one checked after any tap, even if several cards
        // arrived already checked.
        couponItems?.forEach { it.isChecked = false }
        couponItem.isChecked = checked
        adapter.notifyDataSetChanged()
    }

    private fun describeCoupon(context: Context, coupon: CouponCard): String {
        // Row description: a fixed string when withoutPrincipal, otherwise the reward amount
        // formatted with its currency.
        return if (withoutPrincipal) {
            context.getString(StringIds.string_finite_withdraw_without_money)
        } else {
            val moneyStr = MoneyFormatter.formatWithCurrencyText(coupon.moneyType, coupon.rewardMoney)
            moneyStr
        }
    }

    fun showCoupons(couponModelList: List<CouponCard>) {
        this.coupons = couponModelList

        val couponItems = couponModelList.map { CouponItem(it, it.isChecked) }

        adapter.items = couponItems
        this.couponItems = couponItems

        adapter.notifyDataSetChanged()

        dialog.show()
    }
}
