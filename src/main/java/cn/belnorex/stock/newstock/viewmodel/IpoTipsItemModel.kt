/*
 * Builds small display models for a hint row tied to an IPO subscription button, each holding the
 * tip text, a visibility flag, a text colour, a deposit flag and an optional interceptor. The
 * companion factories fill these from string and colour resources of the given Context. Some
 * models only show a tip. Others also carry an interceptor that opens a DialogManager dialog and
 * calls the caller's launchSubscribe only from that dialog's confirm callback, so subscribing
 * waits for the user to confirm.
 */
package cn.belnorex.stock.newstock.viewmodel

import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import cn.belnorex.middleware.manager.DialogManager
import res.ColorRes
import res.StringRes

/**
 * Hidden models from the "Normal" factories carry empty text and colour 0, so a reader should
 * check isShow before using text or color; applyBtnInterceptor stays null unless a factory takes a
 * launchSubscribe callback.
 */
class IpoTipsItemModel(
    val text: String,
    val isShow: Boolean,
    @ColorInt val color: Int,
    val isShowDeposit: Boolean,
    val applyBtnInterceptor: (() -> Unit)? = null
) {
    /**
     * Several factories build identical models: the three not-enough-money ones, the two
     * fund-limit ones, and the four "Normal" fee-dialog ones. Changing one does not change its
     * twins.
     */
    companion object Factory {
        /**
         * 余额不足此处为余额不足提示
         */
        fun createNotEnoughMoney(context: Context): IpoTipsItemModel {
            // Visible warning with isShowDeposit true and no interceptor, so nothing here blocks
            // or delays subscribing.
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_not_enough_money),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                true
            )
        }

        /**
         * 不显示提示，点击申购时先弹出费用提示框，确认后再申购
         */
        fun createCashNormal(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            // The trailing lambda becomes applyBtnInterceptor. The dialog is built only when the
            // interceptor is invoked, not when the model is created, so each invocation creates
            // and shows a new dialog with the captured context.
            return IpoTipsItemModel("", false, 0, false) {
                // The confirm button uses the middleware_i_know label. launchSubscribe runs only
                // from onConfirm, and no cancel handler is passed here.
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.stock_ipo_fee_dialog_hint, totalFeeText),
                    cancelStr = context.getString(StringRes.middleware_cancel),
                    confirmStr = context.getString(StringRes.middleware_i_know),
                    onConfirm = { _, _ ->
                        launchSubscribe.invoke()
                    },
                    gravity = Gravity.CENTER
                ).show()
            }
        }

        /**
         * fundLimitText is put into the resource string as given; this factory does no formatting
         * or checking of it.
         */
        fun createFundLimitTip(context: Context, fundLimitText: String): IpoTipsItemModel {
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_fund_limit_available, fundLimitText),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                true
            )
        }

        /**
         * 余额不足提示
         */
        fun createNotEnoughMoneyHint(context: Context): IpoTipsItemModel {
            // Produces the same model as createNotEnoughMoney.
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_not_enough_money),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                true
            )
        }

        /**
         * Unlike the balance and fund-limit tips, this one sets isShowDeposit to false.
         */
        fun createMarginAmountBeyond(context: Context): IpoTipsItemModel {
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_margin_amount_beyond),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                false
            )
        }

        /**
         * 显示提示，点击申购时先弹出确认框，确认后再申购
         */
        fun createBookAmountLessThanMarginValue(
            context: Context,
            totalFreezeCashText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            // This is the only kind of model that is both visible and gated: the tip text shows,
            // and the interceptor still asks for confirmation first.
            return IpoTipsItemModel(
                context.getString(StringRes.book_amount_exceeds_booked_quota),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                false
            ) {
                // The message joins two strings with no separator: the margin hint, then the fee
                // hint formatted with totalFreezeCashText. For example, "A." followed by "B 100"
                // gives "A.B 100". It is START-aligned, while the "Normal" dialogs are centred.
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.book_amount_less_than_margin_hint) + context.getString(
                        StringRes.stock_ipo_fee_dialog_hint,
                        totalFreezeCashText
                    ),
                    cancelStr = context.getString(StringRes.middleware_cancel),
                    confirmStr = context.getString(StringRes.middleware_confirm),
                    onConfirm = { _, _ ->
                        launchSubscribe.invoke()
                    },
                    gravity = Gravity.START
                ).show()
            }
        }

        /**
         * Same hidden, fee-dialog model as createCashNormal.
         */
        fun createDiscountPackageNormal(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            return IpoTipsItemModel("", false, 0, false) {
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.stock_ipo_fee_dialog_hint, totalFeeText),
                    cancelStr = context.getString(StringRes.middleware_cancel),
                    confirmStr = context.getString(StringRes.middleware_i_know),
                    onConfirm = { _, _ ->
                        launchSubscribe.invoke()
                    },
                    gravity = Gravity.CENTER
                ).show()
            }
        }

        fun createCashStockBookAmountTip(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            // Unlike the other hidden models, this one still gets the tips colour and
            // isShowDeposit true. The interceptor is passed as the fifth argument rather than as a
            // trailing lambda.
            return IpoTipsItemModel(
                "",
                false,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                true,
                {
                    // The "" + prefix leaves the fee hint unchanged. This dialog uses the
                    // middleware_confirm label and START gravity, unlike the other fee-only
                    // dialogs, which use middleware_i_know and centre alignment.
                    DialogManager.createDialog(
                        context,
                        message = "" + context.getString(StringRes.stock_ipo_fee_dialog_hint, totalFeeText),
                        cancelStr = context.getString(StringRes.middleware_cancel),
                        confirmStr = context.getString(StringRes.middleware_confirm),
                        onConfirm = { _, _ ->
                            launchSubscribe.invoke()
                        },
                        gravity = Gravity.START
                    ).show()
                })
        }

        /**
         * 最低申购金额
         */
        fun createMinAmountTip(context: Context, minAmountSFMoneyType: String): IpoTipsItemModel {
            // minAmountSFMoneyType is expected to be already formatted; it goes straight into the
            // ipo_min_amount string.
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_min_amount, minAmountSFMoneyType),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                false
            )
        }

        /**
         * 最高申购金额
         */
        fun createMaxAmountTip(context: Context, maxAmountSFMoneyType: String): IpoTipsItemModel {
            // Mirrors createMinAmountTip, using the ipo_max_amount string.
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_max_amount, maxAmountSFMoneyType),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                false
            )
        }

        fun createMarginNormal(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            // Same hidden, fee-dialog model as createCashNormal.
            return IpoTipsItemModel("", false, 0, false) {
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.stock_ipo_fee_dialog_hint, totalFeeText),
                    cancelStr = context.getString(StringRes.middleware_cancel),
                    confirmStr = context.getString(StringRes.middleware_i_know),
                    onConfirm = { _, _ ->
                        launchSubscribe.invoke()
                    },
                    gravity = Gravity.CENTER
                ).show()
            }
        }

        /**
         * 余额不足提示
         */
        fun createNotEnoughMoneyNotice(context: Context): IpoTipsItemModel {
            // Same model as createNotEnoughMoney and createNotEnoughMoneyHint.
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_not_enough_money),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                true
            )
        }

        fun createFundLimitNotice(context: Context, fundLimitText: String): IpoTipsItemModel {
            // Same model as createFundLimitTip.
            return IpoTipsItemModel(
                context.getString(StringRes.ipo_fund_limit_available, fundLimitText),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                true
            )
        }

        fun createWithoutPrincipalBookAmountLessThanMarginValue(
            context: Context,
            totalFreezeCashText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            // Same model and dialog as createBookAmountLessThanMarginValue, reached from a
            // separate entry point.
            return IpoTipsItemModel(
                context.getString(StringRes.book_amount_exceeds_booked_quota),
                true,
                ContextCompat.getColor(context, ColorRes.tips_text_color),
                false
            ) {
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.book_amount_less_than_margin_hint) + context.getString(
                        StringRes.stock_ipo_fee_dialog_hint,
                        totalFreezeCashText
                    ),
                    cancelStr = context.getString(StringRes.middleware_cancel),
                    confirmStr = context.getString(StringRes.middleware_confirm),
                    onConfirm = { _, _ ->
                        launchSubscribe.invoke()
                    },
                    gravity = Gravity.START
                ).show()
            }
        }

        fun createWithoutPrincipalNormal(
            context: Context,
            totalFeeText: String,
            launchSubscribe: () -> Unit
        ): IpoTipsItemModel {
            // Same hidden, fee-dialog model as createCashNormal.
            return IpoTipsItemModel("", false, 0, false) {
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.stock_ipo_fee_dialog_hint, totalFeeText),
                    cancelStr = context.getString(StringRes.middleware_cancel),
                    confirmStr = context.getString(StringRes.middleware_i_know),
                    onConfirm = { _, _ ->
                        launchSubscribe.invoke()
                    },
                    gravity = Gravity.CENTER
                ).show()
            }
        }
    }
}
