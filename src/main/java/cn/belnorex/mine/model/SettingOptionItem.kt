/*
 * Defines a setting row model keyed by an integer, with a text resource, a divider flag, a check
 * state and a background, plus factory methods for fixed keys. Each factory pairs its key with the
 * setting_option string of the same number, and callers pass only the checked state. The factories
 * cover keys 0, 3 through 10, and 13. Unless a factory overrides them, rows have no divider and
 * the selector_item background.
 */
package cn.belnorex.mine.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.ColorResources
import app.res3.StringIds

/**
 * The last three properties are var, so a row's divider, check state and background can change
 * after creation.
 */
class SettingOptionItem(
    val key: Int,
    @StringRes val textRes: Int,
    var showLine: Boolean = false,
    var isChecked: Boolean = false,
    @DrawableRes
    var backgroundRes: Int = ColorResources.selector_item
) {

    companion object Factory {
        fun createItem0(isChecked: Boolean): SettingOptionItem {
            return SettingOptionItem(0, StringIds.setting_option_0, false, isChecked, ColorResources.theme_white)
        }

        fun createItem3(isChecked: Boolean): SettingOptionItem {
            // Keys 3, 4 and 13 keep the default selector_item background.
            return SettingOptionItem(3, StringIds.setting_option_3, false, isChecked)
        }

        fun createItem4WithLine(isChecked: Boolean): SettingOptionItem {
            // This is the only factory that turns the divider on.
            return SettingOptionItem(4, StringIds.setting_option_4, true, isChecked)
        }

        fun createItem5(isChecked: Boolean): SettingOptionItem {
            return SettingOptionItem(5, StringIds.setting_option_5, false, isChecked, ColorResources.theme_second)
        }

        fun createItem6(isChecked: Boolean): SettingOptionItem {
            return SettingOptionItem(6, StringIds.setting_option_6, false, isChecked, ColorResources.theme_second)
        }

        fun createItem7(isChecked: Boolean): SettingOptionItem {
            return SettingOptionItem(7, StringIds.setting_option_7, false, isChecked, ColorResources.theme_white)
        }

        fun createItem8(isChecked: Boolean): SettingOptionItem {
            return SettingOptionItem(8, StringIds.setting_option_8, false, isChecked, ColorResources.item_background)
        }

        fun createItem9(isChecked: Boolean): SettingOptionItem {
            return SettingOptionItem(9, StringIds.setting_option_9, false, isChecked, ColorResources.theme_second)
        }

        fun createItem10(isChecked:Boolean): SettingOptionItem {
            return SettingOptionItem(10, StringIds.setting_option_10,false,isChecked, ColorResources.item_background)
        }

        fun createItem13(isChecked:Boolean): SettingOptionItem {
            return SettingOptionItem(13, StringIds.setting_option_13,false,isChecked)
        }
    }
}
