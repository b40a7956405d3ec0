/*
 * Shows fixed-text trade dialogs, each built fresh from string resources read through the given
 * Context at call time, so nothing is kept between calls. Every public method but
 * showDialogWithAction uses DialogManager's single-button dialog with no click handler passed.
 * showDialogWithAction builds a two-button dialog whose callback opens the deposit bank area
 * through Navigator. Several methods share a title and button text and differ only in their
 * message.
 */
package app.ipo.subscription

import android.content.Context
import app.res.ResourceIds2
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import dialog.DialogView

object TradeDialogs {
    fun showFailureDialog(ctx: Context) {

        // Shares its title and button text with showErrorDialog; only the message resource
        // differs.
        val tittle = ctx.getString(ResourceIds2.failureTitle)
        val message = ctx.getString(ResourceIds2.failureMessage)
        val btnText = ctx.getString(ResourceIds2.failureButtonText)

        DialogManager.createSingleButtonDialog(
            ctx,
            tittle,
            message,
            btnText
        ).show()
    }


    fun showConfirmDialog(ctx: Context) {

        // Uses the same prompt title and common button text as showWarningDialog.
        val title = ctx.getString(ResourceIds2.promptTitle)
        val message = ctx.getString(ResourceIds2.confirmMessage)
        val btnText = ctx.getString(ResourceIds2.commonButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }


    fun showWarningDialog(ctx: Context) {
        val title = ctx.getString(ResourceIds2.promptTitle)
        val message = ctx.getString(ResourceIds2.warningMessage)
        val btnText = ctx.getString(ResourceIds2.commonButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }


    fun showErrorDialog(ctx: Context) {
        val title = ctx.getString(ResourceIds2.failureTitle)
        val message = ctx.getString(ResourceIds2.errorMessage)
        val btnText = ctx.getString(ResourceIds2.failureButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }


    fun showInfoDialog(ctx: Context) {

        // infoTitle is also used by showHintDialog, so the two differ only in their message.
        val title = ctx.getString(ResourceIds2.infoTitle)
        val message = ctx.getString(ResourceIds2.infoMessage)
        val btnText = ctx.getString(ResourceIds2.commonButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }


    fun showDialogWithAction(ctx: Context) {
        // Shares tipTitle with showTipDialog but offers two buttons instead of one.
        val title = ctx.getString(ResourceIds2.tipTitle)
        val message = ctx.getString(ResourceIds2.actionMessage)
        val btnLeftText = ctx.getString(ResourceIds2.commonButtonText)
        val btnRightText = ctx.getString(ResourceIds2.actionButtonText)
        // The lambda is handed to DialogManager as the two-button dialog's action and receives the
        // context and view that DialogManager supplies.
        DialogManager.createTwoButtonDialog(
            ctx,
            title,
            message,
            btnLeftText,
            btnRightText,
            { context, dialogView ->
                openNavigator(context, dialogView)
            }
        ).show()
    }

    /**
     * Ignores dialogView and opens the deposit bank area with the callback's context, not the one
     * given to showDialogWithAction.
     */
    private fun openNavigator(ctx: Context, dialogView: DialogView) {
        Navigator.openDepositBankArea(ctx)
    }

    fun showTipDialog(ctx: Context) {

        val title = ctx.getString(ResourceIds2.tipTitle)
        val message = ctx.getString(ResourceIds2.tipMessage)
        val btnText = ctx.getString(ResourceIds2.commonButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }

    fun showNoticeDialog(ctx: Context) {

        // noticeTitle is used only by this method in this object.
        val title = ctx.getString(ResourceIds2.noticeTitle)
        val message = ctx.getString(ResourceIds2.noticeMessage)
        val btnText = ctx.getString(ResourceIds2.commonButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }

    fun showHintDialog(ctx: Context) {

        val title = ctx.getString(ResourceIds2.infoTitle)
        val message = ctx.getString(ResourceIds2.hintMessage)
        val btnText = ctx.getString(ResourceIds2.commonButtonText)
        DialogManager.createSingleButtonDialog(
            ctx,
            title,
            message,
            btnText
        ).show()
    }

}
