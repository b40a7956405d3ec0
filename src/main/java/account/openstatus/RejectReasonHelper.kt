/*
 * Turns account-opening reject data into numbered, readable text and shows messages in a
 * one-button dialog. buildRejectReasons walks each reject entry and looks up reason texts in the
 * step and code table from buildReasonMap. It numbers them through appendReason, which shares a
 * running index with the caller. getWitnessReasonText handles a separate witness reject code.
 */
package account.openstatus

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import app.resources3.StringResourceIds as SR
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.user.account.entity.AccountStatusOpenAcctRejectReason
import dialog.DialogView

object RejectReasonHelper {

    /**
     * The outer key is the step code and the inner key the reason code, both strings. The table is
     * rebuilt from the given context's resources on every call.
     */
    fun buildReasonMap(context: Context): Map<String, Map<String, String>> {
        return mapOf(
            "1" to mapOf(
                "1" to context.getString(SR.例外补录资料原因1),
                "2" to context.getString(SR.例外补录资料原因2),
                "3" to context.getString(SR.例外补录资料原因3)
            ),
            "2" to mapOf(
                "1" to context.getString(SR.例外安全认证原因1),
                "2" to context.getString(SR.例外安全认证原因2),
                "3" to context.getString(SR.例外安全认证原因3),
                "4" to context.getString(SR.例外安全认证原因4),
                "5" to context.getString(SR.例外安全认证原因5)
            ),
            "3" to mapOf(
                "1" to context.getString(SR.例外视频见证原因1),
                "2" to context.getString(SR.例外视频见证原因2),
                "3" to context.getString(SR.例外视频见证原因3),
                "4" to context.getString(SR.例外视频见证原因4),
                "5" to context.getString(SR.例外视频见证原因5)
            ),
            "4" to mapOf(
                "1" to context.getString(SR.例外设置交易密码原因1),
                "2" to context.getString(SR.例外设置交易密码原因2)
            ),
            "5" to mapOf(
                "1" to context.getString(SR.例外分配电子合同原因1),
                "2" to context.getString(SR.例外分配电子合同原因2)
            ),
            "6" to mapOf(
                "1" to context.getString(SR.例外开通衍生品账户原因1),
                "2" to context.getString(SR.例外开通衍生品账户原因2),
                "3" to context.getString(SR.例外开通衍生品账户原因3),
                "4" to context.getString(SR.例外开通衍生品账户原因4)
            )
        )
    }

    fun getWitnessReasonText(
        context: Context,
        witnessRejectReason: String,
        witnessRejectReasonMsg: String
    ): String {
        // Code "0" returns the caller's free-text message, and unknown codes give an empty string.
        return when (witnessRejectReason) {
            "0" -> witnessRejectReasonMsg
            "5" -> context.getString(SR.您有1个账户未成功完成线下视频见证)
            "6" -> context.getString(SR.您认证的2至3个账户均未成功完成线下视频见证)
            "7" -> context.getString(SR.您与4个及以上账户存在资金和持仓相同的见证情形)
            "8" -> context.getString(SR.经营范围变更见证_无经营范围)
            "9" -> context.getString(SR.经营范围变更见证_经营范围异常)
            "10" -> context.getString(SR.此账户不支持通过视频见证方式进行认证)
            else -> ""
        }
    }

    /**
     * The action runs on the confirm button and receives the context and the dialog. The dialog is
     * cancelable, and its message is start-aligned.
     */
    fun showReasonDialog(context: Context, msg: String, action: (Context, DialogView) -> Unit) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(SR.提示),
            msg,
            context.getString(SR.已知晓),
            confirmAction = action,
            cancelable = true,
            titleTypeface = Typeface.DEFAULT_BOLD,
            alertMsgGravity = Gravity.START
        ).show()
    }

    fun buildRejectReasons(context: Context, reasonList: List<AccountStatusOpenAcctRejectReason>): String {
        val reasonMap = buildReasonMap(context)
        val reasonStrBuilder = StringBuilder()
        // Numbering starts at 1 and advances only when a non-empty line was appended, so skipped
        // reasons leave no gaps.
        var index = 1

        reasonList.forEach { reason ->
            when (reason.step) {
                "0" -> {
                    // Step "0" has no table entry, so its own msg is used directly.
                    if (appendReason(context, reasonStrBuilder, index, reason.msg)) {
                        index += 1
                    }
                }
                else -> {
                    // Steps missing from the table are skipped entirely. Within a known step,
                    // reason code "0" uses the entry's msg, and unknown codes map to empty text,
                    // which appendReason drops.
                    val reasonSet = reasonMap[reason.step]
                    reasonSet?.let {
                        reason.reasons.forEach {
                            var reasonStr: String
                            if (it == "0") {
                                reasonStr = reason.msg
                            } else {
                                reasonStr = reasonSet[it] ?: ""
                            }
                            // For example, step "2" with reasons ["1","9"] appends only the text
                            // for "1", numbered with the current index.
                            if (appendReason(context, reasonStrBuilder, index, reasonStr)) {
                                index += 1
                            }
                        }
                    }
                }
            }
        }
        // The closing sentence is added only if at least one reason was written, so an empty list
        // yields an empty string.
        if (reasonStrBuilder.isNotEmpty()) {
            reasonStrBuilder.append(context.getString(SR.当前不符合开户要求))
        }
        return reasonStrBuilder.toString()
    }

    fun appendReason(
        context: Context,
        reasonStrBuilder: StringBuilder,
        index: Int,
        msg: String
    ): Boolean {
        // Empty messages are skipped and return false, so the caller keeps its index. Lines after
        // the first are prefixed with the SR.次行 string.
        if (msg.isNotEmpty()) {
            if (reasonStrBuilder.isEmpty()) {
                reasonStrBuilder.append("$index.$msg")
            } else {
                reasonStrBuilder.append(
                    context.getString(SR.次行) + index + "." + msg
                )
            }
            return true
        }
        return false
    }
}
