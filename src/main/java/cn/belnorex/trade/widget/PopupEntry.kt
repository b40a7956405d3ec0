/*
 * Describes one popup entry by drawable and string resource ids, with an enabled flag and an
 * optional click listener.
 */
package cn.belnorex.trade.widget

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class PopupEntry(
    @DrawableRes val entryIconRes: Int,
    @StringRes val entryName: Int,
    val isEnable: Boolean = true,
    val clickListener: View.OnClickListener? = null
)
