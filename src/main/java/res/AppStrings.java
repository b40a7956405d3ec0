/*
 * Copies string resource ids from the middleware R class, not the supery one, into constants kept
 * in name order. Each value is an int id, not text: resolve it with Context.getString, or pass it
 * to TextView.setText(int), before it is shown.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class AppStrings {
    public static final int deal_detail = R.string.deal_detail;

    public static final int emptyDataTips = R.string.emptyDataTips;

    public static final int iwox_strategy_title = R.string.iwox_strategy_title;

    /**
     * Buy and sell labels are two separate ids; choosing between them is left to the caller.
     */
    public static final int level_buy = R.string.level_buy;

    public static final int level_sell = R.string.level_sell;

    public static final int loadFailedTips = R.string.loadFailedTips;

    public static final int middleware_confirm = R.string.middleware_confirm;

    /**
     * The region strings come in phone and time pairs, one pair for hk and one for mainland.
     */
    public static final int middleware_hk_service_phone = R.string.middleware_hk_service_phone;

    public static final int middleware_hk_service_time = R.string.middleware_hk_service_time;

    public static final int middleware_mainland_service_phone = R.string.middleware_mainland_service_phone;

    public static final int middleware_mainland_service_time = R.string.middleware_mainland_service_time;

    /**
     * Five middleware_north_dialog_ strings sit together here: agreed, agreement and three
     * numbered sentences.
     */
    public static final int middleware_north_dialog_agreed = R.string.middleware_north_dialog_agreed;

    public static final int middleware_north_dialog_agreement = R.string.middleware_north_dialog_agreement;

    public static final int middleware_north_dialog_first_sentence = R.string.middleware_north_dialog_first_sentence;

    public static final int middleware_north_dialog_second_sentence = R.string.middleware_north_dialog_second_sentence;

    public static final int middleware_north_dialog_third_sentence = R.string.middleware_north_dialog_third_sentence;

    public static final int middleware_password_free_disclaimer = R.string.middleware_password_free_disclaimer;

    public static final int middleware_synchronization_succeeded = R.string.middleware_synchronization_succeeded;

    public static final int middleware_text_no_data = R.string.middleware_text_no_data;

    /**
     * The four platform ids share their suffixes with the four icon ids in DrawableResources, so a
     * label and its icon pair up by that suffix.
     */
    public static final int platformFacebook = R.string.platformFacebook;

    public static final int platformWeixinChat = R.string.platformWeixinChat;

    public static final int platformWeixinTimeline = R.string.platformWeixinTimeline;

    public static final int platformWhatsapp = R.string.platformWhatsapp;
}
