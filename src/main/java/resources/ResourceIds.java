/*
 * Holds Android resource ids as int constants: most copy the same-named R.string field from the
 * imported R class, and four are fixed literals. Callers read ids here rather than from R, so one
 * edit changes an id for every reader.
 */
package resources;

import cn.belnorex.middleware.R;

public final class ResourceIds {
  /**
   * A literal id keeps this exact value whatever the imported R class holds, so it matches a
   * resource only while that resource is still assigned this number.
   */
  public static final int firstId = 2131558456;
  /**
   * Each label constant from here on takes whatever value R.string holds for the same name, so it
   * follows R when resources are renumbered.
   */
  public static final int entranceFeeLabel = R.string.entranceFeeLabel;
  public static final int industryLabel = R.string.industryLabel;
  public static final int lotSizeLabel = R.string.lotSizeLabel;
  public static final int marketCapLabel = R.string.marketCapLabel;
  public static final int priceRangeLabel = R.string.priceRangeLabel;
  public static final int raiseUseLabel = R.string.raiseUseLabel;
  public static final int totalOfferingLabel = R.string.totalOfferingLabel;

  /**
   * Literal like firstId; being one more than firstId says nothing about which resource it points
   * to.
   */
  public static final int secondId = 2131558457;

  /**
   * Another fixed literal with no R.string counterpart named here, so what it refers to rests only
   * on the number.
   */
  public static final int thirdId = 2131558472;

  /**
   * Last literal id; every constant after this one is copied from R.string by name instead.
   */
  public static final int fourthId = 2131559446;

    // readable ids of the first commit, linked by name
    public static final int agent_account_not_opened = R.string.agent_account_not_opened;
    /**
     * Each field below is public, static and final and is copied from R.string under an identical
     * name, so renaming a string resource breaks compilation here until the reference is updated.
     */
    public static final int agent_service_closed = R.string.agent_service_closed;
    public static final int agent_summary_times_used_up = R.string.agent_summary_times_used_up;
    public static final int agent_unavailable = R.string.agent_unavailable;
    /**
     * The autoLogin constants are separate R.string ids; nothing here ties them together besides
     * their shared prefix.
     */
    public static final int autoLoginCancel = R.string.autoLoginCancel;
    public static final int autoLoginConfirm = R.string.autoLoginConfirm;
    public static final int autoLoginDialogMessage = R.string.autoLoginDialogMessage;
    public static final int autoLoginDialogTitle = R.string.autoLoginDialogTitle;
    public static final int cancel = R.string.cancel;
    public static final int confirmDialogButton = R.string.confirmDialogButton;
    public static final int confirmDialogMessage = R.string.confirmDialogMessage;
    public static final int confirmDialogTitle = R.string.confirmDialogTitle;
    public static final int contactHkPhoneContent = R.string.contactHkPhoneContent;
    public static final int contactHkPhoneTitle = R.string.contactHkPhoneTitle;
    public static final int deposit_title = R.string.deposit_title;
    public static final int deviceVerifyType = R.string.deviceVerifyType;
    public static final int go_open_account = R.string.go_open_account;
    public static final int go_risk_evaluation = R.string.go_risk_evaluation;
    public static final int got_it = R.string.got_it;
    public static final int helpDialogButton = R.string.helpDialogButton;
    public static final int helpDialogMessage = R.string.helpDialogMessage;
    /**
     * Issuer constants are listed alphabetically by suffix, each tied to one R.string field of the
     * same name; their id values need not follow that order.
     */
    public static final int issuerBi = R.string.issuerBi;
    public static final int issuerBp = R.string.issuerBp;
    public static final int issuerCs = R.string.issuerCs;
    public static final int issuerEa = R.string.issuerEa;
    public static final int issuerFilterTitle = R.string.issuerFilterTitle;
    public static final int issuerGs = R.string.issuerGs;
    public static final int issuerHs = R.string.issuerHs;
    public static final int issuerHt = R.string.issuerHt;
    public static final int issuerJp = R.string.issuerJp;
    public static final int issuerMb = R.string.issuerMb;
    public static final int issuerSg = R.string.issuerSg;
    public static final int issuerUb = R.string.issuerUb;
    public static final int leverageRatioFilterTitle = R.string.leverageRatioFilterTitle;
    /**
     * The numbers in leverageRatioType1 to leverageRatioType4 are part of the names only; the ids
     * behind them come from R and need not be consecutive.
     */
    public static final int leverageRatioType1 = R.string.leverageRatioType1;
    public static final int leverageRatioType2 = R.string.leverageRatioType2;
    public static final int leverageRatioType3 = R.string.leverageRatioType3;
    public static final int leverageRatioType4 = R.string.leverageRatioType4;
    public static final int maintenanceButton = R.string.maintenanceButton;
    /**
     * maintenanceDefaultMessage and maintenance_default_message are two distinct R.string fields,
     * so they can hold different ids and resolve to different text.
     */
    public static final int maintenanceDefaultMessage = R.string.maintenanceDefaultMessage;
    public static final int maintenance_confirm = R.string.maintenance_confirm;
    public static final int maintenance_default_message = R.string.maintenance_default_message;
    public static final int northAgreeErrorTip = R.string.northAgreeErrorTip;
    public static final int open_account = R.string.open_account;
    /**
     * optionTypeC and optionTypeCall, like optionTypeP and optionTypePut, are separate fields with
     * separate ids despite the shared start.
     */
    public static final int optionTypeC = R.string.optionTypeC;
    public static final int optionTypeCall = R.string.optionTypeCall;
    public static final int optionTypeFilterTitle = R.string.optionTypeFilterTitle;
    public static final int optionTypeI = R.string.optionTypeI;
    public static final int optionTypeP = R.string.optionTypeP;
    public static final int optionTypePut = R.string.optionTypePut;
    public static final int quotes_title = R.string.quotes_title;
    public static final int reloginButton = R.string.reloginButton;
    public static final int reloginMessage = R.string.reloginMessage;
    public static final int risk_evaluation_title = R.string.risk_evaluation_title;
    /**
     * risk_level_1 to risk_level_5 are numbered in name only; their values are whatever ids R
     * assigns, in no promised order.
     */
    public static final int risk_level_1 = R.string.risk_level_1;
    public static final int risk_level_2 = R.string.risk_level_2;
    public static final int risk_level_3 = R.string.risk_level_3;
    public static final int risk_level_4 = R.string.risk_level_4;
    public static final int risk_level_5 = R.string.risk_level_5;
    public static final int risk_level_not_matched = R.string.risk_level_not_matched;
    public static final int risk_level_unknown = R.string.risk_level_unknown;
    public static final int risk_not_evaluated = R.string.risk_not_evaluated;
    public static final int risk_re_evaluate = R.string.risk_re_evaluate;
    public static final int settingsPromptMessage = R.string.settingsPromptMessage;
    public static final int settingsPromptNegative = R.string.settingsPromptNegative;
    public static final int settingsPromptPositive = R.string.settingsPromptPositive;
    public static final int settingsPromptTitle = R.string.settingsPromptTitle;
    public static final int str_all_bourse_auth_success = R.string.str_all_bourse_auth_success;
    public static final int str_all_res_time_out_please_try_again_later = R.string.str_all_res_time_out_please_try_again_later;
    public static final int twoButtonDialogMessage = R.string.twoButtonDialogMessage;
    public static final int va_account_open_failed = R.string.va_account_open_failed;
    public static final int va_account_required = R.string.va_account_required;
    public static final int va_account_reviewing = R.string.va_account_reviewing;
    public static final int va_account_status_abnormal = R.string.va_account_status_abnormal;
    public static final int va_ip_not_supported = R.string.va_ip_not_supported;
    public static final int va_open_account_title = R.string.va_open_account_title;
    public static final int va_region_not_supported = R.string.va_region_not_supported;
    /**
     * Last entry; a new string id added here must also exist in R.string under the same name or
     * this class will not compile.
     */
    public static final int va_reopen = R.string.va_reopen;
}
