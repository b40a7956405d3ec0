/*
 * Holds seven text slots for an asset card, a colour int for the second slot, and a click handler
 * that receives a Context.
 */
package app.asset.model

import android.content.Context
import androidx.annotation.ColorInt

class AssetCardModel(
    val firstTopContent: String,
    val firstBottomContent: String,
    val secondContent: String,
    @ColorInt val secondContentColor: Int,
    val thirdContent: String,
    val fourthTopContent: String,
    val fourthBottomContent: String,
    val clickAction: (Context) -> Unit
)
