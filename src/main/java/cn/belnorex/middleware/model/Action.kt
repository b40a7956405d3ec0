/*
 * Tells a list which kind of load it is doing, with a shared mutable noMore flag.
 */
package cn.belnorex.middleware.model

sealed class Action(var noMore: Boolean? = null) {
    class InitLoading : Action()
    class PullLoading : Action()
    class Refresh : Action()
}
