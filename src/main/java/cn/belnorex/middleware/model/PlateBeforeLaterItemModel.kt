/*
 * Pairs a string resource label with a value; direction stays null unless supplied.
 */
package cn.belnorex.middleware.model

import androidx.annotation.StringRes

class PlateBeforeLaterItemModel(@StringRes val keyNameId: Int, val value: String, val isDirection: Boolean = false, val direction: String? = null)
