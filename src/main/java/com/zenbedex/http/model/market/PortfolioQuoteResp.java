/*
 * Quote row whose raw numeric strings, read from keys "0", "1", "6" and "7", are formatted on each
 * getter call rather than at parse time.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.common.util.NumberFormatUtils;
import com.zenbedex.common.util.NumberUtils;

/** 自选股组合行情 */
public class PortfolioQuoteResp {
    @SerializedName("0")
    private String stockMark = "";
    @SerializedName("1")
    private String currentPrice = "";
    @SerializedName("6")
    private String changeValue = "";
    @SerializedName("7")
    private String changeRatio = "";

    /**
     * Parses the stored text to a float and formats it as a ratio on every call. Fields start as
     * "" because the implicit no-argument constructor lets Gson run the initializers, so an
     * omitted key still passes "" to the parser rather than null.
     */
    public String getChangeRatio() {
        return NumberFormatUtils.formatRatio(NumberUtils.toFloat(changeRatio));
    }

    public String getChangeValue() {
        return NumberFormatUtils.formatChange(NumberUtils.toFloat(changeValue), 3);
    }

    public String getCurrentPrice() {
        return NumberFormatUtils.formatPrice(NumberUtils.toFloat(currentPrice), 3);
    }

    public String getStockMark() {
        return stockMark;
    }
}
