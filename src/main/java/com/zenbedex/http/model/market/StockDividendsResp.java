/*
 * Dividend response holding a count and a list of DividendItem records, each bound to JSON keys by
 * @SerializedName. Items compare equal by security ID and exchange ID alone. Sets and maps
 * therefore treat records for the same security on the same exchange as one entry, whatever their
 * dates or details.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StockDividendsResp implements Serializable {
    @SerializedName("num")
    private int num = 0;
    /**
     * Starts as an empty ArrayList; getDividend returns this list itself, so callers can change
     * its contents.
     */
    @SerializedName("dividend")
    private List<DividendItem> dividend = new ArrayList<>();

    public List<DividendItem> getDividend() {
        return dividend;
    }

    public int getNum() {
        return num;
    }

    public static class DividendItem implements Serializable {
        @SerializedName("0")
        private String sctyId;
        //证券代码对应的ID
        @SerializedName("100")
        private String exchangeId = "";
        //交易所ID
        @SerializedName("101")
        private String secuAbbr = "";
        //证券名称
        @SerializedName("109")
        private String secuType = "";
        //股票类型
        @SerializedName("220")
        private String exemptionDate = "";
        //除权除息日
        @SerializedName("221")
        private String dividendsDate = "";
        //应付股利发放日期
        @SerializedName("716")
        private String dividendsMatter = "";
        //股利"股利用途"  配息｜送股｜分红
        @SerializedName("717")
        private String dividendsDetail = "";
        //股利"股利用途"  每股8.0港元

        public DividendItem(String sctyId, String exchangeId, String secuAbbr, String secuType, String exemptionDate,
                            String dividendsDate, String dividendsMatter, String dividendsDetail) {
            // The constructor assigns all eight values as given, overwriting the "" start values,
            // so passing null here stores null.
            this.sctyId = sctyId;
            this.exchangeId = exchangeId;
            this.secuAbbr = secuAbbr;
            this.secuType = secuType;
            this.exemptionDate = exemptionDate;
            this.dividendsDate = dividendsDate;
            this.dividendsMatter = dividendsMatter;
            this.dividendsDetail = dividendsDetail;
        }

        @Override
        public boolean equals(Object obj) {
            // Any object that is not a DividendItem, null included, is unequal. Otherwise only
            // sctyId and exchangeId are compared: two items with the same pair but different dates
            // or details count as equal.
            if (obj instanceof DividendItem) {
                DividendItem item = (DividendItem) obj;
                return sctyId.equals(item.getSctyId()) && exchangeId.equals(item.getExchangeId());
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so items that are equal always hash
            // alike in a HashSet or HashMap.
            return Objects.hash(sctyId, exchangeId);
        }

        public String getDividendsDate() {
            return dividendsDate;
        }

        public String getDividendsDetail() {
            return dividendsDetail;
        }

        public String getDividendsMatter() {
            return dividendsMatter;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public String getExemptionDate() {
            return exemptionDate;
        }

        public String getSctyId() {
            return sctyId;
        }

        public String getSecuAbbr() {
            return secuAbbr;
        }

        public String getSecuType() {
            return secuType;
        }
    }
}
