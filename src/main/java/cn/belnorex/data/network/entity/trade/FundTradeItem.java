/*
 * Describes one fund order line: product id, amount or quantity, currency, weight, and "bytype",
 * which says whether the order goes by amount or by share count. These lines fill
 * FundTradeRequest's buy and sell lists, and every setter returns this so an item is built in one
 * chain.
 */
package cn.belnorex.data.network.entity.trade;

import com.google.gson.annotations.SerializedName;

public class FundTradeItem {
    /** 交易金额 */
    private String amount;
    /** 货币 */
    private String currency;
    /** 根据金额还是份额 */
    @SerializedName("bytype")
    private String byType;
    /** 产品id */
    @SerializedName("productid")
    private String productId;
    /** 交易份额 **/
    private String quantity;
    /** 权重 */
    private String weight;


    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductId() {
        return productId;
    }

    public String getWeight() {
        return weight;
    }

    public FundTradeItem setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Takes an int and stores its decimal text, so 1 is sent as the JSON string "1".
     */
    public FundTradeItem setByType(int byType) {
        this.byType = String.valueOf(byType);
        return this;
    }

    public FundTradeItem setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public FundTradeItem setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * quantity, like byType, has a setter but no getter, so it is read only when the item is
     * serialized.
     */
    public FundTradeItem setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public FundTradeItem setWeight(String weight) {
        this.weight = weight;
        return this;
    }
}
