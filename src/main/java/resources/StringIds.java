/*
 * Collects the middleware's string ids for dialogs and their buttons, biometric and fingerprint
 * prompts, camera permission and picture picking, each an int read from cn.belnorex.middleware.R
 * when the class loads. The names mix snake_case and camelCase and are used exactly as written.
 * Each field must match a string resource of the same name for the class to compile.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StringIds {
    /**
     * access_point_default, access_point_primary and access_point_secondary are three independent
     * ids; which one is shown is decided by the caller.
     */
    public static final int access_point_default = R.string.access_point_default;

    public static final int access_point_primary = R.string.access_point_primary;

    public static final int access_point_secondary = R.string.access_point_secondary;

    public static final int accountInfoFormat = R.string.accountInfoFormat;

    /**
     * The activate_account group holds a message and a left and a right button label;
     * effective_time, grey_market, modify_trade_pwd, notice, hint and two_action are grouped the
     * same way, by name prefix only.
     */
    public static final int activate_account_left_button = R.string.activate_account_left_button;

    public static final int activate_account_message = R.string.activate_account_message;

    public static final int activate_account_right_button = R.string.activate_account_right_button;

    public static final int alert_message = R.string.alert_message;

    public static final int biometricsVerifyTip = R.string.biometricsVerifyTip;

    public static final int bottom_option_list_title = R.string.bottom_option_list_title;

    public static final int bulletinDialogButton = R.string.bulletinDialogButton;

    public static final int cameraPermissionDenied = R.string.cameraPermissionDenied;

    /**
     * cancel here is a string id, while ViewIds.cancel is an R.id of the same name; both are plain
     * ints, so passing one where the other belongs compiles but looks up the wrong resource.
     */
    public static final int cancel = R.string.cancel;

    public static final int category_list_title = R.string.category_list_title;

    /**
     * confirm, ok and got_it are three distinct ids even where callers use them in the same place,
     * so changing the text of one leaves the others as they are.
     */
    public static final int confirm = R.string.confirm;

    public static final int effective_time_default_message = R.string.effective_time_default_message;

    public static final int effective_time_message = R.string.effective_time_message;

    public static final int effective_time_title = R.string.effective_time_title;

    public static final int errorPositiveText = R.string.errorPositiveText;

    /**
     * fingerprintErrorMessage, fingerprintLockoutTips, fingerprintMessage, fingerprintTips and
     * biometricsVerifyTip are five separate strings; editing one changes no other.
     */
    public static final int fingerprintErrorMessage = R.string.fingerprintErrorMessage;

    public static final int fingerprintLockoutTips = R.string.fingerprintLockoutTips;

    public static final int fingerprintMessage = R.string.fingerprintMessage;

    public static final int fingerprintTips = R.string.fingerprintTips;

    public static final int got_it = R.string.got_it;

    public static final int grey_market_message = R.string.grey_market_message;

    public static final int grey_market_title = R.string.grey_market_title;

    public static final int hint_content = R.string.hint_content;

    public static final int hint_message = R.string.hint_message;

    public static final int modify_trade_pwd_button = R.string.modify_trade_pwd_button;

    public static final int modify_trade_pwd_message = R.string.modify_trade_pwd_message;

    public static final int networkUnavailable = R.string.networkUnavailable;

    public static final int notice_content = R.string.notice_content;

    public static final int notice_message = R.string.notice_message;

    public static final int ok = R.string.ok;

    public static final int option_list_title = R.string.option_list_title;

    /**
     * pickPicture and takePicture, together with cameraPermissionDenied and
     * unsupportedDocumentType, are the ids here that concern picture and document choosing.
     */
    public static final int pickPicture = R.string.pickPicture;

    public static final int setting_option_list_title = R.string.setting_option_list_title;

    public static final int takePicture = R.string.takePicture;

    public static final int tip_message = R.string.tip_message;

    public static final int tip_toast = R.string.tip_toast;

    public static final int tradePasswordConfirm = R.string.tradePasswordConfirm;

    public static final int trade_option_list_title = R.string.trade_option_list_title;

    public static final int two_action_confirm = R.string.two_action_confirm;

    public static final int two_action_message = R.string.two_action_message;

    public static final int unsupportedDocumentType = R.string.unsupportedDocumentType;

    /**
     * verifyFailedTitle and verifyFailedMessage form a title and body pair; change both together
     * to keep the wording consistent.
     */
    public static final int verifyFailedMessage = R.string.verifyFailedMessage;

    public static final int verifyFailedTitle = R.string.verifyFailedTitle;
}
