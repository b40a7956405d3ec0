/*
 * Produces display-info models and views for trade confirmation and verification dialogs, with
 * every string read from the given Context. The verify variants differ only in title, desc and
 * tradeUnlockType: NoDesc sets 0, WithType sets 1 and Bare leaves the constructor default. The two
 * list-dialog builders wrap DialogManager.createListDialog with a fixed title and fixed items.
 * They make the returned dialog non-cancelable.
 */
package trade.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.DialogView
import app.resources.R
import cn.belnorex.middleware.component.tradedialog.model.BaseTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeDialogDisplayInfo
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.DialogListItemModel
import cn.belnorex.middleware.widget.dialog.LifecycleDialog

/**
 * 交易弹框 Model 工厂
 */
object TradeDialogFactory {

    /**
     * 创建基础交易确认对话框信息
     */
    fun createBaseDisplayInfo(context: Context) = BaseTradeDialogDisplayInfo(
        title = context.getString(R.string.trade_dialog_title),
        loadingDesc = context.getString(R.string.trade_dialog_desc),
        successDesc = context.getString(R.string.trade_dialog_submit),
    )

    /**
     * 创建替代基础交易确认对话框信息
     */
    fun createBaseDisplayInfoAlt(context: Context) = BaseTradeDialogDisplayInfo(
        title = context.getString(R.string.trade_dialog_title),
        loadingDesc = context.getString(R.string.trade_verify_submit),
        successDesc = context.getString(R.string.trade_verify_cancel)
    )

    /**
     * 创建带描述的交易验证对话框信息
     */
    fun createVerifyDisplayInfo(context: Context, desc: String) =
        VerifyTradeDialogDisplayInfo(
            desc = desc,
            title = context.getString(R.string.trade_dialog_title),
            loadingDesc = context.getString(R.string.trade_verify_submit),
            successDesc = context.getString(R.string.trade_verify_cancel),
        )

    /**
     * 创建无描述的交易验证对话框信息
     */
    fun createVerifyDisplayInfoNoDesc(context: Context) = VerifyTradeDialogDisplayInfo(
        title = "",
        desc = "",
        loadingDesc = context.getString(R.string.trade_verify_submit),
        successDesc = context.getString(R.string.trade_verify_cancel),
        tradeUnlockType = 0,
    )

    /**
     * 创建交易弹框顶部提示文本视图
     *
     * @param context Context
     * @param tipRes 提示文本
     */
    fun createTipView(context: Context, tipRes: String): View {
        // Inflating with a null root drops the layout_ attributes of the inflated root, so the
        // parent the caller adds the view to supplies its layout params.
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_trade_dialog_text_tips, null)
            .apply {
                // The layout must contain a TextView with id tv_tips, which receives the tip
                // string.
                findViewById<TextView>(R.id.tv_tips).text = tipRes
            }
    }

    /**
     * 创建替代样式交易弹框顶部提示文本视图
     *
     * @param context Context
     * @param tipRes 提示文本
     */
    fun createAltTipView(context: Context, tipRes: String): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_trade_dialog_text_tips_alt, null)
            .apply {
                // The alternate layout must also hold a TextView with id tv_tips, so both tip
                // builders share this lookup.
                findViewById<TextView>(R.id.tv_tips).text = tipRes
            }
    }

    /**
     * 创建添加受信任设备的选项弹框
     */
    fun createAddTrustDeviceDialog(
        context: Context,
        addTrustDeviceAction: (Context) -> Unit,
        confirmAction: (Context, DialogView) -> Unit
    ): LifecycleDialog {
        val title = context.getString(R.string.trust_device_dialog_title)
        val subtitle = context.getString(R.string.add_trust_device)
        // The list has one item: the add-trust-device label with an empty second string, paired
        // with addTrustDeviceAction.
        val items = listOf(
            DialogListItemModel(subtitle, "", addTrustDeviceAction)
        )
        // Both list dialogs use the same confirm label.
        val confirmString = context.getString(R.string.list_dialog_confirm)
        // confirmAction is passed by name, which leaves any other createListDialog parameters at
        // their defaults.
        return DialogManager.createListDialog(
            context,
            title,
            items,
            confirmString,
            confirmAction = confirmAction,
        ).apply {
            // setCancelable(false) is applied to the created dialog, so cancelling does not
            // dismiss it. confirmAction receives the Context and the DialogView.
            setCancelable(false)
        }
    }

    /**
     * 创建开启指纹输入的选项弹框
     */
    fun createFingerprintDialog(
        context: Context,
        addTrustDeviceAction: (Context) -> Unit,
        openFingerprintAction: (Context) -> Unit,
        confirmAction: (Context, DialogView) -> Unit
    ): LifecycleDialog {
        val title = context.getString(R.string.fingerprint_dialog_title)
        // The trust-device label is shared with createAddTrustDeviceDialog; only the title and the
        // extra fingerprint item differ.
        val subtitle = context.getString(R.string.add_trust_device)
        val subtitle2 = context.getString(R.string.open_fingerprint)
        // arrayOf(...).asList() gives a fixed-size list backed by the array, with trust device
        // first and fingerprint second.
        val items =
            arrayOf(
                DialogListItemModel(subtitle, "", addTrustDeviceAction),
                DialogListItemModel(subtitle2, "", openFingerprintAction),
            ).asList()
        val confirmString = context.getString(R.string.list_dialog_confirm)
        return DialogManager.createListDialog(
            context,
            title,
            items,
            confirmString,
            confirmAction = confirmAction,
        ).apply {
            // As in createAddTrustDeviceDialog, the dialog is made non-cancelable before it is
            // returned.
            setCancelable(false)
        }
    }

    /**
     * 创建无描述的支付验证弹框信息
     */
    fun createVerifyDisplayInfoBare(context: Context) = VerifyTradeDialogDisplayInfo(
        title = "",
        desc = "",
        loadingDesc = context.getString(R.string.trade_verify_submit),
        successDesc = context.getString(R.string.trade_verify_cancel),
    )

    /**
     * 创建无描述的支付验证弹框信息
     */
    fun createVerifyDisplayInfoWithType(context: Context) = VerifyTradeDialogDisplayInfo(
        title = "",
        desc = "",
        loadingDesc = context.getString(R.string.trade_verify_submit),
        successDesc = context.getString(R.string.trade_verify_cancel),
        tradeUnlockType = 1,
    )
}
