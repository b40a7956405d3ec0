/*
 * Table made of a title and rows. Each row has a name, initial and remaining amounts as doubles,
 * and a ready-made text form of the remaining amount.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PriceLimitData implements Serializable{

    @SerializedName("title")
    public final String title;
    @SerializedName("data")
    public final List<Data> data;

    /**
     * Gson calls these private no-argument constructors and then overwrites the final fields by
     * reflection. A missing "data" key therefore leaves data null, and a missing "title" leaves it
     * "".
     */
    private PriceLimitData() {
        title = "";
        data = null;
    }

    public static class Data implements Serializable {
        @SerializedName("name")
        public final String name;
        @SerializedName("220")
        public final double initialAmount;
        @SerializedName("221")
        public final double leftAmount;
        @SerializedName("221_str")
        public final String leftAmountText;

        private Data() {
            name = "";
            initialAmount = 0;
            leftAmount = 0;
            leftAmountText = "";
        }
    }
}
