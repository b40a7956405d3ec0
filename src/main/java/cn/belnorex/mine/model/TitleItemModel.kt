/*
 * Holds a title's string resource id for a list row.
 */
package cn.belnorex.mine.model

import androidx.annotation.StringRes

class TitleItemModel(@StringRes val titleId: Int)
