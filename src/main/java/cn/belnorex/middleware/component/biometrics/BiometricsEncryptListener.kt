/*
 * Receives encrypt-verify outcomes; onSuccess and onFailed carry a server-bind flag, and onFailed
 * defaults to false.
 */
package cn.belnorex.middleware.component.biometrics

interface BiometricsEncryptListener {

    /**
     * 通用成功回调
     */
    fun onSuccess(isServerBindSucceed: Boolean)

    /*
     * 取消回调
     */
    fun onCancel()

    /**
     * 生物验证失败回调
     */
    fun onFailed(isServerBindFailed: Boolean = false)

}
