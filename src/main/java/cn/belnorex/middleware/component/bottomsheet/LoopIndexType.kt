/*
 * Selects which index groups filterIndexModels includes; All combines every group.
 */
package cn.belnorex.middleware.component.bottomsheet

sealed class LoopIndexType {
    object All : LoopIndexType()
    object Cn : LoopIndexType()
    object Hk : LoopIndexType()
    object Us : LoopIndexType()
    object Crypto2 : LoopIndexType()
}
