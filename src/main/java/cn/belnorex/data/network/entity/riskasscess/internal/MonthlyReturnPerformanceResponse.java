/*
 * Describes the data payload of a monthly return performance response. Gson fills the Data fields
 * from the JSON keys named in @SerializedName, and the class exposes only getters.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlyReturnPerformanceResponse extends BaseResponse<MonthlyReturnPerformanceResponse.Data> {

    /**
     * Metrics stay as raw strings here. Any key absent from the JSON leaves its field null, and
     * the InternalModelMonthlyPerformanceData constructor guards against that.
     */
    public static class Data {

        @SerializedName("return10yr")
        private String return10Year;

        @SerializedName("volatility10yr")
        private String volatility10Year;

        @SerializedName("maxdrawback1yr")
        private String maxDrawback1Year;

        @SerializedName("monthlyreturns")
        private List<DateAndValue> monthlyReturns;

        public String getReturn10Year() {
            return return10Year;
        }

        public String getVolatility10Year() {
            return volatility10Year;
        }

        public String getMaxDrawback1Year() {
            return maxDrawback1Year;
        }

        public List<DateAndValue> getMonthlyReturns() {
            return monthlyReturns;
        }

    }

}
