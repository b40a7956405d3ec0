package app.resources3;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class IntResources {
    public static final int K = R.layout.passport_fragment_phone_password_login;
    public static final int L = R.layout.passport_fragment_register;
    public static final int M = R.layout.passport_fragment_reset_trade_pwd;
    public static final int N = R.layout.passport_fragment_set_trade_pwd;
    public static final int O = R.layout.passport_fragment_success_state;
    public static final int accountListDialog = R.style.accountListDialog;
    public static final int accountOpeningStatus = R.layout.account_opening_status;
    public static final int chooseAreaDialogStyle = R.style.chooseAreaDialogStyle;
    public static final int dialogMultiLoginSelector = R.layout.dialog_multi_login_selector;
    public static final int itemMultiCompanyLogin = R.layout.item_multi_company_login;
    public static final int itemMultiLoginType = R.layout.item_multi_login_type;
    public static final int item_area_code = R.layout.item_area_code;
    public static final int item_suffixes = R.layout.item_suffixes;
    public static final int layoutDialogAreaCode = R.layout.passport_dialog_area_code;
    public static final int layoutModifyOpenPhone = R.layout.passport_activity_modify_open_phone;
    public static final int layoutModifyPassword = R.layout.passport_activity_modify_password;
    public static final int layoutPasswordTradeVerification = R.layout.passport_activity_password_trade_verification;
    public static final int layoutScan = R.layout.passport_activity_scan;
    public static final int layoutSetNewPassword = R.layout.passport_activity_set_new_password;
    public static final int layoutSuccessState = R.layout.passport_activity_success_state;
    public static final int layoutTradePassword = R.layout.passport_activity_trade_password;
    public static final int loginTabItem = R.layout.login_tab_item;
    public static final int noAccountStatus = R.layout.no_account_status;
    public static final int openAccountDone = R.layout.open_account_done;
    public static final int passportActivityAccountBinded = R.layout.passport_activity_account_binded;
    public static final int passportActivityActivateAccount = R.layout.passport_activity_activate_account;
    public static final int passportActivityAreaCode = R.layout.passport_activity_area_code;
    public static final int passportActivityForgetPassword = R.layout.passport_activity_forget_password;
    public static final int passportActivityLiving = R.layout.passport_activity_living;
    public static final int passportActivityLogin = R.layout.passport_activity_login;
    public static final int passportActivityModifyAccount = R.layout.passport_activity_modify_account;
    public static final int passportActivityModifyOpenEmail = R.layout.passport_activity_modify_open_email;
    public static final int passport_fragment_account_login = R.layout.passport_fragment_account_login;
    public static final int passport_fragment_check_trade_pwd = R.layout.passport_fragment_check_trade_pwd;
    public static final int passport_fragment_company_auth = R.layout.passport_fragment_company_auth;
    public static final int passport_fragment_email_verification_code = R.layout.passport_fragment_email_verification_code;
    public static final int passport_fragment_esop = R.layout.passport_fragment_esop;
    public static final int passport_fragment_guide = R.layout.passport_fragment_guide;
    public static final int passport_fragment_login = R.layout.passport_fragment_login;
    public static final int passport_fragment_login_host = R.layout.passport_fragment_login_host;
    public static final int passport_fragment_modify_account = R.layout.passport_fragment_modify_account;
    public static final int passport_fragment_modify_open_email = R.layout.passport_fragment_modify_open_email;
    public static final int passport_fragment_modify_open_phone = R.layout.passport_fragment_modify_open_phone;
    public static final int passport_fragment_new_password = R.layout.passport_fragment_new_password;
    public static final int passport_fragment_old_password = R.layout.passport_fragment_old_password;
    public static final int passport_fragment_open_account_status = R.layout.passport_fragment_open_account_status;
    public static final int passport_fragment_password_forget = R.layout.passport_fragment_password_forget;
    public static final int passport_fragment_password_forget_before = R.layout.passport_fragment_password_forget_before;
    public static final int passport_fragment_password_set = R.layout.passport_fragment_password_set;
    public static final int passport_layout_open_account_review = R.layout.passport_layout_open_account_review;
    public static final int passport_layout_open_account_review_item_card = R.layout.passport_layout_open_account_review_item_card;
    public static final int scanLayout = R.layout.scan_layout;

    public static final int layoutOneClickCaptchaView = R.layout.layout_one_click_captcha_view;

    public static final int passport_fragment_uid_email = R.layout.passport_fragment_uid_email;

    public static final int passport_fragment_verification_code = R.layout.passport_fragment_verification_code;

    public static final int passport_fragment_verification_identity = R.layout.passport_fragment_verification_identity;
}
