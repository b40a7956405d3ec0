/*
 * Builds the tip shown on the subscription screen; each factory fixes the text, visibility, colour
 * and whether the deposit entry shows. It yields two shapes. Visible tips carry a resource string,
 * which some factories format with an amount from the caller. Hidden tips have empty text, and
 * their applyBtnInterceptor opens a confirmation dialog. Calling that interceptor does not run
 * launchSubscribe itself; it passes launchSubscribe to DialogManager as the dialog's listener. The
 * freeze-cash factories combine both shapes: they show text and also intercept.
 */
package app.model.apply

import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.ResourceIds2
import cn.belnorex.middleware.manager.DialogManager

/**
 * applyBtnInterceptor defaults to null, and every factory without a dialog leaves it that way.
 * color is a packed colour resolved from resources, or 0 in most hidden tips.
 */
class TradeTipModel(
    val text: String,
    val isShow: Boolean,
    @ColorInt val color: Int,
    val isShowDeposit: Boolean,
    val applyBtnInterceptor: (() -> Unit)? = null
) {
    /**
     * The companion is named, so its factories can be reached through TradeTipModel.Factory as
     * well as through TradeTipModel.
     */
    companion object Factory {
        /**
         * Gives the same values as defaultTip and defaultDepositTip: the default text in the
         * primary colour, shown, with the deposit entry visible.
         */
        fun plainTip(context: Context) = TradeTipModel(
            context.getString(ResourceIds2.defaultTipText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            true
        )

        /**
         * This is a hidden tip with empty text, isShow false, colour 0 and no deposit entry, so
         * its only effect is the interceptor that opens the total-fee dialog.
         */
        fun totalFeeTip(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): TradeTipModel {
            // The lambda captures context, totalFeeText and launchSubscribe, so they stay
            // referenced for as long as the returned model's interceptor is held.
            return TradeTipModel("", false, 0, false, {
                showTotalFeeDialog(context, totalFeeText, launchSubscribe)
            })
        }

        /**
         * Shows the notice text in the primary colour with the deposit entry hidden and no
         * interceptor.
         */
        fun noticeTip(
            context: Context
        ): TradeTipModel {
            return TradeTipModel(
                context.getString(ResourceIds2.noticeTipText),
                true,
                ContextCompat.getColor(context, ColorIds.colorPrimary),
                false
            )
        }

        /**
         * Gives the same output as plainTip and defaultDepositTip.
         */
        fun defaultTip(context: Context) = TradeTipModel(
            context.getString(ResourceIds2.defaultTipText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            true
        )

        /**
         * The amount string is only a format argument of minAmountTipText. For example, "10,000"
         * is put into that resource as it is, because no number formatting happens here.
         */
        fun minAmountTip(context: Context, minAmountSFMoneyType: String) = TradeTipModel(
            context.getString(ResourceIds2.minAmountTipText, minAmountSFMoneyType),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            false
        )

        /**
         * Works like minAmountTip, but with maxAmountTipText and the upper limit.
         */
        fun maxAmountTip(context: Context, maxAmountSFMoneyType: String) = TradeTipModel(
            context.getString(ResourceIds2.maxAmountTipText, maxAmountSFMoneyType),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            false
        )

        /**
         * Along with freezeCashAltTip, this is the only visible tip that also intercepts: the
         * freeze-cash text shows, and the interceptor opens a dialog. totalFreezeCashText goes
         * only into the dialog and never into the tip text.
         */
        fun freezeCashTip(
            context: Context,
            totalFreezeCashText: String,
            launchSubscribe: () -> Unit
        ) = TradeTipModel(
            context.getString(ResourceIds2.freezeCashTipText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            false, {
                // The dialog is built only when the interceptor is called, so string lookups for
                // its message happen then and not at construction.
                showFreezeCashDialog(context, totalFreezeCashText, launchSubscribe)
            }
        )

        /**
         * Has the same hidden shape as totalFeeTip, with its dialog built by
         * showTotalFeeAltDialog.
         */
        fun totalFeeAltTip(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): TradeTipModel {
            return TradeTipModel("", false, 0, false, {
                showTotalFeeAltDialog(context, totalFeeText, launchSubscribe)
            })
        }

        /**
         * Shown with the deposit entry visible; fundLimitText is the format argument of
         * fundLimitTipText.
         */
        fun fundLimitTip(
            context: Context,
            fundLimitText: String
        ) = TradeTipModel(
            context.getString(ResourceIds2.fundLimitTipText, fundLimitText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            true
        )

        /**
         * Gives the same tip fields and the same dialog content as freezeCashTip, reached through
         * showFreezeCashAltDialog.
         */
        fun freezeCashAltTip(
            context: Context,
            totalFreezeCashText: String,
            launchSubscribe: () -> Unit
        ) = TradeTipModel(
            context.getString(ResourceIds2.freezeCashTipText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            false, {
                showFreezeCashAltDialog(context, totalFreezeCashText, launchSubscribe)
            }
        )

        /**
         * A hidden total-fee tip that goes through showTotalFeeDialogB.
         */
        fun totalFeeTipC(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): TradeTipModel {
            return TradeTipModel("", false, 0, false, {
                showTotalFeeDialogB(context, totalFeeText, launchSubscribe)
            })
        }

        /**
         * Unlike the other hidden total-fee tips, this one keeps the primary colour and sets
         * isShowDeposit true. A caller reading those fields therefore sees the deposit entry
         * enabled while the text stays empty and isShow is false.
         */
        fun totalFeeDepositTip(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): TradeTipModel {
            return TradeTipModel("", false, ContextCompat.getColor(context, ColorIds.colorPrimary), true, {
                showTotalFeeDialogC(context, totalFeeText, launchSubscribe)
            })
        }

        /**
         * Gives the same output as defaultTip.
         */
        fun defaultDepositTip(context: Context) = TradeTipModel(
            context.getString(ResourceIds2.defaultTipText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            true
        )

        /**
         * Gives the same output as fundLimitTip.
         */
        fun fundLimitDepositTip(
            context: Context,
            fundLimitText: String
        ) = TradeTipModel(
            context.getString(ResourceIds2.fundLimitTipText, fundLimitText),
            true,
            ContextCompat.getColor(context, ColorIds.colorPrimary),
            true
        )

        /**
         * Uses showTotalFeeDialog, as totalFeeTip does, so both give identical dialogs.
         */
        fun totalFeeTipD(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): TradeTipModel {
            return TradeTipModel("", false, 0, false, {
                showTotalFeeDialog(context, totalFeeText, launchSubscribe)
            })
        }

        /**
         * Passes null as the second argument and amountDialogMessage formatted with totalFeeText
         * as the message. The listener ignores its two parameters and just calls launchSubscribe.
         */
        private fun showTotalFeeDialog(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ) {
            // The negative label comes before the positive one, and gravity is passed by name
            // after the listener.
            DialogManager.showDialog(
                context,
                null,
                context.getString(ResourceIds2.amountDialogMessage, totalFeeText),
                context.getString(ResourceIds2.dialogNegativeText),
                context.getString(ResourceIds2.dialogPositiveText),
                { _, _ -> launchSubscribe() },
                gravity = Gravity.CENTER
            ).show()
        }

        /**
         * The message is freezeCashDialogPrefix followed directly by the formatted amount, with no
         * separator added here, and it uses Gravity.START instead of centring.
         */
        private fun showFreezeCashDialog(
            context: Context,
            totalFreezeCashText: String,
            launchSubscribe: () -> Unit
        ) {
            // The two getString calls are joined before the call, so DialogManager gets one
            // message string.
            DialogManager.showDialog(
                context,
                null,
                (context.getString(ResourceIds2.freezeCashDialogPrefix) + context.getString(
                    ResourceIds2.amountDialogMessage,
                    totalFreezeCashText
                )),
                context.getString(ResourceIds2.dialogNegativeText),
                context.getString(ResourceIds2.dialogPositiveText),
                { _, _ -> launchSubscribe() },
                gravity = Gravity.START
            ).show()
        }

        /**
         * Builds the same centred amount dialog as showTotalFeeDialog.
         */
        private fun showTotalFeeAltDialog(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ) {
            DialogManager.showDialog(
                context,
                null,
                context.getString(ResourceIds2.amountDialogMessage, totalFeeText),
                context.getString(ResourceIds2.dialogNegativeText),
                context.getString(ResourceIds2.dialogPositiveText),
                { _, _ -> launchSubscribe() },
                gravity = Gravity.CENTER
            ).show()
        }

        /**
         * Builds the same start-aligned message with prefix as showFreezeCashDialog.
         */
        private fun showFreezeCashAltDialog(
            context: Context,
            totalFreezeCashText: String,
            launchSubscribe: () -> Unit
        ) {
            DialogManager.showDialog(
                context,
                null,
                (context.getString(ResourceIds2.freezeCashDialogPrefix) + context.getString(
                    ResourceIds2.amountDialogMessage,
                    totalFreezeCashText
                )),
                context.getString(ResourceIds2.dialogNegativeText),
                context.getString(ResourceIds2.dialogPositiveText),
                { _, _ -> launchSubscribe() },
                gravity = Gravity.START
            ).show()
        }

        /**
         * Builds the same centred amount dialog as showTotalFeeDialog.
         */
        private fun showTotalFeeDialogB(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ) {
            DialogManager.showDialog(
                context,
                null,
                context.getString(ResourceIds2.amountDialogMessage, totalFeeText),
                context.getString(ResourceIds2.dialogNegativeText),
                context.getString(ResourceIds2.dialogPositiveText),
                { _, _ -> launchSubscribe() },
                gravity = Gravity.CENTER
            ).show()
        }

        /**
         * A centred total-fee dialog, reached only from totalFeeDepositTip.
         */
        private fun showTotalFeeDialogC(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ) {
            DialogManager.showDialog(
                context,
                null,
                ("" + context.getString(ResourceIds2.amountDialogMessage, totalFeeText)),
                context.getString(ResourceIds2.dialogNegativeText),
                context.getString(ResourceIds2.dialogPositiveText),
                { _, _ -> launchSubscribe() },
                gravity = Gravity.CENTER
            ).show()
        }
    }
}
