/*
 * Gson maps each JSON key to the field of the same name, and all six fields are nullable, so any
 * key missing from the payload stays null.
 */
package cn.belnorex.middleware.model

import com.google.gson.annotations.SerializedName

class ShareContentModel (
	@SerializedName("title")
	val title: String?,
	@SerializedName("desc")
	val desc: String?,
	@SerializedName("thumbnail")
	val thumbnail: String?,
	@SerializedName("platform")
	val platform: Int?,
	@SerializedName("type")
	val type: Int?,
	@SerializedName("url")
	val url: String?
)
