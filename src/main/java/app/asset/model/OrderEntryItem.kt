/*
 * Holds one order entry's resource ids, text values and flags, plus a click callback that needs a
 * Context when invoked.
 */
package app.asset.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Only expectedInterestTextAppearance and assetsHideEnable are var; every other field is fixed
 * once the object is constructed.
 */
class OrderEntryItem(@DrawableRes val eMoneyBubbleRes :Int, val yyCashMoneyValue: String, @StringRes val expectedInterestName: Int,
                     val expectedInterestValue: String, @StyleRes var expectedInterestTextAppearance: Int,val expiryDateValue: String,
                      @StringRes val expirationSettingRes: Int, val showYyCashToBeConfirmed :Boolean,val orderDescription:String,
                     val itemClickAction : (Context) -> Unit,var assetsHideEnable: Boolean)
