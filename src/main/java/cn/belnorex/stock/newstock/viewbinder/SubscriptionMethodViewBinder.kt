/*
 * Binds one IPO subscription item into a RecyclerView row through a MultiType ItemViewBinder,
 * showing four mutually exclusive subscription methods (cash, margin, without-principal and
 * discount package) as checkboxes. Each bind re-attaches click handlers and rewrites texts and
 * visibilities. It also re-adds the option rows to a container in an order that depends on the
 * subscription type, the IPO type and whether the margin deadline has passed. Amounts come from
 * the item's apply amount split by the selected financing ratio or discount-package rate. When the
 * user picks a method, package or coupon, the row updates its own views first and then reports the
 * change through the constructor callbacks. Apart from those callbacks the binder keeps no state:
 * everything lives on the bound SubscriptionInfo and the holder.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.onClick
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.ScaleModel
import cn.belnorex.middleware.widget.dialog.MarginDialog
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.model.OriginalSubscriptionType
import cn.belnorex.stock.newstock.widget.CouponChooseDialog
import com.drakeet.multitype.ItemViewBinder
import app.ipo.subscription.MoneyFormatter
import app.ipo.subscription.SubscriptionHelper
import app.model.apply.CouponCard
import app.model.apply.DiscountPackage
import app.model.apply.SubscriptionInfo
import res.R
import status.FinancingAmountStatus
import app.util.DateUtils
import app.util.DecimalUtils
import util.toDecimalOrNull
import util.toDoubleOrDefault
import util.toLongOrDefault
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Each callback is how a row selection reaches the owner. The ipoMethodSwitch callback fires after
 * the checkboxes are already switched locally, and scaleModelUpdate is handed straight to
 * MarginDialog. updateCheckCoupon runs from the coupon chooser's callback, and
 * updateCheckDiscountPackage runs after a package's checked flag has been changed on the item.
 */
class SubscriptionMethodViewBinder(
    private val ipoMethodSwitch: (SubscriptionMethod) -> Unit,
    private val scaleModelUpdate: (ScaleModel) -> Unit,
    private val updateCheckCoupon: () -> Unit,
    private val updateCheckDiscountPackage: () -> Unit
) : ItemViewBinder<SubscriptionInfo, SubscriptionMethodViewBinder.SubscriptionMethodViewHolder>() {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SubscriptionMethodViewHolder {
        val root = inflater.inflate(R.layout.model_ipo_subscription_method, parent, false)
        return SubscriptionMethodViewHolder(root)
    }

    /**
     * Everything is rewritten on each call, including click handlers, texts, visibilities and the
     * child order of llCouponsCash, so a holder reused for another item carries nothing over
     * except what this method never resets.
     */
    override fun onBindViewHolder(holder: SubscriptionMethodViewHolder, item: SubscriptionInfo) {
        val context = holder.itemView.context

        holder.layoutCash.onClick {
            Logs.info("click cash subscription to switch subscription method")
            // Tapping the method that is already selected does nothing, so the owner is not
            // notified twice for the same method.
            if (holder.cbCash.isChecked) {
                return@onClick
            }
            // The local switch and the owner callback run only inside the lambda given to
            // SubscriptionHelper.confirmMarginSubscription, so the method changes only through
            // that helper's path.
            SubscriptionHelper.confirmMarginSubscription(context, item.subscriptionType) {
                ipoMethodChange(SubscriptionMethod.CashSubscription, holder, item)
                ipoMethodSwitch(SubscriptionMethod.CashSubscription)
            }
        }

        holder.layoutMargin.onClick {
            Logs.info("click margin subscription to switch subscription method")
            if (holder.cbMargin.isChecked) {
                return@onClick
            }
            // Same pattern as the cash row, but gated by
            // SubscriptionHelper.confirmCashSubscription.
            SubscriptionHelper.confirmCashSubscription(context, item.subscriptionType) {
                ipoMethodChange(SubscriptionMethod.MarginSubscription, holder, item)
                ipoMethodSwitch(SubscriptionMethod.MarginSubscription)
            }
        }

        holder.layoutDiscountPackage.onClick {
            Logs.info("click to switch without principal subscription method")
            if (holder.cbWithoutPrincipal.isChecked) {
                return@onClick
            }
            // This row switches to WithoutPrincipalSubscription with no confirmation step.
            ipoMethodChange(SubscriptionMethod.WithoutPrincipalSubscription, holder, item)
            ipoMethodSwitch(SubscriptionMethod.WithoutPrincipalSubscription)
        }

        holder.layoutHelp.onClick {
            Logs.info("click to switch discount package subscription method")
            if (holder.cbDiscountPackage.isChecked) {
                return@onClick
            }
            // The layoutHelp row selects DiscountPackageSubscription. It is also the row disabled
            // below when the margin deadline has passed or when no packages are offered.
            ipoMethodChange(SubscriptionMethod.DiscountPackageSubscription, holder, item)
            ipoMethodSwitch(SubscriptionMethod.DiscountPackageSubscription)
        }

        //现金申购截止时间
        holder.tvTime.text = context.getString(R.string.stock_subscription_quota_end_time,
            DateUtils.reformatDate(item.cashEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", ""))

        //额度截止时间已过且当前为融资申购时，禁止切换到其它申购方式
        val cashPlusTime: Long = item.marginEndDate.toLongOrDefault(Long.MAX_VALUE)
        // A missing or unparsable marginEndDate becomes Long.MAX_VALUE and a missing current time
        // becomes 0, so the lock never triggers on bad data. Example: marginEndDate 1000 and
        // currentSystemDate 2000 with MarginSubscription selected gives 1000 < 2000, so the row is
        // locked.
        val lastHandleTime: Long = item.currentSystemDate.toLongOrDefault(0)
        val isCashPlusTimeLeft = cashPlusTime < lastHandleTime && item.ipoMethod == SubscriptionMethod.MarginSubscription
        if (isCashPlusTimeLeft) {
            // This must run after the onClick handlers above are attached in the same bind,
            // otherwise those handlers would replace the null listener and switching would stay
            // possible.
            holder.layoutMargin.setOnClickListener(null)
            holder.cbMargin.isEnabled = false

            holder.layoutDiscountPackage.setOnClickListener(null)
            holder.cbWithoutPrincipal.isEnabled = false

            holder.layoutHelp.setOnClickListener(null)
            holder.cbDiscountPackage.isEnabled = false

            // While locked, all three status labels show the same hint instead of the deadline.
            holder.tvCashStatus.text = context.getString(R.string.stock_original_subscribe_check_applying_hint2)
            holder.tvMarginAmount.text = context.getString(R.string.stock_original_subscribe_check_applying_hint2)
            holder.tvUnitCash.text = context.getString(R.string.stock_original_subscribe_check_applying_hint2)
        } else {
            // The margin deadline is reformatted from a seconds-precision pattern to minutes and
            // shown on all three status labels.
            val time = context.getString(R.string.stock_subscription_quota_end_time,
                DateUtils.reformatDate(item.marginEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", ""))
            holder.tvCashStatus.text = time
            holder.tvMarginAmount.text = time
            holder.tvUnitCash.text = time
        }

        // The option rows are detached here and only the ones added below are shown, in the order
        // they are added. Each branch adds any given row at most once.
        holder.llCouponsCash.removeAllViews()
        if (item.subscriptionType == OriginalSubscriptionType.NEW) {
            //新股显示顺序
            if(isCashPlusTimeLeft){//额度截止时间已过
                // After the deadline, sub-options come first, followed by the package block and
                // then the cash option block.
                holder.llCouponsCash.addView(holder.llSubOptions)
                if (item.isSupportDiscountPackage) {
                    holder.llCouponsCash.addView(holder.viewMarginCheck)
                    holder.llCouponsCash.addView(holder.llPackageDesc)
                }
                if (item.ipoType=="1") {
                    holder.llCouponsCash.addView(holder.viewDiscountCheck)
                    holder.llCouponsCash.addView(holder.llCashOption)
                }
            }else{
                // This condition and the one at the end of this branch cannot both hold. With
                // packages offered, the package block is placed first. With packages supported but
                // none offered, the block goes after sub-options and its checkbox is disabled.
                if (item.isSupportDiscountPackage && item.discountPackageCoupons.isNotEmpty()) {
                    holder.llCouponsCash.addView(holder.llPackageDesc)
                    holder.llCouponsCash.addView(holder.viewMarginCheck)
                }
                if (item.ipoType=="1") {
                    holder.llCouponsCash.addView(holder.llCashOption)
                    holder.llCouponsCash.addView(holder.viewDiscountCheck)
                }
                holder.llCouponsCash.addView(holder.llSubOptions)
                if (item.isSupportDiscountPackage && item.discountPackageCoupons.isEmpty()){
                    holder.llCouponsCash.addView(holder.viewMarginCheck)
                    holder.llCouponsCash.addView(holder.llPackageDesc)
                    // With no packages offered the discount-package method cannot be chosen,
                    // though an existing selection stays checked.
                    holder.layoutHelp.setOnClickListener(null)
                    holder.cbDiscountPackage.isEnabled = false
                }
            }
        } else {
            //非新股显示顺序
            if (item.ipoType=="1") {
                // For non-new subscriptions the package rows are never added, so they stay hidden
                // whatever the package support flag says.
                holder.llCouponsCash.addView(holder.llCashOption)
                holder.llCouponsCash.addView(holder.viewDiscountCheck)
            }
            holder.llCouponsCash.addView(holder.llSubOptions)
        }

        // Shows the margin protocol explanation. It has no effect on the selection.
        holder.viewDivider.onClick {
            Logs.info("on margin buy click, show margin buy help dialog")
            DialogManager.showMessageDialog(
                context,
                context.getString(R.string.stock_margin_protocol),
                context.getString(R.string.stock_margin_protocol_explain1),
                context.getString(R.string.dialog_ok_close),
                gravity = Gravity.START
            ).show()
        }

        holder.ivHelp.onClick {
            Logs.info("on discount package help hint click, show discount package help dialog")
            DialogManager.showMessageDialog(
                context,
                context.getString(R.string.stock_original_subscribe_package2),
                context.getString(R.string.stock_original_subscribe_package3),
                context.getString(R.string.dialog_ok_close),
                gravity = Gravity.START
            ).show()
        }

        //按融资比例拆分申购金额
        val lastCashAmount = item.applyAmount.multiply(item.scaleModel.ratioValue).setScale(2, RoundingMode.HALF_UP)
        // lastCashAmount is rounded HALF_UP to 2 places and the other part is the exact remainder,
        // so the two always sum to applyAmount. Example: 3333.33 × 0.9 = 2999.997 → 3000.00,
        // remainder 333.33.
        val subscriptionMarginAmount = item.applyAmount.subtract(lastCashAmount)
        // Syncs the checkboxes and detail sections to the item's stored method, which covers both
        // the first bind and a reused holder.
        ipoMethodChange(item.ipoMethod, holder, item)

        val ipoCoupon = item.lastCoupon
        // A reward that is already fixed, meaning a CASH subscription with a lastCoupon, takes
        // priority over the selectable list. Otherwise only the first coupon's availability
        // decides between the chooser link and the placeholder. If neither applies the text is
        // left as it was, but ipoMethodChange hides layoutCashCoupon under the same condition.
        if (item.subscriptionType == OriginalSubscriptionType.CASH && ipoCoupon != null) {
            bindRewardText(context, holder.tvCashCoupon, ipoCoupon.rewardMoney, ipoCoupon.moneyType)
        } else if (item.couponModel.cashCoupons.isNotEmpty()) {
            val coupon = item.couponModel.cashCoupons.firstOrNull()
            if (coupon != null && coupon.isAvailable) {
                bindCouponLink(context, holder.tvCashCoupon, item.couponModel.cashCoupons)
            } else {
                bindCouponPlaceholder(context, holder.tvCashCoupon, item.couponModel.cashCoupons)
            }
        }

        // Mirrors the cash coupon logic for margin coupons and the MARGIN subscription type.
        if (item.subscriptionType == OriginalSubscriptionType.MARGIN && ipoCoupon != null) {
            bindRewardText(context, holder.tvMarginCoupon, ipoCoupon.rewardMoney, ipoCoupon.moneyType)
        } else if (item.couponModel.marginCoupons.isNotEmpty()) {
            val coupon = item.couponModel.marginCoupons.firstOrNull()
            if (coupon != null && coupon.isAvailable) {
                bindCouponLink(context, holder.tvMarginCoupon, item.couponModel.marginCoupons)
            } else {
                bindCouponPlaceholder(context, holder.tvMarginCoupon, item.couponModel.marginCoupons)
            }
        }

        //口袋产品券
        holder.tvDiscountPackageHint.onClick {
            // The chooser gets an empty callback, so picking a without-principal coupon here sends
            // no update from this binder.
            Logs.info("click to open without principal coupon dialog")
            CouponChooseDialog(context,true) {}.showCoupons(item.couponModel.withoutPrincipalCoupons)
        }

        // Only three package slots exist, so packages after the third are never shown. Slots
        // beyond the list are made INVISIBLE rather than GONE, which keeps the three-slot layout
        // in place.
        holder.packageItems.forEachIndexed { index, pack ->
            val discountPackage = item.discountPackageCoupons.getOrNull(index)
            if (discountPackage == null) {
                pack.clPackageDescContainer.visibility = View.INVISIBLE
            } else {
                pack.clPackageDescContainer.visibility = View.VISIBLE
                pack.tvValue.text = "${item.moneyType} ${discountPackage.discountPackagePrice}"
                pack.tvDesc.text = context.getString(R.string.stock_discount_package_plural, discountPackage.maxNum)

                if (discountPackage.isEnable) {
                    pack.clPackageDescContainer.isEnabled = true
                    pack.clPackageDescContainer.alpha = 1f
                    // Single selection: clicking an unchecked package clears every package's flag
                    // on the item and every slot's background, then checks and highlights this
                    // one. Clicking a checked package does nothing, so a package cannot be
                    // deselected here.
                    pack.clPackageDescContainer.onClick {
                        if (!discountPackage.isChecked) {
                            item.discountPackageCoupons.forEach {
                                it.isChecked = false
                            }
                            holder.packageItems.forEach {
                                it.clPackageDescContainer.background =
                                    SkinCompatResources.getDrawable(context, R.drawable.shape_e1e2e5_solid_stroke12)
                            }
                            discountPackage.isChecked = true
                            bindDiscountPackage(holder, discountPackage, item)
                            pack.clPackageDescContainer.background =
                                SkinCompatResources.getDrawable(context, R.drawable.shape_e1edfd_stroke_4d66ea12)
                            updateCheckDiscountPackage()
                        }
                    }
                    // The amounts are bound for each checked package, so if the data marks more
                    // than one as checked, the last one in slot order decides the texts.
                    if (discountPackage.isChecked) {
                        bindDiscountPackage(holder, discountPackage, item)
                        pack.clPackageDescContainer.background =
                            SkinCompatResources.getDrawable(context, R.drawable.shape_e1edfd_stroke_4d66ea12)
                    } else {
                        pack.clPackageDescContainer.background =
                            SkinCompatResources.getDrawable(context, R.drawable.shape_e1e2e5_solid_stroke12)
                    }
                } else {
                    // Disabled packages are dimmed and get no click handler in this bind. A
                    // checked disabled package still drives the amount texts.
                    pack.clPackageDescContainer.isEnabled = false
                    pack.clPackageDescContainer.alpha = 0.5f
                    if (discountPackage.isChecked) {
                        bindDiscountPackage(holder, discountPackage, item)
                        pack.clPackageDescContainer.background =
                            SkinCompatResources.getDrawable(context, R.drawable.shape_d9dadf_solid_stroke_12)
                    } else {
                        pack.clPackageDescContainer.background =
                            SkinCompatResources.getDrawable(context, R.drawable.shape_package_disable_stroke12)
                    }
                }
            }
        }

        // The ratio is shown as a whole percent, e.g. a ratio of 0.9 gives "90%".
        holder.tvPercent.text = String.format(Locale.ROOT, "%s%%", DecimalUtils.formatDouble(item.scaleModel.ratioValue.toDouble() * 100, 0, ""))
        // tvCashAmount shows the remainder and tvCashDiscount shows the ratio part. With
        // applyAmount 10000.00 and ratio 0.9 they read 1000.00 and 9000.00.
        holder.tvCashAmount.text = MoneyFormatter.formatWithCurrencyText(item.moneyType, subscriptionMarginAmount.toPlainString())
        holder.tvCashDiscount.text = MoneyFormatter.formatWithCurrencyText(item.moneyType, lastCashAmount.toPlainString())

        val tipAmount = item.withoutPrincipalFundLimit
        // The > comparison uses compareTo, so 0.00 counts as zero too. A null or non-positive
        // limit hides the hint.
        if (tipAmount != null && tipAmount > BigDecimal.valueOf(0)) {
            holder.tvMarginTip.visibility = View.VISIBLE
            holder.tvMarginTip.text =
                context.getString(R.string.stock_limit, MoneyFormatter.formatWithCurrencyText(item.moneyType, tipAmount.toPlainString()))
        } else {
            holder.tvMarginTip.visibility = View.GONE
        }

        val unitMarginAmount = item.discountPackageFundLimit
        if (unitMarginAmount != null && unitMarginAmount > BigDecimal.valueOf(0)) {
            holder.tvUnitMargin.visibility = View.VISIBLE
            holder.tvUnitMargin.text =
                context.getString(R.string.stock_limit, MoneyFormatter.formatWithCurrencyText(item.moneyType, unitMarginAmount.toPlainString()))
        } else {
            holder.tvUnitMargin.visibility = View.GONE
        }

        // bookAmount is read as a double with 0.0 as the default, so an empty or unparsable value
        // takes the zero branch. There the hint text and color depend on the financing status
        // type. The non-zero branch shows the booked amount in a grey color.
        if (item.bookAmount.toDoubleOrDefault(0.0) == 0.0) {
            val status = item.financingAmountStatus
            if (status is FinancingAmountStatus.Standard) {
                holder.tvStatusHint.visibility = View.GONE
                holder.tvStatusHint.text = context.getString(R.string.stock_margin_not_original)
                holder.tvStatusHint.setTextColor(ContextCompat.getColor(context, R.color.color_f6c75e))
            } else if (status is FinancingAmountStatus.Margin2) {
                holder.tvStatusHint.visibility = View.GONE
                holder.tvStatusHint.text = context.getString(R.string.stock_margin_quota_not)
                holder.tvStatusHint.setTextColor(ContextCompat.getColor(context, R.color.color_f6c75e))
            } else {
                holder.tvStatusHint.visibility = View.GONE
            }
        } else {
            holder.tvStatusHint.visibility = View.GONE
            holder.tvStatusHint.text =
                context.getString(R.string.stock_margin_order_quota, MoneyFormatter.formatWithCurrencyText(item.moneyType, item.bookAmount))
            holder.tvStatusHint.setTextColor(ContextCompat.getColor(context, R.color.color_797d85))
        }

        holder.layoutWithoutPrincipal.onClick {
            Logs.info("click margin ratio to show margin ratio dialog")
            // The dialog starts on the current ratio. The chosen ScaleModel is passed to
            // scaleModelUpdate rather than applied here, so the split amounts change only when the
            // owner rebinds.
            MarginDialog(
                context,
                unit = item.moneyType,
                scaleModelList = item.scaleModelList,
                selectedPercent = item.scaleModel.ratioValue,
                scaleModelUpdate
            ).show()
        }
    }

    /**
     * financeRate is a percent string. A value that does not parse counts as zero for the amounts
     * while the raw text is still shown. The discount is truncated (DOWN) to 2 places and the
     * total is the remainder. Example: 3333.33 × 12.5 / 100 = 416.66625 → 416.66, giving a total
     * of 2916.67. Dividing by 100 always terminates, so the unscaled divide cannot throw.
     */
    private fun bindDiscountPackage(holder: SubscriptionMethodViewHolder, discountPackageItem: DiscountPackage, item: SubscriptionInfo) {
        holder.tvPercentValue.text = String.format(Locale.ROOT, "%s%%", discountPackageItem.financeRate)
        val applyAmount = item.applyAmount
        val financeRate = discountPackageItem.financeRate.toDecimalOrNull() ?: BigDecimal.ZERO
        val rateAmount = applyAmount * financeRate
        val discountAmount = rateAmount.divide(BigDecimal(100)).setScale(2, RoundingMode.DOWN)
        val totalAmount = item.applyAmount.subtract(discountAmount)
        holder.tvPackageValue.text = MoneyFormatter.formatWithCurrencyText(item.moneyType, totalAmount.toPlainString())
        holder.tvPackageDetail.text = MoneyFormatter.formatWithCurrencyText(item.moneyType, discountAmount.toPlainString())
    }

    /**
     * Exactly one of the four checkboxes ends up checked for each method, and only that method's
     * detail sections are shown. This runs on every bind and on every accepted switch, before the
     * owner is notified.
     */
    private fun ipoMethodChange(ipoMethod: SubscriptionMethod,
                                holder: SubscriptionMethodViewHolder,
                                item: SubscriptionInfo) {
        when (ipoMethod) {
            SubscriptionMethod.CashSubscription -> {
                holder.cbMargin.isChecked = false
                holder.cbCash.isChecked = true
                holder.cbWithoutPrincipal.isChecked = false
                holder.cbDiscountPackage.isChecked = false
                holder.layoutMarginDetail.visibility = View.GONE
                holder.layoutWithoutPrincipalCoupon.visibility = View.GONE
                // This condition matches the one used when binding tvCashCoupon, so the coupon row
                // appears only when its text was actually bound.
                holder.layoutCashCoupon.visibility = if ((item.subscriptionType == OriginalSubscriptionType.CASH && item.lastCoupon != null) || item.couponModel.cashCoupons.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.layoutMarginCoupon.visibility = View.GONE
                holder.layoutSubOptions.visibility = View.GONE
                holder.llCashSub.visibility = View.GONE
            }
            SubscriptionMethod.MarginSubscription -> {
                holder.cbMargin.isChecked = true
                holder.cbCash.isChecked = false
                holder.cbWithoutPrincipal.isChecked = false
                holder.cbDiscountPackage.isChecked = false
                holder.layoutMarginDetail.visibility = View.VISIBLE
                holder.layoutWithoutPrincipalCoupon.visibility = View.GONE
                holder.layoutCashCoupon.visibility = View.GONE
                // This condition matches the margin coupon binding in onBindViewHolder.
                holder.layoutMarginCoupon.visibility = if ((item.subscriptionType == OriginalSubscriptionType.MARGIN && item.lastCoupon != null) || item.couponModel.marginCoupons.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.layoutSubOptions.visibility = View.GONE
                holder.llCashSub.visibility = View.GONE
            }
            SubscriptionMethod.WithoutPrincipalSubscription -> {
                holder.cbMargin.isChecked = false
                holder.cbCash.isChecked = false
                holder.cbWithoutPrincipal.isChecked = true
                holder.cbDiscountPackage.isChecked = false
                holder.layoutMarginDetail.visibility = View.GONE
                holder.layoutWithoutPrincipalCoupon.visibility = View.VISIBLE
                holder.layoutCashCoupon.visibility = View.GONE
                holder.layoutMarginCoupon.visibility = View.GONE
                holder.layoutSubOptions.visibility = View.GONE
                holder.llCashSub.visibility = View.GONE
            }
            SubscriptionMethod.DiscountPackageSubscription -> {
                holder.cbMargin.isChecked = false
                holder.cbCash.isChecked = false
                holder.cbWithoutPrincipal.isChecked = false
                holder.cbDiscountPackage.isChecked = true
                holder.layoutMarginDetail.visibility = View.GONE
                holder.layoutMarginCoupon.visibility = View.GONE
                holder.layoutSubOptions.visibility = View.VISIBLE
                holder.llCashSub.visibility = View.VISIBLE
                holder.layoutWithoutPrincipalCoupon.visibility = View.GONE
                holder.layoutCashCoupon.visibility = View.GONE
            }
        }
    }

    /**
     * The chooser link shows the first checked coupon, or a "not used" text when none is checked.
     * Choosing in the dialog calls updateCheckCoupon so the owner can refresh the selection.
     */
    private fun bindCouponLink(context: Context, tvCheckSubscriptionCoupon: TextView, couponList: List<CouponCard>) {
        tvCheckSubscriptionCoupon.setTextAppearance(R.style.stock_font_467eff_1)
        val drawableRight = ContextCompat.getDrawable(context, R.drawable.lower_f)
        tvCheckSubscriptionCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)

        val checkedCoupon = couponList.firstOrNull { it.isChecked }
        tvCheckSubscriptionCoupon.text = getCouponText(context, checkedCoupon)

        tvCheckSubscriptionCoupon.onClick {
            CouponChooseDialog(context, false) { updateCheckCoupon() }.showCoupons(couponList)
        }
    }

    /**
     * Clearing the listener and the arrow drawable matters because a reused holder may still carry
     * the chooser link set up by bindCouponLink.
     */
    private fun bindRewardText(context: Context, tvCheckSubscriptionCoupon: TextView, rewardMoney: String, moneyType: String) {
        tvCheckSubscriptionCoupon.setTextAppearance(R.style.stock_font_467eff_1)
        tvCheckSubscriptionCoupon.text = formatRewardText(context, rewardMoney, moneyType)
        tvCheckSubscriptionCoupon.setOnClickListener(null)
        tvCheckSubscriptionCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Shares the chooser and callback with bindCouponLink but always shows a fixed hint in a
     * different style, whatever is checked.
     */
    private fun bindCouponPlaceholder(context: Context, tvCheckSubscriptionCoupon: TextView, couponList: List<CouponCard>) {
        val drawableRight = ContextCompat.getDrawable(context, R.drawable.lower_f)
        tvCheckSubscriptionCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        tvCheckSubscriptionCoupon.setText(R.string.stock_original_subscribe_without_coupon_hint6)
        tvCheckSubscriptionCoupon.setTextAppearance(R.style.stock_font_38b961_1)
        tvCheckSubscriptionCoupon.onClick {
            CouponChooseDialog(context, false) { updateCheckCoupon() }.showCoupons(couponList)
        }
    }

    /**
     * Used only by bindCouponLink. A null coupon means no coupon is selected.
     */
    private fun getCouponText(context: Context, coupon: CouponCard?): String {
        return if (coupon == null) {
            context.getString(R.string.stock_coupon_no_use)
        } else {
            formatRewardText(context, coupon.rewardMoney, coupon.moneyType)
        }
    }

    /**
     * The resource string receives the currency first and then the formatted reward amount.
     */
    private fun formatRewardText(context: Context, rewardMoney: String, moneyType: String): String {
        return context.getString(R.string.stock_original_subscribe_coupon, moneyType, MoneyFormatter.formatRewardAmount(rewardMoney))
    }

    /**
     * All views are looked up once when the holder is created, and the binder reuses these
     * references on every bind.
     */
    class SubscriptionMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val cbCash: CheckBox = itemView.findViewById(R.id.cbCash)
        val cbMargin: CheckBox = itemView.findViewById(R.id.cbMargin)
        val layoutCash: ConstraintLayout = itemView.findViewById(R.id.layoutCash)
        val layoutMargin: ConstraintLayout = itemView.findViewById(R.id.layoutMargin)
        val layoutMarginDetail: ConstraintLayout = itemView.findViewById(R.id.layoutMarginDetail)
        val viewDivider = itemView.findViewById<View>(R.id.viewDividerMargin)
        val tvCashStatus = itemView.findViewById<TextView>(R.id.tvCashStatus)
        val tvStatusHint = itemView.findViewById<TextView>(R.id.tvStatusHint)
        val tvCashAmount = itemView.findViewById<TextView>(R.id.tvCashAmount)
        val tvCashDiscount = itemView.findViewById<TextView>(R.id.tvCashDiscount)
        val layoutWithoutPrincipal = itemView.findViewById<ConstraintLayout>(R.id.layoutWithoutPrincipal)
        val tvPercent = itemView.findViewById<TextView>(R.id.tvPercent)
        val layoutDiscountPackage = itemView.findViewById<ConstraintLayout>(R.id.layoutDiscountPackage)
        val cbWithoutPrincipal = itemView.findViewById<CheckBox>(R.id.cbWithoutPrincipal)
        val tvMarginTip = itemView.findViewById<TextView>(R.id.tvMarginTip)
        val tvMarginAmount = itemView.findViewById<TextView>(R.id.tvMarginAmount)
        val layoutWithoutPrincipalCoupon = itemView.findViewById<ConstraintLayout>(R.id.layoutWithoutPrincipalCoupon)
        val tvDiscountPackageHint = itemView.findViewById<TextView>(R.id.tvDiscountPackageHint)
        val layoutCashCoupon = itemView.findViewById<ConstraintLayout>(R.id.layoutCashCoupon)
        val tvCashCoupon = itemView.findViewById<TextView>(R.id.tvCashCoupon)
        val layoutMarginCoupon = itemView.findViewById<ConstraintLayout>(R.id.layoutMarginCoupon)
        val tvMarginCoupon = itemView.findViewById<TextView>(R.id.tvMarginCoupon)
        val ivHelp = itemView.findViewById<ImageView>(R.id.ivHelp)
        val cbDiscountPackage = itemView.findViewById<CheckBox>(R.id.cbDiscountPackage)
        val llCouponsCash = itemView.findViewById<LinearLayout>(R.id.llCouponsCash)
        val llPackageDesc = itemView.findViewById<LinearLayout>(R.id.llPackageDesc)
        val llDiscountDesc = itemView.findViewById<LinearLayout>(R.id.llDiscountDesc)
        val llCashOption = itemView.findViewById<LinearLayout>(R.id.llCashOption)
        val llSubOptions = itemView.findViewById<LinearLayout>(R.id.llSubOptions)
        val viewMarginCheck = itemView.findViewById<View>(R.id.viewMarginCheck)
        val viewCashCheck = itemView.findViewById<View>(R.id.viewCashCheck)
        val viewDiscountCheck = itemView.findViewById<View>(R.id.viewDiscountCheck)
        val layoutHelp = itemView.findViewById<ConstraintLayout>(R.id.layoutHelp)
        val tvUnitCash = itemView.findViewById<TextView>(R.id.tvUnitCash)
        val tvUnitMargin = itemView.findViewById<TextView>(R.id.tvUnitMargin)
        val layoutSubOptions = itemView.findViewById<ConstraintLayout>(R.id.layoutSubOptions)
        val llCashSub = itemView.findViewById<LinearLayout>(R.id.llCashSub)

        val tvPackageValue = itemView.findViewById<TextView>(R.id.tvPackageValue)
        val tvPackageDetail = itemView.findViewById<TextView>(R.id.tvPackageDetail)
        val tvPercentValue = itemView.findViewById<TextView>(R.id.tvPercentValue)
        val tvAmountItem1 = itemView.findViewById<TextView>(R.id.tvAmountItem1)
        val tvDescItem1 = itemView.findViewById<TextView>(R.id.tvDescItem1)
        val layoutItem1 = itemView.findViewById<ConstraintLayout>(R.id.layoutItem1)
        val tvAmountItem2 = itemView.findViewById<TextView>(R.id.tvAmountItem2)
        val tvDescItem2 = itemView.findViewById<TextView>(R.id.tvDescItem2)
        val layoutItem2 = itemView.findViewById<ConstraintLayout>(R.id.layoutItem2)
        val tvAmountItem3 = itemView.findViewById<TextView>(R.id.tvAmountItem3)
        val tvDescItem3 = itemView.findViewById<TextView>(R.id.tvDescItem3)
        val layoutItem3 = itemView.findViewById<ConstraintLayout>(R.id.layoutItem3)

        /**
         * The three package slots are fixed in display order, and onBindViewHolder maps the
         * package at each index to the slot at the same index.
         */
        val packageItems = listOf(
            PackageItemHolder(tvAmountItem1, tvDescItem1, layoutItem1),
            PackageItemHolder(tvAmountItem2, tvDescItem2, layoutItem2),
            PackageItemHolder(tvAmountItem3, tvDescItem3, layoutItem3)
        )
    }

    /**
     * Groups the value text, description text and container of one discount-package slot.
     */
    class PackageItemHolder(
        val tvValue: TextView,
        val tvDesc: TextView,
        val clPackageDescContainer: View
    )

}
