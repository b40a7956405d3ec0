/*
 * Models the reply to an order operation: data holds an Order whose only field is the order ID,
 * and error_times is a string read through getError_times, alongside the inherited funcID and uin.
 */
package com.zenbedex.http.model.trade;

@SuppressWarnings("WeakerAccess,unused")
public class OrderOperatorResp extends TradeBaseResp {

    public static class Order {
        private String orderID;

        public String getOrderID() {
            return orderID;
        }
    }

    private Order data = null;

    private String error_times;

    public Order getData() { return data; }

    public String getError_times() {
        return error_times;
    }
}
