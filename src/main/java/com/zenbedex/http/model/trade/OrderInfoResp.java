/*
 * Models an order-query reply whose data is a flat list of OrderInfo records; OrderInfoArrayResp
 * reuses OrderInfo for its per-date groups. OrderInfo takes every value through its constructor,
 * and most fields are public and final. Two are not: orderTime is public and can be reassigned,
 * and stockName is private and read only through getStockName. OrderInfo is Serializable, so any
 * field added to it must also be serializable for Java serialization to work.
 */
package com.zenbedex.http.model.trade;

import com.zenbedex.common.util.StringHelper;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class OrderInfoResp extends TradeBaseResp {

    /**
     * Stores the list exactly as given, with no copy and no empty default. A null argument leaves
     * data null, and later changes to the caller's list show through.
     */
    public final List<OrderInfo> data;

    public OrderInfoResp(List<OrderInfo> data) {
        this.data = data;
    }

    public static class OrderInfo implements Serializable {

        //orderDate时间下买入卖出合并费用
        public final String businessBalance;
        //买卖标志，0买，1卖
        public final int bidAsk;
        //买卖的成交量
        public final String businessVol;
        //成交的时间
        public final String businessTime;
        //成交的价格
        public final String businessPrice;
        //交易被拒绝的原因
        //orderStatus为8的时候（订单被拒绝），这个字段代表被拒绝的原因，某些情况会有
        public final String tradeErrorMessage;
        //产品代码
        public final String stockType;
        //委托当前的状态
        public final String orderStatus;

        //以client身份用来保存订单的标识符
        public final String orderID;
        //股票名称
        private String stockName;
        //股票代码
        public final String stockCode;
        //下单日期
        public final String orderDate;
        //下单价格
        public final String orderPrice;
        //委托当前撤单的状态
        // 0	系统不可用
        // 1	非交易时间
        // 2	资金仓位超限
        // 3	资金帐号被禁用
        // 4	系统正在清算
        // 5	系统合法日期
        // 6	价格小于跌停板
        // 15	价格大于涨停板
        // 7	持仓不足
        // 8	价格小于零
        // 9	非系统::未找到对应的市场组合
        // 10	该股票不能卖空
        // 11	该股票不能回转交易
        // 12	错股数
        // 13	停市
        // 14	当前不允许撤单
        // 16	价格未到熔断线
        public final String businessStatus;
        //下单时间
        public String orderTime;
        //定单挂起的属性
        public final String orderProp;
        //成交的日期
        public final String businessDate;
        //资金类型
        public final String moneyType;
        //返回的市场代码
        public final String marketCode;
        //委托的数量= 撤销的数量 + 成交的数量
        public final String orderVol;

        /**
         * The argument order does not follow the field declarations. Nineteen of the twenty
         * arguments are Strings, so a swap at a call site still compiles and stores data under the
         * wrong field.
         */
        public OrderInfo(String orderID, String stockName, String stockCode, String orderDate,
                         String orderPrice, String businessPrice, String orderTime,
                         String orderStatus, String orderProp, String businessTime,
                         String businessDate, String moneyType, String businessStatus,
                         String marketCode, String orderVol, String businessVol, int bidAsk,
                         String businessBalance, String tradeErrorMessage, String stockType) {
            this.orderID = orderID;
            this.stockName = stockName;
            this.stockCode = stockCode;
            this.orderDate = orderDate;
            this.orderPrice = orderPrice;
            this.businessPrice = businessPrice;
            // orderTime is the one public non-final field, so code outside the class can overwrite
            // it after construction.
            this.orderTime = orderTime;
            this.orderStatus = orderStatus;
            this.orderProp = orderProp;
            this.businessTime = businessTime;
            this.businessDate = businessDate;
            this.moneyType = moneyType;
            this.businessStatus = businessStatus;
            this.marketCode = marketCode;
            this.orderVol = orderVol;
            this.businessVol = businessVol;
            this.bidAsk = bidAsk;
            this.businessBalance = businessBalance;
            this.tradeErrorMessage = tradeErrorMessage;
            this.stockType = stockType;
        }

        /**
         * The name is returned through StringHelper.orEmpty rather than from the raw field, so any
         * change to how a missing name is shown belongs here or in that helper.
         */
        public String getStockName() {
            return StringHelper.orEmpty(stockName);
        }
    }
}
