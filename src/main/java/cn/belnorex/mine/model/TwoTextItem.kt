/*
 * Pairs a fixed string resource with text computed from a Context.
 */
package cn.belnorex.mine.model

import android.content.Context
import androidx.annotation.StringRes

class TwoTextItem(
    @StringRes val firstTextRes: Int, val secondTextGetter: (Context) -> String
)
