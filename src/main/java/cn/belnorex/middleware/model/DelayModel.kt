/*
 * Open, mutable delay flag; @JvmOverloads adds a no-argument constructor that sets it to false.
 */
package cn.belnorex.middleware.model

open class DelayModel @JvmOverloads constructor(
    var isDelay: Boolean = false
) {

}
