/*
 * Four singleton subclasses, so a when over them can be exhaustive.
 */
package cn.belnorex.middleware.model

//融资融券开通状态
sealed class MarginStatus {
    object No : MarginStatus()
    object Yes : MarginStatus()
    object Upgrading : MarginStatus()
    object Reviewing : MarginStatus()
}
