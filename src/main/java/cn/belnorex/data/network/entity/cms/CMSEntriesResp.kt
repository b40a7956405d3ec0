/*
 * Gson payload for CMS entries: one InviteBean and a list of VariationBean. No field carries
 * SerializedName, so each JSON key must match the Kotlin property name exactly, and renaming a
 * property leaves that value null.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse

class CMSEntriesResp : BaseResponse<CMSEntriesResp.Data>() {
    class Data(
        val version: String?,
        val invite: InviteBean?,
        val variation: List<VariationBean>?,
    )

    class InviteBean(
        val version: String?,
        val position: String?,
        val jumpUrl: String?,
        val title: String?,
        val desc: String?,
        val thumbnailUrl: String?,
        val thumbnailMd5: String?,
    )

    class VariationBean(
        val version: String?,
        val beginTime: String?,
        val endTime: String?,
        val name: String?,
        val position: String?,
        val jumpUrl: String?,
    )
}
