/*
 * Binds a NewStockInfo row in the new-stock subscription list. It shows the localized name with
 * the code, a margin tag and financing state, the sale scope, admission fee and purchase deadline,
 * a day-limit hint, and a subscribe button or status driven by applyStatus. Row taps open the
 * stock's detail page. Button taps go through onDescriptionClick, which strips the percent sign
 * from the borrowing ratio and, only for status "0", opens the IPO trade page after IpoNavigator's
 * account check. The margin, hint and button views have their visibility set on each bind, so
 * recycled holders drop state from earlier items.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.NewStockInfo
import app.res.ColorIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds
import app.trade.Channel2
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.MarginStatusHelper
import cn.belnorex.stock.helper.IpoNavigator
import com.drakeet.multitype.ItemViewBinder

class SubscriptionBinder(
    val cancelAction: (String, NewStockInfo) -> Unit
) : ItemViewBinder<NewStockInfo, SubscriptionBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.subTitle)
        val tagView: TextView = itemView.findViewById(ViewIds.subTag)
        val stateView: TextView = itemView.findViewById(ViewIds.subState)
        val detailView: TextView = itemView.findViewById(ViewIds.subDetail)
        val codeView: TextView = itemView.findViewById(ViewIds.subCode)
        val hintView: TextView = itemView.findViewById(ViewIds.subHint)
        val amountView: TextView = itemView.findViewById(ViewIds.subAmount)
        val statusView: TextView = itemView.findViewById(ViewIds.subStatus)
        val buttonView: TextView = itemView.findViewById(ViewIds.subButton)
        val extraView: TextView = itemView.findViewById(ViewIds.subExtra)
        val group: Group = itemView.findViewById(ViewIds.subGroup)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewStockInfo) {
        val ctx = holder.itemView.context
        // The row tap always opens the detail page, whatever applyStatus is.
        holder.itemView.setOnClickListener {
            onSubscriptionClick(item, ctx, it)
        }

        // Whichever name LocaleNameResolver picks, the code is appended in parentheses; for
        // example, code 01234 gives "<name> (01234)".
        holder.titleView.text =
            LocaleNameResolver.pickLocalizedName(item.chineseName, item.traditionalName, item.englishName) + " (${item.stockCode})"

        // The tag and state only appear for margin stocks. The state text then follows the
        // financing status computed from the config threshold and the financing amount.
        if (item.marginFlag) {
            holder.tagView.isVisible = true
            holder.stateView.isVisible = true
            val financingStatus = MarginStatusHelper
                .getFinancingStatus(item.newStockConfigModel?.threshold.orEmpty(), item.financingAmountModel)
            when (financingStatus) {
                Channel2.Standard -> {
                    holder.stateView.text = ctx.getString(ResourceIds2.financingStatusStandard)
                }
                Channel2.Margin2 -> {
                    holder.stateView.text = ctx.getString(ResourceIds2.financingStatusMargin)
                }
                // For Futures the state view is hidden while the tag stays visible.
                Channel2.Futures -> {
                    holder.stateView.isVisible = false
                }
            }
        } else {
            holder.tagView.isVisible = false
            holder.stateView.isVisible = false
        }

        // The tag text is set even when the tag is hidden.
        holder.tagView.text = ctx.getString(ResourceIds2.borrowingRatioFormat, item.borrowingRatio)
        holder.detailView.text = item.scopeSale
        holder.codeView.text = item.admissionFee
        holder.amountView.text = ctx.getString(ResourceIds2.purchaseDeadlineFormat, item.purchaseDeadline)

        val dayLimit = item.dayLimit
        val dayLimitData = item.dayLimitData
        // dayLimit takes priority. When it is present, it goes to SpanUtils together with
        // dayLimitData, the link colour and a no-op click. Otherwise dayLimitData is shown as
        // plain text, and when both are empty the hint is hidden.
        if (dayLimit.isNotEmpty()) {
            holder.hintView.isVisible = true
            SpanUtils.setClickableSpan(holder.hintView, dayLimitData, dayLimit, ContextCompat.getColor(ctx, ColorIds.colorLink)) {
                doNothing()
            }
        } else if (dayLimitData.isNotEmpty()) {
            holder.hintView.isVisible = true
            holder.hintView.text = dayLimitData
        } else {
            holder.hintView.isVisible = false
        }

        // The listener is attached for every status, but onDescriptionClick acts only for "0"; for
        // "-1" the button is also disabled.
        holder.buttonView.setOnClickListener {
            onDescriptionClick(item, ctx, it)
        }
        // "0" shows an enabled subscribe button and "-1" a disabled unavailable button. "1" hides
        // the button and shows the subscribed status, and any other value hides both. extraView is
        // hidden in every branch.
        when (item.applyStatus) {
            "0" -> {
                holder.buttonView.isVisible = true
                holder.buttonView.text = ctx.getString(ResourceIds2.subscribeButton)
                holder.buttonView.isEnabled = true
                holder.statusView.isVisible = false
                holder.extraView.isVisible = false
            }
            "-1" -> {
                holder.buttonView.isVisible = true
                holder.buttonView.text = ctx.getString(ResourceIds2.subscribeUnavailable)
                holder.buttonView.isEnabled = false
                holder.statusView.isVisible = false
                holder.extraView.isVisible = false
            }
            "1" -> {
                holder.buttonView.isVisible = false
                holder.statusView.isVisible = true
                holder.statusView.text = ctx.getString(ResourceIds2.subscribedStatus)
                holder.extraView.isVisible = false
            }
            else -> {
                holder.buttonView.isVisible = false
                holder.statusView.isVisible = false
                holder.extraView.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemSubscription, parent, false)
        return ViewHolder(view)
    }

    companion object {
        @JvmStatic
        fun onSubscriptionClick(item: NewStockInfo, ctx: Context, ignore: View) {
            // The detail page receives the same localized name as the title, without the code
            // suffix.
            Logs.wtf("click subscription binder into new stock detail with stockCode = ${item.stockCode}")
            Navigator.openNewStock(
                context = ctx,
                marketCode = item.marketCode,
                stockCode = item.stockCode,
                stockName = LocaleNameResolver.pickLocalizedName(item.chineseName, item.traditionalName, item.englishName),
                stockType = item.stockType,
                marginFlag = item.marginFlag
            )
        }

        @JvmStatic
        fun doNothing() {
        }

        @JvmStatic
        fun onDescriptionClick(item: NewStockInfo, ctx: Context, view: View) {
            // The ratio starts as given. For "60%" the last character is dropped, giving "60",
            // while an empty ratio passes through unchanged.
            var ratioDescription = item.borrowingRatio
            // Strip a trailing percent sign from the ratio
            if (!TextUtils.isEmpty(item.borrowingRatio) && item.borrowingRatio.contains("%")) {
                val index = item.borrowingRatio.substring(0, item.borrowingRatio.length - 1)
                ratioDescription = index
            }
            // Only an open subscription navigates. The navigation is handed to
            // IpoNavigator.checkHsAccountThen as a callback together with the stock's config
            // model.
            if (item.applyStatus == "0") {
                IpoNavigator.checkHsAccountThen(ctx, item.newStockConfigModel) {
                    navigateWithDescription(ctx, item, ratioDescription)
                }
            }
        }

        @JvmStatic
        fun navigateWithDescription(ctx: Context, item: NewStockInfo, description: String) {
            // The stripped ratio is passed as depositRate, so the trade page receives a bare
            // number such as "60".
            Navigator.openIpoTradePage(
                context = ctx,
                marketCode = item.marketCode,
                stockCode = item.stockCode,
                stockName = LocaleNameResolver.pickLocalizedName(item.chineseName, item.traditionalName, item.englishName),
                stockType = item.stockType,
                depositRate = description
            )
        }
    }
}
