/*
 * One dated entry with an amount and an average price, all kept as strings and read from the
 * annotated keys. There are no setters, so only Gson fills these fields.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RightsData implements Serializable {

    @SerializedName("date")
    private String date;
    @SerializedName("amount")
    private String amount;
    @SerializedName("average_price")
    private String averagePrice;

    public String getAmount() {
        return amount;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getDate() {
        return date;
    }
}
