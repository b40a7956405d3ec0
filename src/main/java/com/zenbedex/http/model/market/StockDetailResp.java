/*
 * Gson model of one security's detail response: quote strings, status flags, nested objects
 * (subtitle, plate, AH quote, option, broker queues, brand) and lists of order-book levels,
 * trades, grid items, tabs and chart data. Most fields start with a placeholder: "--" for prices,
 * "" for text, an empty list or a new nested object. A key missing from the JSON therefore leaves
 * a usable value, not null; mortgageRate and option have no such start value. Five list getters
 * hand out read-only views, while getTab and the BrokerBuy getters return the lists themselves.
 */
package com.zenbedex.http.model.market;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.common.AppUtils;
import com.zenbedex.http.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockDetailResp implements Serializable {

    /**
     * Price and size strings start as "--" so a screen can show them directly when the key is
     * absent; text fields such as title and the dates start as "" instead.
     */
    @SerializedName("2")
    private String prevClosePrice = "--";
    @SerializedName("3")
    private String openPrice = "--";
    @SerializedName("4")
    private String highPrice = "--";
    @SerializedName("5")
    private String lowPrice = "--";
    @SerializedName("8")
    private String volume = "--";
    @SerializedName("9")
    private String amount = "--";
    @SerializedName("title")
    private String title = "";
    @SerializedName("date_day_jys")
    private String dateDay = "";
    @SerializedName("date_time_jys")
    private String dateTime = "";
    @SerializedName("39")
    private String listDate = "";
    /**
     * These three flags are plain ints that default to 0; the getters return the raw number rather
     * than a boolean, so callers compare the value themselves.
     */
    @SerializedName("205")
    private int isTong = 0;
    @SerializedName("207")
    private int isVCM = 0;
    @SerializedName("208")
    private int isCAS = 0;
    @SerializedName("subtitle")
    private Subtitle subtitle = new Subtitle();
    @SerializedName("marketcode")
    private String marketCode = "";

    /**
     * Unlike its neighbours this field has no start value, so getMortgageRate returns null when
     * the key is absent.
     */
    @SerializedName("227")
    private String mortgageRate;
    @SerializedName("plate_before_later")
    private Plate plateBeforeLater = new Plate();
    @SerializedName("AH")
    private AH ah = new AH();
    @SerializedName("stockcode")
    private String stockCode = "";
    /**
     * option also has no start value, so getOption can return null and callers must check before
     * reading its fields.
     */
    @SerializedName("option")
    private Option option;
    @SerializedName("price")
    private RankItemResp price = new RankItemResp();
    /**
     * Collections.emptyList() is a shared immutable list, so this default can only be read, never
     * added to; the getter wraps it in a read-only view anyway.
     */
    @SerializedName("trade_detail")
    private List<TradeBean> tradeDetail = Collections.emptyList();
    @SerializedName("datagrid")
    private List<ItemBean> dataGrid = Collections.emptyList();
    /**
     * Starts as a mutable ArrayList and getTab returns it without wrapping, so callers can change
     * the list held by this object.
     */
    @SerializedName("tab")
    private List<TabBean> tab = new ArrayList<>();

    @SerializedName("broker_buy")
    private BrokerBuy brokerBuy = new BrokerBuy();
    @SerializedName("brand")
    private Brand brand = new Brand();
    @SerializedName("ask")
    private List<LevelBean> ask = Collections.emptyList();

    @SerializedName("bid")
    private List<LevelBean> bid = Collections.emptyList();
    @SerializedName("bidper")
    private String bidper = "";
    @SerializedName("askper")
    private String askper = "";

    /**
     * Defaults to 0 when the response does not send a tab index.
     */
    @SerializedName("current_graph_tab_index")
    private int currentGraphTabIndex = 0;
    @SerializedName("graph_tab_data")
    private List<MinuteKBean> graphTabData = Collections.emptyList();

    public AH getAh() {
        return ah;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Wraps the current list in a read-only view: reading works, but add or remove on the result
     * throws UnsupportedOperationException, so callers cannot change the stored levels through it.
     */
    public List<LevelBean> getAsk() {
        return Collections.unmodifiableList(ask);
    }

    public String getAskper() {
        return askper;
    }

    public List<LevelBean> getBid() {
        return Collections.unmodifiableList(bid);
    }

    public String getBidper() {
        return bidper;
    }

    public Brand getBrand() {
        return brand;
    }

    public BrokerBuy getBrokerBuy() {
        return brokerBuy;
    }

    public int getCurrentGraphTabIndex() {
        return currentGraphTabIndex;
    }

    public List<ItemBean> getDataGrid() {
        return Collections.unmodifiableList(dataGrid);
    }

    public String getDateDay() {
        return dateDay;
    }

    public String getDateTime() {
        return dateTime;
    }

    public List<MinuteKBean> getGraphTabData() {
        return Collections.unmodifiableList(graphTabData);
    }

    public String getHighPrice() {
        return highPrice;
    }

    public int getIsCAS() {
        return isCAS;
    }

    public int getIsTong() {
        return isTong;
    }

    public int getIsVCM() {
        return isVCM;
    }

    //上市日期
    public String getListDate() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing listing date yields ""
        // rather than a bare label.
        if (TextUtils.isEmpty(listDate)) {
            return "";
        }
        // Otherwise the localized label from R.string.http_ipo_time is prepended to the raw value,
        // so a listDate of "X" comes back as that label followed directly by "X".
        return AppUtils.getString(R.string.http_ipo_time) + listDate;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMortgageRate() {
        return mortgageRate;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public Option getOption() {
        return option;
    }

    public Plate getPlateBeforeLater() {
        return plateBeforeLater;
    }

    public String getPrevClosePrice() {
        return prevClosePrice;
    }

    public RankItemResp getPrice() {
        return price;
    }

    public String getStockCode() {
        return stockCode;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the live list, not a read-only view as the other list getters do.
     */
    public List<TabBean> getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public List<TradeBean> getTradeDetail() {
        return Collections.unmodifiableList(tradeDetail);
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Cross-listed quote block read from the "AH" key. lastPrice starts as "0.0" rather than the
     * "--" used by Option and Plate, and colorType starts at 2. marketCode, stockCode, stockType
     * and the two title strings have no start value and stay null when absent.
     */
    public static class AH implements Serializable {
        @SerializedName("100")
        private String marketCode;
        @SerializedName("ct")
        private int colorType = 2;
        @SerializedName("0")
        private String stockCode;
        @SerializedName("1")
        private String lastPrice = "0.0";
        @SerializedName("6")
        private String changeValue = "--";
        @SerializedName("16")
        private String stockState = "";
        @SerializedName("109")
        private String stockType;
        @SerializedName("7")
        private String changeRatio = "--";
        @SerializedName("211")
        private String premium = "--";
        @SerializedName("premium_title")
        private String premium_title;
        @SerializedName("stock_title")
        private String stock_title;

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public int getColorType() {
            return colorType;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public String getPremium() {
            return premium;
        }

        public String getPremium_title() {
            return premium_title;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockState() {
            return stockState;
        }

        public String getStockType() {
            return stockType;
        }

        public String getStock_title() {
            return stock_title;
        }
    }

    /**
     * Both fields stay null when absent, since neither has a start value; name carries no
     * annotation, so Gson reads it from a JSON key that matches the field name.
     */
    public static class Brand implements Serializable {
        @SerializedName("brands")
        private List<String> brands;

        private String name;

        public List<String> getBrands() {
            return brands;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One broker entry in the buy or sell broker queue; code and name default to "" so a partial
     * entry still renders.
     */
    public static class BrokerBean implements Serializable {
        //经纪商编号
        @SerializedName("i")
        private String code = "";
        //经纪商名字
        @SerializedName("n")
        private String name = "";

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Broker queue block: share counts default to "" and percentages to "--". The four lists start
     * as new ArrayLists, and their getters return them directly, so callers see and may change the
     * stored lists.
     */
    public static class BrokerBuy implements Serializable {
        //买入股数
        @SerializedName("115")
        private String buyAmount = "";
        //卖出股数
        @SerializedName("116")
        private String sellAmount = "";
        //买入占比
        @SerializedName("117")
        private String buyPercent = "--";
        //卖出占比
        @SerializedName("118")
        private String sellPercent = "--";

        //买单
        @SerializedName("119")
        private List<LevelBean> buyqueue = new ArrayList<>();
        //卖单
        @SerializedName("120")
        private List<LevelBean> sellqueue = new ArrayList<>();
        //买入经纪商
        @SerializedName("121")
        private List<BrokerBean> buyBrokerqueue = new ArrayList<>();
        //卖出经纪商
        @SerializedName("122")
        private List<BrokerBean> sellBrokerqueue = new ArrayList<>();

        public String getBuyAmount() {
            return buyAmount;
        }

        public List<BrokerBean> getBuyBrokerqueue() {
            return buyBrokerqueue;
        }

        public String getBuyPercent() {
            return buyPercent;
        }

        public List<LevelBean> getBuyqueue() {
            return buyqueue;
        }

        public String getSellAmount() {
            return sellAmount;
        }

        public List<BrokerBean> getSellBrokerqueue() {
            return sellBrokerqueue;
        }

        public String getSellPercent() {
            return sellPercent;
        }

        public List<LevelBean> getSellqueue() {
            return sellqueue;
        }

        /**
         * Replaces the stored reference with the caller's list without copying it, so later
         * changes to that list show through this object; the same holds for setSellBrokerqueue.
         */
        public void setBuyBrokerqueue(List<BrokerBean> buyBrokerqueue) {
            this.buyBrokerqueue = buyBrokerqueue;
        }

        public void setSellBrokerqueue(List<BrokerBean> sellBrokerqueue) {
            this.sellBrokerqueue = sellBrokerqueue;
        }
    }

    /**
     * Key/value entry of the data grid; key and value may be rewritten through the setters, and
     * zdk defaults to "-1" when the key is absent.
     */
    public static class ItemBean implements Serializable {
        @SerializedName("v")
        private String value;
        @SerializedName("k")
        private String key;

        @SerializedName("zdk")
        private String zdk = "-1";

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getZdk() {
            return zdk;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One price level of the order book or broker queue. Every field has a setter, so levels can
     * also be built or changed in code after parsing. price and amount default to "--", title and
     * num to "".
     */
    public static class LevelBean implements Serializable {
        @SerializedName("t")
        private String title = "";
        @SerializedName("p")
        private String price = "--";
        @SerializedName("n")
        private String num = "";
        @SerializedName("m")
        private String amount = "--";
        @SerializedName("ct")
        private int colorType = 0;

        public String getAmount() {
            return amount;
        }

        public int getColorType() {
            return colorType;
        }

        /**
         * Wraps a non-empty count in parentheses, so a num of "12" is returned as "(12)". An empty
         * string, or null, is returned unchanged without brackets.
         */
        public String getNum() {
            if (TextUtils.isEmpty(num)) {
                return num;
            }
            return "("+num+")";
        }

        /**
         * Returns the count exactly as stored, without the parentheses that getNum adds.
         */
        public String getOriginalNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Quote block read from the "option" key; colorType starts at 0 and prices at "--".
     * marketCode, stockCode, stockName and stockType stay null when absent.
     */
    public static class Option implements Serializable {
        @SerializedName("100")
        private String marketCode;
        @SerializedName("0")
        private String stockCode;
        @SerializedName("ct")
        private int colorType = 0;
        @SerializedName("1")
        private String lastPrice = "--";
        @SerializedName("6")
        private String changeValue = "--";
        @SerializedName("7")
        private String changeRatio = "--";
        @SerializedName("101")
        private String stockName;
        @SerializedName("16")
        private String stockState = "";
        @SerializedName("109")
        private String stockType;

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public int getColorType() {
            return colorType;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getStockState() {
            return stockState;
        }

        public String getStockType() {
            return stockType;
        }
    }

    /**
     * Plate quote block: price and change strings default to "--", text and tm to "", and
     * colorType starts at 2.
     */
    public static class Plate implements Serializable {
        @SerializedName("1")
        private String lastPrice = "--";
        @SerializedName("6")
        private String changeValue = "--";
        @SerializedName("7")
        private String changeRatio = "--";
        @SerializedName("text")
        private String text = "";
        @SerializedName("tm")
        private String tm = "";
        @SerializedName("ct")
        private int colorType = 2;

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public int getColorType() {
            return colorType;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getText() {
            return text;
        }

        public String getTm() {
            return tm;
        }
    }

    /**
     * Subtitle text plus its colour type; content defaults to "" and colorType to 2.
     */
    public static class Subtitle implements Serializable {
        @SerializedName("content")
        private String content = "";

        @SerializedName("ct")
        private int colorType = 2;

        public int getColorType() {
            return colorType;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Tab entry with no start values, so title, key and url are each null when the JSON omits
     * them.
     */
    public static class TabBean implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("key")
        private String key;
        @SerializedName("url")
        private String url;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One trade record; id is an int and reads 0 when absent, colorType defaults to 0, and the
     * string fields stay null when absent.
     */
    public static class TradeBean implements Serializable {
        @SerializedName("126")
        private String symbol;
        @SerializedName("f")
        private String flag;
        @SerializedName("21")
        private int id;
        @SerializedName("ct")
        private int colorType = 0;
        @SerializedName("t")
        private String time;
        @SerializedName("m")
        private String amount;
        @SerializedName("p")
        private String price;

        public String getAmount() {
            return amount;
        }

        public int getColorType() {
            return colorType;
        }

        public String getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTime() {
            return time;
        }
    }
}
