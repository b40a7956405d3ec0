/*
 * Keeps the signed-in user's account state in one process-wide instance and wraps the account,
 * login and invite-code HTTP calls as reactive chains. On construction it loads a
 * UserInfoCacheModel, rebuilding it from older keys in the "Account_Manager" preferences when none
 * is stored, and nearly every getter reads from that model. Network methods build a request, call
 * UserService, LoginService or PassService from ServiceHub, turn non-success responses into
 * ActionException or error Data, and write accepted results back into userInfoCache. Login and
 * openid binding first fetch the server time to sign the password, then load profile, broker
 * accounts and open-account info before saving the cache. A failure anywhere in those two flows
 * wipes local session state through clearSessionData.
 */
package com.zenbedex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;

import com.zenbedex.config.AppConfig;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.cache.SharedPrefs;
import com.zenbedex.common.utils.AccountUtils;
import com.zenbedex.common.utils.BitmapLoader;
import com.zenbedex.common.utils.HashUtils;
import com.zenbedex.common.utils.NumberUtils;
import com.zenbedex.common.push.PushManager;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.http.api.LoginService;
import com.zenbedex.http.api.PassService;
import com.zenbedex.http.api.UserService;
import com.zenbedex.http.action.ActionException;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.None;
import com.zenbedex.http.action.Receiver;
import com.zenbedex.http.base.SecurityHelper;
import com.zenbedex.http.helper.GsonHelper;
import com.zenbedex.http.helper.RxSchedulers;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.info.DeviceInfo;
import com.zenbedex.http.model.PASSRelationReq;
import com.zenbedex.http.model.PromptReq;
import com.zenbedex.http.model.UserBaseData;
import com.zenbedex.http.model.UserPrivateData;
import com.zenbedex.http.model.user.BindOpenIdReq;
import com.zenbedex.http.model.user.BindOpenidResp;
import com.zenbedex.http.model.user.BrokerAccountsResp;
import com.zenbedex.http.model.user.ChangeTradePasswordReq;
import com.zenbedex.http.model.user.CheckUserReq;
import com.zenbedex.http.model.user.CheckUserResp;
import com.zenbedex.http.model.user.ClientBriefInfoResp;
import com.zenbedex.http.model.user.CreateUserReq;
import com.zenbedex.http.model.user.CreateUserResp;
import com.zenbedex.http.model.user.CustomerInfoResp;
import com.zenbedex.http.model.user.EditUserBaseDataReq;
import com.zenbedex.http.model.user.ExtendLoginReq;
import com.zenbedex.http.model.user.LoginReq;
import com.zenbedex.http.model.user.LoginResp;
import com.zenbedex.http.model.user.MarginUpgradeStatusResp;
import com.zenbedex.http.model.user.ModifyPwdReq;
import com.zenbedex.http.model.user.OpenAcctInfoResp;
import com.zenbedex.http.model.user.QueryCodeReq;
import com.zenbedex.http.model.user.ReBindAccountReq;
import com.zenbedex.http.model.user.RegisterDeviceReq;
import com.zenbedex.http.model.user.ResetPasswordReq;
import com.zenbedex.http.model.user.ResetPasswordResp;
import com.zenbedex.http.model.user.SessionVerifyReq;
import com.zenbedex.http.model.user.TokenReq;
import com.zenbedex.http.model.user.UinReq;
import com.zenbedex.http.model.user.UserProfileResp;
import com.zenbedex.http.model.user.VerifyPwdReq;
import com.zenbedex.http.model.user.VerifyPwdResp;
import com.zenbedex.model.UserInfoCacheModel;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.util.StateUtils;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.ToastUtils;

import io.reactivex.aa;
import io.reactivex.q;
import io.reactivex.x;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached only through getInstance; the nested holder class creates the single instance the first
 * time it is touched.
 */
public class AccountManager {

    /**
     * Token from the last successful verifyTradePasswordPair call. It is held in memory only, not
     * in userInfoCache, and is returned by getTradePwdToken.
     */
    private String tradePwdToken;
    /**
     * Set by login only when a login attempt fails and the server response carries an email
     * address; read back through getLoginEmail.
     */
    private String loginEmail;

    /**
     * Preferences store holding the older account keys that are read during cache migration, plus
     * the per-client display names written by getClientDisplayName. clearSessionData wipes all of
     * it.
     */
    private final SharedPrefs accountCache = SharedPrefs.getInstance(AppUtils.getAppContext(), "Account_Manager", true);

    /**
     * Source for almost every getter below. clearSessionData replaces this object with a new one,
     * so callers should not keep a reference to it across a logout or a failed login.
     */
    private UserInfoCacheModel userInfoCache;

    /**
     * Runs once, when SingletonHolder is initialised, so cache loading and migration happen a
     * single time per process.
     */
    private AccountManager() {
        userInfoCache = loadUserInfoCache();
    }

    /**
     * Fills the migration model from the "user_base_data" object and the loose session keys. It
     * returns true only when "key_session" is non-empty; without a session it returns false so
     * loadUserCacheModel goes on to try the private-data layout.
     */
    private boolean loadBaseDataCache( UserCacheModel userCacheModel) {
        UserBaseData baseData = (UserBaseData) accountCache.getObject("user_base_data");
        if (baseData != null) {
            userCacheModel.nickname = baseData.nickName;
            userCacheModel.avatarUrl = baseData.imageUrl;
            userCacheModel.nasdaqPI = baseData.nasdaqPi;
            userCacheModel.openAcctStatus = baseData.openAcctStatus;
            userCacheModel.openAcctRegion = baseData.openAcctRegion;
            userCacheModel.hkStockLev = baseData.hkStockLev;
            userCacheModel.tradePwdStatus = baseData.tradePwdStatus;
            userCacheModel.rejectTimes = baseData.rejectTimes;
            userCacheModel.witnessWay = baseData.witnessWay;
        }
        // Profile fields above are copied whether or not a session exists; the login fields below
        // are copied only when one does.
        if ( ! TextUtils.isEmpty(accountCache.getString("key_session"))) {
            userCacheModel.loginName = accountCache.getString("key_login_name");
            // The id is stored as a long and cast to int; a missing key yields -1, the same value
            // UserCacheModel's constructor uses for "no login id".
            userCacheModel.loginId = (int) accountCache.getLong("key_login_id", -1L);
            userCacheModel.uin = NumberUtils.toInt(accountCache.getString("key_uin"));
            userCacheModel.loginSalt = accountCache.getString("key_salt");
            return true;
        }
        // Overrides any tradePwdStatus copied from base data when there is no session, so an
        // unsigned-in migration ends with -1, which needsTradePwdSetup excludes.
        userCacheModel.tradePwdStatus = -1;
        return false;
    }

    public static AccountManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Uploads the file and reduces the response to a Data whose entity is the uploaded file's oid.
     * A non-success response throws ActionException, which stops updateAvatar before any profile
     * edit is sent.
     */
    private q<Data<String>> uploadFile(File file) {
        return ServiceHub.ClientInfoApi.getFileService().upload(file).d(data -> {
            if ( ! data.isSuccess()) {
                throw new ActionException(data.code, data.error);
            }
            return new Data<>(data.code, null, data.entity.getOid());
        });
    }

    /**
     * 更新昵称和头像
     *
     * @param nickname nickname
     */
    private q<Data<String>> updateNicknameAndAvatar(String nickname, Bitmap newAvatarBmp, String oid) {
        // The oid is null when only the nickname changes; the request is built with it either way.
        EditUserBaseDataReq editUserBaseDataReq = EditUserBaseDataReq
                .newBuilder()
                .nickName(nickname)
                .avatarOid(oid)
                .build();
        return getUserService().editUserBaseData(getUinString(), editUserBaseDataReq).d(data -> {
            if ( ! data.isSuccess()) {
                RDLog.e("----update NickName and portrait failed----errorCode=" + data.code + "---error----" + data.error);
                throw new ActionException(data.code, data.error);
            }
            // A local copy of the avatar is written only when a new one was uploaded, saved at
            // quality 90 under a name hashed from the current uin.
            if (oid != null) {
                BitmapLoader.saveBitmap(AppUtils.getAppContext(), HashUtils.hash(getUinString()), newAvatarBmp, 90);
            }
            RDLog.i("update user avatar successfully");
            userInfoCache.setNicknameImageUrl(nickname);
            return new Data<>(data.code, null, null);
        });
    }

    /**
     * Keeps the code and error of any response but drops its entity, so refresh methods can expose
     * one result type regardless of what was fetched.
     */
    private <T> x<Data<None>> toNoneResult(x<Data<T>> observable) {
        return observable.c(data -> new Data<>(data.code, data.error, None.VOID));
    }

    /**
     * Shared wrapper for fetch calls. On a strict success the receiver, which may be null, gets
     * the entity before anything downstream sees it, so cache writes have finished by the time the
     * result arrives. Otherwise code and message are replaced by the strict variants and logged.
     * Errors raised by the request are handed to makeHttpErrorData and come out as error Data as
     * well, so callers check the Data instead of expecting a failed chain.
     */
    private <T> x<Data<T>> handleResult(String tag, x<Data<T>> observable, Receiver<T> receiver) {
        return observable
                .a((Data<T> dataResult) -> {
                    int code = dataResult.code;
                    String msg = dataResult.error;
                    if (dataResult.isStrictSuccess()) {
                        if (receiver != null) {
                            receiver.onReceive(dataResult.entity);
                        }
                    } else {
                        code = dataResult.getStrictCode();
                        msg = dataResult.getStrictMsg();
                        RDLog.e(tag + " has error, code = %s,msg = %s", code, msg);
                    }
                    // The entity is passed along even on a non-strict result, so callers must
                    // check the code before reading it.
                    return x.a(new Data<>(code, msg, dataResult.entity));
                })
                .d(ActionUtils::makeHttpErrorData);
    }

    @NonNull
    private UserService getUserService() {
        // Looked up from ServiceHub on every call rather than stored in a field.
        return ServiceHub.ClientInfoApi.getUserService();
    }

    @NonNull
    private LoginService getLoginService() {
        return ServiceHub.ClientInfoApi.getLoginService();
    }

    @NonNull
    private PassService getPassService() {
        return ServiceHub.ClientInfoApi.getPassService();
    }

    /**
     * Sends the push device token to the server together with language, uin and the action code;
     * registerPushDevice passes 1 and logout passes 2. The chain is subscribed here and its
     * outcome is only logged, so the caller never learns whether registration worked.
     */
    private void registerDevice(int action, String userId) {
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.getDeviceToken()
                .a((String deviceToken) -> {
                    RegisterDeviceReq registerDeviceReq = RegisterDeviceReq
                            .newBuilder()
                            .deviceToken(deviceToken)
                            .c_platform("2")
                            .productId("01")
                            .deviceId(Build.SERIAL)
                            .uin(userId)
                            .lang(appConfig.getLanguage())
                            .action(action)
                            .build();
                    // The device token comes from AppConfig first, so no registration is sent if
                    // that token cannot be obtained.
                    return getUserService().registerDevice(registerDeviceReq);
                })
                .b(io.reactivex.f.a.b())
                .a(data -> RDLog.i(" register device,result = " + data),
                        e -> RDLog.e("fail to register device,error = " + e.getLocalizedMessage()));
    }

    /**
     * Static convenience that checks the current client's HS account for the permission and shows
     * the given string resource as a toast when it is missing.
     */
    public static boolean checkPermission(long permission, int errorMessageRes) {
        boolean hasPermission = getInstance().hasPermissionForCurrent(permission);
        if ( ! hasPermission) {
            ToastUtils.show(errorMessageRes);
        }
        return hasPermission;
    }

    /**
     * Turns any non-positive cached login id, including the -1 default, into null, so fetchProfile
     * sends no login id instead of a placeholder.
     */
    private Integer getValidLoginId() {
        int loginId = userInfoCache.getLoginId();
        if (loginId > 0) {
            return loginId;
        } else {
            return null;
        }
    }

    /**
     * Raw cached value, which may be -1 or 0; resetPassword checks that it is positive before
     * using it.
     */
    private int getLoginId() {
        return userInfoCache.getLoginId();
    }

    /**
     * The private-data layout is accepted only when it carries a non-empty session. The login id
     * is not restored from it, so the model keeps its -1 default.
     */
    private boolean loadPrivateDataCache( UserCacheModel userCacheModel) {
        UserPrivateData privateData = (UserPrivateData) accountCache.getObject("user_private_data");
        if (privateData != null && ! TextUtils.isEmpty(privateData.loginSession)) {
            userCacheModel.loginName = privateData.account;
            userCacheModel.uin = NumberUtils.toInt(privateData.uin);
            userCacheModel.loginSalt = privateData.salt;
            userCacheModel.loginSession = privateData.loginSession;
            return true;
        }
        return false;
    }

    /**
     * True when the current client has an HS account and the trade password status is anything
     * other than 4, 5 or -1. For example, status 0 with a non-zero HS account id gives true, while
     * the -1 default gives false.
     */
    public boolean needsTradePwdSetup() {
        int tradePwdStatus = getTradePwdStatus();
        return hasHSAccount() && tradePwdStatus != 4 && tradePwdStatus != 5 && tradePwdStatus != -1;
    }

    /**
     * 仅弹出一次，提示可直接设置交易密码
     */
    public void showSetTradePwdHint(Activity activity) {
        // Shown at most once per preferences store: the flag in "company_pop" is written before
        // the dialog is built, so later calls return early even if this dialog is dismissed
        // straight away. It requires a login, a current client type of 3, 8 or 9, and trade
        // password status 5.
        if (isLoggedIn() && isCurrentClientEligible() && isTradePwdExempt()) {
            SharedPrefs popPrefs = SharedPrefs.getInstance(activity, "company_pop", true);
            if (popPrefs.getBoolean("has_hint_dialog_show", false)) {
                return;
            }
            popPrefs.putBoolean("has_hint_dialog_show", true);
            MessageDialog
                    .builder()
                    .title(activity.getString(R.string.gentle_hint))
                    .message(activity.getString(R.string.set_trade_password_directly))
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .positiveButton(activity.getString(R.string.sure), null)
                    .build(activity)
                    .show();
        }
    }

    /**
     * 弹窗提示进行交易密码的设置
     */
    public void showTradePwdSetPrompt(Activity activity) {
        // Nothing is shown to a logged-out user; the remaining checks read cached state only.
        if ( ! isLoggedIn()) {
            return;
        }
        int tradePwdStatus = getTradePwdStatus();
        // Only statuses 0 and 1 qualify, on top of the HS-account and status rules in
        // needsTradePwdSetup and the cache model's own needPrompt flag.
        boolean needPrompt = tradePwdStatus == 1 || tradePwdStatus == 0;
        if ( ! needsTradePwdSetup() || ! needPrompt || ! userInfoCache.needPrompt() || activity == null) {
            return;
        }
        // Client types 1 and 2 get a centred message with one text; every other type gets a
        // start-aligned message with a different text.
        boolean isConsistent = isCurrentClientTypeValid();
        int resId = isConsistent ? R.string.verify_trade_password_success : R.string.same_trade_password_personal;
        int startFlag = isConsistent ? Gravity.CENTER : Gravity.START;
        MessageDialog messageDialog = MessageDialog
                .builder()
                .title(activity.getString(R.string.gentle_hint))
                .message(activity.getString(resId))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveButton(activity.getString(R.string.sure), null)
                .build(activity);
        messageDialog.setMessageGravity(startFlag);
        messageDialog.show();
        // After the dialog is shown, the prompted client ids are reported to the server; that call
        // runs on its own and does not wait for the dialog to close.
        promptTradePwdConsistency();
    }

    public boolean isTradePwdExempt() {
        // Checks for status 5, the same value that showSetTradePwdHint requires and that
        // isOpenAcctNeedingPrompt rules out.
        return getTradePwdStatus() == 5;
    }

    private static class SingletonHolder {
        /**
         * The JVM initialises this holder on first access, which makes instance creation lazy and
         * thread-safe without explicit locking.
         */
        private static final AccountManager instance = new AccountManager();
    }

    //################################################################
    //
    //    Cache Models
    //
    //################################################################
    private static final class UserCacheModel implements Serializable {
        /**
         * Serves only as a migration source: it is deserialised from "key_cache_account_model" or
         * filled from loose keys, then written to JSON and read back as UserInfoCacheModel. Values
         * carry over only where that JSON can be read as UserInfoCacheModel, and the UID has to
         * stay 100L for stored objects to deserialise.
         */
        private static final long serialVersionUID = 100L;

        String loginName;
        int uin;
        int loginType;
        String loginSalt;
        /**
         * 缓存字段
         */
        String avatarUrl;
        String nickname;
        int tradePwdStatus;
        /**
         * 用户信息字段
         */
        int openAcctStatus;
        int nasdaqPI;
        int openAcctRegion;
        int customerId;
        int hkStockLev;
        int witnessWay;
        int rejectTimes;

        String inviteCode;

        ArrayList<ClientCacheModel> clientList;

        /**
         * 用户登录信息
         */
        String loginSession;
        int loginId;

        /**
         * The -1 defaults mark "no login id" and "unknown trade password status", and the list
         * starts empty rather than null, so the JSON round trip yields an empty client list.
         */
        UserCacheModel() {
            loginId = -1;
            tradePwdStatus = -1;
            clientList = new ArrayList<>();
        }
    }

    private static final class ClientCacheModel implements Serializable {
        /**
         * Nested inside UserCacheModel's client list, so it must remain serialisable with the same
         * UID for stored data to load.
         */
        private static final long serialVersionUID = 100L;
        int clientId;
        int type;
        int status;
        String roleType;
        String name;
        String description;
        ArrayList<AccountCacheModel> accountList;

        ClientCacheModel() {
            accountList = new ArrayList<>();
        }
    }

    private static final class AccountCacheModel implements Serializable {
        /**
         * Same UID rule as the other cache models; each account starts with an empty HS account
         * model instead of null.
         */
        private static final long serialVersionUID = 100L;

        int acctId;
        int acctType;
        int status;
        int bizType;
        int bizNumber;
        long permissions;
        HSAccountCacheModel hsAcctModel;

        AccountCacheModel() {
            hsAcctModel = new HSAccountCacheModel();
        }
    }

    private static final class HSAccountCacheModel implements Serializable {
        String hsClientId;
        String brokerAccount;
        String fundAcctType;
        String fundAcct;
        String hkSecAcct;
        String shSecAcct;
        String nbSecAcct;
        String usSecAcct;
        String icpAcct;
    }

    /**
     * 判断当前用户是否为margin用户的条件:
     * 当前账户类型是HS margin次账户，并且获取到次账户编号
     */
    public boolean isMarginAccount() {
        // Requires both a fund account type of "Margin", compared case-insensitively, and a
        // non-empty cash sub-account for the current client's HS account.
        return isMarginFundType() && ! TextUtils.isEmpty(getCurrentCashSubAccount());
    }

    public long getCashSubAccountNumber() {
        // Converts the cached sub-account string with NumberUtils; used by getTradeAccountNumber
        // once a margin upgrade is approved.
        return NumberUtils.toLong(getCurrentCashSubAccount());
    }

    public long getTradeAccountNumber() {
        long tradeAccount;
        // Picks the account number from the margin upgrade status: a status of 1950 uses the cash
        // sub-account, while 1899 or 2000 falls back to the HS fund account id.
        if (isMarginUpgradeApproved()) {
            tradeAccount = getCashSubAccountNumber();
        } else {
            tradeAccount = NumberUtils.toLong(getCurrentFundAcctId());
        }
        return tradeAccount;
    }

    private int getMarginUpgradeStatus() {
        return userInfoCache.getMarginUpgradeStatus();
    }

    private x<Data<CustomerInfoResp>> fetchCustomerInfo() {
        // On success the customer info is written into the cache before the result is emitted;
        // many flows below go through here to get the customer id and salts.
        x<Data<CustomerInfoResp>> dataObservable = handleResult("getCustomerInfo", getUserService().getCustomerInfo(getUin2()), resp -> {
            RDLog.i("get customer info successfully");
            userInfoCache.setCustomerInfo(resp);
        });
        return dataObservable;
    }

    private x<Data<UserProfileResp>> fetchProfile() {
        // Sends the uin and, when positive, the cached login id; login sets that id before this
        // fetch runs.
        return handleResult("getProfile", getUserService().getProfile(getUin2(), getValidLoginId()), resp -> {
            RDLog.i("get user profile successfully");
            userInfoCache.setUserProfile(resp);
        });
    }

    private x<Data<OpenAcctInfoResp>> fetchOpenAccountInfo() {
        // Stores the open-account info, which getOpenAcctStatus and the flows that depend on it
        // read afterwards.
        x<Data<OpenAcctInfoResp>> dataObservable = handleResult("getOpenAccountInfo", getUserService().getOpenAccountInfo(getUin2()), resp -> {
            userInfoCache.setUserOpenAccountInfo(resp);
        });
        return dataObservable;
    }

    /**
     * 更新broker account list
     */
    private x<Data<BrokerAccountsResp>> fetchBrokerAccounts() {
        // Replaces the cached client and account lists, which drive the current client id, HS
        // account lookups and the un-prompted client id list.
        return handleResult("getBrokerAccounts", getUserService().getBrokerAccounts(getUin2()), resp -> {
            RDLog.i("get broker accounts info successfully,size = %s", resp.getClients().size());
            userInfoCache.setUserAccounts(resp);
        });
    }

    private x<Data<MarginUpgradeStatusResp>> fetchMarginUpgradeStatus() {
        // Asks about the current client with apply type 1; the receiver reads only the first entry
        // of the returned list.
        int clientId = getCurrentClientId();
        int uin = getUin2();
        int applyType = 1;
        x<Data<MarginUpgradeStatusResp>> observable = handleResult("getMarginUpgradeStatus", getUserService().getMarginUpgradeStatus(uin, clientId, applyType), resp -> {
            // A null or empty list leaves the cached status unchanged rather than clearing it.
            if (resp.applyInfoList == null) {
                return;
            }
            if (resp.applyInfoList.isEmpty()) {
                return;
            }

            MarginUpgradeStatusResp.ApplyInfo applyInfo = resp.applyInfoList.get(0);
            RDLog.i("margin apply info status = %s", applyInfo.status);
            setMarginUpgradeStatus(applyInfo.status);
        });
        return observable;
    }

    /**
     * Negative values are logged and ignored, so a stale valid status is never replaced by a
     * negative one.
     */
    public void setMarginUpgradeStatus( int status) {
        if (status < 0) {
            RDLog.w("忽略无效的margin升级状态，status =%s", status);
            return;
        }
        userInfoCache.setMarginUpgradeStatus(status);
    }

    public x<Integer> queryMarginUpgradeStatus() {
        // Emits the cached status once the request finishes, whatever its outcome, so a failed
        // request yields the previously cached value.
        return fetchMarginUpgradeStatus().c(data -> getMarginUpgradeStatus());
    }

    /**
     * 获取当前client的brief信息
     */
    private x<Data<ClientBriefInfoResp>> fetchClientBriefInfo() {
        // Passes no receiver, so nothing is cached here; callers read the brief info from the
        // returned Data.
        int clientId = getCurrentClientId();
        int uin = getUin2();
        return handleResult("getClientInfoBrief", getUserService().getClientInfoBrief(uin, clientId), null);
    }

    public x<Boolean> fetchAllowAdFlag() {
        // Any failure defaults to true. On success an allowAD value of 0 gives false, and any
        // other value gives true.
        return fetchClientBriefInfo()
                .c(data -> {
                    if (data.isStrictSuccess()) {
                        return data.entity.getAllowAD() != 0;
                    } else {
                        return true;
                    }
                })
                .a(io.reactivex.a.b.a.a());
    }

    /**
     * Prefers a stored UserInfoCacheModel and otherwise rebuilds one from the older preference
     * keys, falling back to an empty model. The result is saved to disk in every case, so later
     * starts read it directly instead of migrating again.
     */
    private UserInfoCacheModel loadUserInfoCache() {
        UserInfoCacheModel cacheModel = null;
        cacheModel = UserInfoCacheModel.getUserInfoCacheModel();
        if (cacheModel == null) {
            RDLog.i("尝试读取旧版用户缓存信息");
        } else {
            RDLog.i("用户缓存信息读取成功");
        }

        // loadUserCacheModel never returns null, so conversion is always attempted; the null check
        // below covers JSON that cannot be read as the new model.
        if (null == cacheModel) {
            UserCacheModel userCacheModel = loadUserCacheModel();
            String userCacheJSON = GsonHelper.toJson(userCacheModel);
            cacheModel = GsonHelper.fromJson(userCacheJSON, UserInfoCacheModel.class);
            if (cacheModel == null) {
                RDLog.i("没有旧版用户缓存信息");
                cacheModel = new UserInfoCacheModel();
            }
        }
        cacheModel.saveToDisk();
        return cacheModel;
    }

    /**
     * Tries the serialised model first, then the base-data keys, then the private-data object, and
     * logs which one was found. Afterwards the three older keys are removed regardless of the
     * outcome, so this migration does not repeat.
     */
    private UserCacheModel loadUserCacheModel() {
        UserCacheModel userCacheModel = (UserCacheModel) accountCache.getSerializable("key_cache_account_model");
        String message = null;
        if (userCacheModel == null) {
            userCacheModel = new UserCacheModel();
            if (loadBaseDataCache(userCacheModel)) {
                message = "成功读取2.3.1的用户缓存信息,";
            } else if (loadPrivateDataCache(userCacheModel)) {
                message = "成功读取2.0.0的用户缓存信息";
            } else {
                message = "没有旧版用户缓存信息";
            }
        } else {
            message = "成功读取2.4.1的用户缓存信息";
        }
        RDLog.i(message);
        RDLog.i("清除所有旧版2.0.0、2.3.1、2.4.1的用户信息缓存");
        accountCache.remove("key_cache_account_model");
        accountCache.remove("user_private_data");
        accountCache.remove("user_base_data");
        accountCache.apply();
        return userCacheModel;
    }

    /**
     * Resets local state for logout and failed logins: wipes all preferences in accountCache,
     * including cached client names, clears portfolio data and SecurityHelper state, and saves a
     * fresh cache model.
     */
    private void clearSessionData() {
        accountCache.clear();
        accountCache.apply();
        PortfolioManager.getInstance().clear();
        SecurityHelper.clear();

        // The login name must be read before userInfoCache is replaced; the new model keeps only
        // that name so it survives logout.
        String loginName = getLoginName();
        userInfoCache = new UserInfoCacheModel();
        userInfoCache.setLoginName(loginName);
        userInfoCache.saveToDisk();
    }

    /**
     * 使用密码直接尝试登录
     *
     * @param uin      uin
     * @param salt     salt
     * @param password password
     * @param loginid  loginid
     */
    public x<Data<None>> loginWithPassword(String uin, String salt, String password, String loginid) {
        // Password-only login: empty verification fields, no verification flag and a null login
        // type.
        return login(uin, salt, password, loginid, "", "", false, null);
    }

    public boolean isWitnessRequired() {
        // Any witness way other than 4 counts as required, including the default value of a
        // freshly reset cache.
        return userInfoCache.getWitnessWay() != 4;
    }

    /**
     * Full login flow. The server time is fetched first because the auth string is signed with
     * encryptWithTime from uin, salt, password and that time. After a successful login the salt,
     * uin and session are cached and all account info is loaded. Then push is refreshed, the
     * portfolio is loaded, the device is registered and the cache is saved. Any error along the
     * way clears the session and comes back as error Data instead of a failed chain.
     */
    public x<Data<None>> login(String uin, String salt, String password, String loginid, String verification, String verificationType, boolean isNeedVerify, String loginType) {
        return fetchServerTime().a((Data<Long> passResp) -> {
            if ( ! passResp.isSuccess()) {
                throw new ActionException(passResp.code, passResp.error);
            }

            String auth = SecurityHelper.encryptWithTime(uin, salt, password, passResp.entity);
            LoginReq loginReq = new LoginReq(uin, auth, loginid);
            loginReq.setLoginType(loginType);
            loginReq.setVerification(verification, verificationType);
            loginReq.setIsNeedVerify(isNeedVerify);
            // Cached before the request is sent so that fetchProfile, called by
            // fetchAccountInfoAll, can send it through getValidLoginId; a failure later resets it
            // through clearSessionData.
            userInfoCache.setLoginId(NumberUtils.toInt(loginid));
            return getLoginService().login(loginReq);
        }).a((Data<LoginResp> loginResp) -> {
            if (loginResp.isSuccess()) {
                Analytics.setUser(uin);
                userInfoCache.setLoginSalt(salt);
                userInfoCache.setUinSession(NumberUtils.toInt(uin), loginResp.entity.session);
                // The login counts as done only once the follow-up account fetch succeeds; if that
                // fetch fails, the error path below logs the user out locally.
                return fetchAccountInfoAll();
            }
            RDLog.e("----login failed----errorCode=" + loginResp.code + "---error----" + loginResp.error);
            // The email is kept only from a failed response that carries one.
            if (loginResp.entity != null && ! TextUtils.isEmpty(loginResp.entity.email)) {
                loginEmail = loginResp.entity.email;
            }
            throw new ActionException(loginResp.code, loginResp.error);
        }).c(userResp -> {
            if ( ! userResp.isSuccess()) {
                throw new ActionException(userResp.code, userResp.error);
            }
            PushManager.getInstance().refresh();
            PortfolioManager.getInstance().load().subscribe(RxSchedulers.emptyObserver());
            //注册设备token
            registerPushDevice();
            // Saved only after every cache field for the new session has been set, so a
            // half-finished login is never written to disk.
            userInfoCache.saveToDisk();
            AppUtils.onEvent("login_event");
            return userResp;
        }).d(e -> {
            // Runs for any error thrown earlier in the chain, including an account-info failure
            // after the server accepted the login.
            clearSessionData();
            return ActionUtils.makeHttpErrorData(e);
        });
    }

    /**
     * @param username         the account name for register
     * @param password         the password for login
     * @param verificationCode the verification code
     * @param verificationType the verification type!
     * @param isNeedVerify     the verification flag
     */
    public x<Data<None>> checkAndLogin(String username, String password, String verificationCode, String verificationType, boolean isNeedVerify) {
        // Resolves the uin, salt and login id from the account name before logging in;
        // checkUserInfo also rejects email accounts that are not active.
        return checkUserInfo(username, null)
                .a((Data<CheckUserResp> checkUserResp) -> {
                    if ( ! checkUserResp.isSuccess()) {
                        RDLog.e("----checkUser failed----errorCode=" + checkUserResp.code + "---error----" + checkUserResp.error);
                        throw new ActionException(checkUserResp.code, checkUserResp.error);
                    }
                    CheckUserResp data = checkUserResp.entity;
                    // The login type is "yyid" only for names AccountUtils recognises as such;
                    // otherwise it stays null.
                    String loginType = AccountUtils.isYyid(username) ? "yyid" : null;
                    return login(data.getUin(), data.getSalt(), password, data.getLoginid(), verificationCode, verificationType, isNeedVerify, loginType);
                })
                .d(ActionUtils::makeHttpErrorData);
    }

    /**
     * Fetches profile, broker accounts and open-account info together; each writes its part of the
     * cache as it arrives through handleResult. Because handleResult emits error Data instead of
     * failing, the combiner uses throwIfError to turn any failed part into a failure of the whole.
     */
    public x<Data<None>> fetchAccountInfoAll() {
        return q.a(
                fetchProfile().e(),
                fetchBrokerAccounts().e(),
                fetchOpenAccountInfo().e(),
                ( userProfileResp,  brokerAccountsResp,  openAcctInfoResp) -> {
                    ActionUtils.throwIfError(userProfileResp);
                    ActionUtils.throwIfError(brokerAccountsResp);
                    ActionUtils.throwIfError(openAcctInfoResp);
                    return new Data<>(None.VOID);
                })
                .a((Data<None> maybeStatusResult) -> {
                    // Reads the freshly cached values: with no trade password setup needed and an
                    // open-account status of 1500 the customer fetch is skipped, while a status of
                    // 1910 triggers it.
                    if ( ! needsTradePwdSetup() && getOpenAcctStatus() < 1900) {
                        return q.a(maybeStatusResult);
                    } else {
                        return toNoneResult(fetchCustomerInfo()).e();
                    }
                }).e()
                .a(RxSchedulers.applySingle());
    }

    /**
     * Same combine-and-throw pattern as fetchAccountInfoAll, without the profile and with customer
     * info always included; thrown errors come out as error Data.
     */
    public q<Data<None>> refreshAccountInfo() {
        return q.a(
                fetchOpenAccountInfo().e(),
                fetchBrokerAccounts().e(),
                fetchCustomerInfo().e(),
                (openAcctInfoResp, brokerAccountsResp, customerInfoResp) -> {
                    ActionUtils.throwIfError(openAcctInfoResp);
                    ActionUtils.throwIfError(brokerAccountsResp);
                    ActionUtils.throwIfError(customerInfoResp);
                    return new Data<>(None.VOID);
                })
                .f(ActionUtils::makeHttpErrorData);
    }

    /**
     * 发送验证码
     *
     * @param username         the account name
     * @param verificationType 验证码类型
     * @param usage            验证码用途
     */
    public x<Data<String>> queryVerificationCode(String username, int verificationType, int usage) {
        // The register type is derived from the username itself; the usage argument is sent in the
        // retry field.
        int accountType = AccountUtils.getRegisterType(username);
        QueryCodeReq codeReq = QueryCodeReq
                .newBuilder()
                .registerName(username)
                .registerType(accountType)
                .retry(usage)
                .verificationType(verificationType)
                .build();
        // The response is reduced to its code and error; no code value is returned to the caller.
        return getUserService()
                .queryCode(codeReq)
                .c(userResp -> new Data<>(userResp.code, userResp.error, null))
                .a(RxSchedulers.applySingle());
    }

    /**
     * 注册
     */
    public x<Data<None>> createUser(String username, String pwd, String verifyCode, String openid, String openidToken, String openidType) {
        // Registers with type 1 for email addresses and 0 otherwise, then logs the new user in. On
        // code 6029 it falls through to checkAndLogin with the same name and password; any other
        // failure throws.
        int type = AccountUtils.isEmail(username) ? 1 : 0;
        CreateUserReq createUserReq = CreateUserReq.newBuilder()
                .registerName(username)
                .openid(openid)
                .accessToken(openidToken)
                .openidType(openidType)
                .pwd(pwd)
                .verificationCode(verifyCode)
                .aver(1)
                .type(type)
                .build();
        return getUserService().createUser(createUserReq).a((Data<CreateUserResp> userResp) -> {
            if (userResp.isSuccess()) {
                AppUtils.onEvent("create_event");
                CreateUserResp userCreate = userResp.entity;
                // For openid registrations the openid itself is passed as the login password, as
                // bindOpenId also does; otherwise the chosen password is used.
                return loginWithPassword(userCreate.getUin(), userCreate.getSalt(), TextUtils.isEmpty(openid) ? pwd : openid, userCreate.getLoginid());
            }
            // 6029：用户已存在，直接走登录
            if (userResp.code != 6029) {
                throw new ActionException(userResp.code, userResp.error);
            }
            return checkAndLogin(username, pwd, "", "", false);
        }).a(RxSchedulers.applySingle());
    }

    public x<Data<VerifyPwdResp>> verifyTradePassword(String tradePassword) {
        // The auth string is built inside the chain, so it uses the uin and login salt cached at
        // the moment of subscription. Verification type 1 is sent here, unlike
        // verifyTradePasswordPair, which signs with the customer id and trade salt and sends type
        // 2.
        return x.a((aa<VerifyPwdReq>) emitter -> {
            String auth = SecurityHelper.encrypt(String.valueOf(getUin2()), userInfoCache.getLoginSalt(), tradePassword).toUpperCase();
            emitter.onSuccess(new VerifyPwdReq(1, auth));
        }).a((VerifyPwdReq verifyReq) -> getUserService().verifyPassword(getUin2(), verifyReq)).a(RxSchedulers.applySingle());
    }

    public x<Data<None>> activateAccountOpen(String loginPwd, String tradePwd) {
        // Fetches customer and open-account info in parallel because the auth needs the customer
        // id from one and the activation salt from the other; throwIfError stops the chain if
        // either is missing.
        return q.a(
                fetchCustomerInfo().e(),
                fetchOpenAccountInfo().e(),
                (customerResp, openAcctResp) -> {
                    ActionUtils.throwIfError(customerResp);
                    ActionUtils.throwIfError(openAcctResp);
                    String auth = SecurityHelper.encrypt(String.valueOf(customerResp.entity.customer.customerId), openAcctResp.entity.activeSalt, loginPwd);
                    //upper the auth string
                    return new ChangeTradePasswordReq(auth.toUpperCase(), tradePwd, 1);
                })
                .a((ChangeTradePasswordReq changeTradePasswordReq) -> getUserService().changeTradePassword(getUin2(), changeTradePasswordReq))
                .d(changeTradePwdResp -> {
                    if (changeTradePwdResp.isSuccess()) {
                        // Status 1 is cached only on success; the result Data carries the server's
                        // code and error either way.
                        userInfoCache.setTradePwdStatus(1);
                    }
                    RDLog.i("change trade password successfully");
                    return new Data<>(changeTradePwdResp.code, changeTradePwdResp.error, None.VOID);
                })
                .f(e -> {
                    RDLog.e("activateAccountOpen has error %s", e);
                    return ActionUtils.makeHttpErrorData(e);
                })
                .e();
    }

    /**
     * Unlike checkUserInfo, this passes the caller's type and name unchanged and applies no
     * active-account check.
     */
    public x<Data<CheckUserResp>> checkUser(String registerType, String accountName, String appid) {
        CheckUserReq checkUserReq = CheckUserReq.newBuilder().type(registerType).aver(1).value(accountName).appid(appid).build();
        return getUserService()
                .checkUser(checkUserReq)
                .d(ActionUtils::makeHttpErrorData);
    }

    public q<Data<Pair<Integer, String>>> fetchCustomerPair() {
        // Reduces customer info to the customer id and trade salt. A success without a customer
        // object becomes error code 74665, so callers can rely on throwIfError instead of checking
        // for null.
        return fetchCustomerInfo().e().d(customerInfoResp -> {
            if (customerInfoResp.isSuccess()) {
                if (customerInfoResp.entity.customer != null) {
                    Integer customerId = customerInfoResp.entity.customer.customerId;
                    String tradeSalt = customerInfoResp.entity.customer.tradeSalt;
                    return new Data<>(Pair.create(customerId, tradeSalt));
                }
                return new Data<>(74665, "customer info is null");
            }
            return new Data<>(customerInfoResp.code, customerInfoResp.error);
        }).f(ActionUtils::makeHttpErrorData);
    }

    /**
     * Signs the old password with the customer id and trade salt, uppercases the result and sends
     * the new password with type 1.
     */
    public x<Data<None>> changeTradePassword(String oldPwd, String newPwd) {
        return fetchCustomerPair()
                .a((Data<Pair<Integer, String>> pairData) -> {
                    ActionUtils.throwIfError(pairData);
                    String auth = SecurityHelper.encrypt(String.valueOf(pairData.entity.first), pairData.entity.second, oldPwd);
                    //------- upper the auth string
                    ChangeTradePasswordReq changeTradePasswordReq = new ChangeTradePasswordReq(auth.toUpperCase(), newPwd, 1);
                    return getUserService().changeTradePassword(getUin2(), changeTradePasswordReq).d(changeResp -> {
                        if (changeResp.isSuccess()) {
                            // A success without an entity is still reported as success but leaves
                            // the cached trade password status unchanged.
                            if (changeResp.hasEntity()) {
                                //modify trade password successfully, just set the trade password status to be 1
                                userInfoCache.setTradePwdStatus(1);
                            }
                            RDLog.i("change trade password successfully");
                            return new Data<>(changeResp.code, changeResp.error, None.VOID);
                        }
                        return new Data<>(changeResp.code, changeResp.error);
                    });
                })
                .f(e -> {
                    RDLog.e("changeTradePassword has error %s", e);
                    return ActionUtils.makeHttpErrorData(e);
                })
                .e();
    }

    /**
     * 保存修改的password
     *
     * @param loginPwd the new password
     */
    public q<Data<String>> modifyPassword(String verifyPwdToken, String loginPwd, int forType) {
        ModifyPwdReq modifyPwdReq = ModifyPwdReq.newBuilder()
                .token(verifyPwdToken)
                .password(loginPwd)
                .type(forType)
                .aver(1)
                .build();
        // A failure throws ActionException. With forType 1 the cached login salt is replaced from
        // the response, which later verifyTradePassword calls use; other types leave it unchanged.
        return getUserService().modifyPassword(getUin2(), modifyPwdReq).d(modifyPwdResp -> {
            if ( ! modifyPwdResp.isSuccess()) {
                throw new ActionException(modifyPwdResp.code, modifyPwdResp.error);
            }
            if (forType == 1) {
                userInfoCache.setLoginSalt(modifyPwdResp.entity.getSalt());
            }
            RDLog.i("modify password successfully, type=%s,ver = %s", forType, modifyPwdResp.entity.getAver());
            AppUtils.onEvent("successModifyPwd");
            return new Data<>(modifyPwdResp.code, null, null);
        });
    }

    public q<Data<String>> rebindAccount(int registerType, String registerName, String verificationCode) {
        ReBindAccountReq reBindAccountReq = ReBindAccountReq.newBuilder()
                .newRegisterType(registerType)
                .newRegisterName(registerName)
                .verificationCode(verificationCode)
                .build();
        // The new register name is written to the cache only after the server accepts the rebind.
        return getUserService().reBindAccount(getUin2(), reBindAccountReq).d(rebindResp -> {
            if ( ! rebindResp.isSuccess()) {
                throw new ActionException(rebindResp.code, rebindResp.error);
            }
            userInfoCache.setRegisterName(registerName);
            AppUtils.onEvent("successModifyAccount");
            return rebindResp;
        });
    }

    /**
     * @param account uin or account
     */
    public x<Data<CheckUserResp>> checkUserInfo(String account, String openidType) {
        // Type detection checks email, then mobile, then yyid; a name matching none is sent with a
        // null type. The value is normalised before sending.
        String accountType = null;
        if (AccountUtils.isEmail(account)) {
            accountType = "email";
        } else if (AccountUtils.isMobile(account)) {
            accountType = "mobile";
        } else if (AccountUtils.isYyid(account)) {
            accountType = "yyid";
        }

        CheckUserReq userReq = CheckUserReq.newBuilder()
                .type(accountType)
                .openidType(openidType)
                .aver(1)
                .value(AccountUtils.normalize(account))
                .build();

        return getUserService().checkUser(userReq)
                .c(checkUserResp -> {
                    // Only successful responses are inspected: an email account that is not active
                    // becomes ActionException code -2147482648, while other failures pass through
                    // unchanged.
                    if (checkUserResp.isSuccess()) {
                        CheckUserResp result = checkUserResp.entity;
                        if (AccountUtils.isEmail(account) && ! result.isActive()) {
                            throw new ActionException(-2147482648, "user is not active");
                        }
                    }
                    return checkUserResp;
                })
                .d(ActionUtils::makeHttpErrorData);
    }

    /**
     * 进行oauth授权认证
     */
    public x<Data<None>> bindOpenId(String uin, String salt, String verifyPwd, String openid, String openidToken, String openidType) {
        // Follows the same time-signed pattern as login, signing the verify password with the
        // given salt. A successful binding logs in with the openid as password, and any error
        // clears the session.
        return fetchServerTime()
                .a((Data<Long> passResp) -> {
                    if ( ! passResp.isSuccess()) {
                        throw new ActionException(passResp.code, passResp.error);
                    }
                    String auth = SecurityHelper.encryptWithTime(uin, salt, verifyPwd, passResp.entity);
                    BindOpenIdReq bindOpenIdReq = BindOpenIdReq.newBuilder()
                            .uin(uin)
                            .auth(auth)
                            .openid(openid)
                            .accessToken(openidToken)
                            .openidType(openidType)
                            .build();
                    return getUserService().bindOpenId(bindOpenIdReq);
                }).a((Data<BindOpenidResp> bindOpenResp) -> {
                    if ( ! bindOpenResp.isSuccess()) {
                        throw new ActionException(bindOpenResp.code, bindOpenResp.error);
                    }
                    BindOpenidResp bindResp = bindOpenResp.entity;
                    return loginWithPassword(bindResp.getUin(), bindResp.getSalt(), openid, bindResp.getLoginid());
                })
                .d(e -> {
                    clearSessionData();
                    return ActionUtils.makeHttpErrorData(e);
                });
    }

    /**
     * 注销
     */
    public void logout() {
        // The uin and session are captured before clearSessionData empties the cache, because the
        // device unregistration and the logout request both need them. Local state is cleared
        // without waiting for the server, and the logout result is only logged.
        String uin = getUinString();
        SessionVerifyReq sessionVerifyReq = new SessionVerifyReq(uin, getLoginSession());
        registerDevice(2, uin);
        clearSessionData();
        PushManager.getInstance().refresh();
        AppUtils.onEvent("logout_event");
        getLoginService()
                .logout(sessionVerifyReq)
                .a(logoutResult -> RDLog.i("logout successfully -> result = %s", logoutResult),
                        throwable -> RDLog.e("logout failed -> error = " + throwable));
    }

    /**
     * 保存修改的用户信息
     */
    public q<Data<String>> updateAvatar(String nickname, Bitmap avatarBmp) {
        // Without a bitmap only the nickname is updated. Otherwise the bitmap is written at
        // quality 100 to a fixed file name in the app's files directory, uploaded, and the
        // returned oid is passed on with the nickname.
        if (avatarBmp == null) {
            return updateNicknameAndAvatar(nickname, null, null);
        }
        Context context = AppUtils.getAppContext();
        BitmapLoader.saveBitmap(context, "com.example.app", avatarBmp, 100);
        q<Data<String>> uploadQ = uploadFile(new File(context.getFilesDir(), "com.example.app"));
        return uploadQ.a((Data<String> bmpResult) -> updateNicknameAndAvatar(nickname, avatarBmp, bmpResult.entity));
    }

    public q<Data<String>> getResetToken(String resetType, String loginName, String verificationType, String verificationCode) {
        TokenReq tokenReq = new TokenReq(resetType, verificationType, verificationCode);
        // The token is taken from the entity only when the code is exactly 0; otherwise the entity
        // is null and the code and error are passed through.
        return getUserService().getResetToken(loginName, tokenReq).d(tokenResp -> {
            if (tokenResp.isSuccess()) {
                RDLog.i("get reset token successfully");
            }
            return new Data<>(tokenResp.code, tokenResp.error, tokenResp.code == 0 ? tokenResp.entity.getToken() : null);
        });
    }

    /**
     * After a successful reset the flow picks one of three follow-ups using the salt from the
     * response. A non-empty oauthId goes to bindOpenId. Otherwise a non-empty accessToken with a
     * positive cached login id logs in using the accessToken as password. Failing both, it logs in
     * with the new password and no login id.
     */
    public x<Data<None>> resetPassword(String resetToken, String uin, String newPwd, String accessToken, String oauthId, String openidType) {
        ResetPasswordReq resetPasswordReq = new ResetPasswordReq(resetToken, newPwd, 1);
        return getUserService().resetPassword(uin, resetPasswordReq).a((Data<ResetPasswordResp> resetResult) -> {
            if ( ! resetResult.isSuccess()) {
                RDLog.e("----reset pwd failed----errorCode=" + resetResult.code + "---error----" + resetResult.error);
                throw new ActionException(resetResult.code, resetResult.error);
            }
            RDLog.i("reset password success");
            String salt = resetResult.entity.getSalt();
            if ( ! TextUtils.isEmpty(oauthId)) {
                return bindOpenId(uin, salt, newPwd, accessToken, oauthId, openidType);
            } else if ( ! TextUtils.isEmpty(accessToken) && getLoginId() > 0) {
                return loginWithPassword(uin, salt, accessToken, String.valueOf(getLoginId()));
            } else {
                return loginWithPassword(uin, salt, newPwd, null);
            }
        }).d(ActionUtils::makeHttpErrorData);
    }

    /**
     * Signs the trade password with the customer id and trade salt and verifies it as type 2. On
     * success the returned token is kept in tradePwdToken. Code 4076 sets the cached status to 2,
     * and a failure with an entity throws ActionException with the entity's error-times value as
     * message.
     */
    public x<Data<VerifyPwdResp>> verifyTradePasswordPair(String tradePassword) {
        return fetchCustomerPair()
                .d(customerInfoResp -> {
                    ActionUtils.throwIfError(customerInfoResp);
                    String auth = SecurityHelper.encrypt(String.valueOf(customerInfoResp.entity.first), customerInfoResp.entity.second, tradePassword);
                    //------- upper the auth string
                    VerifyPwdReq verifyPwdReq = new VerifyPwdReq(2, auth.toUpperCase());
                    return verifyPwdReq;
                })
                .a((VerifyPwdReq verifyPwdReq) -> getUserService().verifyPassword(getUin2(), verifyPwdReq).e())
                .d(verifyPwdResp -> {
                    if (verifyPwdResp.isSuccess()) {
                        tradePwdToken = verifyPwdResp.entity.getToken();
                        return verifyPwdResp;
                    }
                    if (4076 == verifyPwdResp.code) {
                        userInfoCache.setTradePwdStatus(2);
                    }
                    if ( ! verifyPwdResp.hasEntity()) {
                        throw new ActionException(verifyPwdResp.code, verifyPwdResp.error);
                    }
                    throw new ActionException(verifyPwdResp.code, verifyPwdResp.entity.getErrorTimes());
                })
                .a(RxSchedulers.applyObservable())
                .e();
    }

    public x<String> getSignedAuthToken(String tradePwdPlain) {
        // Fetches the server time and customer together; throwIfError fails the result if either
        // failed. Otherwise it emits the signWithTime string built from customer id, trade salt,
        // the plain password and that time.
        return x.a(fetchServerTime(), fetchCustomer(), (serverTimeResult, customerResult) -> {
            ActionUtils.throwIfError(serverTimeResult);
            ActionUtils.throwIfError(customerResult);
            String customerIdString = String.valueOf(customerResult.entity.customerId);
            String salt = customerResult.entity.tradeSalt;
            String auth = SecurityHelper.signWithTime(customerIdString, salt, tradePwdPlain, serverTimeResult.entity);
            return auth;
        });
    }

    public x<Data<CustomerInfoResp.Customer>> fetchCustomer() {
        // Like fetchCustomerPair but emits the whole customer object; a success without a customer
        // becomes code 74665, and other failures keep the strict code and message.
        return fetchCustomerInfo().c(customerInfoResult -> {
            if (customerInfoResult.isSuccess()) {
                if (customerInfoResult.entity.customer != null) {
                    return new Data<>(customerInfoResult.entity.customer);
                }
                return new Data<>(74665, "customer info is null");
            }
            return new Data<>(customerInfoResult.getStrictCode(), customerInfoResult.getStrictMsg());
        }).d(ActionUtils::makeHttpErrorData);
    }

    /**
     * 将尚未提示过的client id上报为已提示
     */
    public void promptTradePwdConsistency() {
        // Reads the cached list of client ids not yet prompted when the chain runs. If it is
        // empty, broker accounts are refetched, which refreshes the cache, and the list is read
        // again. With ids, an update is sent with the customer id and those ids; on success the
        // cache is marked as prompted. The chain is subscribed here and its result is only logged.
        x.a(() -> {
            List<Integer> idList = userInfoCache.getUnPromptClientIdList();
            if (idList.isEmpty()) {
                return fetchBrokerAccounts().c(userResp -> userInfoCache.getUnPromptClientIdList());
            } else {
                return x.a(idList);
            }
        }).a((List<Integer> ids) -> {
            // If there are still no ids after the refetch, a warning is logged and no update
            // request is sent.
            if (ids.isEmpty()) {
                RDLog.w("没有可以更新的client id");
                return x.a();
            } else {
                PromptReq promptReq = new PromptReq(getCustomerId(), ids);
                return getUserService().updatePrompt(getUin2(), promptReq);
            }
        }).d(ActionUtils::makeHttpErrorData).a(data -> {
            if (data.isSuccess()) {
                RDLog.i("设置交易密码与授权户一致的弹窗提示成功");
                userInfoCache.setHasBeenPrompt();
            } else {
                RDLog.e("设置交易密码与授权户一致的弹窗提示,返回error = %s", data);
            }
        });
    }

    /**
     * 检查用户是否处于异常状态，网络错误时视为正常
     */
    public io.reactivex.a_2 checkUserState() {
        // Logged-out users pass without a request. Request errors are logged and replaced with an
        // empty-entity Data, while a non-success status becomes an ActionException carrying the
        // server's code and error.
        if (isLoggedIn()) {
            return getLoginService().checkUinStatus(new UinReq(getUin2()))
                    .d(e -> {
                        RDLog.w("检查用户异常状态时，发生网络错误， error = %s", e);
                        return new Data<>("");
                    })
                    .b(data -> {
                        if (data.isSuccess()) {
                            return io.reactivex.a_2.a();
                        }
                        return io.reactivex.a_2.a(new ActionException(data.code, data.error));
                    })
                    .a(io.reactivex.a.b.a.a());
        }
        return io.reactivex.a_2.a();
    }

    public x<Data<None>> refreshProfile() {
        // Refetches the profile, updating the cache on success, and exposes only the code and
        // error.
        return toNoneResult(fetchProfile());
    }

    public x<Data<None>> refreshCustomerInfo() {
        // Without a login no request is made and code -1 is returned.
        if ( ! isLoggedIn()) {
            return x.a(new Data(-1, "user is not login"));
        }
        return toNoneResult(fetchCustomerInfo());
    }

    public void registerPushDevice() {
        // Registers with action 1 for the current uin; login calls this once account info has
        // loaded.
        registerDevice(1, getUinString());
    }

    /**
     * 绑定邀请码
     */
    public q<Data<None>> bindInviteCode(String phoneNumberOrInviteCode) {
        // The app source comes from a manifest meta-data entry, defaulting to an empty string; the
        // invite code is cached whenever the response carries an entity.
        String appSource = DeviceInfo.getMetaData(AppUtils.getAppContext(), "UMENG_CHANNEL", "");
        PASSRelationReq passRelationReq = new PASSRelationReq(appSource, phoneNumberOrInviteCode);
        return getPassService().bindRelation(passRelationReq)
                .d(response -> {
                    if (response.hasEntity()) {
                        userInfoCache.setInviteCode(response.entity.inviteCode);
                    }
                    return new Data<>(response.code, response.error, None.VOID);
                })
                .f(ActionUtils::makeHttpErrorData);
    }

    public q<Data<String>> fetchInviteCode() {
        // A cached invite code is returned without any request. Otherwise one is fetched and
        // cached on success, and failures return a null entity with the server's code and error.
        String inviteCode = userInfoCache.getInviteCode();
        if (TextUtils.isEmpty(inviteCode)) {
            return getPassService().getInviteCode()
                    .d(response -> {
                        String newInviteCode;
                        if (response.isSuccess()) {
                            newInviteCode = response.entity.inviteCode;
                            userInfoCache.setInviteCode(newInviteCode);
                        } else {
                            newInviteCode = null;
                        }
                        return new Data<>(response.code, response.error, newInviteCode);
                    })
                    .f(ActionUtils::makeHttpErrorData);
        } else {
            return q.a(new Data<>(inviteCode));
        }
    }

    //************************************************************************************************************************
    //
    //    Customer` Info
    //
    //************************************************************************************************************************

    public int getUin2() {
        // isLoggedIn treats 0 as "no user", so this is 0 after the cache is reset.
        return userInfoCache.getUin();
    }

    public String getUinString() {
        return String.valueOf(getUin2());
    }

    /**
     * 当前client id
     */
    public int getCurrentClientId() {
        return userInfoCache.getCurrentClientId();
    }

    public int getCurrentHSAccountId() {
        // Every HS account getter below resolves through the current client; an id of 0 is what
        // hasHSAccount treats as no account.
        return userInfoCache.getHSAccountId(getCurrentClientId());
    }

    public int getCurrentFNZAccountId() {
        return userInfoCache.getFNZAccountId(getCurrentClientId());
    }

    public int getClientType( int clientId) {
        return userInfoCache.getClientType(clientId);
    }

    public int getCustomerId() {
        return userInfoCache.getCustomerId();
    }

    public int getLoginType() {
        return userInfoCache.getLoginType();
    }

    /**
     * isCurrentClientEligible passes the current client type here, so types 3, 8 and 9 qualify.
     */
    public boolean isSpecialAccountType( int accountRole) {
        return accountRole == 3 || accountRole == 8 || accountRole == 9;
    }

    public boolean isClientTypeCode( int clientType) {
        // Types 1 and 2 qualify; isCurrentClientTypeValid and isOpenAcctNeedingPrompt both depend
        // on this.
        return clientType == 1 || clientType == 2;
    }

    public boolean hasHSAccount() {
        return getCurrentHSAccountId() != 0;
    }

    public String getCurrentHSClientId() {
        return userInfoCache.getHSClientId(getCurrentClientId(), getCurrentHSAccountId());
    }

    public String getCurrentFundAcctId() {
        return userInfoCache.getHSFundAcctId(getCurrentClientId(), getCurrentHSAccountId());
    }

    public String getCurrentCashSubAccount() {
        return userInfoCache.getHSCashSubAccount(getCurrentClientId(), getCurrentHSAccountId());
    }

    public String findHSClientId(String clientKey) {
        return userInfoCache.findHSClientId(clientKey);
    }

    public boolean hasFNZAccount() {
        return getCurrentFNZAccountId() != 0;
    }

    public boolean isLoggedIn() {
        // Needs both a non-zero uin and a non-empty session; extendLogin replaces the session, and
        // clearSessionData resets both.
        return getUin2() != 0 && ! TextUtils.isEmpty(getLoginSession());
    }

    public List<Integer> getSwitchableClientIds() {
        return userInfoCache.getSwitchableClientIdList();
    }

    public boolean isHkStockLevelEligible() {
        int level = getHKStockLev();
        // Levels 2 and 3 qualify; isHkStockLev3 and isHkOrMarginEligible test them separately.
        return level == 2 || level == 3;
    }

    public boolean isOpenAcctNeedingPrompt() {
        // True for client type 1 or 2 with an open-account status of at least 1910, a trade
        // password status other than 5, and no HS account on the current client.
        return isCurrentClientTypeValid() && getOpenAcctStatus() >= 1910
            && getTradePwdStatus() != 5 && ! hasHSAccount();
    }

    public boolean isNasdaqProfessional() {
        // Any positive value counts; updateNasdaqFlag can store 0, which reads as false.
        return userInfoCache.getNasdaqPI() > 0;
    }

    public int getOpenAcctStatus() {
        return userInfoCache.getOpenAcctStatus();
    }

    public boolean isOpenAcctUpgraded() {
        return getOpenAcctStatus() >= 1910;
    }

    public void upgradeOpenAcctStatus() {
        // Only raises the status: 1500 becomes 1910, while 1950 stays 1950.
        if (getOpenAcctStatus() < 1910) {
            userInfoCache.setOpenAcctStatus(1910);
        }
    }

    public boolean isCurrentClientTypeValid() {
        return isClientTypeCode(getCurrentClientType());
    }

    public boolean isTradePwdNotSet() {
        return getTradePwdStatus() == 0;
    }

    public boolean isTradePwdPending() {
        return getTradePwdStatus() == 2;
    }

    public int getTradePwdStatus() {
        return userInfoCache.getTradePwdStatus();
    }

    public int getCurrentClientType() {
        return userInfoCache.getClientType(getCurrentClientId());
    }

    public boolean isCurrentClientEligible() {
        return isSpecialAccountType(getCurrentClientType());
    }

    public void setHkStockLev( int hkStockLev) {
        userInfoCache.setHkStockLev(hkStockLev);
    }

    public int getHKStockLev() {
        return userInfoCache.getHKStockLev();
    }

    public boolean isHkStockLev3() {
        return getHKStockLev() == 3;
    }

    public String getNickname() {
        return userInfoCache.getNickname();
    }

    public void markTradePwdSet() {
        // Writes status 2, the same value isTradePwdPending checks and that
        // verifyTradePasswordPair sets on code 4076.
        userInfoCache.setTradePwdStatus(2);
    }

    public int getOpenAcctRegion() {
        return userInfoCache.getOpenAcctRegion();
    }

    /**
     * 是否为个人用户
     */
    public boolean isPersonalClient() {
        // Client type 1 qualifies unless the current HS fund account type is "Margin".
        return getCurrentClientType() == 1 && ! isMarginFundType();
    }

    public void updateNasdaqFlag( int flag) {
        EditUserBaseDataReq editUserBaseDataReq = EditUserBaseDataReq.newBuilder().nasdaqPi(flag).build();
        // The request carries only the flag; a non-success response throws ActionException, which
        // is turned into error Data before logging.
        getUserService().editUserBaseData(getUinString(), editUserBaseDataReq).d(data -> {
            if ( ! data.isSuccess()) {
                RDLog.e("----update nasdaq failed----errorCode=" + data.code + "---error----" + data.error);
                throw new ActionException(data.code, data.error);
            }
            // The flag, including 0, is written to the cache once the server accepts it. The call
            // subscribes itself, and its outcome is only logged.
            userInfoCache.setNasdaqPI(flag);
            RDLog.i("update user nasdaq professional investor flag successfully, flag = %s", flag);
            return new Data<>(data.code, null, null);
        }).f(ActionUtils::makeHttpErrorData).a(RxSchedulers.applyObservable()).c(data -> {
            RDLog.d(data.isSuccess() ? "----update nasdaq success" : "----update nasdaq failed");
        });
    }

    public boolean isMarginFundType() {
        // Compared case-insensitively, so "margin" and "MARGIN" both match; a null fund type gives
        // false.
        return "Margin".equalsIgnoreCase(getCurrentFundAccountType());
    }

    public boolean isMarginUpgradeRange() {
        int marginUpgradeStatus = getMarginUpgradeStatus();
        // Statuses 200 to 1899 fall in this range; 1900 to 1999 count as approved instead, and
        // isMarginUpgradeGe200 covers both, as well as everything from 2000 up.
        return 200 <= marginUpgradeStatus && marginUpgradeStatus < 1900;
    }

    public boolean isMarginUpgradeApproved() {
        int marginUpgradeStatus = getMarginUpgradeStatus();
        return 1900 <= marginUpgradeStatus && marginUpgradeStatus < 2000;
    }

    public boolean isMarginUpgradeGe200() {
        return getMarginUpgradeStatus() >= 200;
    }

    public boolean isHkOrMarginEligible() {
        // Because && binds tighter than ||, level 2 qualifies alone, while level 3 also needs
        // StateUtils to be enabled.
        return getHKStockLev() == 2 || isHkStockLev3() && StateUtils.getInstance().isEnabled();
    }

    public List<UserInfoCacheModel.ClientModel> getClientList() {
        return userInfoCache.getClientList();
    }

    public boolean hasMultipleClients() {
        // Two or more switchable client ids are needed; a single client gives false.
        return getSwitchableClientIds().size() >= 2;
    }

    public x<Data<String>> getClientDisplayName() {
        // Names are cached per uin and client, for example "key_cache_client_name12345_7", so
        // switching client or user reads a different entry; clearSessionData wipes them all.
        String clientNameKey = "key_cache_client_name" + getUin2() + "_" + getCurrentClientId();
        String clientName = accountCache.getString(clientNameKey);
        if ( ! TextUtils.isEmpty(clientName)) {
            return x.a(new Data<>(clientName));
        }
        return fetchClientBriefInfo().c(clientInfoBriefResp -> {
            if ( ! clientInfoBriefResp.isStrictSuccess()) {
                return new Data<>(clientInfoBriefResp.getStrictCode(), clientInfoBriefResp.getStrictMsg());
            }
            ClientBriefInfoResp resp = clientInfoBriefResp.entity;
            RDLog.i("brief info, chineseName=%s,firstName=%s,lastName=%s,englishName=%s", resp.getChineseName(), resp.getFirstName(), resp.getLastName(), resp.getEnglishName());
            //中文名称优先
            if ( ! TextUtils.isEmpty(resp.getChineseName())) {
                return new Data<>(resp.getChineseName());
            }
            //其次是INDIVIDUAL个人用户，使用 FirstName+LastName
            if (resp.getType() == 1) {
                return new Data<>(resp.getFirstName() + " " + resp.getLastName());
            }
            //最后是其他机构用户，使用 EnglishName
            return new Data<>(resp.getEnglishName());
        }).c(data -> {
            // Only strict successes are written to preferences, so a failed lookup is retried on
            // the next call.
            if (data.isStrictSuccess()) {
                accountCache.putString(clientNameKey, data.entity);
            }
            return data;
        });
    }

    public String getClientName( int clientId) {
        return userInfoCache.getClientName(clientId);
    }

    public String getCurrentClientName() {
        return getClientName(getCurrentClientId());
    }

    public UserInfoCacheModel.ClientModel getClient( int clientId) {
        return userInfoCache.getClient(clientId);
    }

    public UserInfoCacheModel.AccountModel getHSAccount( int clientId) {
        return userInfoCache.getHSAccount(clientId);
    }

    public void switchClient( int clientId) {
        // Selecting the current client again changes nothing and records no switch event.
        if (getCurrentClientId() == clientId) {
            return;
        }
        userInfoCache.switchClient(clientId);
        AppUtils.onEvent("successSwitchClient");
    }

    public boolean hasPermissionForCurrent(long permission) {
        // Checks the permission against the current client and its HS account.
        return userInfoCache.hasPermission(permission, getCurrentClientId(), getCurrentHSAccountId());
    }

    public int getRejectTimes() {
        return userInfoCache.getRejectTimes();
    }

    public String getCurrentFundAccountType() {
        return userInfoCache.getFundAccountType(getCurrentClientId(), getCurrentHSAccountId());
    }

    public String getFundAccountType( int clientId) {
        // Resolves the given client's own HS account id first, so it works for clients other than
        // the current one.
        return userInfoCache.getFundAccountType(clientId, userInfoCache.getHSAccountId(clientId));
    }

    public String getHSClientIdFor( int clientId) {
        return userInfoCache.getHSClientId(clientId, userInfoCache.getHSAccountId(clientId));
    }

    /**
     * 返回子账户详情的json字符串
     */
    public String getSubAcctDetailJson() {
        return userInfoCache.getSubAcctDetailInJSON(getCurrentClientId(), getCurrentHSAccountId());
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public String getAvatarUrl() {
        return userInfoCache.getAvatarUrl();
    }

    public String getLoginName() {
        return userInfoCache.getLoginName();
    }

    public String getLoginSession() {
        return userInfoCache.getLoginSession();
    }

    public String getTradePwdToken() {
        return tradePwdToken;
    }

    public x<Data<Long>> fetchServerTime() {
        // Reduces the response to the sync time or to its code and error; login, bindOpenId and
        // getSignedAuthToken sign with this value.
        return getUserService().getServerTime()
                .c(getServerTimeResp -> {
                    if (getServerTimeResp.isSuccess()) {
                        RDLog.i("get server time success, time = %s", getServerTimeResp.entity.server_sync_time);
                        return new Data<>(getServerTimeResp.entity.server_sync_time);
                    } else {
                        return new Data<>(getServerTimeResp.code, getServerTimeResp.error);
                    }
                })
                .a(RxSchedulers.applySingle());
    }

    public x<Data<None>> extendLogin() {
        // The new random key is handed to SecurityHelper only after the server accepts the
        // extension, along with the new session. A failure clears the analytics user and throws,
        // leaving the old key and session in place.
        String randomKey = SecurityHelper.generateRandomKey();
        ExtendLoginReq extendLoginReq = new ExtendLoginReq(getUin2(), getLoginSession(), randomKey);
        return getLoginService().extendLogin(extendLoginReq).c(response -> {
            if ( ! response.isSuccess()) {
                Analytics.clearUser();
                RDLog.e("----extend login failed----errorCode=" + response.code + "---error----" + response.error);
                throw new ActionException(response.code, response.error);
            }
            Analytics.setUser(response.entity.getUin());
            SecurityHelper.setRandomKey(randomKey);
            userInfoCache.setLoginSession(response.entity.getSession());
            RDLog.d("extend login successfully");
            return new Data<>(response.code, response.error, None.VOID);
        }).a(RxSchedulers.applySingle());
    }
}
