/*
 * Holds one user's profile and account data as a serializable bean, with private fields written
 * through setters and read through getters, plus a nested list of capital accounts and a nested
 * quotation object. The constructor gives the display strings empty values and marks gender and
 * status with -1, as the field initializers do for user id and vType, so an unset value can be
 * told apart from real codes. Fields the constructor does not touch start as Java defaults: null
 * strings, 0 ints and false booleans. toString renders only a fixed subset of the fields.
 */
package cn.belnorex.data.network.zeropocket.response;

import cn.belnorex.data.network.zeropocket.constant.BaseConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Accessor names do not always match field names: getEmail/setEmail use custEmail,
 * getNickname/setNickname use nickName, getTrdAccount/setTrdAccount use tradeAccount, and getPI
 * reads pi. Anything that maps properties by accessor name therefore sees email, nickname,
 * trdAccount and PI.
 */
public class ZeroUserInfoVo implements Serializable {

    /**
     * Serialization reads this field whatever its access modifier; changing the value makes
     * streams written with the old value fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    private int accountLevel;//用户账户等级类型
    private int acctType;//用户账户类型
    private String areaCode;// 国标码，如“+86”的国标码就是“86”，
    private String bcan;
    private String bindDeviceModel;
    private String bstatus;
    private String custEmail;
    private String canOpen;
    private int canOpenVAAccount;
    private int derivativeState;
    private int dvKnowledge;
    private int esopStatus;
    private String fundAccount;
    private boolean fundBuyPowerFlag;
    private boolean hasLoginPass;
    private boolean hideA;
    /**
     * Yes/no-style flags kept as strings rather than booleans; their values are not checked here,
     * and they start null.
     */
    private String isAgreeGreyTradeProtocol;
    private String isOver7Day;
    /**
     * The field keeps the is prefix, so its accessors are isInvestor() and setInvestor;
     * isInvestorStmt and isNewForThParty follow the same pattern.
     */
    private boolean isInvestor;
    private boolean isInvestorStmt;
    private int isKocUser;
    private boolean isNewForThParty;
    private int optStkCnt;
    private boolean outStock;
    private int pi;
    private int ptfCnt;
    private int riskType;
    private int usAccountState;
    private String bigUserIcon;
    private String maxPer;
    private String nickName;
    private String openAreaCode;
    private String openCustEmail;
    private String openPhoneNum;
    private int openStatus;
    private String phoneNum;
    private int gender;
    private String privacy;
    private String profile;
    private String signature;
    private int status;
    private String tradePhone;
    private String tradeAccount;
    private String userIcon;
    /**
     * Field initializers run before the constructor body, and the body does not override this, so
     * the id reads -1 until setUserId is called.
     */
    private long userId = -1L;
    private String userSourceChannelId;
    private String username;
    private boolean wealthCanOpen;
    private boolean wealthOnlyFlag;
    /**
     * Starts at -1 rather than 0, so an unset vType can be told apart from a real 0.
     */
    private int vType=-1;
    private String vTitle;
    private String userCode;
    /**
     * Not null after construction, because the constructor assigns an empty ArrayList, unless
     * setCapitalAccounts is later given null.
     */
    private List<CapitalAccounts> capitalAccounts;
    private String invUserId;
    private String isBindType;
    private String isEnabledType;
    private String isLongTimeDevice;
    /**
     * Display strings become empty rather than null, so callers can concatenate or measure them
     * without a null check. Gender and status take -1, outside UserConstant's gender values 0 and
     * 1 and its follow statuses 0 to 4 and 9.
     */
    public ZeroUserInfoVo() {
        this.nickName = "";
        this.userIcon = "";
        this.vTitle = "";
        this.signature = "";
        this.profile = "";
        this.gender = -1;
        this.phoneNum = "";
        this.bigUserIcon = "";
        this.status = -1;
        // An unset channel reads as BaseConstant.DEFAULT_CHANNEL_ID rather than null or
        // BaseConstant.UNKNOW.
        this.userSourceChannelId = BaseConstant.DEFAULT_CHANNEL_ID;
        this.custEmail = "";
        this.capitalAccounts = new ArrayList<>();
        // A non-empty default, the string 1, unlike the other strings; a test for an empty
        // invUserId is false on a fresh object.
        this.invUserId = "1";
        // The field is declared near the bottom of the class with no initializer, so this
        // assignment is where its default comes from; declaration position does not affect the
        // order.
        this.ef07000001VO = new DelayQuotationVo();
        // These three flags hold the words off, false and no as plain strings, so compare them
        // with equals on the exact text rather than parsing them as booleans.
        this.isBindType = "off";
        this.isEnabledType = "false";
        this.isLongTimeDevice = "no";

    }

    public int getAccountLevel() {
        return accountLevel;
    }

    public int getAcctType() {
        return acctType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBcan() {
        return bcan;
    }

    public String getBigUserIcon() {
        return bigUserIcon;
    }

    public String getBindDeviceModel() {
        return bindDeviceModel;
    }

    public String getBstatus() {
        return bstatus;
    }

    public String getCanOpen() {
        return canOpen;
    }

    public int getCanOpenVAAccount() {
        return canOpenVAAccount;
    }
    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this object.
     */
    public List<CapitalAccounts> getCapitalAccounts() {
        return capitalAccounts;
    }

    public int getDerivativeState() {
        return derivativeState;
    }

    public int getDvKnowledge() {
        return dvKnowledge;
    }

    public DelayQuotationVo getEf07000001VO() {
        return ef07000001VO;
    }

    /**
     * Reads custEmail, which the constructor sets to an empty string, unlike openCustEmail, which
     * starts null.
     */
    public String getEmail() {
        return this.custEmail;
    }

    public int getEsopStatus() {
        return esopStatus;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public int getGender() {
        return this.gender;
    }

    public String getInvUserId() {
        return invUserId;
    }

    public String getIsAgreeGreyTradeProtocol() {
        return isAgreeGreyTradeProtocol;
    }

    public String getIsBindType() {
        return isBindType;
    }

    public String getIsEnabledType() {
        return isEnabledType;
    }

    public int getIsKocUser() {
        return isKocUser;
    }

    public String getIsLongTimeDevice() {
        return isLongTimeDevice;
    }

    public String getIsOver7Day() {
        return isOver7Day;
    }

    public String getMaxPer() {
        return maxPer;
    }

    public String getNickname() {
        return this.nickName;
    }

    public String getOpenAreaCode() {
        return openAreaCode;
    }

    public String getOpenCustEmail() {
        return openCustEmail;
    }

    public String getOpenPhoneNum() {
        return openPhoneNum;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public int getOptStkCnt() {
        return optStkCnt;
    }

    public int getPI() {
        return pi;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getProfile() {
        return this.profile;
    }

    public int getPtfCnt() {
        return ptfCnt;
    }

    public int getRiskType() {
        return riskType;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTradePhone() {
        return tradePhone;
    }

    public String getTrdAccount() {
        return tradeAccount;
    }

    public int getUsAccountState() {
        return usAccountState;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserIcon() {
        return this.userIcon;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUserSourceChannelId() {
        return userSourceChannelId;
    }

    public String getUsername() {
        return username;
    }

    public String getvTitle() {
        return this.vTitle;
    }

    public int getvType() {
        return this.vType;
    }

    public boolean isFundBuyPowerFlag() {
        return fundBuyPowerFlag;
    }

    public boolean isHasLoginPass() {
        return hasLoginPass;
    }

    public boolean isHideA() {
        return hideA;
    }

    public boolean isInvestor() {
        return isInvestor;
    }

    public boolean isInvestorStmt() {
        return isInvestorStmt;
    }

    public boolean isNewForThParty() {
        return isNewForThParty;
    }

    public boolean isOutStock() {
        return this.outStock;
    }

    public boolean isWealthCanOpen() {
        return wealthCanOpen;
    }

    public boolean isWealthOnlyFlag() {
        return wealthOnlyFlag;
    }

    public void setAccountLevel(int accountLevel) {
        this.accountLevel = accountLevel;
    }
    public void setAcctType(int acctType) {
        this.acctType = acctType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBcan(String bcan) {
        this.bcan = bcan;
    }

    public void setBigUserIcon(String bigUserIcon) {
        this.bigUserIcon = bigUserIcon;
    }

    public void setBindDeviceModel(String bindDeviceModel) {
        this.bindDeviceModel = bindDeviceModel;
    }

    public void setBstatus(String bstatus) {
        this.bstatus = bstatus;
    }

    public void setCanOpen(String canOpen) {
        this.canOpen = canOpen;
    }
    /**
     * Stores the caller's list itself: later changes by the caller show up here, and passing null
     * replaces the empty default, so getCapitalAccounts then returns null.
     */
    public void setCapitalAccounts(List<CapitalAccounts> capitalAccounts) {
        this.capitalAccounts = capitalAccounts;
    }

    public void setDerivativeState(int derivativeState) {
        this.derivativeState = derivativeState;
    }
    /**
     * Replaces the quotation object created by the constructor; passing null makes getEf07000001VO
     * return null.
     */
    public void setEf07000001VO(DelayQuotationVo ef07000001VO) {
        this.ef07000001VO = ef07000001VO;
    }

    public void setEmail(String custEmail) {
        this.custEmail = custEmail;
    }


    public void setEsopStatus(int esopStatus) {
        this.esopStatus = esopStatus;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setFundBuyPowerFlag(boolean fundBuyPowerFlag) {
        this.fundBuyPowerFlag = fundBuyPowerFlag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasLoginPass(boolean hasLoginPass) {
        this.hasLoginPass = hasLoginPass;
    }

    public void setHideA(boolean hideA) {
        this.hideA = hideA;
    }

    public void setInvUserId(String invUserId) {
        this.invUserId = invUserId;
    }

    public void setInvestor(boolean investor) {
        isInvestor = investor;
    }

    public void setInvestorStmt(boolean investorStmt) {
        isInvestorStmt = investorStmt;
    }

    public void setIsAgreeGreyTradeProtocol(String isAgreeGreyTradeProtocol) {
        this.isAgreeGreyTradeProtocol = isAgreeGreyTradeProtocol;
    }

    public void setIsBindType(String isBindType) {
        this.isBindType = isBindType;
    }

    public void setIsEnabledType(String isEnabledType) {
        this.isEnabledType = isEnabledType;
    }

    public void setIsLongTimeDevice(String isLongTimeDevice) {
        this.isLongTimeDevice = isLongTimeDevice;
    }

    public void setIsOver7Day(String isOver7Day) {
        this.isOver7Day = isOver7Day;
    }

    public void setMaxPer(String maxPer) {
        this.maxPer = maxPer;
    }

    public void setNewForThParty(boolean newForThParty) {
        isNewForThParty = newForThParty;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenAreaCode(String openAreaCode) {
        this.openAreaCode = openAreaCode;
    }

    public void setOpenCustEmail(String openCustEmail) {
        this.openCustEmail = openCustEmail;
    }

    public void setOpenPhoneNum(String openPhoneNum) {
        this.openPhoneNum = openPhoneNum;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setOptStkCnt(int optStkCnt) {
        this.optStkCnt = optStkCnt;
    }

    public void setOutStock(boolean outStock) {
        this.outStock = outStock;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setPtfCnt(int ptfCnt) {
        this.ptfCnt = ptfCnt;
    }

    public void setRiskType(int riskType) {
        this.riskType = riskType;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradePhone(String tradePhone) {
        this.tradePhone = tradePhone;
    }

    public void setTrdAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public void setUsAccountState(int usAccountState) {
        this.usAccountState = usAccountState;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserSourceChannelId(String userSourceChannelId) {
        this.userSourceChannelId = userSourceChannelId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWealthCanOpen(boolean wealthCanOpen) {
        this.wealthCanOpen = wealthCanOpen;
    }

    public void setWealthOnlyFlag(boolean wealthOnlyFlag) {
        this.wealthOnlyFlag = wealthOnlyFlag;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    @Override
    public String toString() {
        // Built by plain string concatenation over a fixed subset of fields, so null fields print
        // as the word null. The text starts with the JFUserInfoVo label rather than this class's
        // name, which matters when searching output.
        return "JFUserInfoVo{" +
                "userId=" + userId +
                ", nickname='" + nickName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", vType=" + vType +
                ", vTitle='" + vTitle + '\'' +
                ", signature='" + signature + '\'' +
                ", profile='" + profile + '\'' +
                ", gender=" + gender +
                ", phoneNum='" + phoneNum + '\'' +
                ", bigUserIcon='" + bigUserIcon + '\'' +
                ", status=" + status +
                ", ptfCnt=" + ptfCnt +
                ", maxPer='" + maxPer + '\'' +
                ", canOpen='" + canOpen + '\'' +
                ", userCode=" + userCode + '\'' +

                '}';
    }


    /**
     * Static nested, so instances hold no reference to an outer ZeroUserInfoVo and serialize with
     * their own version id; capitalAccount starts empty, accountType null and fundaccType 0.
     */
    public static class CapitalAccounts implements Serializable {
        public static final long serialVersionUID = 1222211113L;
        private String accountType;
        private String capitalAccount = "";
        private int fundaccType;
        public String getAccountType() {
            return accountType;
        }
        public String getCapitalAccount() {
            return capitalAccount;
        }
        public int getFundaccType() {
            return fundaccType;
        }
        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }
        public void setCapitalAccount(String capitalAccount) {
            this.capitalAccount = capitalAccount;
        }
        public void setFundaccType(int fundaccType) {
            this.fundaccType = fundaccType;
        }
    }

    /**
     * Serialized along with the rest of the object, so DelayQuotationVo must implement
     * Serializable, or writing a ZeroUserInfoVo whose field is non-null throws
     * NotSerializableException.
     */
    private DelayQuotationVo ef07000001VO;
    /**
     * accountLevel starts at 0, so a fresh object does not hold this standard level of 3 until
     * setAccountLevel is called with it.
     */
    public static final int ACCOUNT_LEVEL_TYPE_STANDARD = 3;


}
