/*
 * Describes an available app upgrade: download location, checksum, version data and message, with
 * per-language copies of name, title and message in Info.
 */
package cn.belnorex.middleware.model.appupgrade

class AppUpgradeModel(
    val appName: String,
    val appUrl: String,
    val apkMD5: String,
    val versionName: String,
    val versionCode: Int,
    val minSupportVersion: String,
    val title: String,
    val msg: String,
    val info: Info
) {
    /**
     * Requires one InfoDetail each for hans, hant and en, and none of them may be null.
     */
    class Info(
        val hans: InfoDetail,
        val hant: InfoDetail,
        val en: InfoDetail
    )

    class InfoDetail(
        val appName: String,
        val title: String,
        val msg: String
    )
}
