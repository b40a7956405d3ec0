/*
 * Three fixed values, each carrying the fragment tag string that identifies it.
 */
package app.account.review

internal sealed class ValueType(val fragmentTag: String) {
    object SetTradePwd : ValueType("VALUE_TYPE_SET_TRADE_PWD")
    object SetTradePwdSucceed : ValueType("VALUE_TYPE_SET_TRADE_PWD_SUCCEED")
    object CheckTradePwd : ValueType("VALUE_TYPE_CHECK_TRADE_PWD")
}
