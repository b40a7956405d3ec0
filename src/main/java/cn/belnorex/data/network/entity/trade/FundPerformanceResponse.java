/*
 * Maps the server reply for a fund performance chart. Data gives the currency, start and end dates
 * from "startdate" and "enddate", and a list of ChartData points. Each point holds a date, cost
 * base, market value and return as strings under the short keys "dt", "cb", "mv" and "rt". Most
 * getters are marked @Nullable because any key may be absent. ChartData also has chained setters
 * for cost base and market value, so callers can adjust points after parsing.
 */
package cn.belnorex.data.network.entity.trade;

import androidx.annotation.Nullable;

import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundPerformanceResponse extends BaseResponse<FundPerformanceResponse.Data> {

    public static class Data {

        private String currency;

        /**
         * The list of chart points, read from the JSON key "data" and null when that key is
         * absent.
         */
        private List<ChartData> data;
        @SerializedName("enddate") private String endDate;

        @SerializedName("startdate") private String startDate;

        @Nullable
        public String getCurrency() {
            return currency;
        }

        @Nullable
        public List<ChartData> getData() {
            return data;
        }

        @Nullable
        public String getEndDate() {
            return endDate;
        }

        @Nullable
        public String getStartDate() {
            return startDate;
        }

        public static class ChartData {
            @SerializedName("cb")
            private String costBase;
            @SerializedName("dt")
            private String date;
            @SerializedName("mv")
            private String marketValue;
            @SerializedName("rt")
            private String returnValue;

            public String getCostBase() {
                return this.costBase;
            }

            @Nullable
            public String getDate() {
                return this.date;
            }

            @Nullable
            public String getMarketValue() {
                return this.marketValue;
            }

            @Nullable
            public String getReturnValue() {
                return this.returnValue;
            }

            /**
             * Returns this so calls can be chained, as in point.setCostBase(a).setMarketValue(b).
             */
            @Nullable
            public ChartData setCostBase(String costBase) {
                this.costBase = costBase;
                return this;
            }

            @Nullable
            public ChartData setMarketValue(String marketValue) {
                this.marketValue = marketValue;
                return this;
            }
        }
    }
}
