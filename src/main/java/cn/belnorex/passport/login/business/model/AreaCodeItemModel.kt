/*
 * Holds one dialling area entry, with its names and sort keys in simplified, traditional and
 * English forms, its code, and a mutable selection flag, and can be passed between screens as a
 * Parcelable.
 */
package cn.belnorex.passport.login.business.model

import android.os.Parcelable
import cn.belnorex.data.network.zeropocket.component.NoProguardInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaCodeItemModel(
    /** 简体名称 */
    var HansName: String,
    /** 繁体名称 */
    var HantName: String,
    /** 英文名称 */
    val ENName: String,
    /** 代码 */
    val Code: String,
    /** 简体排序 */
    var HansSort: String,
    /** 繁体排序 */
    var HantSort: String,
    /** 英文排序 */
    var ENSort: String,
    /** 选中 */
    var isSelect: Boolean = false
) : Parcelable, NoProguardInterface {

}
