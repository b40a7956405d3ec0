/*
 * Shows a fund account card with its number, a currency label, the total asset and yesterday's
 * income, and lets the user cycle the currency and hide or show the amounts. Both choices are
 * saved through PreferenceFacade and read back at each bind, where they overwrite the model's
 * fields, so stored values win over what the model arrived with. Clicks are throttled through
 * shared Settings2 fields that hold the hash of the last clicked view and the time of the last
 * accepted click. The listeners reuse bindAmounts and bindCurrencyLabel to redraw only the views a
 * change affects.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import com.drakeet.multitype.ItemViewBinder
import common.R as CommonR
import app.asset.model.AccountAssetModel
import app.trade.order.OrderFormatter
import app.prefs.PreferenceFacade
import trade.R

/**
 * onCurrencyChanged is optional. When it is null, a currency change is still shown and saved but
 * not reported.
 */
class FundAccountViewBinder(
    private val onCurrencyChanged: ((String) -> Unit)?
) : ItemViewBinder<AccountAssetModel, FundAccountViewBinder.FundAccountViewHolder>() {

    class FundAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val currencyView: LinearLayout = itemView.findViewById(R.id.ll_currency)
        val currencyLabel: TextView = itemView.findViewById(R.id.tv_currency_label)
        val assetAmountView: TextView = itemView.findViewById(R.id.tv_asset_amount)
        val visibilityIcon: ImageView = itemView.findViewById(R.id.img_visibility)
        val balanceView: TextView = itemView.findViewById(R.id.tv_balance)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FundAccountViewHolder {
        return FundAccountViewHolder(inflater.inflate(R.layout.item_fund_account, parent, false))
    }

    override fun onBindViewHolder(holder: FundAccountViewHolder, item: AccountAssetModel) {
        // The model's own values are used only as defaults when nothing has been stored yet, and
        // the results are written back onto the item in place.
        item.currency = PreferenceFacade
            .getStringWithSuffixOr("fund_account_currency", defaultValue = item.currency)
        item.isAssetVisible =
            PreferenceFacade.getBoolean2("fund_account_asset_visible", defaultValue = item.isAssetVisible)

        holder.titleView.setText(item.accountNumber)
        bindCurrencyLabel(holder, item.currency)
        bindAmounts(holder, item)

        holder.visibilityIcon.setImageResource(
            if (item.isAssetVisible) {
                R.drawable.ic_trade_asset_visible
            } else {
                R.drawable.ic_trade_asset_invisible
            }
        )

        // The listener captures this item, so a click changes the same model instance that was
        // bound.
        holder.currencyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Ignore repeated clicks on the same view within the throttle interval
                if (Settings2.count != holder.currencyView.hashCode()) {
                    // A click on a different view from the last one is accepted at once and
                    // becomes the remembered view. The timestamp then starts the throttle window.
                    Settings2.count = holder.currencyView.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    // Currencies cycle from HKD to USD to CNY and back to HKD. Any other stored
                    // value restarts the cycle at HKD.
                    val nextCurrency = when (item.currency) {
                        "HKD" -> "USD"
                        "USD" -> "CNY"
                        else -> "HKD"
                    }
                    item.currency = nextCurrency
                    bindCurrencyLabel(holder, nextCurrency)
                    PreferenceFacade
                        .putStringWithSuffix("fund_account_currency", value = nextCurrency)
                    onCurrencyChanged?.invoke(nextCurrency)
                } else {
                    // A repeat click on the same view counts only if more than durationMillis has
                    // passed since the last accepted click. For example, if durationMillis were
                    // 500, a second tap after 300 ms would be dropped and one after 600 ms would
                    // go through.
                    if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                        Settings2.timeMillis = System.currentTimeMillis()
                        val nextCurrency = when (item.currency) {
                            "HKD" -> "USD"
                            "USD" -> "CNY"
                            else -> "HKD"
                        }
                        item.currency = nextCurrency
                        bindCurrencyLabel(holder, nextCurrency)
                        PreferenceFacade
                            .putStringWithSuffix("fund_account_currency", value = nextCurrency)
                        onCurrencyChanged?.invoke(nextCurrency)
                    }
                }
            }
        })

        holder.visibilityIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Ignore repeated clicks on the same view within the throttle interval
                if (Settings2.count != holder.visibilityIcon.hashCode()) {
                    Settings2.count = holder.visibilityIcon.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    // The flag is flipped first so that bindAmounts and the icon choice below both
                    // see the new value; it is saved afterwards.
                    item.isAssetVisible = !item.isAssetVisible
                    bindAmounts(holder, item)
                    holder.visibilityIcon.setImageResource(if (!item.isAssetVisible) R.drawable.ic_trade_asset_invisible else R.drawable.ic_trade_asset_visible)
                    PreferenceFacade
                        .putBoolean2("fund_account_asset_visible", value = item.isAssetVisible)
                } else {
                    if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                        Settings2.timeMillis = System.currentTimeMillis()
                        item.isAssetVisible = !item.isAssetVisible
                        bindAmounts(holder, item)
                        holder.visibilityIcon.setImageResource(if (!item.isAssetVisible) R.drawable.ic_trade_asset_invisible else R.drawable.ic_trade_asset_visible)
                        PreferenceFacade
                            .putBoolean2("fund_account_asset_visible", value = item.isAssetVisible)
                    }
                }
            }
        })
    }

    /**
     * Fills the total-asset and income views from the item. When isAssetVisible is false, both
     * views get the hidden placeholder instead.
     */
    private fun bindAmounts(holder: FundAccountViewHolder, item: AccountAssetModel) {
        val placeholder = holder.itemView.context.getString(CommonR.string.asset_hidden_placeholder)
        if (item.isAssetVisible) {
            holder.assetAmountView.text = NumberFormatUtils.formatStringWithCachedFormatter(2, item.totalAsset, "--")
            // A yesterdayIncome of exactly "--" is shown unchanged and is not passed to the
            // formatter.
            holder.balanceView.text = if (item.yesterdayIncome == "--") {
                "--"
            } else {
                OrderFormatter.formatPriceText(item.yesterdayIncome)
            }
            // The text color comes from the parsed number, with "--" counted as 0.0. Commas are
            // removed first, so "1,234.50" parses to 1234.5, and any text that still fails to
            // parse also becomes 0.0.
            val profitValue = if (item.yesterdayIncome == "--") {
                0.0
            } else {
                item.yesterdayIncome.replace(",", "").toDoubleOrNull() ?: 0.0
            }
            holder.balanceView.setTextColor(
                StockColorHelper.getDoubleChangeColor(holder.itemView.context, profitValue)
            )
        } else {
            holder.assetAmountView.text = placeholder
            holder.balanceView.text = placeholder
            // Hidden amounts use a fixed skin color instead of the profit-based one, so the color
            // does not reveal whether the income is positive or negative.
            holder.balanceView.setTextColor(
                SkinCompatResources.getColor(holder.itemView.context, CommonR.color.asset_hidden_text)
            )
        }
    }

    /**
     * The known codes CNY, USD and HKD map to localized strings. Any other code is shown as its
     * raw text.
     */
    private fun bindCurrencyLabel(holder: FundAccountViewHolder, currency: String) {
        holder.currencyLabel.text = when (currency) {
            "CNY" -> holder.itemView.resources.getString(R.string.currency_cny)
            "USD" -> holder.itemView.resources.getString(R.string.currency_usd)
            "HKD" -> holder.itemView.resources.getString(R.string.currency_hkd)
            else -> currency
        }
    }
}
