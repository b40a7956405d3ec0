/*
 * Builds the request body for a fund trade. It holds lists of buy and sell FundTradeItem entries,
 * the currency, model id, order source and type, and a cash-balance breakdown under
 * "cashbalances_breakdown". Every setter returns this, so a request is assembled in one chain. The
 * single-item overloads wrap one item in a one-element list.
 */
package cn.belnorex.data.network.entity.trade;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The breakdown is kept as a raw JsonElement, so its structure passes into the body without a
 * typed model.
 */
public class FundTradeRequest {
    /** 现金余额明细 */
    @SerializedName("cashbalances_breakdown")
    private JsonElement breakdown;
    /** 产品购买列表 **/
    @SerializedName("buys")
    private List<FundTradeItem> buyList;
    @SerializedName("currency") private String currency;
    /**
     * Declared as Integer so it can stay null, and Gson by default leaves null fields out, so
     * "modelid" is omitted when unset.
     */
    @SerializedName("modelid")
    private Integer modelId;
    /** 下单来源 */
    @SerializedName("ordersource") private String orderSource;
    /** 产品卖出列表 **/
    @SerializedName("sells") private List<FundTradeItem> sellList;
    @SerializedName("type") private String type;

    public FundTradeRequest setBreakdown(JsonElement breakdown) {
        this.breakdown = breakdown;
        return this;
    }

    public FundTradeRequest setBuyList(List<FundTradeItem> buyList) {
        this.buyList = buyList;
        return this;
    }

    public FundTradeRequest setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public FundTradeRequest setModelId(Integer modelId) {
        this.modelId = modelId;
        return this;
    }

    public FundTradeRequest setOrderSource(String orderSource) {
        this.orderSource = orderSource;
        return this;
    }

    public FundTradeRequest setSellList(List<FundTradeItem> sellList) {
        this.sellList = sellList;
        return this;
    }

    public FundTradeRequest setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Wraps the item with Collections.singletonList, so the stored list is fixed at one element
     * and cannot be added to or removed from.
     */
    public FundTradeRequest setBuyList(FundTradeItem item) {
        return this.setBuyList(Collections.singletonList(item));
    }

    /**
     * Uses the same one-element wrapping as the buy overload but assigns the field directly
     * instead of calling setSellList(List).
     */
    public FundTradeRequest setSellList(FundTradeItem item) {
        this.sellList = Collections.singletonList(item);
        return this;
    }
}
