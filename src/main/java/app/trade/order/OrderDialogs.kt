/*
 * Builds the order screen's bottom selection dialogs and a one-button confirm dialog. The four
 * build functions share one pattern: a BottomSelectDialog builder gets a title from a string
 * resource, a listener that forwards the chosen value to the caller's lambda, and the caller's
 * option list. They differ only in title and value type, and each returns its dialog without
 * showing it, so the caller decides when to show it. showConfirmDialog instead creates its dialog
 * and shows it at once.
 */
package app.trade.order

import android.content.Context
import app.asset.model.UsMarketTimeStatusData
import app.resources2.StringIds
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.trade.model.OrderValidPeriodModel
import ui.option.OptionItem
import ui.option.TitleItem

/**
 * Holds no fields, so every call returns a new dialog and nothing carries over between calls.
 */
object OrderDialogs {
    /**
     * 构建：有效期对话框
     */
    fun buildValidPeriodDialog(
        context: Context,
        optionsList: List<OptionItem<OrderValidPeriodModel>>,
        itemClickAction: (OrderValidPeriodModel) -> Unit
    ) : BottomSelectDialog<OrderValidPeriodModel> {
        // The option list goes to setOptions as given, with no copying or filtering here, and the
        // title comes from the validity-period string resource.
        return BottomSelectDialog.Builder<OrderValidPeriodModel>(context)
            .setTitle(TitleItem(context.getString(StringIds.validPeriodDialogTitle)))
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<OrderValidPeriodModel> {
                override fun onSelect(value: OrderValidPeriodModel) {
                    // The anonymous listener only adapts the Kotlin lambda to the builder's
                    // listener interface, so the selected OrderValidPeriodModel reaches the caller
                    // unchanged.
                    itemClickAction.invoke(value)
                }
            })
            .setOptions(optionsList)
            .build()
    }

    /**
     * Takes the same parameters as buildStatusDialog and builds the same kind of String dialog;
     * only the title resource differs.
     */
    fun buildStringDialog(
        context: Context,
        optionsList: List<OptionItem<String>>,
        itemClickAction: (String) -> Unit
    ) : BottomSelectDialog<String> {
        return BottomSelectDialog.Builder<String>(context)
            .setTitle(TitleItem(context.getString(StringIds.stringDialogTitle)))
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<String> {
                override fun onSelect(value: String) {
                    itemClickAction.invoke(value)
                }
            })
            .setOptions(optionsList)
            .build()
    }

    /**
     * 构建：状态对话框
     */
    fun buildStatusDialog(
        context: Context,
        optionsList: List<OptionItem<String>>,
        itemClickAction: (String) -> Unit
    ) : BottomSelectDialog<String> {
        return BottomSelectDialog.Builder<String>(context)
            .setTitle(TitleItem(context.getString(StringIds.statusDialogTitle)))
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<String> {
                override fun onSelect(value: String) {
                    itemClickAction.invoke(value)
                }
            })
            .setOptions(optionsList)
            .build()
    }

    fun buildItemDialog(
        context: Context,
        itemList: List<OptionItem<UsMarketTimeStatusData>>,
        itemClickAction: (UsMarketTimeStatusData) -> Unit
    ) : BottomSelectDialog<UsMarketTimeStatusData> {
        // Options carry UsMarketTimeStatusData values, and the caller's lambda receives the
        // selected instance itself.
        return BottomSelectDialog.Builder<UsMarketTimeStatusData>(context)
            .setTitle(TitleItem(context.getString(StringIds.itemDialogTitle)))
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<UsMarketTimeStatusData> {
                override fun onSelect(value: UsMarketTimeStatusData) {
                    itemClickAction.invoke(value)
                }
            })
            .setOptions(itemList)
            .build()
    }

    /**
     * Shows a one-button dialog, and confirmAction runs when that button is pressed. The context
     * and view handed to onConfirm are not used. The message names the client owning hsAccount;
     * if no client owns it, an empty string goes into the message instead.
     */
    fun showConfirmDialog(context: Context, hsAccount: String, confirmAction: () -> Unit) {
        // 其余参数使用默认值
        val dialog: LifecycleDialog = DialogManager.createSingleButtonDialog(
            context,
            alertMsg = context.getString(
                StringIds.confirmDialogMessage,
                MiddlewareManager.userProtocol.getHsFundAccountType(hsAccount)
                    ?.let { clientId -> MiddlewareManager.userClientProtocol.getClientById(clientId)?.clientName } ?: ""
            ),
            button = context.getString(StringIds.confirmButtonText),
            confirmAction = { _, dialogView -> confirmAction.invoke() }
        )
        // Cancelling is turned off so the dialog is not dismissed without its button, which is the
        // path that runs confirmAction.
        dialog.setCancelable(false)
        // Shown right away, unlike the builders above, which hand back a dialog that has not been
        // shown.
        dialog.show()
    }

}
