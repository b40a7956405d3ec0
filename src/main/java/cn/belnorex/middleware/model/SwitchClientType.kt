/*
 * A closed set of four singleton choices, so a when over them can be exhaustive.
 */
package cn.belnorex.middleware.model

sealed class SwitchClientType {
    object Stock : SwitchClientType()
    object Fund : SwitchClientType()
    object NoEsop : SwitchClientType()
    object All : SwitchClientType()
}
