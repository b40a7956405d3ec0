/*
 * Builds the JSON body for a stock alert setting. Each fluent call writes into the RemindPriceInfo
 * held in priceInfo. The two getters then serialize that object and nest it under the stock mark
 * key, so call order matters only around priceInfo(...).
 */
package com.zenbedex.http.model.market;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zenbedex.http.gson.GsonHelper;

/**
 * 股票提醒设置
 *
 * */
public class RemindPostBodyBuilder {
    private String stockMark;
    @SerializedName("price")
    private RemindPriceInfo priceInfo = new RemindPriceInfo();
    private RemindDetailInfo upRate;
    private RemindDetailInfo downRate;
    private RemindDetailInfo highPrice;
    private RemindDetailInfo lowPrice;
    private int mode = 0;
    private int times = 1;


    public RemindPostBodyBuilder(String stockMark) {
        this.stockMark = stockMark;
    }

    /**
     * Creates a new RemindDetailInfo on each call, so calling it again replaces the earlier
     * condition rather than editing it.
     */
    public RemindPostBodyBuilder downRate(String v, int sw) {
        downRate = new RemindDetailInfo();
        downRate.setValue(v);
        downRate.setOpen(sw);
        priceInfo.getPrice().setDownRate(downRate);
        return this;
    }

    /**
     * Round-trips priceInfo through a JSON string into a JsonElement so it can be attached to a
     * JsonObject tree. For stock mark "X" the result is {"cfg":{"X":{"price":{...}},"ch":"app"}},
     * with "ch" beside the stock key inside "cfg".
     */
    public String getPostString() {
        String str = GsonHelper.toJson(priceInfo);
        JsonElement jsonElement = GsonHelper.parseJson(str);
        JsonObject jo = new JsonObject();
        jo.add(stockMark, jsonElement);
        jo.addProperty("ch", "app");
        JsonObject joo = new JsonObject();
        joo.add("cfg", jo);
        return joo.toString();
    }

    /**
     * Same nesting as getPostString but without the "cfg" wrapper or the "ch" field, for example
     * {"X":{"price":{...}}}.
     */
    public String getStockMarkJsonString() {
        String str = GsonHelper.toJson(priceInfo);
        JsonElement jsonElement = GsonHelper.parseJson(str);
        JsonObject jo = new JsonObject();
        jo.add(stockMark, jsonElement);
        return jo.toString();
    }

    public RemindPostBodyBuilder highPrice(String v, int sw) {
        highPrice = new RemindDetailInfo();
        highPrice.setValue(v);
        highPrice.setOpen(sw);
        priceInfo.getPrice().setHighPrice(highPrice);
        return this;
    }

    public RemindPostBodyBuilder lowPrice(String v, int sw) {
        lowPrice = new RemindDetailInfo();
        lowPrice.setValue(v);
        lowPrice.setOpen(sw);
        priceInfo.getPrice().setLowPrice(lowPrice);
        return this;
    }

    /**
     * Writes straight into the current priceInfo rather than the builder's own mode field; times
     * works the same way.
     */
    public RemindPostBodyBuilder mode(int mode) {
        priceInfo.getPrice().setMode(mode);
        return this;
    }

    /**
     * Replaces the whole object and discards anything set by earlier calls, so call this before
     * the condition, mode and times setters. Passing null makes any later setter throw
     * NullPointerException.
     */
    public RemindPostBodyBuilder priceInfo(RemindPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
        return this;
    }

    public RemindPostBodyBuilder times(int times) {
        priceInfo.getPrice().setTimes(times);
        return this;
    }

    public RemindPostBodyBuilder upRate(String v, int sw) {
        upRate = new RemindDetailInfo();
        upRate.setValue(v);
        upRate.setOpen(sw);
        priceInfo.getPrice().setUpRate(upRate);
        return this;
    }
}
