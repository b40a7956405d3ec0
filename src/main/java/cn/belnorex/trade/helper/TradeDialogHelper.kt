/*
 * Builds the trade screen's pop-ups without holding any state. The three option builders each set
 * a title from a string resource, attach the given items and pass the tapped value to
 * itemClickAction. They return the dialog unshown, so the caller decides when to show it. The
 * account notice, by contrast, is built and shown in one call.
 */
package cn.belnorex.trade.helper

import android.content.Context
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.trade.model.PrePostOption
import options.OptionItem
import options.OptionsDialog
import options.OptionsTitle
import res.ResStrings

/**
 * 交易弹窗帮助类
 */
internal object TradeDialogHelper {

    //====================有效期弹窗===================================

    fun createValidPeriodDialog(
        context: Context,
        optionsList: List<OptionItem<OrderValidPeriodModel>>,
        itemClickAction: (OrderValidPeriodModel) -> Unit
    ): OptionsDialog<OrderValidPeriodModel> {

        val optionsTitle = context.getString(ResStrings.please_select_valid_period)
        // The listener only relays the picked OrderValidPeriodModel, and any check of that choice
        // is left to itemClickAction.
        return OptionsDialog.Builder<OrderValidPeriodModel>(context)
            .title(OptionsTitle(optionsTitle))
            .onItemClickListener(object : OptionsDialog.OnItemClickListener<OrderValidPeriodModel> {
                override fun onItemClick(value: OrderValidPeriodModel) {
                    itemClickAction(value)
                }
            })
            .items(optionsList)
            .build()
    }


    /**
     * Follows the same pattern as the valid-period dialog, with the option values carried as plain
     * strings.
     */
    fun createOrderTypeDialog(
        context: Context,
        optionsList: List<OptionItem<String>>,
        itemClickAction: (String) -> Unit
    ): OptionsDialog<String> {

        val optionsTitle = context.getString(ResStrings.please_select_order_type)
        return OptionsDialog.Builder<String>(context)
            .title(OptionsTitle(optionsTitle))
            .onItemClickListener(object : OptionsDialog.OnItemClickListener<String> {
                override fun onItemClick(value: String) {
                    itemClickAction(value)
                }
            }).items(optionsList)
            .build()
    }

    /**
     * Titled with trade_is_allow_pre_post, and returns the PrePostOption the user taps to
     * itemClickAction.
     */
    fun createPrePostDialog(
        context: Context,
        itemList: List<OptionItem<PrePostOption>>,
        itemClickAction: (PrePostOption) -> Unit
    ): OptionsDialog<PrePostOption> {
        val optionsTitle = context.getString(ResStrings.trade_is_allow_pre_post)
        return OptionsDialog.Builder<PrePostOption>(context)
            .title(OptionsTitle(optionsTitle))
            .onItemClickListener(object : OptionsDialog.OnItemClickListener<PrePostOption> {
                override fun onItemClick(value: PrePostOption) {
                    itemClickAction(value)
                }
            }).items(itemList)
            .build()
    }

    fun showNoCurrentHsAccountDialog(
        context: Context,
        hsAccount: String,
        confirmAction: () -> Unit
    ) {
        // getAccountId may return null for hsAccount, and the empty string then fills the format
        // argument so the message still builds.
        val alert = context.getString(
            ResStrings.no_current_hs_account,
            MiddlewareManager.userProtocol.getAccountId(hsAccount) ?: ""
        )
        val confirmTxt = context.getString(ResStrings.middleware_i_know)
        val dialog = DialogManager.createSingleButtonDialog(
            context = context,
            msg = alert,
            btnLeft = confirmTxt,
            clickListenerLeft = { _, _ ->
                confirmAction()
            }
        )
        // Set before show so that the user has to leave through the button, which is the step that
        // runs confirmAction.
        dialog.setDismissible(false)
        dialog.show()
    }

}
