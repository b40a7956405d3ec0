/*
 * Binds the share-quantity row: shows the issue price and available balance, and reports each
 * quantity choice through the constructor callback. A choice comes either from a tap in
 * IpoNumberChooseView or from IpoNumberChooseDialog, opened by the more button or by the choose
 * view's more entry. Both paths clear every item's currentSelector, mark the picked item and
 * record in numberItemChooseFormDialog whether the dialog was used. They then invoke
 * onChooseNumberItem. Repeated taps on the more button are throttled through counters held in
 * Settings2, shared by every listener instance.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.Action
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.stock.newstock.widget.IpoNumberChooseDialog
import cn.belnorex.stock.newstock.widget.IpoNumberChooseView
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.ApplyInfo
import app.model.apply.MoneyBalanceModel
import app.model.apply.NumberSharesSubscribeModel
import app.ipo.subscription.MoneyFormatter
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds

/**
 * 新股认购数量选择的 ViewBinder。
 * - 负责展示发行价/可用资金；
 * - 点击“更多”时弹出 IpoNumberChooseDialog 选择数量；
 * - 会对外回调当前选择的数量项。
 */
class IpoNumberSharesSubscribedViewBinder(
    private val action: Int,
    private val onChooseNumberItem: (ApplyInfo) -> Unit,
) : ItemViewBinder<NumberSharesSubscribeModel, IpoNumberSharesSubscribedViewBinder.IpoNumberSharesSubscribedViewHolder>() {

    override fun onBindViewHolder(holder: IpoNumberSharesSubscribedViewHolder, item: NumberSharesSubscribeModel) {
        val context = holder.itemView.context

        val issuePrice = MoneyFormatter.formatWithCurrencyText(item.moneyType, item.issuePrice, 3)
        val resId = context.getString(ResourceIds2.issuePriceTitle, issuePrice)
        holder.tvCountTitle.text = resId

        val rawInterestMoney = MoneyFormatter.formatAmountText(item.moneyType, item.enableBalance)
        // An action of 0 selects one balance description resource. Any other value selects the
        // alternative one.
        val desResId = if (action == 0) ResourceIds2.enableBalanceDesc else ResourceIds2.enableBalanceDescOtherAction
        holder.tvCountDesc.text = context.getString(desResId, rawInterestMoney)

        val dataList = item.numberItemModelList

        // btnMore and the choose view's more entry share this action. Only the btnMore click goes
        // through the throttling listener.
        val showDialog = Action { showNumberChooseDialog(context, item, dataList, this@IpoNumberSharesSubscribedViewBinder) }
        holder.btnMore.setOnClickListener(ShowDialogClickListener(holder.btnMore, showDialog))

        // 配置选择项视图
        holder.chooseView.bind(item, dataList)
        // The first callback handles an inline item tap and the second handles the more entry.
        holder.chooseView.setCallbacks(
            { onNumberItemSelected(item, this, it) },
            { showMoreNumberDialog(showDialog) },
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IpoNumberSharesSubscribedViewHolder {
        val view = inflater.inflate(ResourceIds.itemIpoNumberSharesSubscribed, parent, false)
        return IpoNumberSharesSubscribedViewHolder(view)
    }

    class IpoNumberSharesSubscribedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnMore = itemView.findViewById<View>(ViewIds.btnMore)!!
        val chooseView = itemView.findViewById<IpoNumberChooseView>(ViewIds.chooseView)!!
        val tvCountTitle = itemView.findViewById<TextView>(ViewIds.tvCountTitle)!!
        val tvCountDesc = itemView.findViewById<TextView>(ViewIds.tvCountDesc)!!
    }

    /**
     * 为列表区以外的“更多”按钮提供去抖点击，避免误触连点。
     */
    private class ShowDialogClickListener(
        private val targetView: View,
        private val showDialogAction: Action,
    ) : View.OnClickListener {
        /**
         * Settings2.count holds the hashCode of the last accepted view and timeMillis holds the
         * time of that click. A click on a different view is always accepted. A repeat click on
         * the same view is accepted only if more than durationMillis has passed. Rejected clicks
         * do not update the timestamp, so fast tapping cannot push the window further out.
         */
        override fun onClick(v: View?) {
            if (targetView.hashCode() != Settings2.count) {
                Settings2.count = targetView.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.wtf("click to show dialog select more stock number")
            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    Logs.wtf("click to show dialog select more stock number")
                } else {
                    return
                }
            }
            showDialogAction.call()
        }
    }

    companion object {
        /**
         * 展示数量选择弹窗，并把选中项写回 item 和外部回调。
         */
        private fun showNumberChooseDialog(context: Context, item: NumberSharesSubscribeModel, targetItemList: List<ApplyInfo>, binder: IpoNumberSharesSubscribedViewBinder) {
            val dialog = IpoNumberChooseDialog(context) {
                selectNumberItem(item, binder, it)
            }
            // The dialog receives the same ApplyInfo instances the choose view shows, so the
            // selection flags set afterwards are visible to both.
            dialog.show(MoneyBalanceModel(item.moneyType, item.enableBalance), targetItemList)
        }

        /**
         * 应用弹窗中的选择结果：
         * 1) 清理旧选中；2) 标记新选中并记为来自弹窗；3) 通知外部。
         */
        private fun selectNumberItem(item: NumberSharesSubscribeModel, binder: IpoNumberSharesSubscribedViewBinder, numberItemModel: ApplyInfo) {
            // Clearing every flag first leaves at most one item selected, provided the chosen item
            // is in this list.
            item.numberItemModelList.forEach {
                it.currentSelector = false
            }
            numberItemModel.currentSelector = true
            // True marks the choice as coming from the dialog. onNumberItemSelected sets it false
            // for inline taps.
            item.numberItemChooseFormDialog = true
            binder.onChooseNumberItem.invoke(numberItemModel)
        }

        /**
         * 列表区域内直接选择数量项的场景，切换选中并回传。
         */
        private fun onNumberItemSelected(item: NumberSharesSubscribeModel, binder: IpoNumberSharesSubscribedViewBinder, numberItemModel: ApplyInfo) {
            Logs.wtf("click choose view to choose number item")
            item.numberItemModelList.forEach {
                it.currentSelector = false
            }
            numberItemModel.currentSelector = true
            item.numberItemChooseFormDialog = false
            binder.onChooseNumberItem.invoke(numberItemModel)
        }

        /**
         * 从选择视图的“更多”入口展示数量选择弹窗。
         */
        private fun showMoreNumberDialog(showDialogAction: Action) {
            Logs.wtf("click choose view to show dialog select more stock number")
            showDialogAction.call()
        }

    }
}
