/*
 * Shows a card describing why trading is unavailable, chosen from a type string passed through the
 * fragment arguments. newInstance stores the type, and onViewCreated reads it back to set the
 * title, button text and click handler. The handlers live in the companion and take only the
 * clicked View, reading its context. This lets them serve as click listeners without touching
 * fragment state, and each opens a contact dialog from DialogHelper.
 */
package cn.belnorex.trade.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.resources2.DrawableIds
import app.resources2.StringIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.trade.databinding.TradeFragmentNoAccountBinding

@SuppressLint("NonConstantResourceId")
class TradeAccountStatusFragment : BaseViewBindingFragment<TradeFragmentNoAccountBinding>() {

    /**
     * The string constants are the argument key and the accepted type values; a type not listed
     * here matches no branch in onViewCreated.
     */
    companion object {

        const val ACCOUNT_STATUS_TYPE = "account_status_type"

        const val NO_STOCK_ACCOUNT = "no_stock_account"

        const val NO_FUND_ACCOUNT = "no_fund_account"

        const val YY_CASH_ESOP = "yy_cash_esop"

        const val FUND_ESOP = "fund_esop"

        const val FUND_NO_RISK = "fund_no_complete_risk"

        const val FUND_RISK_CONFIRM = "fund_risk_confirm"

        /**
         * 创建新的无账户状态
         * @param type [String]
         */
        fun newInstance(type: String): TradeAccountStatusFragment {
            // The type goes into arguments rather than a field, so onViewCreated can read it back
            // with the same key.
            return TradeAccountStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(ACCOUNT_STATUS_TYPE, type)
                }
            }
        }

        /**
         * 联系我们 --> 无证券账户
         */
        @SuppressLint("NonConstantResourceId")
        fun onContactOpenAccount(v: View) {
            // Takes its context from the clicked view, so it works from the companion without a
            // fragment instance.
            Logs.wtf("click contact us for open stock account")
            val title = getStringValue(StringIds.noStockAccountTitle)
            DialogHelper.showTitledOptionList(title, v.context)
        }

        /**
         * 联系我们 --> 无资金账户
         */
        @SuppressLint("NonConstantResourceId")
        fun onContactOpenFund(v: View) {
            Logs.wtf("click contact us for open fund account")
            val title = getStringValue(StringIds.noFundAccountTitle)
            DialogHelper.showTitledOptionList(title, v.context)
        }

        /**
         * 联系我们 --> 员工持股不能交易资金
         */
        @SuppressLint("NonConstantResourceId")
        fun onContactEsopNoFundTrade(v: View) {
            Logs.wtf("click contact us for esop can not fund trade")
            val title = getStringValue(StringIds.esopTitle)
            DialogHelper.showTitledOptionList(title, v.context)
        }

        /**
         * Takes a View only so it fits the click-listener method reference used for FUND_NO_RISK.
         */
        fun onNoopClick(v: View) {
        }

        /**
         * 联系我们 --> 员工持股不支持交易
         */
        @SuppressLint("NonConstantResourceId")
        fun onContactYyCashEsop(v: View) {
            // Unlike the other handlers, this one looks up no title and opens a bottom selection
            // dialog.
            Logs.wtf("click contact us for esop can not trading fish")
            DialogHelper.showBottomSelectDialog(v.context)
        }
    }

    private fun reset(){
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key give an empty string, which matches no branch, so the
        // layout keeps its inflated defaults.
        val accountStatusType: String = arguments?.getString(ACCOUNT_STATUS_TYPE) ?: ""
        when (accountStatusType) {
            /**
             * 1 无证券账户
             */
            NO_STOCK_ACCOUNT -> {
                binding.tvCardTitle.text = getStringValue(StringIds.noStockAccountTitle)
                binding.btnContactUsOpenAccount.text =
                    requireContext().getString(StringIds.openAccountButton)
                // The function reference converts to a View.OnClickListener because its signature
                // takes one View.
                binding.btnContactUsOpenAccount.setOnClickListener(::onContactOpenAccount)
                reset()
            }
            /**
             * 2 无资金账户
             */
            NO_FUND_ACCOUNT -> {
                binding.tvCardTitle.text = requireContext().getString(StringIds.noFundAccountTitle)
                binding.btnContactUsOpenAccount.text =
                    requireContext().getString(StringIds.openAccountButton)
                binding.btnContactUsOpenAccount.setOnClickListener(::onContactOpenFund)
            }
            /**
             * 3 员工持股资金账户
             */
            FUND_ESOP -> {
                binding.tvCardTitle.text = requireContext().getString(StringIds.esopTitle)
                binding.btnContactUsOpenAccount.text =
                    requireContext().getString(StringIds.contactUsButton)
                binding.btnContactUsOpenAccount.setOnClickListener(::onContactEsopNoFundTrade)
            }
            /**
             * 4 员工持股且是鱼盘资金账户
             */
            YY_CASH_ESOP -> {
                binding.tvCardTitle.text = requireContext().getString(StringIds.yyCashEsopTitle)
                binding.btnContactUsOpenAccount.text =
                    requireContext().getString(StringIds.contactUsButton)
                binding.btnContactUsOpenAccount.setOnClickListener(::onContactYyCashEsop)
            }
            /**
             * 5 未做风测 -> 无权限
             */
            FUND_NO_RISK -> {
                // This is the only branch that makes the icon visible and sets its image.
                binding.tvCardIcon.visibility = View.VISIBLE
                binding.tvCardIcon.setImageResource(DrawableIds.fundRiskIcon)
                binding.tvCardTitle.text =
                    requireContext().getString(StringIds.fundRiskTitle)
                binding.btnContactUsOpenAccount.text =
                    requireContext().getString(StringIds.fundRiskButton)
                // The button gets its text but does nothing when tapped.
                binding.btnContactUsOpenAccount.setOnClickListener(::onNoopClick)
            }
            /**
             * 6 风险确认
             */
            FUND_RISK_CONFIRM -> {
            }
        }
    }
}
