/*
 * Models one page of an order-history reply, nested three levels to match the sample JSON above:
 * the top-level data becomes an OrderPage, its orderDateList holds one OrderDate per day, and each
 * day's data list holds OrderData rows. Tracing the sample, orderID "37155" ends up at
 * orderPage.orderDateList.get(0).orderList.get(0).orderID, and the page-level positionStr
 * "20180829,37155" lands in orderPage.position. All fields are final and set once, and every value
 * except bidAsk is a string.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 {
     "errorNo": "0",
     "errorMessage": "OK",
     "msg": "OK",
     "data": {
         "positionStr": "20180829,37155",
         "hasNextOrder": "1",   // true 需要加载下一页
         "orderDateList": [
             {
                 "orderDate": "20180829",
                 "data": [
                     {
                         "marketCode": "DR",
                         "stockCode": "NEO",
                         "stockName": "NEO",
                         "stockType": "C",
                         "bidAsk": 0,
                         "orderPrice": "0",
                         "orderVol": "71.08",
                         "businessPrice": "11.9214",
                         "businessVol": "71.08",
                         "businessBalance": "847.3900",
                         "orderStatus": "9",
                         "orderProp": "`",
                         "moneyType": "`",
                         "exchangeType": "&",
                         "initDate": "20180829",
                         "orderDate": "20180829",
                         "orderTime": "10:14:42",
                         "businessDate": "20180829",
                         "businessTime": "10:14:42",
                         "orderID": "37155"
                     }
                 ]
             }
         ]
     }
 }
*/

public final class OrderPageResp extends TradeBaseResp {
    /**
     * One order row inside a day group. It maps every key of the sample row, including
     * exchangeType and initDate, plus positionStr, which the sample rows do not carry.
     */
    public static final class OrderData {
        @SerializedName("bidAsk")
        public final int bidAsk;
        @SerializedName("businessBalance")
        public final String businessBalance;
        @SerializedName("businessDate")
        public final String businessDate;
        @SerializedName("businessPrice")
        public final String businessPrice;
        @SerializedName("businessTime")
        public final String businessTime;
        @SerializedName("businessVol")
        public final String businessVol;
        @SerializedName("exchangeType")
        public final String exchangeType;
        @SerializedName("initDate")
        public final String initDate;
        @SerializedName("marketCode")
        public final String marketCode;
        @SerializedName("moneyType")
        public final String moneyType;
        @SerializedName("orderDate")
        public final String orderDate;
        @SerializedName("orderID")
        public final String orderID;
        @SerializedName("orderPrice")
        public final String orderPrice;
        @SerializedName("orderProp")
        public final String orderProp;
        @SerializedName("orderStatus")
        public final String orderStatus;
        @SerializedName("orderTime")
        public final String orderTime;
        @SerializedName("orderVol")
        public final String orderVol;
        /**
         * Set only when a row itself has this key. The sample's position string sits at page level
         * and maps to OrderPage.position instead.
         */
        @SerializedName("positionStr")
        public final String positionStr;
        @SerializedName("stockCode")
        public final String stockCode;
        @SerializedName("stockName")
        public final String stockName;
        @SerializedName("stockType")
        public final String stockType;

        /**
         * Takes twenty-one positional arguments in alphabetical key order, all Strings except
         * bidAsk, so a call site that swaps two strings still compiles.
         */
        public OrderData(int bidAsk, String businessBalance, String businessDate, String businessPrice, String businessTime, String businessVol, String exchangeType, String initDate, String marketCode, String moneyType, String orderDate, String orderID, String orderPrice, String orderProp, String orderStatus, String orderTime, String orderVol, String positionStr, String stockCode, String stockName, String stockType) {
            this.bidAsk = bidAsk;
            this.businessBalance = businessBalance;
            this.businessDate = businessDate;
            this.businessPrice = businessPrice;
            this.businessTime = businessTime;
            this.businessVol = businessVol;
            this.exchangeType = exchangeType;
            this.initDate = initDate;
            this.marketCode = marketCode;
            this.moneyType = moneyType;
            this.orderDate = orderDate;
            this.orderID = orderID;
            this.orderPrice = orderPrice;
            this.orderProp = orderProp;
            this.orderStatus = orderStatus;
            this.orderTime = orderTime;
            this.orderVol = orderVol;
            this.positionStr = positionStr;
            this.stockCode = stockCode;
            this.stockName = stockName;
            this.stockType = stockType;
        }
    }

    /**
     * Groups the rows for one order date; the date appears both here and in each row's own
     * orderDate.
     */
    public static final class OrderDate {
        @SerializedName("orderDate")
        public final String orderDate;
        /**
         * Reuses the key data, as the top level does; the Java names orderList and orderPage tell
         * the two levels apart.
         */
        @SerializedName("data")
        public final List<OrderData> orderList;

        public OrderDate(String orderDate, List<OrderData> orderList) {
            this.orderDate = orderDate;
            this.orderList = orderList;
        }
    }

    /**
     * Page wrapper that carries the continuation flag, the position string and the day groups.
     */
    public static final class OrderPage {
        /**
         * This is a string, not a boolean. The sample sends "1" with a note that another page
         * should be loaded, so checks must compare text.
         */
        @SerializedName("hasNextOrder")
        public final String hasNextOrder;
        /**
         * Holds the positionStr key under the Java name position, for example "20180829,37155" in
         * the sample.
         */
        @SerializedName("positionStr")
        public final String position;
        @SerializedName("orderDateList")
        public final List<OrderDate> orderDateList;

        public OrderPage(String hasNextOrder, String position, List<OrderDate> orderDateList) {
            this.hasNextOrder = hasNextOrder;
            this.position = position;
            this.orderDateList = orderDateList;
        }
    }

    /**
     * The reply's top-level data object; TradeBaseResp supplies funcID and uin beside it.
     */
    @SerializedName("data")
    public final OrderPage orderPage;

    public OrderPageResp(OrderPage orderPage) {
        this.orderPage = orderPage;
    }

}
