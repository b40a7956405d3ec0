/*
 * Builds the rows of the basic account info list. Each row pairs a title string resource with a
 * content lambda that produces the displayed text from a Context. Account and permission rows
 * become ClientsDialog and pick their text from the flags passed in, falling back to "--" or the
 * no_account string. Fee rows become FeeItem with fixed content and label. Inputs are captured in
 * the lambdas, so each row shows the values given when it was created.
 */
package cn.belnorex.mine.model

import android.content.Context
import resources.R

object BasicInfoModelFactory {

    /** 证券账号 **/
    fun createSecurityAccountItem(hsClientId: String): ClientsDialog {
        // The lambda ignores its context and shows the id string exactly as given, even when it is
        // empty.
        return ClientsDialog(
            title = R.string.security_account,
            content = { hsClientId }
        )
    }

    /** 客户类型 **/
    fun createSecurityAccountTypeItem(
        hasBrokerAccount: Boolean,
        type: String
    ): ClientsDialog {
        return ClientsDialog(
            title = R.string.security_account_type,
            content = { context ->
                if (hasBrokerAccount) {
                    if (type == "0") {
                        context.getString(R.string.account_type_0)
                    } else if (type == "M") {
                        context.getString(R.string.account_type_m)
                    } else {
                        "--"
                    }
                } else {
                    context.getString(R.string.no_account)
                }
            }
        )
    }

    /** 香港市场权限 **/
    fun createHkQuoteItem(isHkVip: Boolean): ClientsDialog {
        return ClientsDialog(
            title = R.string.hk_quote,
            content = { context ->
                if (isHkVip) {
                    context.getString(R.string.hk_quote_vip)
                } else {
                    context.getString(R.string.hk_quote_normal)
                }
            }
        )
    }

    /** 香港费率方案 **/
    fun createHkFeeItem(): FeeItem {
        // The fee factories take no arguments: content always returns "--" and labelText returns
        // an empty string.
        return FeeItem(
            title = R.string.hk_fee,
            content = { "--" },
            labelText = { "" }
        )
    }

    /** 美股市场权限 **/
    fun createUsQuoteItem(hasBrokerAccount: Boolean): ClientsDialog {
        return ClientsDialog(
            title = R.string.us_quote,
            content = { context ->
                if (hasBrokerAccount) {
                    context.getString(R.string.us_quote_with_account)
                } else {
                    context.getString(R.string.us_quote_without_account)
                }
            }
        )
    }

    /** 美股费率方案 **/
    fun createUsFeeItem(): FeeItem {
        return FeeItem(
            title = R.string.us_fee,
            content = { "--" },
            labelText = { "" }
        )
    }

    /** 陆港通费率方案 **/
    fun createCShareFeeItem(): FeeItem {
        return FeeItem(
            title = R.string.cshare_fee,
            content = { "--" },
            labelText = { "" }
        )
    }

    /** 财富管理账号 **/
    fun createWealthManagementAccountItem(
        hasFnzAccount: Boolean,
        wmAccount: String
    ): ClientsDialog {
        return ClientsDialog(
            title = R.string.wealth_management_account,
            content = { context ->
                if (hasFnzAccount) {
                    // An empty wmAccount is shown as "--". When hasFnzAccount is false, no_account
                    // is shown even if wmAccount is set.
                    wmAccount.ifEmpty { "--" }
                } else {
                    context.getString(R.string.no_account)
                }
            }
        )
    }
}
