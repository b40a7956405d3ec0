/*
 * Builds the rows of the settings page and shows the logout confirmation sheet. Account settings,
 * trade password and logout rows appear only for a logged-in user. Clicking the logout row calls
 * showLogoutDialog. Picking its one option logs out through MiddlewareManager and then opens the
 * main activity.
 */
package cn.belnorex.mine.business

import android.content.Context
import androidx.lifecycle.ViewModel
import app.res3.StringIds
import app.res3.StringIds2
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import cn.belnorex.mine.model.LogoutModel
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import ui.option.OptionItem

class SettingViewModel : ViewModel() {

    /**
     * Logged out, the list is privacy, a spacer, the five common rows and a spacer. Logged in,
     * account settings and a spacer come first, trade password follows privacy, and two more
     * spacers and the logout row close the list.
     */
    fun buildSettingItems(context: Context): MutableList<Any> {
        // Read once, so all three conditional blocks see the same login state.
        val isAutoLogin = MiddlewareManager.userProtocol.isLoggedIn()

        return mutableListOf<Any>().apply {
            if (isAutoLogin) {
                add(OptionItemModel.Factory.createAccountSettingItem())

                add(PlaceholderItem())
            }
            add(OptionItemModel.Factory.createPrivacySettingItem())

            if (isAutoLogin) {
                add(OptionItemModel.Factory.createTradePwdItem())
            }

            add(PlaceholderItem())
            add(OptionItemModel.Factory.createCommonSettingItem())
            add(OptionItemModel.Factory.createQuoteSettingItem())
            add(OptionItemModel.Factory.createNotificationItem())
            add(OptionItemModel.Factory.createAboutAppItem())
            add(OptionItemModel.Factory.createClearCacheItem {})

            (first() as? OptionItemModel)?.showLine = false
            // By this point the first row, account settings when logged in or privacy otherwise,
            // has its divider hidden.
            add(PlaceholderItem())

            if (isAutoLogin) {
                add(PlaceholderItem())
                add(PlaceholderItem())
                // The click lambda captures the context passed to buildSettingItems and uses it to
                // build the dialog.
                add(LogoutModel() { showLogoutDialog(context) })
            }
        }

    }

    /**
     * Shows a bottom sheet with a single option carrying Unit as its data. Selecting it calls
     * LogoutListener; closing the sheet without a pick does nothing here.
     */
    internal fun showLogoutDialog(context: Context) {
        val options: List<OptionItem<Unit>> = listOf(
            OptionItem<Unit>(
                optionText = context.getString(StringIds.LOGOUT_OPTION_TEXT),
                optionTextColorStyleRes = StringIds2.STRING_ID_C,
                optionData = Unit
            )
        )
        val dialog: BottomSelectDialog<Unit> = BottomSelectDialog
            .Builder<Unit>(context)
            .setListener(LogoutListener())
            .setOptions(options)
            .build()

        dialog.show()
    }

    private class LogoutListener : BottomSelectDialog.OnItemSelectedListener<Unit> {

        /**
         * The Unit value is ignored because there is only one option. Opening the main activity is
         * passed as the completion block to MiddlewareManager.Logout.
         */
        override fun onSelect(value: Unit) {
            MiddlewareManager.Logout {
                Navigator.openMainActivity()
            }
        }
    }
}
