/*
 * Maps the server reply that breaks down a fund's gain and loss. Data carries charges, dividend,
 * tax, payments in and out, net payments, end market value, and realized, unrealized, total and
 * "icpgainloss" figures, plus a currency, all as strings. The payload reaches callers through the
 * BaseResponse type parameter. Data has getters only, so its values come solely from
 * deserialization.
 */
package cn.belnorex.data.network.entity.trade;

import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class FundGainDetailResponse extends BaseResponse<FundGainDetailResponse.Data> {

    /**
     * Declared non-static, so every Data instance belongs to an enclosing FundGainDetailResponse,
     * unlike the static Data classes of the other responses.
     */
    public class Data {
        @SerializedName("charges")
        private String charges;
        /**
         * Has no annotation, so it maps to the JSON key "currency".
         */
        private String currency;
        @SerializedName("dividend")
        private String dividend;
        @SerializedName("endmarketvalue")
        private String endMarketValue;
        @SerializedName("icpgainloss")
        private String icpGainloss;
        @SerializedName("netpayments")
        private String netPayments;
        @SerializedName("paymentsin")
        private String paymentsIn;
        @SerializedName("paymentsout")
        private String paymentsOut;
        @SerializedName("realizedgainloss")
        private String realizedGainloss;
        @SerializedName("tax")
        private String tax;
        /**
         * The total gain or loss arrives under "gainloss", not under a "total" key.
         */
        @SerializedName("gainloss")
        private String totalGainloss;
        @SerializedName("unrealizedgainloss")
        private String unrealizedGainloss;

        /**
         * Every getter returns the raw string, which is null when its key was missing, so callers
         * must parse the amounts themselves.
         */
        public String getCharges() {
            return charges;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDividend() {
            return dividend;
        }

        public String getEndMarketValue() {
            return endMarketValue;
        }

        public String getIcpGainloss() {
            return icpGainloss;
        }

        public String getNetPayments() {
            return netPayments;
        }

        public String getPaymentsIn() {
            return paymentsIn;
        }

        public String getPaymentsOut() {
            return paymentsOut;
        }

        public String getRealizedGainloss() {
            return realizedGainloss;
        }

        public String getTax() {
            return tax;
        }

        public String getTotalGainloss() {
            return totalGainloss;
        }

        public String getUnrealizedGainloss() {
            return unrealizedGainloss;
        }
    }
}
