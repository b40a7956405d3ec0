/*
 * Renders the fee breakdown row of an IPO subscription, choosing the margin, principal-free,
 * discount-package or default layout from the item's subscription method. onBindViewHolder
 * switches between a detailed and a simple layout and fills the method-specific amounts, computed
 * in BigDecimal. It then passes the total and user-fee lines to bindFeeSummary, which branches on
 * the same method again. For margin and default items, bindFeeSummary uses bindFeeText to show a
 * struck-through pre-coupon fee next to the charged fee. Only the margin branch makes the detail
 * view visible and wires it to the interest-rate dialog.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.manager.DialogManager
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.CouponCard
import app.model.apply.IpoFeeDetailModel
import app.ipo.subscription.MoneyFormatter
import app.ipo.subscription.SubscriptionHelper
import app.util.NumberParser
import app.res.ColorIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class IpoFeeDetailViewBinder : ItemViewBinder<IpoFeeDetailModel, IpoFeeDetailViewBinder.IpoFeeDetailViewHolder>() {

    /**
     * RecyclerView reuses holders, so each branch sets both layouts' visibility explicitly. A
     * holder that last showed another method must not keep the wrong layout visible.
     */
    override fun onBindViewHolder(holder: IpoFeeDetailViewHolder, item: IpoFeeDetailModel) {
        when (item.ipoMethod) {
            SubscriptionMethod.MarginSubscription -> {
                holder.layoutDetailed.visibility = View.VISIBLE
                holder.layoutSimple.visibility = View.GONE

                holder.viewDetail.visibility = View.VISIBLE

                // The financed part is applyAmount × marginRate, rounded half-up to two decimals.
                // For example, 10000 × 0.9 gives 9000.00, so ownAmount is 1000.00. With
                // marginChargeFee 100 and marginInterest 5.5, holdStockBudget is 1105.5.
                val financingAmount = item.applyAmount.multiply(item.marginRate)
                val financingHalfUp = financingAmount.setScale(2, RoundingMode.HALF_UP)
                // Subtracting the rounded financed amount makes ownAmount plus the displayed
                // financed amount add up to applyAmount exactly.
                val ownAmount = item.applyAmount.subtract(financingHalfUp)
                val holdStockBudget = ownAmount.add(item.marginChargeFee).add(item.marginInterest)
                val budgetRounded = SubscriptionHelper.roundToThreeDecimals(holdStockBudget.toDouble())

                // By slot, tvPrincipal gets the own part, tvFeeTotal the interest, tvCommission
                // the financed part and tvDiscountTotal the budget.
                holder.tvPrincipal.text = MoneyFormatter.formatWithCurrency(item.moneyType, ownAmount.toDouble())
                holder.tvFeeTotal.text = MoneyFormatter.formatWithCurrency(item.moneyType, item.marginInterest.toDouble())
                holder.tvCommission.text = MoneyFormatter.formatWithCurrency(item.moneyType, financingHalfUp.toDouble())
                holder.tvDiscountTotal.text = MoneyFormatter.formatWithCurrency(item.moneyType, budgetRounded)

                bindFeeSummary(item, holder.tvTotal, holder.tvCharge)

                // The listener captures this item. Each margin rebind replaces it, so the dialog
                // always reflects the most recently bound model.
                holder.viewDetail.setOnClickListener { view ->
                    showFeeDetailDialog(item, view)
                }
            }

            // All of applyAmount goes in the tvCommission slot. The principal, fee and budget
            // slots show zero.
            SubscriptionMethod.WithoutPrincipalSubscription -> {
                holder.layoutDetailed.visibility = View.VISIBLE
                holder.layoutSimple.visibility = View.GONE

                holder.viewDetail.visibility = View.GONE

                holder.tvPrincipal.text = MoneyFormatter.formatWithCurrency(item.moneyType, 0.0)
                holder.tvFeeTotal.text = MoneyFormatter.formatWithCurrency(item.moneyType, 0.0)
                holder.tvCommission.text = MoneyFormatter.formatWithCurrency(item.moneyType, item.applyAmount.toDouble())
                holder.tvDiscountTotal.text = MoneyFormatter.formatWithCurrency(item.moneyType, 0.0)

                bindFeeSummary(item, holder.tvTotal, holder.tvCharge)
            }

            SubscriptionMethod.DiscountPackageSubscription -> {
                holder.layoutDetailed.visibility = View.VISIBLE
                holder.layoutSimple.visibility = View.GONE

                holder.viewDetail.visibility = View.GONE

                val pkg = item.checkDiscountPackage
                // The parsed value falls back to zero whenever NumberParser yields null, and so
                // does packagePrice below.
                val financeRate =
                    NumberParser.parseBigDecimal(pkg?.financeRate) ?: BigDecimal.ZERO
                // The percentage is turned into a fraction kept to three decimals: "90" becomes
                // 0.900, and "33.33" becomes 0.333. Worked example: applyAmount 10000 at 0.900
                // gives discount 9000.00 and remain 1000.00. A packagePrice of 50 then makes total
                // 1050.00.
                val financicalRate = financeRate.divide(BigDecimal(100), 3, RoundingMode.HALF_UP)
                val packagePrice =
                    NumberParser.parseBigDecimal(pkg?.discountPackagePrice) ?: BigDecimal.ZERO
                val discount =
                    item.applyAmount.multiply(financicalRate).setScale(2, RoundingMode.HALF_UP)
                val remain = item.applyAmount.subtract(discount)
                val total = remain.add(packagePrice)

                holder.tvPrincipal.text = MoneyFormatter.formatWithCurrency(
                    item.moneyType,
                    remain.toDouble()
                )
                holder.tvFeeTotal.text = MoneyFormatter.formatWithCurrency(item.moneyType, 0.0)
                holder.tvCommission.text =
                    MoneyFormatter.formatWithCurrency(item.moneyType, discount.toDouble())
                holder.tvDiscountTotal.text =
                    MoneyFormatter.formatWithCurrency(item.moneyType, total.toDouble())

                bindFeeSummary(item, holder.tvTotal, holder.tvCharge)
            }

            else -> {
                // Any other method uses the simple layout. Its summary writes into tvChargeSimple
                // rather than tvCharge.
                holder.layoutDetailed.visibility = View.GONE
                holder.layoutSimple.visibility = View.VISIBLE
                holder.tvSimpleFee.text =
                    MoneyFormatter.formatWithCurrency(item.moneyType, item.applyAmount.toDouble())

                bindFeeSummary(item, holder.tvTotal, holder.tvChargeSimple)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IpoFeeDetailViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = inflater.inflate(ResourceIds.itemIpoFeeDetail, parent, false);
        return IpoFeeDetailViewHolder(view)
    }

    /**
     * Each view is looked up once per holder. Casting a null lookup to a non-null type throws, so
     * every id must exist in the inflated layout.
     */
    class IpoFeeDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutDetailed = itemView.findViewById(ViewIds.layoutDetailed) as View
        val layoutSimple = itemView.findViewById(ViewIds.layoutSimple) as View
        val tvTotal = itemView.findViewById(ViewIds.tvTotal) as AppCompatTextView
        val tvSimpleFee = itemView.findViewById(ViewIds.tvSimpleFee) as AppCompatTextView
        val tvChargeSimple = itemView.findViewById(ViewIds.tvChargeSimple) as AppCompatTextView

        val tvDiscountTotal = itemView.findViewById(ViewIds.tvDiscountTotal) as AppCompatTextView
        val tvPrincipal = itemView.findViewById(ViewIds.tvPrincipal) as AppCompatTextView
        val tvFeeTotal = itemView.findViewById(ViewIds.tvFeeTotal) as AppCompatTextView
        val tvCharge = itemView.findViewById(ViewIds.tvCharge) as AppCompatTextView
        val tvCommission = itemView.findViewById(ViewIds.tvCommission) as AppCompatTextView
        val viewDetail = itemView.findViewById(ViewIds.viewDetail) as View
    }


    companion object {
        fun bindFeeSummary(data: IpoFeeDetailModel, textViewTotal: AppCompatTextView, textViewUserFeeStr: AppCompatTextView) {
            // Margin total is applyAmount + marginChargeFee + marginInterest, and the financed
            // part is not subtracted. For example, 10000 + 100 + 5.5 gives 10105.5. The fee line
            // shows marginChargeFee as the charged fee and marginUserFeeStr, parsed with a zero
            // default, as the pre-coupon fee.
            if (data.ipoMethod == SubscriptionMethod.MarginSubscription) {
                var userFee = data.marginChargeFee.add(data.marginInterest)
                val budget = userFee.add(data.applyAmount)
                textViewTotal.text = MoneyFormatter.formatWithCurrency(data.moneyType, budget.toDouble())
                bindFeeText(textViewUserFeeStr, data.moneyType, data.marginChargeFee.toDouble(), NumberParser.parseDoubleOrDefault(data.marginUserFeeStr, .0), data.checkCoupon)
            } else if (data.ipoMethod == SubscriptionMethod.WithoutPrincipalSubscription) {
                textViewTotal.text = MoneyFormatter.formatWithCurrency(data.moneyType, data.applyAmount.toDouble())
                textViewUserFeeStr.text = MoneyFormatter.formatWithCurrency(data.moneyType, .0)
            } else if (data.ipoMethod == SubscriptionMethod.DiscountPackageSubscription) {
                // This total is applyAmount + packagePrice and the fee is the package price. It
                // uses the full applyAmount, not the discounted remainder shown in
                // tvDiscountTotal.
                val pkg = data.checkDiscountPackage
                val packagePrice =
                    NumberParser.parseBigDecimal(pkg?.discountPackagePrice) ?: BigDecimal.ZERO

                val userFee = packagePrice
                val budget = data.applyAmount.add(packagePrice)
                textViewTotal.text = MoneyFormatter.formatWithCurrency(
                    data.moneyType,
                    budget.toDouble()
                )
                textViewUserFeeStr.text = MoneyFormatter.formatWithCurrency(
                    data.moneyType,
                    userFee.toDouble()
                )
            } else {
                // Both amounts are rounded to three decimals as doubles before being summed for
                // the total.
                val applyAmt = SubscriptionHelper.roundToThreeDecimals(data.applyAmount.toDouble())
                val userFee = SubscriptionHelper.roundToThreeDecimals(data.cashChargeFee.toDouble())

                textViewTotal.text = MoneyFormatter.formatWithCurrency(data.moneyType, userFee + applyAmt)

                bindFeeText(textViewUserFeeStr, data.moneyType, data.cashChargeFee.toDouble(), NumberParser.parseDoubleOrDefault(data.cashUserFeeStr, .0), data.checkCoupon)
            }
        }

        /**
         * Without a coupon, only the charged fee appears. A non-null coupon is only tested for
         * presence, never read. With one, the text is "before after": the before part gets the
         * original-fee color, a strikethrough and 13dp size. The after part starts one past the
         * space. For example, if beforeStr has 10 characters, the first spans cover 0 to 10 and
         * the last covers 11 to the end.
         */
        fun bindFeeText(target: AppCompatTextView, moneyType: String, afterDiscountFee: Double, beforeDiscountFee: Double, checkCoupon: CouponCard?) {
            val afterStr = MoneyFormatter.formatWithCurrency(moneyType, afterDiscountFee)
            val beforeStr = MoneyFormatter.formatWithCurrency(moneyType, beforeDiscountFee)
            if (null != checkCoupon) {
                val ssb = SpannableString("$beforeStr $afterStr")
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(target.context, ColorIds.originalFeeColor)),
                    0,
                    beforeStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    StrikethroughSpan(),
                    0,
                    beforeStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    AbsoluteSizeSpan(13, true),
                    0,
                    beforeStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(target.context, ColorIds.discountFeeColor)),
                    beforeStr.length + 1,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                target.text = ssb
            } else {
                target.text = afterStr
            }
        }



        /**
         * An empty interestRate shows "--". Otherwise the parsed fraction is scaled by 100 and
         * formatted to two decimals with a percent sign in the default locale, so "0.0525" becomes
         * "5.25%". An unparseable non-empty value shows "0.00%".
         */
        private fun showFeeDetailDialog(subscriptionDataModel: IpoFeeDetailModel, view: View) {
            val context = view.context
            val interestRateDecimal = if (subscriptionDataModel.interestRate.isEmpty()) {
                .0
            } else {
                NumberParser.parseDoubleOrDefault(subscriptionDataModel.interestRate, 0.0) * 100
            }
            val interestRate = if (subscriptionDataModel.interestRate.isEmpty()) {
                "--"
            } else {
                String.format(Locale.getDefault(), "%.2f%%", interestRateDecimal)
            }
            val title = context.getString(ResourceIds2.marginInterestRateTitle)
            val content = context.getString(ResourceIds2.marginInterestRateContent, interestRate)
            val confirmText = context.getString(ResourceIds2.confirm)
            DialogManager.createSingleButtonDialog(context, title, content, confirmText)
                .show()
        }
    }
}
