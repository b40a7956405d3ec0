/*
 * Wraps one SecurityBasicInfo for a portfolio list and reads most display values by checking its
 * runtime type. BaseData supplies quote fields, and StockData adds market value, a position flag
 * and plate data. Any other type yields placeholders such as "--", null, 0 or -1. The security
 * type is filled from BaseData.stockType whenever it is blank: at construction, on update and on
 * read. Price updates record whether the price rose, fell or held, and setPosition may swap the
 * wrapped object for a StockData copy.
 */
package com.zenbedex.http.model;

import android.text.TextUtils;

import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.http.util.GsonHelper;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.portfolio.PortfolioQueryResp.BaseData;
import com.zenbedex.http.model.portfolio.PortfolioQueryResp.StockData;

import java.io.Serializable;

public class PortfolioBean implements Serializable {

    private static final long serialVersionUID = 3L;

    /**
     * Set from outside through setAccessFlag and passed to ConditionUtils.isTradable; defaults to
     * 0.
     */
    private int accessFlag;
    /**
     * Compared against "D", "U" and "Z" by getCanBuyForSearch; stays null until setListedState is
     * called.
     */
    private String listedState;
    /**
     * Holds the Double.compare result of the latest price update: positive when the new price is
     * higher, negative when lower, 0 when equal or before any update.
     */
    private int comparePrevPrice = 0;

    private SecurityBasicInfo secBasicInfo;

    public PortfolioBean(SecurityBasicInfo basicInfo) {
        this.secBasicInfo = basicInfo;
        updateSecurityTypeIfNeeded();
    }

    /**
     * Returns false only for the listed states "D", "U" and "Z"; a null or any other state counts
     * as buyable.
     */
    private boolean getCanBuyForSearch() {
        return !"D".equals(listedState) && !"U".equals(listedState) && !"Z".equals(listedState);
    }

    /**
     * Copies stockType only when the security type is empty and the info is a BaseData; a type
     * already set is never overwritten here.
     */
    private void updateSecurityTypeIfNeeded() {
        if (TextUtils.isEmpty(secBasicInfo.getSecurityType()) && secBasicInfo instanceof BaseData) {
            BaseData baseData = (BaseData) secBasicInfo;
            secBasicInfo.setSecurityType(baseData.stockType);
        }
    }

    /**
     * Both checks must pass: the ConditionUtils tradability test on code, type, market and access
     * flag, and the listed-state check.
     */
    public boolean canTrade() {
        return ConditionUtils.isTradable(secBasicInfo.securityCode, secBasicInfo.getSecurityType(), secBasicInfo.marketCode, accessFlag) && getCanBuyForSearch();
    }

    public int getAccessFlag() {
        return accessFlag;
    }

    /**
     * Info that is not a BaseData has no quote fields, so the text getters return "--" and the
     * numeric ones (getChangeRateNum, getChangeValueNum) return null.
     */
    public String getChangeRate() {
        if (secBasicInfo instanceof BaseData) {
            return ((BaseData) secBasicInfo).changeRate;
        }
        return "--";
    }

    public Float getChangeRateNum() {
        if (secBasicInfo instanceof BaseData) {
            return NumberUtils.toFloat(((BaseData) secBasicInfo).changeRateNum);
        }
        return null;
    }

    public String getChangeValue() {
        if (secBasicInfo instanceof BaseData) {
            return ((BaseData) secBasicInfo).changeValue;
        }
        return "--";
    }

    public Float getChangeValueNum() {
        if (secBasicInfo instanceof BaseData) {
            return NumberUtils.toFloat(((BaseData) secBasicInfo).changeValueNum);
        }
        return null;
    }

    public int getColorType() {
        if (secBasicInfo instanceof BaseData) {
            return ((BaseData) secBasicInfo).colorType;
        }
        return 0;
    }

    public int getComparePrevPrice() {
        return comparePrevPrice;
    }

    public String getCurrentPrice() {
        if (secBasicInfo instanceof BaseData) {
            return ((BaseData) secBasicInfo).currentPrice;
        }
        return "--";
    }

    public String getListedState() {
        return listedState;
    }

    public String getMarketCode() {
        return secBasicInfo.marketCode;
    }

    /**
     * Market value exists only on StockData, so a plain BaseData also falls back to "--".
     */
    public String getMarketValue() {
        if (secBasicInfo instanceof StockData) {
            return ((StockData) secBasicInfo).marketValue;
        }

        return "--";
    }

    public Double getMarketValueNum() {
        if (secBasicInfo instanceof StockData) {
            return NumberUtils.toDouble(((StockData) secBasicInfo).marketValueNum);
        }

        return null;
    }

    /**
     * hasPlateInfo guards each plate getter's cast and a null plateData. Without plate data the
     * fallbacks are 0 for color, null for price and rate, and -1 for state.
     */
    public int getPlateColorType() {
        if (hasPlateInfo()) {
            return ((StockData) secBasicInfo).plateData.colorType;
        }
        return 0;
    }

    public String getPlatePrice() {
        if (hasPlateInfo()) {
            return ((StockData) secBasicInfo).plateData.currentPrice;
        } else {
            return null;
        }
    }

    public String getPlateRate() {
        if (hasPlateInfo()) {
            return ((StockData) secBasicInfo).plateData.changeRate;
        }
        return null;
    }

    public int getPlateState() {
        if (hasPlateInfo()) {
            return ((StockData) secBasicInfo).plateData.plateState;
        }

        return -1;
    }

    public SecurityBasicInfo getSecBasicInfo() {
        return secBasicInfo;
    }

    public String getSecurityCode() {
        return secBasicInfo.securityCode;
    }

    public String getSecurityName() {
        return secBasicInfo.getSecurityName();
    }

    /**
     * Re-runs the fill-in before reading, because update or setPosition may have replaced the
     * wrapped object with one whose type is blank.
     */
    public String getSecurityType() {
        updateSecurityTypeIfNeeded();
        return secBasicInfo.getSecurityType();
    }

    /**
     * Market code followed directly by security code with no separator, so the pair forms one key.
     */
    public String getStockMark() {
        return secBasicInfo.marketCode + secBasicInfo.securityCode;
    }

    public String getStockState() {
        if (secBasicInfo instanceof BaseData) {
            return ConditionUtils.getStockStateDesc(((BaseData) secBasicInfo).stockState);
        }

        return "";
    }

    public boolean hasPlateInfo() {
        return secBasicInfo instanceof StockData && ((StockData) secBasicInfo).plateData != null;
    }

    public boolean isCNMarket() {
        return ConditionUtils.isCNMarket(secBasicInfo.marketCode);
    }

    public boolean isDelay() {
        return secBasicInfo instanceof BaseData && ((BaseData) secBasicInfo).delayFlag == 1;
    }

    public boolean isHKMarket() {
        return ConditionUtils.isHKMarket(secBasicInfo.marketCode);
    }

    public boolean isPosition() {
        return secBasicInfo instanceof StockData && ((StockData) secBasicInfo).positionFlag == 1;
    }

    public boolean isSetMsg() {
        return secBasicInfo instanceof BaseData && ((BaseData) secBasicInfo).isSetMsg == 1;
    }

    /**
     * An empty stockState means normal; info that is not a BaseData is never reported as normal.
     */
    public boolean isStockStateNormal() {
        return secBasicInfo instanceof BaseData && TextUtils.isEmpty(((BaseData) secBasicInfo).stockState);
    }

    public boolean isUSMarket() {
        return ConditionUtils.isUSMarket(secBasicInfo.marketCode);
    }

    public void setAccessFlag(int accessFlag) {
        this.accessFlag = accessFlag;
    }

    public void setListedState(String listedState) {
        this.listedState = listedState;
    }

    /**
     * Ignored unless the info is a BaseData; the boolean is stored as 1 or 0.
     */
    public void setMsg(boolean isSetMsg) {
        if (!(secBasicInfo instanceof BaseData)) {
            return;
        }

        ((BaseData) secBasicInfo).isSetMsg = isSetMsg ? 1 : 0;
    }

    public void setPosition(boolean isPosition) {
        if (secBasicInfo instanceof StockData) {
            if (isPosition) {
                ((StockData) secBasicInfo).positionFlag = 1;
            } else {
                ((StockData) secBasicInfo).positionFlag = 0;
            }
        } else { // 通过 JSON 转换将 secBasicInfo 切换为 StockData 类型
            // Serializing and parsing back as StockData gives a new object with the same JSON
            // fields, plus StockData's own fields at their defaults. Anyone still holding the old
            // object does not see the flag change.
            secBasicInfo = GsonHelper.fromJson(GsonHelper.toJson(secBasicInfo), StockData.class);

            // If the conversion yields null, the flag is not set.
            if (secBasicInfo == null) {
                return;
            }

            if (isPosition) {
                ((StockData) secBasicInfo).positionFlag = 1;
            } else {
                ((StockData) secBasicInfo).positionFlag = 0;
            }
        }
    }

    public void update(SecurityBasicInfo current) {
        this.secBasicInfo = current;
        updateSecurityTypeIfNeeded();
    }

    /**
     * When isPosition is true and the new info is StockData, the new object's own flag is
     * replaced. It takes the old info's position flag if that was StockData, and is otherwise
     * reset to 0.
     */
    public void update(SecurityBasicInfo newInfo, boolean isPosition) {
        if (isPosition && newInfo instanceof StockData) {
            int positionFlag = 0;

            if (secBasicInfo instanceof StockData) {
                positionFlag = ((StockData) secBasicInfo).positionFlag;
            }

            ((StockData) newInfo).positionFlag = positionFlag;
        }

        update(newInfo);
    }

    /**
     * Compares the new price with the one shown before this call, then stores the three strings;
     * for example, an old price "10.50" and a new "10.80" give a positive comparePrevPrice. When
     * the info is not a BaseData, the comparison still runs against "--" but nothing is stored.
     */
    public void update(String currentPrice, String changeValue, String changeRate) {
        // Captured before the fields below are overwritten; reading it afterwards would compare
        // the new price with itself.
        String oldPrice = getCurrentPrice();

        comparePrevPrice = Double.compare(NumberUtils.toDouble(currentPrice),
                NumberUtils.toDouble(oldPrice));

        if (secBasicInfo instanceof BaseData) {
            BaseData baseData = (BaseData) secBasicInfo;
            baseData.currentPrice = currentPrice;
            baseData.changeValue = changeValue;
            baseData.changeRate = changeRate;
        }
    }

    /**
     * 仅在股票类型为空时更新股票类型
     */
    public boolean updateSecurityType(String securityType) {
        // Returns true only when it set the type; an existing non-empty type is kept and false is
        // returned.
        String oldType = secBasicInfo.getSecurityType();
        if (TextUtils.isEmpty(oldType)) {
            secBasicInfo.setSecurityType(securityType);
            return true;
        }
        return false;
    }
}
