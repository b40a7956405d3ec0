/*
 * Renders one FundList item in a multitype RecyclerView list as up to three fixed fund slots, each
 * showing name, currency, asset class, one-year return, fund size and a risk badge.
 * onCreateViewHolder inflates the layout, and the holder looks up every slot view once.
 * onBindViewHolder then fills or clears each slot by index and attaches fresh click listeners. The
 * title opens a fund ranking web page, and each slot opens the page of the fund at the same index.
 * All handlers share one debounce state kept in Settings2 fields, which outlive any single holder.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.order.FundUrls
import app.trade.order.ReturnTextHelper
import app.asset.model.FundList
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.skin.content.res.SkinCompatResources
import com.drakeet.multitype.ItemViewBinder

/**
 * 闲钱基金 ViewBinder，最多展示三只基金。
 */
internal class IdleMoneyFundViewBinder : ItemViewBinder<FundList, IdleMoneyFundViewBinder.IdleMoneyFundViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): IdleMoneyFundViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the root's layout params from the XML are kept.
        return IdleMoneyFundViewHolder(inflater.inflate(LayoutIds.idleMoneyFundLayout, parent, false))
    }

    /**
     * Runs on every bind, including when a recycled holder gets a new item, so each slot view is
     * either written or cleared and each listener replaced; a view left untouched would keep the
     * previous item's content.
     */
    override fun onBindViewHolder(
        holder: IdleMoneyFundViewHolder,
        item: FundList,
    ) {
        // A null list is treated as empty. A slot is written only when the list reaches it. Views
        // of slots beyond the list size are cleared by this bind.
        val funds = item.funds ?: emptyList()

        // 第一个基金
        if (funds.isNotEmpty()) {
            val fund = funds[0]
            holder.firstNameText.text = fund.name
            holder.firstCodeText.text = fund.currency
            holder.firstTagText.text = fund.assetClass
            // formatPercent sets the text; ReturnTextHelper then receives the raw return string,
            // not the formatted text, and works from that value.
            holder.firstRateText.text = formatPercent(fund.oneYearReturn)
            ReturnTextHelper.bindOneYearReturn(holder.firstRateText, fund.oneYearReturn)
            // The context comes from the item view; for example, currency "USD" yields "USD "
            // followed by whatever NumberFormatUtils produces for the size.
            holder.firstAmountText.text = formatAmount(holder.itemView.context, fund.fundSize, fund.fundSizeCurrency)
            holder.firstExtraText.text = fund.promotionText
            // Text, color and background are all set here, so a recycled slot never keeps the
            // previous fund's badge.
            applyRiskLevel(holder.firstRiskText, fund.riskLevel)
        } else {
            // The risk view is passed first because its background must be removed as well as its
            // text; the other views only need empty text.
            clearSlot(holder.firstRiskText, holder.firstNameText, holder.firstCodeText, holder.firstTagText, holder.firstRateText, holder.firstAmountText, holder.firstExtraText)
        }

        // 第二个基金
        if (funds.size > 1) {
            val fund = funds[1]
            holder.secondNameText.text = fund.name
            holder.secondCodeText.text = fund.currency
            holder.secondTagText.text = fund.assetClass
            holder.secondRateText.text = formatPercent(fund.oneYearReturn)
            ReturnTextHelper.bindOneYearReturn(holder.secondRateText, fund.oneYearReturn)
            holder.secondAmountText.text = formatAmount(holder.itemView.context, fund.fundSize, fund.fundSizeCurrency)
            holder.secondExtraText.text = fund.promotionText
            applyRiskLevel(holder.secondRiskText, fund.riskLevel)
        } else {
            // Reached when the list has zero or one fund; the second slot is cleared the same way
            // as the first.
            clearSlot(holder.secondRiskText, holder.secondNameText, holder.secondCodeText, holder.secondTagText, holder.secondRateText, holder.secondAmountText, holder.secondExtraText)
        }

        // 第三个基金
        if (funds.size > 2) {
            val fund = funds[2]
            holder.thirdNameText.text = fund.name
            holder.thirdFundCodeText.text = fund.currency
            holder.thirdTagText.text = fund.assetClass
            holder.thirdRateText.text = formatPercent(fund.oneYearReturn)
            ReturnTextHelper.bindOneYearReturn(holder.thirdRateText, fund.oneYearReturn)
            holder.thirdAmountText.text = formatAmount(holder.itemView.context, fund.fundSize, fund.fundSizeCurrency)
            holder.thirdExtraText.text = fund.promotionText
            applyRiskLevel(holder.thirdRiskText, fund.riskLevel)
        } else {
            // The third slot follows the same pattern, with thirdFundCodeText as its currency
            // view.
            clearSlot(holder.thirdRiskText, holder.thirdNameText, holder.thirdFundCodeText, holder.thirdTagText, holder.thirdRateText, holder.thirdAmountText, holder.thirdExtraText)
        }

        // 点击标题跳转基金排行榜
        val titleView = holder.titleView
        // The first click on a view stores its hashCode and the time and passes. A repeat on the
        // same view within Settings2.clickInterval milliseconds of the last accepted click
        // returns, and a later repeat passes and restarts the window. A click on any other view
        // always passes and takes over the stored hash.
        titleView.setOnClickListener {
            // 防重复点击：同一视图在间隔时间内的再次点击被忽略
            if (titleView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = titleView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // A dropped click does not update lastClickTime, so repeated tapping cannot extend
                // the block; the window is measured only from the last click that went through.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.info("click idle money title, route to fund rank list")
            Navigator.openWebPage(holder.itemView.context, FundUrls.buildFundRankUrl(5), "")
        }

        val firstFundView = holder.firstFundView
        // Same debounce as the title; because only one hash is stored, tapping the title and then
        // this slot in quick succession lets both clicks through.
        firstFundView.setOnClickListener {
            // 防重复点击：同一视图在间隔时间内的再次点击被忽略
            if (firstFundView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = firstFundView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // The fund is read from item when the click happens. If funds is null, has no entry at
            // this index, or the fund has no productId, the click ends without navigating, though
            // the debounce state was already updated above.
            val productId = item.funds?.getOrNull(0)?.productId?.toInt() ?: return@setOnClickListener
            Logs.info("click fund item, route to fund info")
            Navigator.openWebPage(holder.itemView.context, FundUrls.buildProductUrl(productId.toString()), "")
        }

        val secondFundView = holder.secondFundView
        secondFundView.setOnClickListener {
            // 防重复点击：同一视图在间隔时间内的再次点击被忽略
            if (secondFundView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = secondFundView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // Same as the first slot at index 1; a cleared second slot keeps this listener but
            // navigates nowhere because getOrNull returns null.
            val productId = item.funds?.getOrNull(1)?.productId?.toInt() ?: return@setOnClickListener
            Logs.info("click fund item, route to fund info")
            Navigator.openWebPage(holder.itemView.context, FundUrls.buildProductUrl(productId.toString()), "")
        }

        val thirdFundView = holder.thirdFundView
        thirdFundView.setOnClickListener {
            // 防重复点击：同一视图在间隔时间内的再次点击被忽略
            if (thirdFundView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = thirdFundView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // Index 2 for the third slot, with the same early return when fewer than three funds
            // exist.
            val productId = item.funds?.getOrNull(2)?.productId?.toInt() ?: return@setOnClickListener
            Logs.info("click fund item, route to fund info")
            Navigator.openWebPage(holder.itemView.context, FundUrls.buildProductUrl(productId.toString()), "")
        }
    }

    /**
     * riskText is a separate parameter so its background can be cleared too; the vararg lets each
     * slot pass its own six text views.
     */
    private fun clearSlot(riskText: TextView, vararg texts: TextView) {
        texts.forEach { it.text = "" }
        riskText.text = ""
        riskText.background = null
    }

    /**
     * 根据 riskLevel 数字（1-5）设置风险等级文字、文字颜色和背景。
     */
    fun applyRiskLevel(
        textView: TextView,
        riskLevel: Int?,
    ) {
        // The match is on the nullable Int, so null and any value outside 1..5 fall to else.
        // Levels 1 to 4 share the skin color and the light drawable and differ only in their
        // string; level 5 uses the deep drawable.
        when (riskLevel) {
            1 -> {
                textView.text = textView.context.resources.getString(StringIds.moneyShort)
                textView.setTextColor(SkinCompatResources.getColor(textView.context, ColorRes2.moneyColor))
                textView.background =SkinCompatResources.getDrawable(textView.context, DrawableIds.resourceIdYellowLightD)
            }
            2 -> {
                textView.text = textView.context.resources.getString(StringIds.moneyMediumPlus)
                textView.setTextColor(SkinCompatResources.getColor(textView.context, ColorRes2.moneyColor))
                textView.background =SkinCompatResources.getDrawable(textView.context, DrawableIds.resourceIdYellowLightD)
            }
            3 -> {
                textView.text = textView.context.resources.getString(StringIds.moneyMedium)
                textView.setTextColor(SkinCompatResources.getColor(textView.context, ColorRes2.moneyColor))
                textView.background =SkinCompatResources.getDrawable(textView.context, DrawableIds.resourceIdYellowLightD)
            }
            4 -> {
                textView.text = textView.context.resources.getString(StringIds.moneyMediumHigh)
                textView.setTextColor(SkinCompatResources.getColor(textView.context, ColorRes2.moneyColor))
                textView.background =SkinCompatResources.getDrawable(textView.context, DrawableIds.resourceIdYellowLightD)
            }
            5 -> {
                textView.text = textView.context.resources.getString(StringIds.moneyLong)
                // Unlike the other branches, this color is read from the context's resources
                // directly rather than through SkinCompatResources.
                textView.setTextColor(textView.context.resources.getColor(ColorIds.colorPrimaryDark))
                textView.background =SkinCompatResources.getDrawable(textView.context, DrawableIds.resourceIdYellowDeepD)
            }
            else -> {
                // 其他值按等级 1 显示
                textView.text = textView.context.resources.getString(StringIds.moneyShort)
                textView.setTextColor(SkinCompatResources.getColor(textView.context, ColorRes2.moneyColor))
                textView.background =SkinCompatResources.getDrawable(textView.context, DrawableIds.resourceIdYellowLightD)
            }
        }
    }

    /**
     * Null or unparsable input becomes 0.0 and shows as "0.00%".
     */
    fun formatPercent(returnValue: String?): String {
        // 传入的是小数（如 0.0133 = 1.33%），需乘以 100
        return try {
            val value = (returnValue?.toDoubleOrNull() ?: 0.0) * 100
            // Only positive values get an explicit plus, negatives carry the minus from %f, and
            // zero has no sign. For example, "0.0133" gives "+1.33%", "-0.02" gives "-2.00%" and
            // "0" gives "0.00%". String.format uses the default locale, so the decimal separator
            // follows it.
            if (value > 0) "+%.2f%%".format(value) else "%.2f%%".format(value)
        } catch (e: Exception) {
            "0.00%"
        }
    }

    fun formatAmount(context: Context, size: String?, currency: String?): String {
        try {
            // Null or unparsable size is formatted as 0.0; the result of LocaleUtils.isEnglish()
            // is handed to NumberFormatUtils along with the value.
            val value = size?.toDoubleOrNull() ?: 0.0
            val formatted = NumberFormatUtils.formatNumber(context, value, LocaleUtils.isEnglish())
            // Currency and number are joined with one space; a null currency becomes an empty
            // prefix, so the text then starts with that space.
            return "${currency ?: ""} $formatted"
        } catch (e: Exception) {
            // If formatting throws, the amount falls back to the literal "0.00" behind the same
            // currency prefix.
            return "${currency ?: ""} 0.00"
        }
    }

    /**
     * Every view is looked up once when the holder is created, so binds only assign to fields.
     * Because the fields are non-null Kotlin types, an id missing from idleMoneyFundLayout makes
     * construction throw.
     */
    class IdleMoneyFundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: View = itemView.findViewById(ViewIds.titleBox)
        val firstFundView: View = itemView.findViewById(ViewIds.fundB1)
        val firstNameText: TextView = itemView.findViewById(ViewIds.firstFundNameText)
        val firstCodeText: TextView = itemView.findViewById(ViewIds.firstFundCodeText)
        val firstTagText: TextView = itemView.findViewById(ViewIds.firstFundTagText)
        val firstRateText: TextView = itemView.findViewById(ViewIds.firstFundRateText)
        val firstAmountText: TextView = itemView.findViewById(ViewIds.firstFundAmountText)
        val firstExtraText: TextView = itemView.findViewById(ViewIds.firstFundExtraText)
        val labelText: TextView = itemView.findViewById(ViewIds.labelText)
        val firstRiskText: TextView = itemView.findViewById(ViewIds.firstRiskText)
        val secondFundView: View = itemView.findViewById(ViewIds.fundB2)
        val secondNameText: TextView = itemView.findViewById(ViewIds.secondFundNameText)
        val secondCodeText: TextView = itemView.findViewById(ViewIds.secondFundCodeText)
        val secondTagText: TextView = itemView.findViewById(ViewIds.secondFundTagText)
        val secondRateText: TextView = itemView.findViewById(ViewIds.secondFundRateText)
        val secondAmountText: TextView = itemView.findViewById(ViewIds.secondFundAmountText)
        val secondExtraText: TextView = itemView.findViewById(ViewIds.secondFundExtraText)
        val thirdCodeText: TextView = itemView.findViewById(ViewIds.thirdCodeText)
        val secondRiskText: TextView = itemView.findViewById(ViewIds.secondRiskText)
        val thirdFundView: View = itemView.findViewById(ViewIds.fundB3)
        val thirdNameText: TextView = itemView.findViewById(ViewIds.thirdFundNameText)
        val thirdFundCodeText: TextView = itemView.findViewById(ViewIds.thirdFundCodeText)
        val thirdTagText: TextView = itemView.findViewById(ViewIds.thirdFundTagText)
        val thirdRateText: TextView = itemView.findViewById(ViewIds.thirdFundRateText)
        val thirdAmountText: TextView = itemView.findViewById(ViewIds.thirdFundAmountText)
        val thirdExtraText: TextView = itemView.findViewById(ViewIds.thirdFundExtraText)
        val thirdLabelText: TextView = itemView.findViewById(ViewIds.thirdLabelText)
        val thirdRiskText: TextView = itemView.findViewById(ViewIds.thirdRiskText)
    }
}
