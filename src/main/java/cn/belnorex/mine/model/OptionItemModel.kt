/*
 * Describes one row of an option list and builds every concrete row through factory functions in
 * the companion object. A row pairs layout flags (divider, right arrow, switch, second title,
 * background drawable) with lambdas that receive the Context, ImageView, SwitchButton or TextView
 * of the drawn row, plus a clickAction that receives the Context on tap. Because most text and
 * check states come from getters, they re-read preferences, locale, skin, colour scheme or user
 * data each time they are invoked. A few factories (risk tier, derivative and north-agreement
 * status, e-mail login, captured isChecked flags) read their state once, so those rows show new
 * state only when they are rebuilt. Click handlers usually act only when the chosen setting is not
 * already active, store it, then post a string event so listening screens refresh.
 */
package cn.belnorex.mine.model

import app.activity.ActivityStackManager
import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.ClipboardHelper
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.NorthAgreeHelper
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.NorthAgreeStatus
import cn.belnorex.middleware.model.UpsDownsColorNotifier
import cn.belnorex.mine.R
import cn.belnorex.mine.helper.AvatarImagePicker
import cn.belnorex.mine.helper.MineImageHelper
import cn.belnorex.mine.widget.SwitchLoginAccountDialog
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.ui.core.SwitchButton
import cn.belnorex.utils.android.CacheUtil
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.permission.PermissionUtils
import bus.EventBus
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.login.LoginHelper
import app.prefs.PreferenceFacade
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import router.Router
import io.reactivex.rxjava3.core.Single
import app.util.NumberUtils

/**
 * Only titleTextGetter lacks a default, so every row must supply at least a title; a bare row gets
 * the mine_option_bg background with divider and right arrow shown. showLine, showRightArrow and
 * hintIconDrawableGetter are var and can be changed after construction, while the remaining
 * properties are fixed once built. needLogin is only stored here: the shown code sets it true for
 * the risk assessment, virtual trading, collection and feedback rows and never reads it. All
 * getters are nullable except the title, so code drawing the row has to treat a null getter as
 * "nothing to show".
 */
class OptionItemModel(
    // 标题左边的 icon 属性
    @DrawableRes
    val iconRes: Int = 0,
    // 点击事件是否需要登录
    val needLogin: Boolean = false,
    // 底部是否显示线条
    var showLine: Boolean = true,
    // 最右边是否显示向右的箭头
    var showRightArrow: Boolean = true,
    // 是否需要显示一个 SwitchView
    val showSwitchButton: Boolean = false,
    // 是否需要显示第二个标题文字(因为考虑到同时出现展示type和v.x等动态的数字), 该标志只影响到 title2TextGetter
    val showTitle2Button: Boolean = false,
    // 标题背景 drawable 资源文件
    @DrawableRes
    val backgroundRes: Int = R.drawable.mine_option_bg,
    // 标题左边文字
    val titleTextGetter: (Context) -> String,
    // 通常为标题右边的文字显示
    val title2TextGetter: ((Context) -> SpannableString)? = null,
    // 副标题，显示在主标题的下方
    val subTitleGetter: ((Context) -> String)? = null,
    var hintIconDrawableGetter: ((ImageView) -> Unit)? = null,
    val switchButtonGetter: ((SwitchButton) -> Unit)? = null,
    val title2Getter: ((TextView) -> Unit)? = null,
    // 提示字样
    val hintTextGetter: ((Context) -> String)? = null,
    // 子 item 点击事件回调
    val clickAction: ((Context) -> Unit)? = null
) {

    /**
     * Every factory other than createItemByType calls the constructor directly and returns a fresh
     * item. Arguments such as isChecked, time, accountName or clientId are captured by the lambdas
     * at call time, so a list built from these factories shows a changed argument only after the
     * item is created again.
     */
    companion object Factory {

        /**
         * Maps the configured type codes 2 to 13 to their items. Code 8 comes from the top-level
         * createLV2Shop, not from this object.
         */
        fun createItemByType(type: Int): OptionItemModel {
            // Each branch returns at once, so the when acts as a lookup table with no
            // fall-through. For example createItemByType(9) yields the feedback row and
            // createItemByType(12) the activity center row, while any code outside 2 to 13 reaches
            // the else branch.
            when (type) {
                2 -> {
                    return createSchoolItem()
                }
                3 -> {
                    return createVirtualTradingItem()
                }
                4 -> {
                    return createCollectionItem()
                }
                5 -> {
                    return createRiskAssessItem()
                }
                6 -> {
                    return createHelpServiceItem()
                }
                7 -> {
                    return createSwitchAccountItem()
                }
                8 -> {
                    return createLV2Shop()
                }
                9 -> {
                    return createFeedbackItem()
                }
                10 -> {
                    return createAboutAppItem()
                }
                11 -> {
                    return createSettingPageItem()
                }
                12 -> {
                    return createActivityCenterItem()
                }
                13 -> {
                    return createInvitationCenterItem()
                }
                else -> {
                    // Thrown for every unmapped code, e.g. 0, 1 or 14, so anyone passing
                    // configured codes must keep them within 2 to 13 or catch
                    // IllegalArgumentException; nothing is skipped silently.
                    throw IllegalArgumentException("illegal type, can not find matched bean")
                }
            }
        }

        /**
         * Single-piece background with no divider. The click lambda ignores the Context it is
         * handed and only runs callBack, so whatever the action does lives in the caller.
         */
        fun createFragmentActionItem(supportFragmentManager: FragmentManager, callBack: () -> Unit) = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_fragment_action) },
            clickAction = { callBack.invoke() }
        )

        /**
         * Builds the label text once, when the item is created, and every bind reuses that same
         * SpannableString; the Context passed here is also captured for opening the agreement
         * later, so the item should not outlive that Context.
         */
        fun createBiometricItem(context: Context, isChecked: Boolean, callBack: () -> Unit): OptionItemModel {
            val spannableString = SpannableString(
                context.getString(R.string.mine_biometric_agree_prefix) + context.getString(R.string.mine_biometric_agreement)
            )
            // The coloured range starts right after the prefix. Example: a 6-character prefix and
            // a 10-character agreement name give start 6 and end 16, which is the full string
            // length, so exactly the agreement name is coloured.
            val start = context.getString(R.string.mine_biometric_agree_prefix).length
            val end = context.getString(R.string.mine_biometric_agree_prefix).length +
                context.getString(R.string.mine_biometric_agreement).length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncoloured;
            // since the string is never edited afterwards, this only fixes the range to the
            // agreement name.
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.q_F2BC40_web)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The switch is only set to the captured isChecked on bind; tapping the row runs
            // callBack, and the visible switch state changes only when a new item is built with
            // the new value. title2Getter ignores the TextView it receives and opens the agreement
            // document with the captured Context every time it is invoked.
            return OptionItemModel(
                showRightArrow = false,
                showSwitchButton = true,
                showTitle2Button = true,
                backgroundRes = R.drawable.mine_option_bg_single,
                titleTextGetter = { context1 -> context1.getString(R.string.mine_biometric_login) },
                title2TextGetter = { spannableString },
                switchButtonGetter = { switchButton -> switchButton.setChecked(isChecked) },
                title2Getter = {
                    Navigator.openSuperPdf(
                        context,
                        "https://resources.example/agreement/Biometric_Authentication_Agreement.pdf",
                        context.getString(R.string.mine_biometric_agreement)
                    )
                },
                clickAction = { callBack.invoke() }
            )
        }

        /**
         * One of three access-point rows that act as a radio group: each shows the grey check only
         * when its own mode is active and hides the icon (GONE, so it takes no space) otherwise.
         * The icon is forced to a 24dp square on every bind before visibility is decided.
         */
        fun createAllAreaAccessPointItem(callBack: (Boolean) -> Unit) = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.mine_access_point_all_area) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (AccessPointManager.isAutoAccessPoint()) {
                    // Visible check marks the row whose mode AccessPointManager currently reports,
                    // read again on each bind rather than stored in the item.
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = {
                if (!AccessPointManager.isAutoAccessPoint()) {
                    Logs.i("all area access point item click")
                    AccessPointManager.startAutomaticAppAp(callBack)
                }
            }
        )

        /**
         * Same radio layout as the all-area row, keyed on isManualHkType, so exactly one of the
         * three rows shows the check when the manager's mode flags are exclusive.
         */
        fun createHkAccessPointItem(callBack: (Boolean) -> Unit) = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.mine_access_point_hk) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (AccessPointManager.isManualHkType()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { context ->
                if (!AccessPointManager.isManualHkType()) {
                    // Logged only when a switch is actually attempted, since a tap on the active
                    // row returns before this point.
                    Logs.i("hk access point item click")
                    // The switch runs as the loading dialog's coroutine action, so the dialog covers the
                    // whole switch.
                    DialogManager.createLoadingDialog(
                        context,
                        loadingActionCoroutine = { AccessPointManager.switchToManualHk(callBack) }
                    )
                }
            }
        )

        /**
         * Mirrors the HK row for the SH mode, including the loading dialog that wraps the switch
         * coroutine.
         */
        fun createShAccessPointItem(callBack: (Boolean) -> Unit) = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.mine_access_point_sh) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (AccessPointManager.isManualShType()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { context ->
                if (!AccessPointManager.isManualShType()) {
                    Logs.i("sh access point item click")
                    DialogManager.createLoadingDialog(
                        context,
                        loadingActionCoroutine = { AccessPointManager.switchToManualSh(callBack) }
                    )
                }
            }
        )

        /**
         * Builds one row of the password-cycle list; the caller creates one row per allowed value
         * and the background follows the row's position in that list.
         */
        fun createTradePwdCycleItem(time: Int, callBack: () -> Unit): OptionItemModel {
            // Example: time 15 is the first row and gets the top piece, 30 and 60 sit in the
            // middle, 180 closes the list with the bottom piece; any other value, e.g. 90, falls
            // back to the top piece.
            val backgroundRes = when (time) {
                15 -> R.drawable.mine_option_bg_top
                30, 60 -> R.drawable.mine_option_bg
                180 -> R.drawable.mine_option_bg_bottom
                else -> R.drawable.mine_option_bg_top
            }
            // The check is read from preferences on each bind, so after a tap the callBack only
            // needs to redraw the rows for the new selection to appear.
            return OptionItemModel(
                showRightArrow = false,
                backgroundRes = backgroundRes,
                titleTextGetter = { context -> time.toString() + context.getString(R.string.month) },
                hintIconDrawableGetter = { imageView ->
                    val layoutParams = imageView.layoutParams
                    layoutParams.height = ScreenUtils.dp2px(24f)
                    layoutParams.width = ScreenUtils.dp2px(24f)
                    imageView.layoutParams = layoutParams
                    if (PreferenceFacade.getInt("SECURITY_SETTINGS_TRADE_PWD_CYCLE", "", 60) == time) {
                        imageView.visibility = View.VISIBLE
                        imageView.setImageResource(R.drawable.radio_checked_blue)
                    } else {
                        imageView.visibility = View.GONE
                    }
                },
                clickAction = {
                    PreferenceFacade.putInt("SECURITY_SETTINGS_TRADE_PWD_CYCLE", "", time)
                    callBack.invoke()
                }
            )
        }

        /**
         * The hint resolves the theme name resource on every bind, so returning from the theme
         * screen and redrawing shows the new name without rebuilding the item.
         */
        fun createSkinItem() = OptionItemModel(
            showLine = false,
            titleTextGetter = { context -> context.getString(R.string.mine_skin) },
            hintTextGetter = { context -> context.getString(MineImageHelper.getThemeNameRes()) },
            clickAction = { context ->
                Logs.i("SettingActivity change Skin item click")
                Router.navigate("/belnorex_mine/ThemeSettingActivity", context)
            }
        )

        /**
         * Bottom piece of a grouped block; the hint reads the e-mail from the user protocol on
         * each bind rather than capturing it.
         */
        fun createModifyEmailItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.mine_email) },
            hintTextGetter = { MiddlewareManager.getUserProtocol().getUserEmail() },
            clickAction = { context ->
                Router.navigate("/belnorex_open_account/ModifyOpenEmailActivity", context)
            }
        )

        /**
         * Radio row whose state comes from the captured isChecked, so the caller rebuilds it to
         * move the selection.
         */
        fun createRadioOptionItem(isChecked: Boolean, callBack: () -> Unit) = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.mine_radio_option) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (isChecked) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    // Unlike the other radio rows, the unchecked state stays VISIBLE with a
                    // transparent drawable, so the icon keeps its space and the title does not
                    // shift when the selection moves.
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_transparent)
                }
            },
            clickAction = { callBack.invoke() }
        )

        /**
         * Hint concatenates the stored cycle with the month text, e.g. "60" plus the month string
         * when nothing is saved; it reads the same key and default as createTradePwdCycleItem, so
         * a choice made on the cycle screen appears here on the next bind.
         */
        fun createTradeUnlockTimeItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.trade_pwd_change_cycle) },
            hintTextGetter = { context ->
                PreferenceFacade.getInt("SECURITY_SETTINGS_TRADE_PWD_CYCLE", "", 60).toString() +
                    context.getString(R.string.month)
            },
            clickAction = { context ->
                Router.navigate("/belnorex_mine/TradeUnlockTimeSettingActivity", context)
            }
        )

        /**
         * The row does no work itself: it posts an empty string on
         * CHANGE_TRADE_PWD_ITEM_CLICK_EVENT and relies on a listener of that event.
         * createChangeTradePwdItem posts the same event, so both rows trigger the same handler.
         */
        fun createTradePwdItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_trade_password) },
            clickAction = {
                Logs.i("change trade pwd item click")
                EventBus.get<String>("CHANGE_TRADE_PWD_ITEM_CLICK_EVENT").post("")
            }
        )

        /**
         * Top piece of a grouped block whose tap opens the page for changing the phone number.
         */
        fun createModifyPhoneItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_phone) },
            hintTextGetter = { AccountUtils.maskPhoneNumber(MiddlewareManager.getUserProtocol().getCityCode()) },
            clickAction = { context ->
                Router.navigate("/belnorex_open_account/ModifyOpenPhoneActivity", context)
            }
        )

        /**
         * The hint measures the cache in the "M" unit on every bind and joins the number with its
         * formatLevel label, so the size is recomputed each time the list is drawn.
         */
        fun createClearCacheItem(successAction: () -> Unit) = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_clear_cache) },
            hintTextGetter = { context ->
                val cacheSize = CacheUtil.getCacheSize(context, "M")
                cacheSize.size.toString() + cacheSize.formatLevel
            },
            clickAction = { context ->
                Logs.i("mine setting clear cache item click")
                if (NumberUtils.isNearlyEqual(CacheUtil.getCacheSize(context, "M").size, 0.0)) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(R.string.mine_cache_empty),
                        button = context.getString(R.string.mine_dialog_close)
                    ).show()
                } else {
                    // Two-step flow: the confirm dialog first, then a loading dialog whose action
                    // performs the clearing; dismissing the confirm dialog by tapping outside
                    // skips clearing entirely.
                    DialogManager.createTwoButtonDialog(
                        context,
                        alertMsg = context.getString(R.string.mine_clear_cache_message),
                        rightButton = context.getString(R.string.mine_clear),
                        leftButton = context.getString(R.string.mine_dialog_close),
                        confirmAction = { ctx, _ ->
                            DialogManager.createLoadingDialog(
                                ctx,
                                loadingAction = { dialog ->
                                    Single.fromCallable { CacheUtil.clearInternalCache(ctx) && CacheUtil.clearExternalCache(ctx) }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally { dialog.dismiss() }
                                        .subscribe({ cleared -> if (cleared) successAction.invoke() else Logs.i("clear cache failed") }, { error -> Logs.i(error.toString()) })
                                }
                            ).show()
                        },
                        isCanceledOnTouchOutside = true
                    ).show()
                }
            }
        )

        /**
         * Paired with createRedUpGreenDownItem as a two-row radio group sharing one flag: this row
         * is checked when isGreenUpRedDown is true, the other when it is false.
         */
        fun createGreenUpRedDownItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.mine_green_up_red_down) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (StockColorHelper.isGreenUpRedDown()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = {
                if (!StockColorHelper.isGreenUpRedDown()) {
                    Logs.i("green up red down item click")
                    StockColorHelper.setColorScheme(true)
                    EventBus.get<String>("CHANGE_COLOR_FAVOR_ITEM_CLICK_EVENT").post("")
                    // A second notification on a different bus, posting the UpsDownsColorNotifier
                    // object instead of a string, so listeners on either bus learn of the change.
                    events.EventBus.getInstance().post(UpsDownsColorNotifier)
                }
            }
        )

        /**
         * One of three language rows (simplified, traditional, English) that each show the check
         * only for the current locale as reported by LocaleUtils on each bind.
         */
        fun createTraditionalItem() = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.traditional) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (LocaleUtils.isTraditional()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { context ->
                if (!LocaleUtils.isTraditional()) {
                    Logs.i("traditional item click")
                    LocaleUtils.changeLanguage(context, "traditional") {
                        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT").post("")
                    }
                }
            }
        )

        /**
         * Inside the lambda, clickAction names the factory's (Int) -> Unit parameter, not the item
         * property, because named constructor arguments introduce no binding. It reports code 7;
         * the derivative row reports 9 and the north-agreement row 8, so the caller tells rows
         * apart by these codes.
         */
        fun createAccountInfoItem(clickAction: (Int) -> Unit) = OptionItemModel(
            titleTextGetter = { context -> context.getString(R.string.mine_account_info) },
            clickAction = {
                Logs.i("personal center account info item click")
                clickAction.invoke(7)
            }
        )

        /**
         * Closing piece of a grouped block that routes to the privacy screen; the log text is
         * shared with several other setting rows, so logs alone do not tell which of them was
         * tapped.
         */
        fun createPrivacySettingItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.mine_privacy_setting) },
            clickAction = { context ->
                Logs.i("SettingActivity message notification item click")
                Router.navigate("/belnorex_mine/PrivateActivity", context)
            }
        )

        /**
         * Standalone row that routes to the account setting screen with the tapped Context.
         */
        fun createAccountSettingItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_account_setting) },
            clickAction = { context ->
                Logs.i("SettingActivity account setting item click")
                Router.navigate("/belnorex_mine/AccountSettingActivity", context)
            }
        )

        /**
         * Card-style row used by createItemByType code 6. The web page title comes from
         * getStringValue rather than the passed Context, so it is resolved outside the row's
         * Context.
         */
        fun createHelpServiceItem() = OptionItemModel(
            iconRes = R.drawable.mine_help_service,
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { context -> context.getString(R.string.mine_help_service) },
            clickAction = { context ->
                Logs.i("click to enter help service page")
                Navigator.openWebPage(
                    context,
                    ApiUrlBuilder.buildUrl("/common/faq/"),
                    getStringValue(R.string.mine_help_service)
                )
            }
        )

        /**
         * Passes an empty string as the fourth argument to openWebPage, a form the other web rows
         * here do not use.
         */
        fun createPrivacyPolicyItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_privacy_policy) },
            clickAction = { context ->
                Logs.i("SettingActivity message notification item click")
                val url = ApiUrlBuilder.buildUrl("/common/privacy/policy/")
                val title = context.getString(R.string.mine_privacy_policy)
                Navigator.openWebPage(context, url, title, "")
            }
        )

        /**
         * Builds the page URL through ApiUrlBuilder on each tap, so the base used is whatever the
         * builder returns at that moment.
         */
        fun createUsMarketStatementItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_us_market_statement) },
            clickAction = { context ->
                val url = ApiUrlBuilder.buildUrl("/common/us-market-statement/")
                val title = context.getString(R.string.mine_us_market_statement)
                Navigator.openWebPage(context, url, title)
            }
        )

        /**
         * Card-style row for createItemByType code 12, opening a web page built from a hash-route
         * path.
         */
        fun createActivityCenterItem() = OptionItemModel(
            iconRes = R.drawable.mine_activity_center,
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { context -> context.getString(R.string.mine_activity_center) },
            clickAction = { context ->
                Navigator.openWebPage(
                    context,
                    ApiUrlBuilder.buildUrl("/activity/#/activity-center"),
                    getStringValue(R.string.mine_activity_center)
                )
            }
        )

        /**
         * Code 13 of createItemByType; unlike the other card rows it keeps the default background
         * and divider.
         */
        fun createInvitationCenterItem() = OptionItemModel(
            iconRes = R.drawable.mine_invitation_center,
            showLine = false,
            titleTextGetter = { context -> context.getString(R.string.mine_invitation_program) },
            clickAction = { context ->
                Navigator.openWebPage(
                    context,
                    ApiUrlBuilder.buildUrl("/activity/#/invitation-center"),
                    getStringValue(R.string.mine_invitation_program)
                )
            }
        )

        /**
         * The hint maps the current colour scheme to a label resource on every bind, so it follows
         * the choice made on the colour screen.
         */
        fun createColorSettingItem() = OptionItemModel(
            showLine = false,
            titleTextGetter = { context -> context.getString(R.string.mine_color_setting) },
            hintTextGetter = { context -> context.getString(StockColorHelper.getColorSchemeLabel()) },
            clickAction = { context ->
                Logs.i("SettingActivity red green color favor item click")
                Router.navigate("/belnorex_mine/ColorSettingActivity", context)
            }
        )

        /**
         * Opens a PDF with the row title as the viewer title; the address is a fixed literal, not
         * built through ApiUrlBuilder.
         */
        fun createThirdPartySdkItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_third_party_sdk) },
            clickAction = { context ->
                Logs.i("SettingActivity message notification item click")
                val title = context.getString(R.string.mine_third_party_sdk)
                Navigator.openSuperPdf(
                    context,
                    "https://resources-prd.example/statement/%E7%AC%AC%E4%B8%89%E6%96%B9SDK%E6%83%85%E5%86%B5%E8%AF%B4%E6%98%8E.pdf",
                    title
                )
            }
        )

        /**
         * newVersion is nullable at both levels: the whole pair may be null, and its data part may
         * be null even when the flag is true.
         */
        fun createUpdateAppItem(newVersion: Pair<Boolean, AppUpdateCheckResponse.Data?>?) = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_check_update) },
            hintTextGetter = { context ->
                when (newVersion?.first) {
                    // Example: a pair of (true, data) shows the new-version text, (false, null)
                    // the latest-version text, and a null pair an empty hint.
                    true -> context.getString(R.string.mine_new_version)
                    false -> context.getString(R.string.mine_latest_version)
                    else -> ""
                }
            },
            clickAction = { context ->
                MainScope().launch {
                    // Both checks run inside the block handed to MainScope().launch. The dialog opens
                    // only when the flag is true and the data is present.
                    val data = newVersion?.second
                    // A pair of (true, null) shows the new-version hint but opens no dialog on
                    // tap, because both conditions must hold.
                    if (newVersion?.first == true && data != null) {
                        showUpdateAppDialog(newVersion, context)
                    }
                }
            }
        )

        /**
         * Card row for code 11. Router.navigate is called without a Context here, unlike the list
         * rows that pass the tapped one.
         */
        fun createSettingPageItem() = OptionItemModel(
            iconRes = R.drawable.mine_security,
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { context -> context.getString(R.string.mine_setting) },
            clickAction = {
                Logs.i("click to enter setting page")
                Router.navigate("/belnorex_mine/SettingActivity")
            }
        )

        /**
         * Bottom piece whose hint resolves the current language name resource on every bind.
         */
        fun createLanguageItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.mine_language) },
            hintTextGetter = { context -> context.getString(MineImageHelper.getLanguageNameRes()) },
            clickAction = { context ->
                Logs.i("SettingActivity language choose item click")
                Router.navigate("/belnorex_mine/LanguageSettingActivity", context)
            }
        )

        /**
         * Middle piece of a grouped block, routing to the quote settings list with the tapped
         * Context.
         */
        fun createQuoteSettingItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg,
            titleTextGetter = { context -> context.getString(R.string.mine_quote_setting) },
            clickAction = { context ->
                Router.navigate("/belnorex_mine/QuotSettingListActivity", context)
            }
        )

        /**
         * Top piece of a grouped block; the shared log text does not identify this row
         * specifically.
         */
        fun createCommonSettingItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_common_setting) },
            clickAction = { context ->
                Logs.i("SettingActivity message notification item click")
                Router.navigate("/belnorex_mine/CommonSettingActivity", context)
            }
        )

        /**
         * Code 2 of createItemByType. A null schoolUrl2 in AppConfig becomes an empty route string
         * instead of skipping navigation.
         */
        fun createSchoolItem() = OptionItemModel(
            iconRes = R.drawable.mine_school,
            titleTextGetter = { context -> context.getString(R.string.mine_school) },
            hintTextGetter = { context -> context.getString(R.string.mine_school_hint) },
            clickAction = {
                Logs.i("click to enter school page")
                Router.navigate(AppConfig.getInstance().schoolUrl2 ?: "")
            }
        )

        /**
         * The icon is the avatar itself rather than a check: when logged in the URL is loaded with
         * the default avatar as the second argument, otherwise the default drawable is set
         * directly.
         */
        fun createAvatarItem() = OptionItemModel(
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_avatar) },
            hintIconDrawableGetter = { imageView ->
                val userProtocol = MiddlewareManager.getUserProtocol()
                if (userProtocol.isLoggedIn()) {
                    imageView.loadUrl(userProtocol.getUserAvatar(), R.drawable.mine_default_avatar)
                } else {
                    imageView.setImageResource(R.drawable.mine_default_avatar)
                }
            },
            clickAction = { context ->
                if (context is Activity) {
                    Logs.i("personal center Avatar item click")
                    AvatarImagePicker(context).showPickerDialog(context)
                }
            }
        )

        /**
         * One of three skin rows (system, light, dark) whose checks all compare
         * SkinHelper.getSkinType on each bind, so at most one of them is checked.
         */
        fun createLightSkinItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.mine_skin_light) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (SkinHelper.getSkinType() == "light") {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = {
                if (SkinHelper.getSkinType() != "light") {
                    Logs.i("light skin item click")
                    SkinManager.getInstance().loadSkin("", 0)
                    SkinHelper.setSkinType("light")
                    EventBus.get<String>("CHANGE_THEME_ITEM_CLICK_EVENT").post("")
                }
            }
        )

        /**
         * Counterpart of createGreenUpRedDownItem: checked when isGreenUpRedDown is false, and its
         * tap stores false before posting the same two events.
         */
        fun createRedUpGreenDownItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_red_up_green_down) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (!StockColorHelper.isGreenUpRedDown()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = {
                if (StockColorHelper.isGreenUpRedDown()) {
                    Logs.i("red up green down item click")
                    StockColorHelper.setColorScheme(false)
                    EventBus.get<String>("CHANGE_COLOR_FAVOR_ITEM_CLICK_EVENT").post("")
                    events.EventBus.getInstance().post(UpsDownsColorNotifier)
                }
            }
        )

        /**
         * Bottom piece whose tap hands the Context to DialogHelper to show the unit list; no state
         * is kept in the row.
         */
        fun createUnitOptionItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.mine_unit_option) },
            clickAction = { context -> DialogHelper.showUnitOptionList(context) }
        )

        /**
         * Generic radio row with a caller-supplied title and a blue check; state is the captured
         * isChecked, so the caller rebuilds the list to move the selection.
         */
        fun createSelectItem(titleText: String, isChecked: Boolean, callBack: () -> Unit) = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { titleText },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (isChecked) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_blue)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { callBack.invoke() }
        )

        /**
         * The icon here is a 12dp copy glyph, always shown, not a 24dp check.
         */
        fun createIdItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { "ID" },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(12f)
                layoutParams.width = ScreenUtils.dp2px(12f)
                imageView.layoutParams = layoutParams
                imageView.setImageResource(R.drawable.copy_id)
            },
            hintTextGetter = { MiddlewareManager.getUserProtocol().getLoginUin() + "  " },
            clickAction = { context ->
                ClipboardHelper.copyToClipboard(context, MiddlewareManager.getUserProtocol().getLoginUin())
            }
        )

        /**
         * Notification state is queried through NotificationManagerCompat on every bind, so the
         * hint is empty when notifications are on and shows the "not enabled" text when they are
         * off, even if the user changed it outside the app.
         */
        fun createNotificationItem() = OptionItemModel(
            showLine = false,
            titleTextGetter = { context -> context.getString(R.string.setting_webview_message_notification) },
            hintTextGetter = { context ->
                val notificationManager = NotificationManagerCompat.from(context)
                if (notificationManager.areNotificationsEnabled()) {
                    ""
                } else {
                    context.getString(R.string.mine_not_enabled)
                }
            },
            clickAction = { context ->
                Logs.i("SettingActivity message notification item click")
                Router.navigate("/belnorex_mine/NotificationSettingActivity", context)
            }
        )

        /**
         * The risk level is resolved once, when the item is built, so the row must be rebuilt
         * after login, logout or a new assessment to show the new tier.
         */
        fun createRiskAssessItem(): OptionItemModel {
            val levelRes = if (MiddlewareManager.getUserProtocol().isLoggedIn()) {
                // Example: tier 3 shows risk_level_3; tier 0, 6 or any value outside 1 to 5 shows
                // risk_level_none, as does a logged-out user.
                when (MiddlewareManager.getUserProtocol().getRiskTier()) {
                    1 -> R.string.risk_level_1
                    2 -> R.string.risk_level_2
                    3 -> R.string.risk_level_3
                    4 -> R.string.risk_level_4
                    5 -> R.string.risk_level_5
                    else -> R.string.risk_level_none
                }
            } else {
                R.string.risk_level_none
            }
            return OptionItemModel(
                iconRes = R.drawable.mine_risk_assess,
                needLogin = true,
                showLine = false,
                backgroundRes = R.drawable.mine_option_bg_card,
                titleTextGetter = { context -> context.getString(R.string.mine_risk_assess) },
                hintTextGetter = { context -> context.getString(levelRes) },
                clickAction = { context ->
                    Logs.i("personal center risk assess item click")
                    val url = ApiUrlBuilder.buildUrl("/common/risk-evaluation/")
                    val title = context.getString(R.string.mine_risk_assess)
                    Navigator.openWebPage(context, url, title)
                }
            )
        }

        /**
         * clientId is captured at build time and passed unchanged to the basic-info page.
         */
        fun createBasicInfoItem(clientId: Int) = OptionItemModel(
            titleTextGetter = { context -> context.getString(R.string.mine_basic_info) },
            clickAction = { context ->
                Logs.i("personal center basic info item click")
                Navigator.openBasicInfo(context, clientId)
            }
        )

        /**
         * Code 3 of createItemByType. A null stockContestUrl2 becomes an empty route string.
         */
        fun createVirtualTradingItem() = OptionItemModel(
            iconRes = R.drawable.mine_virtual_trading,
            needLogin = true,
            titleTextGetter = { context -> context.getString(R.string.mine_virtual_trading) },
            clickAction = {
                Logs.i("click to enter virtual trading page")
                Router.navigate(AppConfig.getInstance().stockContestUrl2 ?: "")
            }
        )

        /**
         * Top piece of the language group; the click guard skips changeLanguage when simplified is
         * already active.
         */
        fun createSimplifiedItem() = OptionItemModel(
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.simplified) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (LocaleUtils.isSimplified()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { context ->
                if (!LocaleUtils.isSimplified()) {
                    Logs.i("simplified item click")
                    LocaleUtils.changeLanguage(context, "simplified") {
                        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT").post("")
                    }
                }
            }
        )

        /**
         * Loads the dark skin by name, stores "dark" and posts the theme event; a tap on the
         * active dark row does nothing.
         */
        fun createDarkSkinItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.mine_skin_dark) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (SkinHelper.getSkinType() == "dark") {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = {
                if (SkinHelper.getSkinType() != "dark") {
                    Logs.i("dark skin item click")
                    SkinManager.getInstance().loadSkin("dark", 0)
                    SkinHelper.setSkinType("dark")
                    EventBus.get<String>("CHANGE_THEME_ITEM_CLICK_EVENT").post("")
                }
            }
        )

        /**
         * Posts the same event as createTradePwdItem, so both rows reach one handler; only the
         * title and log differ.
         */
        fun createChangeTradePwdItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.change_trade_pwd) },
            clickAction = {
                Logs.i("change trade pwd item click")
                EventBus.get<String>("CHANGE_TRADE_PWD_ITEM_CLICK_EVENT").post("")
            }
        )

        /**
         * Code 4 of createItemByType, routing without a Context.
         */
        fun createCollectionItem() = OptionItemModel(
            iconRes = R.drawable.mine_collection,
            needLogin = true,
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { context -> context.getString(R.string.mine_collection) },
            clickAction = {
                Logs.i("personal center my collection item click")
                Router.navigate("/belnorex_mine/CollectionActivity")
            }
        )

        /**
         * Plain row whose tap only runs callBack, ignoring the Context.
         */
        fun createActionItem(callBack: () -> Unit) = OptionItemModel(
            titleTextGetter = { context -> context.getString(R.string.mine_action_item) },
            clickAction = { callBack.invoke() }
        )

        /**
         * Keeps the default divider although it uses the single background; the deletion flow is
         * left to the listener of DELETE_ACCOUNT_ITEM_CLICK_EVENT.
         */
        fun createDeleteAccountItem() = OptionItemModel(
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.delete_account) },
            clickAction = {
                Logs.i("change delete account item click")
                EventBus.get<String>("DELETE_ACCOUNT_ITEM_CLICK_EVENT").post("")
            }
        )

        /**
         * Code 9 of createItemByType. The title comes from getStringValue, so the Context handed
         * to titleTextGetter is ignored.
         */
        fun createFeedbackItem() = OptionItemModel(
            iconRes = R.drawable.mine_feedback,
            needLogin = true,
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { getStringValue(R.string.mine_feedback) },
            clickAction = {
                Logs.i("click to enter suggestions and feedback")
                Router.navigate("/belnorex_mine/SuggestionsFeedbackActivity")
            }
        )

        /**
         * The permission state is the captured enabel flag, so the hint does not follow changes
         * made in system settings until the item is rebuilt. This row fills subTitleGetter, so it
         * shows a description under the title.
         */
        fun createPermissionItem(enabel: Boolean) = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_system_permission) },
            subTitleGetter = { context -> context.getString(R.string.mine_system_permission_desc) },
            hintTextGetter = { context ->
                if (enabel) {
                    context.getString(R.string.mine_enabled)
                } else {
                    context.getString(R.string.mine_not_enabled)
                }
            },
            clickAction = { context -> PermissionUtils.openAppSettings(context) }
        )

        /**
         * The e-mail login flag is read when the item is built; for an e-mail login the row
         * becomes a single piece with no arrow and its tap does nothing, otherwise it is the
         * bottom piece with an arrow.
         */
        fun createEmailItem(accountName: String): OptionItemModel {
            val backgroundRes = if (MiddlewareManager.getUserProtocol().isEmailLogin())
                R.drawable.mine_option_bg_single else R.drawable.mine_option_bg_bottom
            val showRightArrow = !MiddlewareManager.getUserProtocol().isEmailLogin()
            return OptionItemModel(
                showLine = false,
                showRightArrow = showRightArrow,
                backgroundRes = backgroundRes,
                titleTextGetter = { context -> context.getString(R.string.mine_email) },
                hintTextGetter = { context ->
                    if (TextUtils.isEmpty(accountName)) {
                        // An empty or null-free blank account shows the no-account text; any other
                        // value is masked by AccountUtils before display, so the raw address is
                        // never placed in the hint here.
                        context.getString(R.string.login_no_account)
                    } else {
                        AccountUtils.maskConnection(accountName)
                    }
                },
                clickAction = { context ->
                    if (!MiddlewareManager.getUserProtocol().isEmailLogin()) {
                        // With no email on record the row opens the bind flow, otherwise the
                        // modify flow, each with its e-mail type (bound page 1, modify page 3).
                        if (TextUtils.isEmpty(accountName)) {
                            Navigator.openAccountBinded(context, 1)
                        } else {
                            Navigator.openModifyLoginAccount(context, 3)
                        }
                    }
                }
            )
        }

        /**
         * The status is read once at build time. Example: "1" shows the opened text and hides the
         * arrow, "0" shows the unknown-status text, and any other value shows "--"; in every case
         * the tap still reports code 9 to the caller.
         */
        fun createDerivativeAgreementItem(clientId: Int, clickAction: (Int) -> Unit): OptionItemModel {
            val status = MiddlewareManager.getUserProtocol().getDerivativeStatus(clientId)
            val showRightArrow = status != "1"
            return OptionItemModel(
                showRightArrow = showRightArrow,
                titleTextGetter = { context ->
                    context.getString(R.string.derivative_trading_for_professional_investors)
                },
                hintTextGetter = { context ->
                    when (status) {
                        "1" -> context.getString(R.string.derivative_trading_for_professional_investors_status_opened)
                        "0" -> context.getString(R.string.north_listed_trading_status_unknown)
                        else -> "--"
                    }
                },
                clickAction = {
                    Logs.i("personal center derivative agreement item click")
                    clickAction.invoke(9)
                }
            )
        }

        /**
         * Uses the top Activity from ActivityStackManager instead of the tapped Context, and does
         * nothing when the stack reports none.
         */
        fun createSwitchAccountItem() = OptionItemModel(
            iconRes = R.drawable.mine_switch_account,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { context -> context.getString(R.string.mine_switch_account) },
            clickAction = {
                val activity = ActivityStackManager.getInstance().currentActivity
                if (activity != null) {
                    SwitchLoginAccountDialog(activity).show()
                }
            }
        )

        /**
         * The hint falls back to the masked account when the nickname is empty, both read on each
         * bind.
         */
        fun createNicknameItem() = OptionItemModel(
            titleTextGetter = { context -> context.getString(R.string.nickname) },
            hintTextGetter = {
                val nickname = MiddlewareManager.getUserProtocol().getUserNickName()
                if (nickname.isEmpty()) {
                    AccountUtils.maskConnection(MiddlewareManager.getUserProtocol().getAccount())
                } else {
                    nickname
                }
            },
            clickAction = { context ->
                Logs.i("personal center nickname item click")
                Router.navigate("/belnorex_mine/EditNameActivity", context)
            }
        )

        /**
         * Opens the app's system settings page; unlike createPermissionItem it shows no state.
         */
        fun createPermissionSettingItem() = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context -> context.getString(R.string.mine_permission_setting) },
            clickAction = { context -> PermissionUtils.openAppSettings(context) }
        )

        /**
         * Top piece of the account block; its hint follows the same rule as createEmailItem, the
         * no-account text for an empty name and the masked name otherwise.
         */
        fun createPhoneItem(accountName: String) = OptionItemModel(
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_phone) },
            hintTextGetter = { context ->
                if (TextUtils.isEmpty(accountName)) {
                    context.getString(R.string.login_no_account)
                } else {
                    AccountUtils.maskConnection(accountName)
                }
            },
            clickAction = { context ->
                if (TextUtils.isEmpty(MiddlewareManager.getUserProtocol().getCityCode())) {
                    Navigator.openAccountBinded(context, 0)
                } else {
                    Navigator.openModifyLoginAccount(context, 0)
                }
            }
        )

        /**
         * Opens a fixed PDF with the row title as viewer title, keeping the default background.
         */
        fun createPlatformTermsItem() = OptionItemModel(
            showLine = false,
            titleTextGetter = { context -> context.getString(R.string.mine_platform_terms) },
            clickAction = { context ->
                val title = context.getString(R.string.mine_platform_terms)
                Navigator.openSuperPdf(
                    context,
                    "https://resources.example/Electronic%20Platform%20T&Cs_%20Privacy%20Policy%20&%20PICS_08EP&PC_BLV6.pdf",
                    title
                )
            }
        )

        /**
         * Code 10 of createItemByType; the title comes from getStringValue and the tapped Context
         * is ignored.
         */
        fun createAboutAppItem() = OptionItemModel(
            iconRes = R.drawable.mine_about_app,
            showLine = false,
            backgroundRes = R.drawable.mine_option_bg_card,
            titleTextGetter = { getStringValue(R.string.mine_about_app) },
            clickAction = {
                Logs.i("AboutAppActivity about app item click")
                Router.navigate("/belnorex_mine/AboutAppActivity")
            }
        )

        /**
         * Top piece of the skin group, checked when the stored type is "system".
         */
        fun createSystemSkinItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_top,
            titleTextGetter = { context -> context.getString(R.string.mine_skin_system) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (SkinHelper.getSkinType() == "system") {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { context ->
                if (SkinHelper.getSkinType() != "system") {
                    // 跟随系统时按系统当前的深色模式加载皮肤
                    if (SkinHelper.isDarkMode(context)) {
                        SkinManager.getInstance().loadSkin("dark", 0)
                    } else {
                        SkinManager.getInstance().loadSkin("", 0)
                    }
                    // Stored after the skin is loaded and before the event, matching the light and
                    // dark rows, so the other skin rows lose their check on the next bind.
                    SkinHelper.setSkinType("system")
                    EventBus.get<String>("CHANGE_THEME_ITEM_CLICK_EVENT").post("")
                }
            }
        )

        /**
         * Bottom piece of the language group; the event is posted from the block passed to
         * changeLanguage, as in the other language rows.
         */
        fun createEnglishItem() = OptionItemModel(
            showLine = false,
            showRightArrow = false,
            backgroundRes = R.drawable.mine_option_bg_bottom,
            titleTextGetter = { context -> context.getString(R.string.english) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (LocaleUtils.isEnglish()) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.GONE
                }
            },
            clickAction = { context ->
                if (!LocaleUtils.isEnglish()) {
                    Logs.i("english item click")
                    LocaleUtils.changeLanguage(context, "english") {
                        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT").post("")
                    }
                }
            }
        )

        /**
         * Same transparent-unchecked behaviour as createRadioOptionItem, so the pair can sit in
         * one group without the titles shifting.
         */
        fun createAlternativeRadioOptionItem(isChecked: Boolean, callBack: () -> Unit) = OptionItemModel(
            showRightArrow = false,
            titleTextGetter = { context -> context.getString(R.string.mine_radio_option_alternative) },
            hintIconDrawableGetter = { imageView ->
                val layoutParams = imageView.layoutParams
                layoutParams.height = ScreenUtils.dp2px(24f)
                layoutParams.width = ScreenUtils.dp2px(24f)
                imageView.layoutParams = layoutParams
                if (isChecked) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_gray)
                } else {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.radio_checked_transparent)
                }
            },
            clickAction = { callBack.invoke() }
        )

        /**
         * The title is chosen on every bind. The click checks again, inside the block passed to
         * LoginHelper.checkLogin.
         */
        fun createLoginPwdItem() = OptionItemModel(
            backgroundRes = R.drawable.mine_option_bg_single,
            titleTextGetter = { context ->
                if (!MiddlewareManager.getUserProtocol().isPasswordSet()) {
                    context.getString(R.string.set_new_pwd2)
                } else {
                    context.getString(R.string.login_pwd)
                }
            },
            clickAction = { context ->
                Logs.i("change login pwd item click")
                LoginHelper.checkLogin({
                    if (!MiddlewareManager.getUserProtocol().isPasswordSet()) {
                        Navigator.openModifyPassword(context)
                    } else {
                        Router.navigate("/belnorex_open_account/SetNewPasswordActivity", context)
                    }
                })
            }
        )

        /**
         * Caller supplies a fixed hint string; the tap ignores the Context and runs callBack.
         */
        fun createHintTextItem(hintText: String, callBack: () -> Unit) = OptionItemModel(
            titleTextGetter = { context -> context.getString(R.string.mine_hint_text_title) },
            hintTextGetter = { hintText },
            clickAction = { callBack.invoke() }
        )

        /**
         * The agreement status is read once, when the item is built; the row must be recreated to
         * reflect a later status change.
         */
        fun createNorthAgreementItem(clientId: Int, clickAction: (Int) -> Unit): OptionItemModel {
            val status = NorthAgreeHelper.getNorthAgreeStatus(clientId)
            val isSuccess = status is NorthAgreeStatus.Success
            // Declared without a value so both branches below must assign clickEvent and
            // backgroundRes; Kotlin checks this definite assignment.
            val clickEvent: ((Context) -> Unit)?
            val backgroundRes: Int
            // Any state other than Success (Applying, Unknown, Rejected, Closed or unmatched)
            // keeps the row tappable with an arrow and reports code 8 to the caller.
            if (!isSuccess) {
                clickEvent = {
                    Logs.i("personal center north agreement item click")
                    clickAction.invoke(8)
                }
                backgroundRes = R.drawable.mine_option_bg
            } else {
                // A successful agreement gets a plain colour background, no arrow and a null
                // clickAction, so tapping it does nothing.
                backgroundRes = R.color.c_F0F0F0_web
                clickEvent = null
            }

            return OptionItemModel(
                showRightArrow = !isSuccess,
                backgroundRes = backgroundRes,
                titleTextGetter = { context -> context.getString(R.string.north_listed_trading) },
                hintTextGetter = { context ->
                    when (status) {
                        is NorthAgreeStatus.Success -> {
                            // Example: Success shows the success text on a non-tappable row, while
                            // Applying shows the applying text and stays tappable; an unlisted
                            // status subtype falls to "--".
                            context.getString(R.string.north_listed_trading_status_success)
                        }
                        is NorthAgreeStatus.Applying -> {
                            context.getString(R.string.north_listed_trading_status_applying)
                        }
                        is NorthAgreeStatus.Unknown -> {
                            context.getString(R.string.north_listed_trading_status_unknown)
                        }
                        is NorthAgreeStatus.Rejected -> {
                            context.getString(R.string.north_listed_trading_status_rejected)
                        }
                        is NorthAgreeStatus.Closed -> {
                            context.getString(R.string.north_listed_trading_status_closed)
                        }
                        else -> {
                            "--"
                        }
                    }
                },
                clickAction = clickEvent
            )
        }
    }

}
