/*
 * Each singleton carries its status code string; Unknown uses "0", which lies outside the listed 1
 * to 4 codes.
 */
package cn.belnorex.middleware.model

/**
 * 1-申请中；2-申请成功；3-申请失败；4-未申请
 **/
sealed class NorthAgreeStatus(val status: String) {
    object Applying : NorthAgreeStatus("1")
    object Success : NorthAgreeStatus("2")
    object Rejected : NorthAgreeStatus("3")
    object Closed : NorthAgreeStatus("4")
    object Unknown : NorthAgreeStatus("0")
}
