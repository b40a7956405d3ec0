/*
 * Declares a single-method callback that receives one boolean allow result.
 */
package app.stock.callback

interface PermissionCallback {
    fun onAllowResult(isAllow: Boolean)
}
