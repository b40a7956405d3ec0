/*
 * Holds the signed-in user's profile and a tree of clients, accounts and HS/FNZ sub-account
 * details, and keeps the whole model as one encrypted JSON entry in shared preferences.
 * getUserInfoCacheModel loads the model, and moves any copy it finds in the default prefs into the
 * encrypted store. Setters fed by server responses replace fields, and most of them then call
 * saveToDisk, which rewrites the entire model. The ClientModel and AccountModel constructors
 * convert BrokerAccountsResp data. Lookup methods walk clientList, then each client's accounts,
 * then the HS sub-accounts, and return the first entry that matches. The migration write and
 * saveToDisk both hold the class lock while writing.
 */
package com.zenbedex.model;

import android.text.TextUtils;

import com.zenbedex.common.AppUtils;
import com.zenbedex.common.cache.SharedPrefs;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.http.action.HttpAssist;
import com.zenbedex.http.json.GsonHelper;
import com.zenbedex.http.json.ParamsBuilder;
import com.zenbedex.http.model.user.BrokerAccountsResp;
import com.zenbedex.http.model.user.CustomerInfoResp;
import com.zenbedex.http.model.user.OpenAcctInfoResp;
import com.zenbedex.http.model.user.UserProfileResp;
import com.zenbedex.reportlibrary.RDLog;

import io.reactivex.d_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The instance fields are the cached state: saveToDisk serializes this object with
 * GsonHelper.toJson, and getUserCache rebuilds it with GsonHelper.fromJson.
 */
public class UserInfoCacheModel implements Serializable {
    //<editor-fold desc="内部类定义">
    public static final class ClientModel implements Serializable {
        int clientId;
        String description;
        String clientName;
        String roleType;
        int status;
        int type;
        /**
         * Stays -1 unless the client is built from a ClientInfo. needPrompt and
         * getUnPromptClientIdList count only 0 as unprompted, and setHasBeenPrompt sets it to 1.
         */
        int prompt = -1;
        /**
         * Keeps the server's order. Lookups return the first account whose acctId matches, so with
         * duplicate ids the earlier one wins.
         */
        ArrayList<AccountModel> accountList = new ArrayList<>();

        /**
         * Leaves every field at its default: clientId 0, prompt -1 and an empty account list.
         */
        ClientModel() {

        }

        /**
         * With a null info the defaults stay. Otherwise the scalar fields are copied and each
         * AccountInfo becomes an AccountModel, after its id, status and permission string are
         * logged.
         */
        ClientModel(BrokerAccountsResp.ClientInfo info) {
            if (info != null) {
                clientId = info.getClientId();
                description = info.getDescription();
                clientName = info.getClientName();
                roleType = info.getRoleType();
                status = info.getStatus();
                type = info.getType();
                prompt = info.getPrompt();
                // The loop needs getAccounts() to return a list; each element becomes one
                // AccountModel, in the same order.
                List<BrokerAccountsResp.AccountInfo> accountInfos = info.getAccounts();
                for (BrokerAccountsResp.AccountInfo ai : accountInfos) {
                    RDLog.i("accounts info  acctId = %s", ai.getAcctId());
                    RDLog.i("accounts info  status = %s", ai.getStatus());
                    RDLog.i("accounts info  permission = %s", ai.getPermission());
                    AccountModel accountModel = new AccountModel(ai);
                    accountList.add(accountModel);
                }
            }
        }

        public ArrayList<AccountModel> getAccountList() {
            return accountList;
        }

        public int getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getDescription() {
            return description;
        }

        public int getPrompt() {
            return prompt;
        }

        public String getRoleType() {
            return roleType;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }

    public static final class AccountModel implements Serializable {
        /**
         * Gives this class a fixed serial version for Java serialization; the other nested classes
         * use the computed default.
         */
        private static final long serialVersionUID = 100L;
        /**
         * Bit mask tested by hasPermission; 0 means no bits are set.
         */
        long permissions;
        String acctName;
        int acctId;
        int bizType;
        int bizNumber;
        int status;
        int acctType;
        HSAccountModel hsAcctModel;
        FNZAccountModel fnzAcctModel;

        AccountModel(BrokerAccountsResp.AccountInfo info) {
            try {
                // The permission arrives as hex text, so "1F" gives 31. A null, empty or non-hex
                // string throws and falls back to 0, as does a 16-digit value starting with 8 to
                // F, which is above Long.MAX_VALUE. hasPermission then returns false for this
                // account.
                permissions = Long.parseLong(info.getPermission(), 16);
            } catch (Exception e) {
                RDLog.e("fail to parse permissions and give no permission ,error = " + e);
                permissions = 0L;
            }
            acctName = info.getAcctName();
            acctId = info.getAcctId();
            bizType = info.getBizType();
            bizNumber = info.getBizNumber();
            status = info.getStatus();
            acctType = info.getAcctType();
            // Without HS details hsAcctModel stays null; getHSClientId, getHSSubAccount,
            // getHSCashSubAccount and findHSClientId all check for that.
            if (info.getHsAcct() != null) {
                hsAcctModel = new HSAccountModel();
                hsAcctModel.hsClientId = info.getHsAcct().getHsClientId();
                // A null sub-account list leaves an empty list. Otherwise the server's order is
                // kept, and getHSSubAccount and getHSCashSubAccount return the first match in that
                // order.
                if (info.getHsAcct().getSubAccounts() != null) {
                for (BrokerAccountsResp.SubAccountInfo subAccountInfo : info.getHsAcct().getSubAccounts()) {
                    RDLog.i("hs account status = " + subAccountInfo.getStatus());
                    RDLog.i("hs account type = " + subAccountInfo.getFundAccountType());
                    HSSubAccountModel subModel = new HSSubAccountModel();
                    subModel.brokerAccount = subAccountInfo.getBrokerAccount();
                    subModel.fundAccount = subAccountInfo.getFundAccount();
                    subModel.fundAccountType = subAccountInfo.getFundAccountType();
                    subModel.maxExposure = subAccountInfo.getMaxExposure();
                    subModel.status = subAccountInfo.getStatus();
                    hsAcctModel.subAccountModels.add(subModel);
                }
                }
            }
            // The FNZ ids are copied field by field only when they are present; otherwise
            // getFnzAcctModel returns null.
            BrokerAccountsResp.FNZAcctInfo fnzAcctInfo = info.getFnzAcct();
            if (fnzAcctInfo != null) {
                fnzAcctModel = new FNZAccountModel();
                fnzAcctModel.accthierarchyid = fnzAcctInfo.getAcctHierachyId();
                fnzAcctModel.fnzacctid = fnzAcctInfo.getFnzAcctId();
                fnzAcctModel.fnzcustomerid = fnzAcctInfo.getFnzCustomerId();
                fnzAcctModel.fnzuserid = fnzAcctInfo.getFnzUserId();
                fnzAcctModel.subaccthierarchyid = fnzAcctInfo.getSubAcctHierarchyId();
                fnzAcctModel.subacctid = fnzAcctInfo.getSubAcctId();
            }
        }

        public int getAcctId() {
            return acctId;
        }

        public String getAcctName() {
            return acctName;
        }

        public int getAcctType() {
            return acctType;
        }

        public int getBizNumber() {
            return bizNumber;
        }

        public int getBizType() {
            return bizType;
        }

        public FNZAccountModel getFnzAcctModel() {
            return fnzAcctModel;
        }

        public HSAccountModel getHsAcctModel() {
            return hsAcctModel;
        }

        /**
         * Returns the raw mask; callers that test bits here skip the HS flag check that
         * hasPermission applies.
         */
        public long getPermissions() {
            return permissions;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Created only by the AccountModel constructor, which fills hsClientId and appends the
     * sub-accounts.
     */
    public static final class HSAccountModel implements Serializable {
        String hsClientId;
        ArrayList<HSSubAccountModel> subAccountModels = new ArrayList<>();

        public String getHsClientId() {
            return hsClientId;
        }

        /**
         * Returns the internal list itself, so changes made through it alter the model.
         */
        public List<HSSubAccountModel> getSubAccountModels() {
            return subAccountModels;
        }
    }

    /**
     * getHSSubAccount selects entries with status 1 and a fundAccountType of exactly "Cash" or
     * "Margin"; getHSCashSubAccount checks only for "Cash".
     */
    public static final class HSSubAccountModel implements Serializable {
        String fundAccount;
        String fundAccountType;
        String maxExposure;
        String brokerAccount;
        int status;

        public String getBrokerAccount() {
            return brokerAccount;
        }

        public String getFundAccount() {
            return fundAccount;
        }

        public String getFundAccountType() {
            return fundAccountType;
        }

        public String getMaxExposure() {
            return maxExposure;
        }

        public int getStatus() {
            return status;
        }
    }

    public static final class FNZAccountModel implements Serializable {
        String accthierarchyid;
        String fnzacctid;
        String fnzcustomerid;
        String fnzuserid;
        String subaccthierarchyid;
        String subacctid;

        public String getAccthierarchyid() {
            return accthierarchyid;
        }

        public String getFnzacctid() {
            return fnzacctid;
        }

        public String getFnzcustomerid() {
            return fnzcustomerid;
        }

        public String getFnzuserid() {
            return fnzuserid;
        }

        public String getSubaccthierarchyid() {
            return subaccthierarchyid;
        }

        public String getSubacctid() {
            return subacctid;
        }
    }
    //</editor-fold>
    //<editor-fold desc="数据定义">
    private static final String KEY_USER_INFO_CACHE = "key_user_info_cache";
    /**
     * Set by initCurrentClientIdIfNeeded or switchClient; until then it is -1.
     */
    private int currentClientId = -1;//当前选择的clientId
    private int loginId = -1;//登录账号ID
    /**
     * Stays 0 until setUinSession runs. setLoginSession reuses whatever value is stored here.
     */
    private int uin = 0;
    private int customerId;//客户号
    private int hkStockLev;//港股等级
    private int tradePwdStatus = -1;//交易密码状态
    private int openAcctRegion;// 开户区域
    private int nasdaqPI;
    private int openAcctStatus;//开户状态
    private int rejectTimes; //拒绝次数
    private int witnessWay; //见证方式
    private int marginUpgradeStatus = 0; // 保证金升级状态
    private int loginType;
    private String avatarUrl;
    private String nickname;
    private String inviteCode; // 邀请码
    private String loginName;//当前注册用户
    private String loginSession;//当前用户Session
    private String loginSalt;
    /**
     * setUserAccounts replaces it whole. getClient searches it linearly, so the first client with
     * a given id wins.
     */
    private ArrayList<ClientModel> clientList = new ArrayList<>();
    //</editor-fold>

    private static SharedPrefs cacheManager() {
        // Each call asks SharedPrefs for the "user_info_cache" instance; saveToDisk calls it once
        // for encrypt and again for put.
        return SharedPrefs.getInstance(AppUtils.getContext(), "user_info_cache", true);
    }

    /**
     * Returns null for a missing entry, a non-String value (cast failure), a decrypt error or a
     * JSON error, so callers cannot tell these apart. getUserInfoCacheModel treats null as
     * "nothing stored here".
     */
    private static UserInfoCacheModel getUserCache(SharedPrefs cache) {
        try {
            String encodeCacheJson = (String) cache.getObject(KEY_USER_INFO_CACHE);
            if (TextUtils.isEmpty(encodeCacheJson)) {
                RDLog.w("the encode user info json is null");
                return null;
            }
            // Both stores go through decrypt with the same key, so the default store's copy is
            // also read through that store's decrypt.
            String userCacheJson = cache.decrypt(KEY_USER_INFO_CACHE, encodeCacheJson);
            UserInfoCacheModel userMode = (UserInfoCacheModel) GsonHelper.fromJson(userCacheJson, UserInfoCacheModel.class);
            return userMode;
        } catch (Exception e) {
            RDLog.e("fail to get cache user info , error = %s", e);
        }
        return null;
    }

    /**
     * The plain store in the default prefs is checked first. If a model is found there, it is
     * written to the encrypted store and then removed. If nothing is found, the encrypted store
     * is read instead. Null
     * means neither store held a readable model.
     */
    public static UserInfoCacheModel getUserInfoCacheModel() {
        // The default store is read first, so a copy found there wins over the encrypted one,
        // which is then overwritten.
        SharedPrefs common = SharedPrefs.getDefault(AppUtils.getContext());
        UserInfoCacheModel cacheModel = getUserCache(common);
        if (cacheModel == null) {
            cacheModel = getUserCache(cacheManager());
        } else {
            // Uses the same class lock as saveToDisk, so this write and a save cannot interleave.
            // The removal comes after the encrypted put; if put throws, the old copy stays and is
            // migrated on the next load.
            synchronized (UserInfoCacheModel.class) {
                SharedPrefs secure = cacheManager();
                secure.put(KEY_USER_INFO_CACHE, (Serializable) secure.encrypt(KEY_USER_INFO_CACHE, GsonHelper.toJson(cacheModel)));
            }
            common.remove(KEY_USER_INFO_CACHE);//移除旧的不安全缓存
            RDLog.i("不安全的用户缓存已被清除");
        }
        return cacheModel;
    }

    /**
     * Keeps currentClientId if it names a client in the list, and otherwise picks the first
     * client. Example: with current 7 and client ids [3, 5] it becomes 3; with current 5 it stays.
     * An empty list leaves the id unchanged, so it can stay -1 or stale.
     */
    private void initCurrentClientIdIfNeeded() {
        if (!clientList.isEmpty()) {
            ClientModel clientModel = getClient(currentClientId);
            if (clientModel == null) {
                currentClientId = clientList.get(0).clientId;
            }
        }
    }

    /**
     * Searches only the clients returned by getSwitchableClientIdList: types 1, 2 or 8 that have
     * an HS account. It goes through every account's HS sub-accounts and returns the hsClientId of
     * the first sub-account whose fundAccount equals the input. Null or empty input, or no match,
     * gives "".
     */
    public String findHSClientId(String fundAcctId) {
        if (TextUtils.isEmpty(fundAcctId)) {
            return "";
        }
        List<Integer> clientIds = getSwitchableClientIdList();
        for (int clientId : clientIds) {
            // Cannot be null, because these ids come from clientList itself.
            ClientModel clientModel = getClient(clientId);
            List<AccountModel> accounts = clientModel.getAccountList();
            for (AccountModel account : accounts) {
                HSAccountModel hsAccountModel = account.hsAcctModel;
                if (hsAccountModel != null) {
                    List<UserInfoCacheModel.HSSubAccountModel> subAccountModelList = hsAccountModel.getSubAccountModels();
                    for (HSSubAccountModel subAccount : subAccountModelList) {
                        if (fundAcctId.equals(subAccount.fundAccount)) {
                            return hsAccountModel.hsClientId;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Many lookups below go through this method. It finds the first client with clientId and
     * returns its first account with acctId, or null if either is missing.
     */
    public AccountModel getAccount(int clientId, int acctId) {
        ClientModel client = getClient(clientId);
        //判空处理
        if (client == null) {
            return null;
        }
        ArrayList<AccountModel> accountList = client.accountList;
        for (AccountModel account : accountList) {
            if (account.acctId == acctId) {
                return account;
            }
        }
        return null;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ClientModel getClient(int clientId) {
        for (ClientModel client : clientList) {
            if (client.clientId == clientId) {
                return client;
            }
        }
        return null;
    }

    /**
     * Returns the internal list; changes made through it reach disk only when a later setter calls
     * saveToDisk.
     */
    public List<ClientModel> getClientList() {
        return clientList;
    }

    public String getClientName(int clientId) {
        ClientModel clientModel = getClient(clientId);
        return clientModel == null ? "" : clientModel.clientName;
    }

    public int getClientType(int clientId) {
        ClientModel clientModel = getClient(clientId);
        return clientModel == null ? 0 : clientModel.type;
    }

    public int getCurrentClientId() {
        return currentClientId;
    }

    public int getCustomerId() {
        return customerId;
    }

    /**
     * Checks only the first client with this id, because of the break. Returns the acctId of the
     * first account with bizType 2, acctType 2 and status other than 3, or 0. Example: accounts
     * (2, 2, status 3) then (2, 2, status 1, id 40) give 40.
     */
    public int getFNZAccountId(int clientId) {
        for (ClientModel client : clientList) {
            if (client.clientId != clientId) {
                continue;
            }
            for (AccountModel account : client.accountList) {
                if (account.bizType == 2 && account.acctType == 2 && account.status != 3) {
                    return account.acctId;
                }
            }
            break;
        }
        return 0;
    }

    /**
     * Returns "" when getHSSubAccount finds nothing, so the same status and type filter applies
     * here.
     */
    public String getFundAccountType(int clientId, int accountId) {
        HSSubAccountModel subAccountModel = getHSSubAccount(clientId, accountId);
        if (subAccountModel == null) {
            return "";
        }
        return subAccountModel.fundAccountType;
    }

    public int getHKStockLev() {
        return hkStockLev;
    }

    /**
     * Like getFNZAccountId, it stops after the first client with this id. It returns the first
     * account with bizType 1 or 3, acctType 1 and status other than 3, or null.
     */
    public AccountModel getHSAccount(int clientId) {
        for (ClientModel client : clientList) {
            if (client.clientId != clientId) {
                continue;
            }
            for (AccountModel account : client.accountList) {
                if ((account.bizType == 1 || account.bizType == 3) && account.acctType == 1 && account.status != 3) {
                    return account;
                }
            }
            break;
        }
        return null;
    }

    /**
     * 0 means no HS account; getSwitchableClientIdList relies on this to exclude clients.
     */
    public int getHSAccountId(int clientId) {
        int acctId = 0;
        AccountModel hsAccount = getHSAccount(clientId);
        if (hsAccount != null) {
            acctId = hsAccount.acctId;
        }
        return acctId;
    }

    /**
     * Unlike getHSSubAccount, it ignores status and accepts only "Cash", compared
     * case-sensitively. It returns null rather than "" when nothing matches.
     */
    public String getHSCashSubAccount(int clientId, int acctId) {
        AccountModel account = getAccount(clientId, acctId);
        if (account != null && account.hsAcctModel != null) {
            for (HSSubAccountModel subAccount : account.hsAcctModel.subAccountModels) {
                if ("Cash".equals(subAccount.fundAccountType)) {
                    return subAccount.fundAccount;
                }
            }
        }
        return null;
    }

    /**
     * 查询账户的HS客户ID
     */
    public String getHSClientId(int clientId, int acctId) {
        // Returns "" when the account or its HS details are missing; a stored null hsClientId is
        // still returned as null.
        AccountModel account = getAccount(clientId, acctId);
        if (account != null && account.hsAcctModel != null) {
            return account.hsAcctModel.hsClientId;
        }
        return "";
    }

    /**
     * 获取交易账号
     */
    public String getHSFundAcctId(int clientId, int accountId) {
        // Returns the fundAccount of the sub-account chosen by getHSSubAccount, or "" when there
        // is none.
        HSSubAccountModel subAccountModel = getHSSubAccount(clientId, accountId);
        if (subAccountModel == null) {
            return "";
        }
        return subAccountModel.fundAccount;
    }

    /**
     * Returns the first sub-account, in server order, with status 1 and type exactly "Cash" or
     * "Margin". Example: [Margin with status 0, Cash with status 1, Margin with status 1] gives
     * the Cash entry.
     */
    public HSSubAccountModel getHSSubAccount(int clientId, int acctId) {
        AccountModel account = getAccount(clientId, acctId);
        if (account != null && account.hsAcctModel != null) {
            for (HSSubAccountModel subAccount : account.hsAcctModel.subAccountModels) {
                if (subAccount.status == 1
                        && ("Cash".equals(subAccount.fundAccountType) || "Margin".equals(subAccount.fundAccountType))) {
                    return subAccount;
                }
            }
        }
        return null;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getLoginId() {
        return loginId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginSalt() {
        return loginSalt;
    }

    public String getLoginSession() {
        return loginSession;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getMarginUpgradeStatus() {
        return marginUpgradeStatus;
    }

    public int getNasdaqPI() {
        return nasdaqPI;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOpenAcctRegion() {
        return openAcctRegion;
    }

    public int getOpenAcctStatus() {
        return openAcctStatus;
    }

    public int getRejectTimes() {
        return rejectTimes;
    }

    /**
     * Every missing value becomes "", so the JSON always carries all nine keys; the last five are
     * always empty strings. brokeraccount takes its value from the sub-account's brokerAccount.
     */
    public String getSubAcctDetailInJSON(int clientId, int acctId) {

        HSSubAccountModel subAccountModel = getHSSubAccount(clientId, acctId);
        String hsClientId = StringUtils.nullToEmpty((Object) getHSClientId(clientId, acctId));
        String cashAcct = "";
        String fundAcctType = "";
        String fundAcctId = "";
        if (subAccountModel != null) {
            fundAcctType = StringUtils.nullToEmpty((Object) subAccountModel.fundAccountType);
            cashAcct = StringUtils.nullToEmpty((Object) subAccountModel.brokerAccount);
            fundAcctId = StringUtils.nullToEmpty((Object) subAccountModel.fundAccount);
        }
        String json = ParamsBuilder.create()
                .put("hsclientid", hsClientId)
                .put("brokeraccount", cashAcct)
                .put("fundaccount", fundAcctId)
                .put("fundaccttype", fundAcctType)
                .put("hksecaccount", "")
                .put("icpaccount", "")
                .put("nbsecaccount", "")
                .put("shsecaccount", "")
                .put("ussecaccount", "")
                .build();
        return json;
    }

    /**
     * Because && binds tighter than ||, a client is skipped when its type is not 1, 2 or 8, or
     * when it has no HS account. Example: type 2 with HS account 12 is kept, type 2 without one is
     * skipped, and type 4 is skipped. The order of clientList is preserved.
     */
    public List<Integer> getSwitchableClientIdList() {
        List<Integer> allClientIds = new ArrayList<>(clientList.size());
        for (ClientModel client : clientList) {
            if (client.type != 1 &&
                    client.type != 2 &&
                    client.type != 8 || getHSAccountId(client.clientId) == 0) {
                continue;
            }
            allClientIds.add(client.clientId);
        }
        return allClientIds;
    }

    public int getTradePwdStatus() {
        return tradePwdStatus;
    }

    public int getUin() {
        return uin;
    }

    /**
     * Only prompt exactly 0 is collected; the default of -1 and the value 1 set by
     * setHasBeenPrompt are not.
     */
    public List<Integer> getUnPromptClientIdList() {
        List<Integer> clientIds = new ArrayList<>(clientList.size());
        for (ClientModel client : clientList) {
            if (client.prompt == 0) {
                clientIds.add(client.clientId);
            }
        }
        return clientIds;
    }

    public int getWitnessWay() {
        return witnessWay;
    }

    /**
     * Returns true only when the account exists, bit 56 (the HS flag) is set, and every bit of
     * requiredPermission is set. Example: mask 0x100000000000003 with required 0x3 gives true, and
     * with required 0x4 gives false. A required value of 0 passes whenever the flag is set.
     */
    public boolean hasPermission(long requiredPermission, int clientId, int accountId) {
        AccountModel account = getAccount(clientId, accountId);
        if (account == null) {
            return false;
        }
        long permission = account.permissions;
        //先检查HS账户标志位
        boolean isHSAccount = (permission & 0x100000000000000L) > 0 ? true : false;

        boolean hasPermission = isHSAccount && ((permission & requiredPermission) == requiredPermission);
        return hasPermission;
    }

    /**
     * Returns true exactly when getUnPromptClientIdList would return a non-empty list.
     */
    public boolean needPrompt() {
        for (ClientModel client : clientList) {
            if (client.prompt == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The JSON is built from this inside the callback, so it reflects the fields at the moment the
     * callback runs. Encrypt and put happen under the class lock, and onComplete is signalled
     * afterwards. Every call rewrites the whole model.
     */
    public void saveToDisk() {
        io.reactivex.a_2
                .a((d_2) emitter -> {
                    synchronized (UserInfoCacheModel.class) {
                        String encodeCacheJson = cacheManager().encrypt(KEY_USER_INFO_CACHE, GsonHelper.toJson(this));
                        cacheManager().put(KEY_USER_INFO_CACHE, (Serializable) encodeCacheJson);
                    }
                    emitter.onComplete();
                })
                .b(io.reactivex.f.a.c())
                .b();
    }

    /**
     * Copies only customerId and pwdStatus, and needs customer.customer to be non-null.
     */
    public void setCustomerInfo(CustomerInfoResp customer) {
        CustomerInfoResp.Customer customerInfo = customer.customer;
        this.customerId = customerInfo.customerId;
        this.tradePwdStatus = customerInfo.pwdStatus;
        saveToDisk();
    }

    /**
     * Marks every client as prompted (1). With an empty list nothing changes, so no save runs.
     */
    public void setHasBeenPrompt() {
        boolean isChanged = false;
        for (ClientModel client : clientList) {
            client.prompt = 1;
            isChanged = true;
        }
        if (isChanged) {
            saveToDisk();
        }
    }

    public void setHkStockLev(int hkStockLev) {
        this.hkStockLev = hkStockLev;
        saveToDisk();
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        saveToDisk();
    }

    /**
     * Neither this nor setLoginName calls saveToDisk, so the value reaches disk only with the next
     * save.
     */
    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginSalt(String loginSalt) {
        this.loginSalt = loginSalt;
        saveToDisk();
    }

    /**
     * Keeps the current uin, updates the session and pushes both to HttpAssist through
     * setUinSession; nothing is saved.
     */
    public void setLoginSession(String session) {
        setUinSession(uin, session);
    }

    public void setMarginUpgradeStatus(int marginUpgradeStatus) {
        this.marginUpgradeStatus = marginUpgradeStatus;
        saveToDisk();
    }

    public void setNasdaqPI(int nasdaqPI) {
        this.nasdaqPI = nasdaqPI;
        saveToDisk();
    }

    /**
     * A null argument keeps the previous nickname, but the save still runs. Only nickname is
     * updated; avatarUrl is untouched.
     */
    public void setNicknameImageUrl(String nickname) {
        if (nickname != null) {
            this.nickname = nickname;
        }
        saveToDisk();
    }

    public void setOpenAcctStatus(int openAcctStatus) {
        this.openAcctStatus = openAcctStatus;
        saveToDisk();
    }

    /**
     * Writes the same field as setLoginName but also saves.
     */
    public void setRegisterName(String loginName) {
        this.loginName = loginName;
        saveToDisk();
    }

    public void setTradePwdStatus(int tradePwdStatus) {
        this.tradePwdStatus = tradePwdStatus;
        saveToDisk();
    }


    /**
     * Passes uin as a decimal string, together with the session, to HttpAssist. It does not save,
     * so both values reach disk only when another setter saves.
     */
    public void setUinSession(int uin, String session) {
        this.uin = uin;
        this.loginSession = session;
        HttpAssist.getInstance().setUserInfo(String.valueOf(uin), session);
    }

    /**
     * Server prompt values replace the local ones, so marks made by setHasBeenPrompt are lost
     * unless the server returns 1 for those clients.
     */
    public void setUserAccounts(BrokerAccountsResp accountsResp) {
        ArrayList<ClientModel> clients = new ArrayList<>();
        List<BrokerAccountsResp.ClientInfo> clientInfos = accountsResp.getClients();
        for (BrokerAccountsResp.ClientInfo ci : clientInfos) {
            RDLog.i("in setUserAccounts, client prompt = " + ci.getPrompt());
            ClientModel client = new ClientModel(ci);
            clients.add(client);
        }

        // The list is assigned only once it is complete, and before initCurrentClientIdIfNeeded,
        // so that check runs against the new clients.
        clientList = clients;
        //初始化服务端请求的用户列表之后，检测本地所保存的clientID是否存在这个列表中，如果不存在，则选取本地列表的第一个
        initCurrentClientIdIfNeeded();
        saveToDisk();
    }

    /**
     * Copies the four open-account fields, logs them and saves.
     */
    public void setUserOpenAccountInfo(OpenAcctInfoResp openAcctInfoResp) {
        this.openAcctStatus = openAcctInfoResp.openAcctStatus;
        this.openAcctRegion = openAcctInfoResp.openAcctRegion;
        this.rejectTimes = openAcctInfoResp.rejectTimes;
        this.witnessWay = openAcctInfoResp.witnessWay;
        RDLog.i("user openAcctStatus = %s,openAcctRegion=%s,witnessWay=%s,rejectTimes=%s", openAcctStatus, openAcctRegion, witnessWay, rejectTimes);
        saveToDisk();
    }

    /**
     * 用户信息更新
     */
    public void setUserProfile(UserProfileResp profileResp) {
        this.nickname = profileResp.nickname;
        this.avatarUrl = profileResp.avatarUrl;
        this.loginName = profileResp.loginName;
        this.nasdaqPI = profileResp.nasdaqPI;
        this.hkStockLev = profileResp.hkStockLev;
        this.loginType = profileResp.loginType;
        saveToDisk();
    }

    /**
     * Stores any id without checking it. An id not in clientList gives null from getClient until
     * setUserAccounts runs initCurrentClientIdIfNeeded again.
     */
    public void switchClient(int clientId) {
        this.currentClientId = clientId;
        saveToDisk();
    }
}
