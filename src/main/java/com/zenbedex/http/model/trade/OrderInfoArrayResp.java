/*
 * Models a reply whose data is a list of OrderInfoBean groups, each pairing a business date and an
 * order date with the OrderInfoResp.OrderInfo rows under it. Both getData methods hand out
 * read-only views, so callers can read the stored lists but never add to or remove from them.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import static java.util.Collections.emptyList;
import static java.util.Collections.unmodifiableList;

@SuppressWarnings("unused")
public class OrderInfoArrayResp extends TradeBaseResp {
    /**
     * Starts as an empty list, so getData returns an empty view when nothing has replaced it.
     */
    private List<OrderInfoBean> data = emptyList();

    public List<OrderInfoBean> getData() {
        return unmodifiableList(data);
    }

    public static class OrderInfoBean implements Serializable {
        //日期
        @SerializedName("businessDate")
        private String businessDate = "";
        //委托日期
        @SerializedName("orderDate")
        private String orderDate = "";
        //返回的数据
        @SerializedName("data")
        private List<OrderInfoResp.OrderInfo> data = emptyList();

        public String getBusinessDate() {
            return businessDate;
        }

        public List<OrderInfoResp.OrderInfo> getData() {
            return unmodifiableList(data);
        }

        public String getOrderDate() {
            return orderDate;
        }
    }
}
