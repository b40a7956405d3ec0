/*
 * Maps each order status code that arrives as a string, such as "C0" to "C4" for condition orders,
 * "0" to "9" for regular orders and letters for special states, to a display string resource and
 * an optional icon. Entries given no icon keep the default null, so callers must handle a missing
 * drawable. Some entries share resources: "0" and "1" both use order_not_registered, and "C4" and
 * "9" both use order_failed, so the text alone cannot recover the code. The last entry holds an
 * empty code and -1 in place of a resource id.
 */
package cn.belnorex.trade.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.Drawable2
import res.ResStrings

/**
 * 交易显示的状态
 */
enum class TradeStatue(
    val type: String,
    @StringRes val string: Int,
    @DrawableRes val icon: Int? = null
) {

    // 条件单部分状态展示，status:C0, 待触发
    CONDITION_ORDER_STATUS_TO_BE_TRIGGERED("C0", ResStrings.condition_order_to_be_triggered, Drawable2.ic_order_to_be_triggered),

    // 条件单部分状态展示，status:C1, 已撤单
    CONDITION_ORDER_STATUS_CANCELED("C1", ResStrings.condition_order_canceled),

    // 条件单部分状态展示，status:C2, 已过期
    CONDITION_ORDER_STATUS_EXPIRED("C2", ResStrings.condition_order_expired, Drawable2.ic_order_expired),

    // 条件单部分状态展示，status:C3, 已触发
    CONDITION_ORDER_STATUS_TRIGGER("C3", ResStrings.condition_order_triggered),

    // 条件单部分状态展示，status:C4, 失败
    CONDITION_ORDER_STATUS_FAILED("C4", ResStrings.order_failed, Drawable2.ic_order_failed),

    // 未报,0
    ORDER_STATUS_NO_RIGIST("0", ResStrings.order_not_registered, Drawable2.ic_order_not_registered),
    // 待报,1
    ORDER_STATUS_WAIT_TO_RIGIST("1", ResStrings.order_not_registered, Drawable2.ic_order_not_registered),
    // 已报,2
    ORDER_STATUS_HOST_REGISTERED("2", ResStrings.order_registered, Drawable2.ic_order_registered),
    // 待撤,3
    ORDER_STATUS_WAIT_FOR_CANCEL("3", ResStrings.order_wait_for_cancel),
    // 部撤待成,4
    ORDER_STATUS_WAIT_FOR_CANCEL_PARTIALLY_MATCHED("4", ResStrings.order_wait_for_cancel_partially_matched),
    // 部撤,5
    ORDER_STATUS_PARTIALLY_CANCELLED("5", ResStrings.order_partially_cancelled),
    // 已撤,6
    ORDER_STATUS_CANCELLED("6", ResStrings.order_cancelled),
    // 部成,7
    ORDER_STATUS_PARTIALLY_FILLED("7", ResStrings.order_partially_filled, Drawable2.ic_order_registered),
    // 已成,8
    ORDER_STATUS_FILLED("8", ResStrings.order_filled, Drawable2.ic_order_filled),
    // 废单,9
    ORDER_STATUS_HOST_REJECT("9", ResStrings.order_failed, Drawable2.ic_order_rejected),
    // 状态待改,A
    SPECIAL_ORDER_STATUS_REPORT_WAIT_MODIY("A", ResStrings.order_report_wait_modify),
    /**
     * Code "B", with no icon passed, so icon is null.
     */
    SPECIAL_ORDER_STATUS_UNREGISTERED("B", ResStrings.order_unregistered),
    /**
     * Code "C" differs from condition codes such as "C0" only by length, so any lookup on type has
     * to compare the whole string.
     */
    SPECIAL_ORDER_STATUS_REGISTING("C", ResStrings.order_registering),
    /**
     * Code "D", which like "B" and "C" has text only and a null icon.
     */
    SPECIAL_ORDER_STATUS_REVOKE_CANCEL("D", ResStrings.order_revoke_cancel),
    // 更正申请待确认,E
    SPECIAL_ORDER_STATUS_WAIT_FOR_MODIY("E", ResStrings.order_wait_for_modify),
    // 更正申请被拒绝,F
    SPECIAL_ORDER_STATUS_REJECT("F", ResStrings.order_reject),
    // 本地已提交撤单,G
    SPECIAL_ORDER_STATUS_CANCELLED("G", ResStrings.order_special_cancelled),
    // 业务待审批,H
    SPECIAL_ORDER_STATUS_WAIT_FOR_REVIEW("H", ResStrings.order_wait_for_review),
    // 业务审批不通过,J
    SPECIAL_ORDER_STATUS_REVIEW_FAIL("J", ResStrings.order_review_fail),
    // 部成待确认,W
    SPECIAL_ORDER_STATUS_WAIT_FOR_CONFIRMING("W", ResStrings.order_wait_for_confirming),
    // 行情本地预成,X
    SPECIAL_ORDER_STATUS_PRE_FILLED("X", ResStrings.order_pre_filled),
    // 未知,""
    ORDER_STATUS_UN_KNOWN("", -1)
}
