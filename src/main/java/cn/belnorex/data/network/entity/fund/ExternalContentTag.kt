/*
 * Holds one content tag's label and id, used in an article's tags list.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class ExternalContentTag(
        @SerializedName("tag")
        val tag: String?,
        @SerializedName("tagid")
        val tagId: String?
)
