/*
 * Turns raw status codes into TradeStatue values with parseStatus, sorts them into final and
 * non-final with isNotFinal, and renders one on a TextView with bindStatus. Any code that
 * parseStatus does not list, such as a lowercase "c0", becomes ORDER_STATUS_UN_KNOWN, which
 * isNotFinal counts as final and bindStatus shows as "--". For example, "C0" parses to
 * CONDITION_ORDER_STATUS_TO_BE_TRIGGERED, which is not in the list in isNotFinal, so isNotFinal
 * returns true.
 */
package trade.status

import android.widget.TextView
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.trade.constant.TradeStatue
import cn.belnorex.trade.constant.TradeStatue.*

/**
 * 是否是非终态
 */
fun TradeStatue.isNotFinal(): Boolean = !(this == ORDER_STATUS_HOST_REJECT
        || this == ORDER_STATUS_CANCELLED
        || this == CONDITION_ORDER_STATUS_CANCELED
        || this == CONDITION_ORDER_STATUS_EXPIRED
        || this == ORDER_STATUS_UN_KNOWN
        || this == ORDER_STATUS_FILLED
        || this == ORDER_STATUS_PARTIALLY_CANCELLED
        || this == CONDITION_ORDER_STATUS_FAILED
        || this == SPECIAL_ORDER_STATUS_UNREGISTERED
        || this == SPECIAL_ORDER_STATUS_REGISTING
        || this == SPECIAL_ORDER_STATUS_REVOKE_CANCEL
        || this == SPECIAL_ORDER_STATUS_PRE_FILLED
        || this == SPECIAL_ORDER_STATUS_REJECT
        || this == SPECIAL_ORDER_STATUS_CANCELLED
        || this == ORDER_STATUS_WAIT_FOR_CANCEL)

/**
 * 状态解析
 */
fun parseStatus(type: String) =
    when (type) {
        "0" -> ORDER_STATUS_NO_RIGIST                                   //未报；普通订单
        "1" -> ORDER_STATUS_WAIT_TO_RIGIST                              //待报；普通订单
        "2" -> ORDER_STATUS_HOST_REGISTERED                             //已报；普通订单
        "3" -> ORDER_STATUS_WAIT_FOR_CANCEL
        "4" -> ORDER_STATUS_WAIT_FOR_CANCEL_PARTIALLY_MATCHED
        "5" -> ORDER_STATUS_PARTIALLY_CANCELLED                         //部成部撤；普通订单
        "6" -> ORDER_STATUS_CANCELLED                                   //全部撤销；普通订单
        "7" -> ORDER_STATUS_PARTIALLY_FILLED                            //部成；普通订单
        "8" -> ORDER_STATUS_FILLED                                      //全部成交；普通订单
        "9" -> ORDER_STATUS_HOST_REJECT                                 //主机已拒绝；普通订单
        "A" -> SPECIAL_ORDER_STATUS_REPORT_WAIT_MODIY                   //报单待处理；特殊订单
        "B" -> SPECIAL_ORDER_STATUS_UNREGISTERED
        "C" -> SPECIAL_ORDER_STATUS_REGISTING                           //登记中；特殊订单
        "D" -> SPECIAL_ORDER_STATUS_REVOKE_CANCEL                       //已销;吊单；特殊订单
        "E" -> SPECIAL_ORDER_STATUS_WAIT_FOR_MODIY                      //待修改；特殊订单
        "F" -> SPECIAL_ORDER_STATUS_REJECT                              //已拒绝；特殊订单
        "G" -> SPECIAL_ORDER_STATUS_CANCELLED                           //全部撤销；特殊订单
        "H" -> SPECIAL_ORDER_STATUS_WAIT_FOR_REVIEW                     //待复核；特殊订单
        "C0" -> CONDITION_ORDER_STATUS_TO_BE_TRIGGERED                  //待触发；条件单订单
        "C1" -> CONDITION_ORDER_STATUS_CANCELED                         //已取消；条件单订单
        "C2" -> CONDITION_ORDER_STATUS_EXPIRED                          //已过期；条件单订单
        "C3" -> CONDITION_ORDER_STATUS_TRIGGER                          //已触发；条件单订单
        "C4" -> CONDITION_ORDER_STATUS_FAILED                           //已失败；条件单订单
        "J" -> SPECIAL_ORDER_STATUS_REVIEW_FAIL                         //复核失败
        "W" -> SPECIAL_ORDER_STATUS_WAIT_FOR_CONFIRMING                 //待确认
        "X" -> SPECIAL_ORDER_STATUS_PRE_FILLED                          //预成交
        else -> ORDER_STATUS_UN_KNOWN
    }

/**
 * 绑状态
 */
fun TextView.bindStatus(statue: TradeStatue) {
    // The unknown status gets placeholder text, and its drawables are cleared so that none set for
    // an earlier status stays on this view.
    if (statue == ORDER_STATUS_UN_KNOWN) {
        text = "--"
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
        // Every other status shows the text that getStringValue looks up for statue.string.
        text = getStringValue(statue.string)
        // A non-null icon goes through the Int overload, so it is treated as a drawable resource
        // ID and placed on the start side, with the other three sides left empty.
        statue.icon?.let {
            setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        } ?: let {
            // This runs only when icon is null, because the let block above returns Unit; clearing
            // the drawables stops an earlier status's icon from staying.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
