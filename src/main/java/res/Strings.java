/*
 * Lists string ids from the app's R for settings, feedback, gesture password, price alert and
 * notification dialog text. Each field is a static final int set from R.string when the class
 * loads, and every field name matches its resource name exactly, so a search by either name finds
 * the same line.
 */
package res;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class Strings {
    public static final int commonSettingTitle = R.string.commonSettingTitle;
    public static final int faqTitle = R.string.faqTitle;
    public static final int feedbackTitle = R.string.feedbackTitle;
    /**
     * The gesture entries keep their snake_case resource names while the titles around them use
     * camelCase; the field name must match R exactly or the line will not compile.
     */
    public static final int forgot_gesture_password = R.string.forgot_gesture_password;
    public static final int gesture_confirm_title = R.string.gesture_confirm_title;
    public static final int gesture_not_match = R.string.gesture_not_match;
    public static final int gesture_remaining_times = R.string.gesture_remaining_times;
    public static final int gesture_verify_title = R.string.gesture_verify_title;
    public static final int give_up_set_gesture_password = R.string.give_up_set_gesture_password;
    public static final int historyFeedbackTab = R.string.historyFeedbackTab;
    public static final int languageSettingTitle = R.string.languageSettingTitle;
    /**
     * middleware_cancel and middleware_confirm come from the app's R, not the middleware's,
     * despite the prefix, and are separate from StringIds.confirm in the middleware table.
     */
    public static final int middleware_cancel = R.string.middleware_cancel;
    public static final int middleware_confirm = R.string.middleware_confirm;
    public static final int newFeedbackTab = R.string.newFeedbackTab;
    public static final int noStockPriceAlert = R.string.noStockPriceAlert;
    public static final int notificationDialogConfirm = R.string.notificationDialogConfirm;
    public static final int notificationDialogMessage = R.string.notificationDialogMessage;
    public static final int notificationDialogTitle = R.string.notificationDialogTitle;
    public static final int reset_gesture = R.string.reset_gesture;
    public static final int stockPriceAlertTitle = R.string.stockPriceAlertTitle;
}
