/*
 * Builds the row models for the account and market entries on the mine page. Each public factory
 * captures its arguments in a lambda that takes a Context. The shown text is therefore resolved
 * from string resources only when the item calls that lambda, not when the factory runs. Private
 * helpers turn flags and codes into labels, while the placeholder and empty helpers ignore the
 * context and return fixed strings. TwoTextItem gets a title id plus one text lambda;
 * MarketFeeItem gets a title id, false and two lambdas.
 */
package cn.belnorex.mine.model

import android.content.Context
import app.res3.StringIds

internal object MineItemFactory {

    // ==================== TwoText / MarketFee 文案计算 ====================

    private fun getBrokerAccountText(hasBrokerAccount: Boolean, context: Context): String {
        // Only the flag picks the label; the context serves just to resolve the resource.
        return if (hasBrokerAccount) context.getString(StringIds.brokerAccountOpened) else context.getString(StringIds.brokerAccountNotOpened)
    }

    private fun getFnzAccountText(hasFnzAccount: Boolean, wmAccount: String, context: Context): String {
        // With a fund account, an empty wmAccount shows as "--": (true, "") gives "--" and (true,
        // "A1") gives "A1". Without the account, wmAccount is ignored and the not-opened label is
        // returned.
        return if (hasFnzAccount) {
            wmAccount.ifEmpty { "--" }
        } else {
            context.getString(StringIds.accountNotOpened)
        }
    }

    /**
     * This helper and the other placeholder and empty helpers return "--" or "" whatever the
     * context, so each MarketFeeItem still receives two Context lambdas.
     */
    private fun getPointsPlaceholder(context: Context): String = "--"

    private fun getPointsEmpty(context: Context): String = ""

    private fun getWealthPlaceholder(context: Context): String = "--"

    private fun getWealthEmpty(context: Context): String = ""

    // ==================== Market 文案计算 ====================

    private fun getHkVipText(isHkVip: Boolean, context: Context): String {
        return if (isHkVip) context.getString(StringIds.hkVipActive) else context.getString(StringIds.hkVipInactive)
    }

    private fun getHsClientIdText(hsClientId: String, context: Context): String {
        // Returns the id unchanged, even when it is empty; the context is unused.
        return hsClientId
    }

    private fun getBrokerTypeText(hasBrokerAccount: Boolean, type: String, context: Context): String {
        if (hasBrokerAccount) {
            // The type code is consulted only when a broker account exists. "0" and "M" map to
            // labels, and any other code, including "", shows "--".
            return when (type) {
                "0" -> context.getString(StringIds.brokerTypeCash)
                "M" -> context.getString(StringIds.brokerTypeMargin)
                else -> "--"
            }
        } else {
            return context.getString(StringIds.accountNotOpened)
        }
    }

    private fun getHkPlaceholder(context: Context): String = "--"

    private fun getHkEmpty(context: Context): String = ""

    // ==================== Factory Methods ====================

    /**
     * 创建券商账号入口
     */
    fun createBrokerAccountEntrance(hasBrokerAccount: Boolean): TwoTextItem {
        // The lambda keeps hasBrokerAccount and takes the Context later, so the text is computed
        // each time the item invokes it.
        return TwoTextItem(StringIds.brokerAccountTitle) { getBrokerAccountText(hasBrokerAccount, it) }
    }

    /**
     * 创建基金账号入口
     */
    fun createFnzAccountEntrance(hasFnzAccount: Boolean, wmAccount: String): TwoTextItem {
        return TwoTextItem(StringIds.fnzAccountTitle) { getFnzAccountText(hasFnzAccount, wmAccount, it) }
    }

    /**
     * 创建积分入口
     */
    fun createPointsEntrance(): MarketFeeItem {
        // The second lambda yields "--" and the third yields "". The wealth and fee factories
        // below use the same arguments apart from the title.
        return MarketFeeItem(StringIds.pointsTitle, false, { getPointsPlaceholder(it) }, { getPointsEmpty(it) })
    }

    /**
     * 创建智富入口
     */
    fun createWealthEntrance(): MarketFeeItem {
        return MarketFeeItem(StringIds.wealthTitle, false, { getWealthPlaceholder(it) }, { getWealthEmpty(it) })
    }

    /**
     * 创建港股VIP入口
     */
    fun createHkVipEntrance(isHkVip: Boolean): TwoTextItem {
        return TwoTextItem(StringIds.hkVipTitle) { getHkVipText(isHkVip, it) }
    }

    /**
     * 创建恒生客户号入口
     */
    fun createHsClientEntrance(hsClientId: String): TwoTextItem {
        return TwoTextItem(StringIds.hsClientIdTitle) { getHsClientIdText(hsClientId, it) }
    }

    /**
     * 创建账户类型入口
     */
    fun createBrokerTypeEntrance(hasBrokerAccount: Boolean, type: String): TwoTextItem {
        return TwoTextItem(StringIds.brokerTypeTitle) { getBrokerTypeText(hasBrokerAccount, type, it) }
    }

    /**
     * 创建规费入口
     */
    fun createFeeEntrance(): MarketFeeItem {
        return MarketFeeItem(StringIds.feeTitle, false, { getHkPlaceholder(it) }, { getHkEmpty(it) })
    }
}
