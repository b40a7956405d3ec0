package cn.belnorex.middleware.component.imagepreview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image of the preview pager. type tells how source is read: 1 resource id, 2 drawable name,
 * 3 asset, 4 URL, 5 local file.
 */
@Parcelize
class ImageInfo(val type: Int, val source: String) : Parcelable
