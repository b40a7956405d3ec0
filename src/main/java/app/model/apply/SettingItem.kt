/*
 * Describes one settings entry by numeric key, a name string resource and a hint getter, with
 * mutable checked and enabled flags. The companion factory builds the preset entries, and each
 * hint needs a Context because the string is only resolved when the getter is called.
 */
package app.model.apply

import android.content.Context
import androidx.annotation.StringRes
import app.res.ResourceIds2

class SettingItem(
    val key: Int,
    @StringRes val textNameRes: Int,
    val textHintGetter: (Context) -> String = { "" },
    val showLine: Boolean = false,
    var isChecked: Boolean = false,
    var isEnable: Boolean = false
) {
    companion object Factory {
        /**
         * The default item keeps the empty hint getter and is the only preset built enabled.
         */
        fun createDefaultItem() = SettingItem(0, ResourceIds2.defaultItemName, showLine = true, isEnable = true)
        /**
         * The positional true sets showLine, so isChecked and isEnable stay false.
         */
        fun createOptionOne() = SettingItem(1, ResourceIds2.optionOneName, { context ->
            context.getString(ResourceIds2.optionOneHint)
        }, true)

        fun createOptionTwo() = SettingItem(2, ResourceIds2.optionTwoName, { context ->
            context.getString(ResourceIds2.optionTwoHint)
        }, true)

        fun createOptionFour() = SettingItem(4, ResourceIds2.optionFourName, { context ->
            context.getString(ResourceIds2.optionFourHint)
        }, true)
    }

}
