/*
 * Binds the cash asset summary row in a MultiType list. It shows a hide/show toggle, a currency
 * switcher, the total and the cumulative income amounts, a nested grid of per-type benefit
 * details, and a transfer-in button. Each click goes to one of the three constructor callbacks,
 * and the binder never modifies the item, so any visible change after a click depends on the row
 * being bound again. The summary's hide flag drives masking in this row and is also passed to the
 * nested detail binder when this row binds.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.AssetsSummary2
import app.asset.model.CashTypeInfo
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AutoSizeTextHelper
import cn.belnorex.ui.core.roundview.RoundTextView
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder

@Suppress("UNCHECKED_CAST")
class TradeYyCashAssetsViewBinder(
    private val switchAssetsShowEnableCallback: () -> Unit,
    private val switchCurrencyCallback: () -> Unit,
    private val clickListener: () -> Unit
) : ItemViewBinder<AssetsSummary2, TradeYyCashAssetsViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: TradeYyCashAssetsViewBinder.ViewHolder, item: AssetsSummary2) {

        // Holders are reused, so each bind sets its listeners again and replaces those from an
        // item bound earlier.
        holder.assetsShowToggle.setOnClickListener {
            switchAssetsShowEnableCallback.invoke()
        }

        // Only the start drawable is set; the zeros leave the top, end and bottom slots empty.
        holder.assetsShowToggle.setCompoundDrawablesWithIntrinsicBounds(
            if (item.assetsHideEnable) DrawableIds.assetsHiddenIcon else DrawableIds.assetsShownIcon,
            0,
            0,
            0
        )

        holder.switchCurrencyView.text = item.currentCurrency.currencyStr
        holder.switchCurrencyView.setOnClickListener {
            switchCurrencyCallback.invoke()
        }

        // While hidden, the total shows a fixed five asterisks, whatever the real value's length.
        holder.amountView.text = if (item.assetsHideEnable) "*****" else item.yyCashTotalAssetsValue

        // Cumulative income is set through the auto-size helper, and shows three asterisks while
        // hidden.
        AutoSizeTextHelper.setAutoSizeText(
            holder.maskedAmountView,
            if (item.assetsHideEnable) "***" else item.cumulativeTotalIncome
        )

        // Both branches set an appearance, so masked text never keeps the item's own income
        // appearance from an earlier bind.
        holder.maskedAmountView.setTextAppearance(
            holder.context, if (item.assetsHideEnable) ColorRes3.hiddenAssetsText else item.cumulativeTotalIncomeTextAppearance
        )

        // 资金生息的明细
        val adapter = MultiTypeAdapter()
        // A new adapter and detail binder are built on every bind because the detail binder takes
        // the hide flag as a fixed constructor value; reusing an older binder would keep a stale
        // flag.
        adapter.register(CashTypeInfo::class.java, TradeYyCashBenefitDetailsViewBinder(item.assetsHideEnable))
        adapter.items = item.assetsNameValueList
        // The span count comes from the item; for example, 2 lays the detail entries out two per
        // row.
        holder.benefitList.layoutManager = GridLayoutManager(holder.context, item.yyCashDetailSpanCount)
        holder.benefitList.adapter = adapter

        holder.transferButton.setOnClickListener {
            // Logs the tap at wtf level, then hands it to the host callback.
            Logs.wtf("on yy cash transfer in click")
            clickListener.invoke()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.yyCashAssetsItem, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets content and
     * listeners.
     */
    @Suppress("SpellCheckingInspection")
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        //隐藏，显示资产
        val assetsShowToggle: TextView = itemView.findViewById(ViewIds.assetsShowToggle)

        //币种选择
        val switchCurrencyView: TextView = itemView.findViewById(ViewIds.switchCurrency)

        // 总金额
        val amountView: TextView = itemView.findViewById(ViewIds.assetsTotalValue)

        // 累计收益
        val maskedAmountView: TextView = itemView.findViewById(ViewIds.assetsCumulativeIncome)

        // 收益具体分类
        val benefitList: RecyclerView = itemView.findViewById(ViewIds.benefitList)

        // 转入
        val transferButton: RoundTextView = itemView.findViewById(ViewIds.transferButton)
    }
}
