/*
 * Builds and shows the app's stock dialogs: single-button notices, two-button confirmations, list
 * and bottom-select pickers, and a checkbox dialog, all created through DialogManager with text
 * read from the passed context. Methods named show... create a dialog and call show() at once,
 * while the build... methods that return a dialog leave it unshown so the caller decides when it
 * appears. Several confirmations route to another screen by path through routeTo, adding extras to
 * the ARouter Postcard in the trailing block. Every option list takes its rows from
 * TradePwdHelper.buildContactDialogItems, so those pickers differ only in title.
 */
package cn.belnorex.middleware.helper

import android.content.Context

import androidx.annotation.DrawableRes

import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.DialogListItemModel
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import cn.belnorex.middleware.widget.dialog.LifecycleDialog

import com.alibaba.android.arouter.facade.Postcard

import dialog.DialogView

import ui.option.OptionItem
import ui.option.TitleItem

import app.resources.DefaultStyleIds
import resources.StringIds

import router.routeTo

import ui.selector.SingleSelectorItem

object DialogHelper {

    @JvmStatic
    fun showNoticeDialog(context: Context) {
        DialogManager
            .createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.notice_message),
                button = context.getString(StringIds.confirm)
            ).show()
    }

    /**
     * Returns the notice dialog unshown, with notice_content and a got-it button, so its text
     * differs from showNoticeDialog's.
     */
    fun buildNoticeDialog(context: Context): LifecycleDialog {
        return DialogManager
            .createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.notice_content),
                button = context.getString(StringIds.got_it)
            )
    }

    /**
     * Routes with ctx, the context handed to the dialog's action, rather than the context the
     * dialog was built with.
     */
    fun openActivateAccount(ctx: Context, dialogView: DialogView) {
        routeTo(
            "/belnorex_open_account/ActivateAccountActivity",
            ctx
        ) {
            // Both key and value are plain strings, so the receiving screen has to match them
            // exactly to pick the set-trade-password flow.
            withString(
                "ACTIVATE_ACCOUNT_TYPE",
                "VALUE_TYPE_SET_TRADE_PWD"
            )
        }
    }

    /**
     * Despite the name, this builds a two-button dialog whose confirm action opens the activation
     * screen.
     */
    fun showThreeButtonDialog(context: Context) {
        DialogManager
            .createTwoButtonDialog(
                context,
                alertMsg = context.getString(StringIds.activate_account_message),
                leftButton = context.getString(StringIds.activate_account_left_button),
                rightButton = context.getString(StringIds.activate_account_right_button),
                confirmAction = { ctx, dialogView -> openActivateAccount(ctx, dialogView) }
            )
            .show()
    }

    /**
     * Body-text row for a selector list: gray style at size 14, background resource 0, 20 padding
     * on each side, and 30 below against 10 above so the row leaves room under it.
     */
    fun buildContentItem(content: String) = SingleSelectorItem(
        content = content,
        textStyle = DefaultStyleIds.title2GrayStyle,
        textSize = 14f,
        backgroundDrawableRes = 0,
        topPadding = 10f,
        bottomPadding = 30f,
        startPadding = 20f,
        endPadding = 20f
    )

    /**
     * Same shape as showNoticeDialog but with alert_message as the text.
     */
    fun showAlertDialog(context: Context) {
        DialogManager
            .createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.alert_message),
                button = context.getString(StringIds.confirm)
            ).show()
    }

    /**
     * A null or empty time falls back to a generic message instead of formatting an empty value
     * into the template.
     */
    fun showEffectiveTimeDialog(context: Context, effectiveTime: String?) {
        val message =
            if (effectiveTime.isNullOrEmpty()) {
                context.getString(StringIds.effective_time_default_message)
            } else {
                context.getString(StringIds.effective_time_message, effectiveTime)
            }

        // Title, message and button are passed positionally, in the order createSingleButtonDialog
        // declares them.
        DialogManager
            .createSingleButtonDialog(
                context,
                context.getString(StringIds.effective_time_title),
                message,
                context.getString(StringIds.got_it)
            ).show()
    }

    /**
     * Shows the shared contact items under its own title with a cancel button;
     * showTradeOptionList, showSettingOptionList, showUnitOptionList and showCategoryList differ
     * from it only in the title resource.
     */
    fun showBottomOptionList(context: Context) {
        DialogManager
            .createListDialog(
                context,
                context.getString(StringIds.bottom_option_list_title),
                TradePwdHelper.buildContactDialogItems(context),
                context.getString(StringIds.cancel),
            ).show()
    }

    fun showTradeOptionList(context: Context) {
        DialogManager
            .createListDialog(
                context,
                context.getString(StringIds.trade_option_list_title),
                TradePwdHelper.buildContactDialogItems(context),
                context.getString(StringIds.cancel),
            ).show()
    }

    /**
     * Returns unshown; its hint_content text differs from the hint_message shown by
     * showHintDialog.
     */
    fun buildHintDialog(context: Context): LifecycleDialog {
        return DialogManager
            .createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.hint_content),
                button = context.getString(StringIds.ok)
            )
    }

    /**
     * Header row for a selector list: size 16 against the content rows' 14, 30 padding above, and
     * no bottomPadding argument, so SingleSelectorItem's default applies there; tipDrawableRes is
     * optional and passed through as given.
     */
    fun buildTitleItem(title: String, @DrawableRes tipDrawableRes: Int? = null) = SingleSelectorItem(
        content = title,
        textStyle = DefaultStyleIds.title2GrayStyle,
        textSize = 16f,
        backgroundDrawableRes = 0,
        tipDrawableRes = tipDrawableRes,
        topPadding = 30f,
        startPadding = 20f,
        endPadding = 20f
    )

    fun showBottomSelectDialog(context: Context) {
        // Each contact item becomes an OptionItem that keeps the original model as optionData, so
        // the listener receives the full model back on selection.
        val list = TradePwdHelper.buildContactDialogItems(context).map {
            OptionItem(
                optionText = it.content,
                expandText = it.hintText,
                optionData = it
            )
        }

        // On selection the chosen model's clickAction runs with the outer context passed to this
        // method, not a context supplied by the dialog.
        BottomSelectDialog.Builder<DialogListItemModel>(context)
            .setTitle(TitleItem(context.getString(StringIds.option_list_title)))
            .setListener(object : BottomSelectDialog.OnItemSelectedListener<DialogListItemModel> {
                override fun onSelect(value: DialogListItemModel) {
                    value.clickAction.invoke(context)
                }
            }).setOptions(list)
            .build()
            .show()
    }


    /**
     * Builds the modify-trade-password confirmation unshown; confirm opens the modify screen, and
     * dismissAction, which may be null, goes to DialogManager unchanged.
     */
    fun buildConfirmDialog(
        context: Context,
        dismissAction: ((Context, DialogView) -> Unit)?,
    ): DialogView {
        return DialogManager
            .createTwoButtonDialog(
                context,
                alertMsg = context.getString(StringIds.modify_trade_pwd_message),
                leftButton = context.getString(StringIds.cancel),
                rightButton = context.getString(StringIds.modify_trade_pwd_button),
                confirmAction = { ctx, dialogView -> openModifyTradePwd(context = context, ctx = ctx, dialogView = dialogView) },
                dismissAction = dismissAction
            )
    }

    /**
     * Same list as the other pickers, but the caller supplies the title as a ready string instead
     * of a resource.
     */
    fun showTitledOptionList(title: String, context: Context) {
        DialogManager
            .createListDialog(
                context,
                title,
                TradePwdHelper.buildContactDialogItems(context),
                context.getString(StringIds.cancel),
            ).show()
    }

    /**
     * Builds the confirmation and shows it at once; with no dismissAction given, null is passed
     * through.
     */
    fun showDismissDialog(
        context: Context,
        dismissAction: ((Context, DialogView) -> Unit)? = null,
    ) {
        buildConfirmDialog(context, dismissAction = dismissAction).show()
    }

    /**
     * Receives both the context the dialog was built with and the callback's ctx, and routes with
     * the former.
     */
    private fun openModifyTradePwd(context: Context, ctx: Context, dialogView: DialogView) {
        routeTo(
            "/belnorex_mine/ModifyTradePwdActivity",
            context
        ) {
            // Sent with withInt, so the value travels as an int extra rather than a string.
            withInt(
                "CHANGE_TRADE_PWD_TYPE",
                1
            )
        }
    }

    /**
     * The right, confirm button runs rightAction and the left button runs leftAction; each
     * receives the context and the dialog view from DialogManager.
     */
    fun showTwoActionDialog(context: Context, leftAction: (ctx:Context, dialogView: DialogView) -> Unit, rightAction: (ctx:Context, dialogView: DialogView) -> Unit) {
        DialogManager
            .createTwoButtonDialog(
                context,
                alertMsg = context.getString(StringIds.two_action_message),
                leftButton = context.getString(StringIds.cancel),
                rightButton = context.getString(StringIds.two_action_confirm),
                confirmAction = rightAction,
                leftBtnAction = leftAction
            )
            .show()
    }

    fun showSettingOptionList(context: Context) {
        DialogManager
            .createListDialog(
                context,
                context.getString(StringIds.setting_option_list_title),
                TradePwdHelper.buildContactDialogItems(context),
                context.getString(StringIds.cancel),
            ).show()
    }

    /**
     * Reuses option_list_title, the same title showBottomSelectDialog uses, but as a plain list
     * dialog.
     */
    fun showUnitOptionList(context: Context) {
        DialogManager
            .createListDialog(
                context,
                context.getString(StringIds.option_list_title),
                TradePwdHelper.buildContactDialogItems(context),
                context.getString(StringIds.cancel),
            ).show()
    }

    /**
     * Opens the grey-market terms screen for one stock; ctx and dialogView fit the
     * confirm-callback shape while routing uses the outer context.
     */
    fun openGreyMarketTerms(
        context: Context,
        marketCode: String,
        stockName: String,
        stockCode: String,
        stockType: String,
        ctx: Context,
        dialogView: DialogView
    ) {
        routeTo(
            "/belnorex_stock/GreyMarketTermsActivity",
            context
        ) {
            // Inside the block this is the Postcard, which putGreyMarketParams fills with the four
            // stock extras.
            putGreyMarketParams(marketCode, stockName, stockCode, stockType, this)
        }
    }

    /**
     * Only the cancel text is fixed; title, message and right button come from the caller,
     * showCheckBox is passed through, and confirmAction receives the checkbox state.
     */
    fun showCheckDialog(
        context: Context,
        title: String,
        checkMsg: String,
        rightButton: String,
        showCheckBox: Boolean,
        confirmAction: (context: Context, isChecked: Boolean, dialogView: DialogView) -> Unit
    ) {
        DialogManager
            .createCheckBoxDialog(
                context,
                title,
                checkMsg,
                context.getString(StringIds.cancel),
                rightButton,
                showCheckBox,
                confirmAction = confirmAction
            ).show()
    }

    /**
     * Each withString adds to the same postcard, so the caller's Postcard carries all four extras
     * afterwards.
     */
    private fun putGreyMarketParams(marketCode: String, stockName: String, stockCode: String, stockType: String, postcard: Postcard) {
        postcard.withString("market_code", marketCode)
            .withString("stock_name", stockName)
            .withString("stock_code", stockCode)
            .withString("stock_type", stockType)
    }

    /**
     * With the default stockName an empty string is still sent as stock_name; arguments go
     * positionally as title, message, cancel, confirm, then the confirm action.
     */
    fun showGreyMarketDialog(
        context: Context,
        marketCode: String,
        stockName: String = "",
        stockCode: String,
        stockType: String
    ) {
        DialogManager
            .createTwoButtonDialog(
                context,
                context.getString(StringIds.grey_market_title),
                context.getString(StringIds.grey_market_message),
                context.getString(StringIds.cancel),
                context.getString(StringIds.confirm),
                { ctx, dialogView -> openGreyMarketTerms(context, marketCode, stockName, stockCode, stockType, ctx, dialogView) }
            )
            .show()
    }

    fun showCategoryList(context: Context) {
        DialogManager
            .createListDialog(
                context,
                context.getString(StringIds.category_list_title),
                TradePwdHelper.buildContactDialogItems(context),
                context.getString(StringIds.cancel),
            ).show()
    }

    /**
     * Same as showHintDialog but with tip_message as the text.
     */
    fun showTipDialog(context: Context) {
        DialogManager
            .createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.tip_message),
                button = context.getString(StringIds.ok)
            ).show()
    }

    /**
     * Shows hint_message right away, unlike buildHintDialog, which returns an unshown hint_content
     * dialog.
     */
    fun showHintDialog(context: Context) {
        DialogManager
            .createSingleButtonDialog(
                context,
                alertMsg = context.getString(StringIds.hint_message),
                button = context.getString(StringIds.ok)
            ).show()
    }
}
