/*
 * Holds the figures for an IPO subscription screen: the offer price and range, subscription
 * limits, the user's available funds, financing ceilings and surpluses, interest terms, cut-off
 * times, and flags for which subscription modes are allowed. The values sit in plain fields behind
 * getters and setters. Amounts are split between String and int types, so callers must convert
 * them before comparing. The per-level rows in levels are Levels objects. getLevelsNumber turns
 * each one into a TradeApplyIpoDetailResponse.NumberItem made of strings, and that is how this
 * model feeds the other response type.
 */
package cn.belnorex.data.network.zeropocket.response.ipo;

import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 申购界面数据
 */
public class GotoApplyDetail {
    private String applicationfeeSf;
    /**
     * compFinancingAmount, compFinancingSurplus, financingCeiling, financingSurplus and
     * vipFinancingCeiling are int, while enableBalance and ipoLoanBalance are String, so any
     * arithmetic mixing them needs a parse first.
     */
    private int compFinancingAmount;    //最大融资额（公司分配）
    private int compFinancingSurplus;   //公司剩余可融资额
    private String currency;            //币种
    private String datebeginsSf;
    private String dateendsSf;
    private int depositRate;            //保证金比例
    private String discount;
    private String enableBalance;       //用户可用资金
    /**
     * The boolean flags default to false until their setters run, so a flag that was never set
     * reads as disabled.
     */
    private boolean enableFinanceApply; //是否可融资申购
    private int enableFinanceMinimumAmount; //融资申购最小保证金数额
    private boolean enableFinancingLot;
    private boolean enableZeroPrincipal;    //零本金申购
    private int financingCeiling;       //客户最大融资额
    private String financingCutofftime;
    private int financingSurplus;       //可融资资金
    private String handlingCharge;
    private int interestBearingDays;    //计息天数
    private String interestRate;        //利率
    private String internetCutofftime;
    private String ipoLoanBalance;      //正在融资资金
    private String ipoMsg;
    private boolean ipoQueue;
    private String issuePrice;          //价格
    /**
     * levels stays null until setLevels is called, and getLevelsNumber treats null and an empty
     * list alike.
     */
    private List<Levels> levels;
    private String maxamountSf;         //最大申购金额
    private String minFinancingInterest;    //最低融资利息
    private String minamountSf;         //最小申购金额
    private int multiple;
    private int oldHandlingCharge;
    private String priceCeiling;
    private String priceFloor;
    private int rewardNum;
    private String sysDate;
    private int vipFinancingCeiling;    //用户最大融资额

    public String getApplicationfeeSf() {
        return applicationfeeSf;
    }

    public int getCompFinancingAmount() {
        return compFinancingAmount;
    }

    public int getCompFinancingSurplus() {
        return compFinancingSurplus;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDatebeginsSf() {
        return datebeginsSf;
    }

    public String getDateendsSf() {
        return dateendsSf;
    }

    public int getDepositRate() {
        return depositRate;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEnableBalance() {
        return enableBalance;
    }

    public boolean getEnableFinanceApply() {
        return enableFinanceApply;
    }

    public int getEnableFinanceMinimumAmount() {
        return enableFinanceMinimumAmount;
    }

    public boolean getEnableFinancingLot() {
        return enableFinancingLot;
    }

    public boolean getEnableZeroPrincipal() {
        return enableZeroPrincipal;
    }

    public int getFinancingCeiling() {
        return financingCeiling;
    }

    public String getFinancingCutofftime() {
        return financingCutofftime;
    }

    public int getFinancingSurplus() {
        return financingSurplus;
    }

    public String getHandlingCharge() {
        return handlingCharge;
    }

    public int getInterestBearingDays() {
        return interestBearingDays;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getInternetCutofftime() {
        return internetCutofftime;
    }

    public String getIpoLoanBalance() {
        return ipoLoanBalance;
    }

    public String getIpoMsg() {
        return ipoMsg;
    }

    public boolean getIpoQueue() {
        return ipoQueue;
    }

    public String getIssuePrice() {
        return issuePrice;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it also
     * change what getLevelsNumber converts later.
     */
    public List<Levels> getLevels() {
        return levels;
    }

    /**
     * Builds a fresh list with one NumberItem per level, keeping the order of levels and turning
     * each value into text with String.valueOf. For example, a level with quantity 1000, amount
     * 5050.5, useAmount 0, cashEnable true, financingAmount 0 and financingEnable false gives
     * ("1000", "5050.5", "0", "true", "0", "false"). Because amount is a double, 5000 comes out as
     * "5000.0".
     */
    public List<TradeApplyIpoDetailResponse.NumberItem> getLevelsNumber() {
        List<TradeApplyIpoDetailResponse.NumberItem> items = new ArrayList<>();
        // A null or empty levels skips the loop, so the caller gets an empty list instead of null.
        if (levels != null && levels.size() > 0) {
            for (int i = 0; i < levels.size(); i++) {
                // The NumberItem constructor takes its arguments by position in the order
                // quantity, amount, useAmount, cashEnable, financingAmount, financingEnable, so
                // reordering them silently swaps columns. A null element in levels throws
                // NullPointerException inside the accessors.
                TradeApplyIpoDetailResponse.NumberItem item = new TradeApplyIpoDetailResponse.NumberItem(
                        String.valueOf(Levels.quantityOf(levels.get(i))),
                        String.valueOf(Levels.amountOf(levels.get(i))),
                        String.valueOf(Levels.useAmountOf(levels.get(i))),
                        String.valueOf(Levels.cashEnableOf(levels.get(i))),
                        String.valueOf(Levels.financingAmountOf(levels.get(i))),
                        String.valueOf(Levels.financingEnableOf(levels.get(i)))
                );
                items.add(item);
            }
        }
        // Each call allocates a new list, so edits to the result never reach levels.
        return items;
    }


    public String getMaxamountSf() {
        return maxamountSf;
    }

    public String getMinFinancingInterest() {
        return minFinancingInterest;
    }

    public String getMinamountSf() {
        return minamountSf;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getOldHandlingCharge() {
        return oldHandlingCharge;
    }

    public String getPriceCeiling() {
        return priceCeiling;
    }

    public String getPriceFloor() {
        return priceFloor;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public String getSysDate() {
        return sysDate;
    }

    public int getVipFinancingCeiling() {
        return vipFinancingCeiling;
    }


    public void setApplicationfeeSf(String applicationfeeSf) {
        this.applicationfeeSf = applicationfeeSf;
    }

    public void setCompFinancingAmount(int compFinancingAmount) {
        this.compFinancingAmount = compFinancingAmount;
    }

    public void setCompFinancingSurplus(int compFinancingSurplus) {
        this.compFinancingSurplus = compFinancingSurplus;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDatebeginsSf(String datebeginsSf) {
        this.datebeginsSf = datebeginsSf;
    }

    public void setDateendsSf(String dateendsSf) {
        this.dateendsSf = dateendsSf;
    }

    public void setDepositRate(int depositRate) {
        this.depositRate = depositRate;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEnableBalance(String enableBalance) {
        this.enableBalance = enableBalance;
    }

    public void setEnableFinanceApply(boolean enableFinanceApply) {
        this.enableFinanceApply = enableFinanceApply;
    }

    public void setEnableFinanceMinimumAmount(int enableFinanceMinimumAmount) {
        this.enableFinanceMinimumAmount = enableFinanceMinimumAmount;
    }

    public void setEnableFinancingLot(boolean enableFinancingLot) {
        this.enableFinancingLot = enableFinancingLot;
    }

    public void setEnableZeroPrincipal(boolean enableZeroPrincipal) {
        this.enableZeroPrincipal = enableZeroPrincipal;
    }

    public void setFinancingCeiling(int financingCeiling) {
        this.financingCeiling = financingCeiling;
    }

    public void setFinancingCutofftime(String financingCutofftime) {
        this.financingCutofftime = financingCutofftime;
    }

    public void setFinancingSurplus(int financingSurplus) {
        this.financingSurplus = financingSurplus;
    }

    public void setHandlingCharge(String handlingCharge) {
        this.handlingCharge = handlingCharge;
    }

    public void setInterestBearingDays(int interestBearingDays) {
        this.interestBearingDays = interestBearingDays;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setInternetCutofftime(String internetCutofftime) {
        this.internetCutofftime = internetCutofftime;
    }

    public void setIpoLoanBalance(String ipoLoanBalance) {
        this.ipoLoanBalance = ipoLoanBalance;
    }

    public void setIpoMsg(String ipoMsg) {
        this.ipoMsg = ipoMsg;
    }

    public void setIpoQueue(boolean ipoQueue) {
        this.ipoQueue = ipoQueue;
    }

    public void setIssuePrice(String issuePrice) {
        this.issuePrice = issuePrice;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setLevels(List<Levels> levels) {
        this.levels = levels;
    }

    public void setMaxamountSf(String maxamountSf) {
        this.maxamountSf = maxamountSf;
    }

    public void setMinamountSf(String minamountSf) {
        this.minamountSf = minamountSf;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setOldHandlingCharge(int oldHandlingCharge) {
        this.oldHandlingCharge = oldHandlingCharge;
    }

    public void setPriceCeiling(String priceCeiling) {
        this.priceCeiling = priceCeiling;
    }

    public void setPriceFloor(String priceFloor) {
        this.priceFloor = priceFloor;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setSysDate(String sysDate) {
        this.sysDate = sysDate;
    }

    public void setVipFinancingCeiling(int vipFinancingCeiling) {
        this.vipFinancingCeiling = vipFinancingCeiling;
    }

    /**
     * levels内明细项
     */
    public class Levels {
        /**
         * Levels is a non-static inner class, so each instance needs an enclosing GotoApplyDetail
         * to be created. amount is the only double among its numeric fields; the rest are int.
         */
        private double amount;         //金额
        private boolean cashEnable;    //是否可现金
        private int financingAmount;   //融资金额
        private boolean financingEnable;//是否可融资
        private int quantity;          //数量
        private int useAmount;

        /**
         * These static accessors read the fields of the instance passed in and return the same
         * values as the instance getters below. getLevelsNumber uses them, and a null argument
         * throws NullPointerException.
         */
        public static double amountOf(Levels levels) {
            return levels.amount;
        }

        public static boolean cashEnableOf(Levels levels) {
            return levels.cashEnable;
        }

        public static int financingAmountOf(Levels levels) {
            return levels.financingAmount;
        }

        public static boolean financingEnableOf(Levels levels) {
            return levels.financingEnable;
        }

        public static int quantityOf(Levels levels) {
            return levels.quantity;
        }

        public static int useAmountOf(Levels levels) {
            return levels.useAmount;
        }

        public double getAmount() {
            return amount;
        }

        public boolean getCashEnable() {
            return cashEnable;
        }

        public int getFinancingAmount() {
            return financingAmount;
        }

        public boolean getFinancingEnable() {
            return financingEnable;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getUseAmount() {
            return useAmount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCashEnable(boolean cashEnable) {
            this.cashEnable = cashEnable;
        }

        public void setFinancingAmount(int financingAmount) {
            this.financingAmount = financingAmount;
        }

        public void setFinancingEnable(boolean financingEnable) {
            this.financingEnable = financingEnable;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setUseAmount(int useAmount) {
            this.useAmount = useAmount;
        }
    }
}
