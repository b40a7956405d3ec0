/*
 * Receives decrypt-verify outcomes: success, cancellation, or the obtained password string.
 */
package cn.belnorex.middleware.component.biometrics

interface BiometricsDecryptListener {

    /**
     * 通用成功回调
     */
    fun onSuccess()

    /*
     * 取消回调
     */
    fun onCancel()

    /*
     * 获取密码成功
     */
    fun onPasswordObtained(pwd: String)

}
