/*
 * Carries a sentiment response: a list of summary rows under the JSON key "senti" and a list of
 * news items under "news", which Gson maps onto the inner Senti and News classes. Both lists are
 * plain mutable fields with getters and setters. toString flattens every element of both lists
 * into a single line.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SentimentDetailData implements Serializable {

    /**
     * Has no initializer, so this stays null when the JSON has no "senti" key.
     */
    @SerializedName("senti")
    private List<Senti> header;

    /**
     * Likewise stays null when the "news" key is absent.
     */
    @SerializedName("news")
    private List<News> newsList;

    /**
     * GET
     */

    public List<Senti> getHeader() {
        return header;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    /**
     * SET
     */

    public void setHeader(List<Senti> header) {
        this.header = header;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    @Override
    public String toString() {
        // Each element's toString is followed by one space, so a non-empty section ends with a
        // trailing space; if both lists are empty the result reads "header=, newsList=".
        StringBuilder head = new StringBuilder();
        for (Senti senti : header) {
            head.append(senti.toString()).append(" ");
        }

        StringBuilder news = new StringBuilder();
        for (News newsObj : newsList) {
            news.append(newsObj.toString()).append(" ");
        }
        return "SentimentDetailData{" +
                "header=" + head.toString() +
                ", newsList=" + news.toString() +
                '}';
    }

    /**
     * Inner Class
     */
    public class News implements Serializable {

        /**
         * One news item; pos, neg and neu are read as three separate doubles, and nothing here
         * checks their sum or range.
         */
        @SerializedName("pos")
        private double positiveRate;

        @SerializedName("neg")
        private double negativeRate;

        @SerializedName("neu")
        private double neutralRate;

        /**
         * These are ints, so Gson will not read a JSON value with a fractional part into them.
         */
        @SerializedName("thumbs_up")
        private int up;

        @SerializedName("thumbs_down")
        private int down;

        /**
         * The Java names differ from the JSON keys nor_wgt and nor_senti_val, so renaming these
         * fields keeps the mapping, but editing an annotation changes which key is read.
         */
        @SerializedName("nor_wgt")
        private double weight;

        @SerializedName("news_id")
        private String id;

        @SerializedName("nor_senti_val")
        private double newsValue;

        /**
         * symbol, title and predictions carry no SerializedName, so Gson matches them by their
         * Java names, and renaming any of them changes the key it reads.
         */
        private String symbol;

        private String title;

        private int predictions;

        /**
         * Both timestamps are kept as the raw JSON strings; no parsing or format check happens
         * here.
         */
        @SerializedName("news_time")
        private String newsTime;

        @SerializedName("update_time")
        private String updateTime;

        /**
         * Also matched by its Java name, "url".
         */
        private String url;

        public int getDown() {
            return down;
        }

        public String getId() {
            return id;
        }

        public double getNegativeRate() {
            return negativeRate;
        }

        public double getNeutralRate() {
            return neutralRate;
        }

        public String getNewsTime() {
            return newsTime;
        }

        public double getNewsValue() {
            return newsValue;
        }

        public double getPositiveRate() {
            return positiveRate;
        }

        public int getPredictions() {
            return predictions;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTitle() {
            return title;
        }

        public int getUp() {
            return up;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * SET
         */

        public void setDown(int down) {
            this.down = down;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNegativeRate(double negativeRate) {
            this.negativeRate = negativeRate;
        }

        public void setNeutralRate(double neutralRate) {
            this.neutralRate = neutralRate;
        }

        public void setNewsTime(String newsTime) {
            this.newsTime = newsTime;
        }

        public void setNewsValue(double newsValue) {
            this.newsValue = newsValue;
        }

        public void setPositiveRate(double positiveRate) {
            this.positiveRate = positiveRate;
        }

        public void setPredictions(int predictions) {
            this.predictions = predictions;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Wraps each String field in single quotes and leaves numbers bare, so a null string
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "News{" +
                    "positiveRate=" + positiveRate +
                    ", negativeRate=" + negativeRate +
                    ", neutralRate=" + neutralRate +
                    ", up=" + up +
                    ", down=" + down +
                    ", weight=" + weight +
                    ", id='" + id + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", title='" + title + '\'' +
                    ", predictions=" + predictions +
                    ", newsTime='" + newsTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Summary row in the "senti" list: three rates, a level, a news count, three time strings and
     * two sentiment values, each bound to its JSON key.
     */
    public class Senti implements Serializable {

        @SerializedName("pos")
        private double positiveRate;

        @SerializedName("neg")
        private double negativeRate;

        @SerializedName("neu")
        private double neutralRate;

        /**
         * level and newsNum are ints, so the JSON must give whole numbers for Gson to read them.
         */
        @SerializedName("senti_level")
        private int level;

        @SerializedName("num_news")
        private int newsNum;

        /**
         * Kept as a string, so whatever unit or format the JSON uses passes through unchanged.
         */
        @SerializedName("update_interval")
        private String updateInterval;

        @SerializedName("cur_time")
        private String currentTime;

        @SerializedName("update_time")
        private String updateTime;

        /**
         * Both the normalized and the raw value come straight from the JSON; nothing here derives
         * one from the other.
         */
        @SerializedName("normalized_senti_value")
        private double normalizedValue;

        @SerializedName("senti_value")
        private double value;

        /**
         * GET
         */

        public String getCurrentTime() {
            return currentTime;
        }

        public int getLevel() {
            return level;
        }

        public double getNegativeRate() {
            return negativeRate;
        }

        public double getNeutralRate() {
            return neutralRate;
        }

        public int getNewsNum() {
            return newsNum;
        }

        public double getNormalizedValue() {
            return normalizedValue;
        }

        public double getPositiveRate() {
            return positiveRate;
        }

        public String getUpdateInterval() {
            return updateInterval;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public double getValue() {
            return value;
        }

        /**
         * SET
         */

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNegativeRate(double negativeRate) {
            this.negativeRate = negativeRate;
        }

        public void setNeutralRate(double neutralRate) {
            this.neutralRate = neutralRate;
        }

        public void setNewsNum(int newsNum) {
            this.newsNum = newsNum;
        }

        public void setNormalizedValue(double normalizedValue) {
            this.normalizedValue = normalizedValue;
        }

        public void setPositiveRate(double positiveRate) {
            this.positiveRate = positiveRate;
        }

        public void setUpdateInterval(String updateInterval) {
            this.updateInterval = updateInterval;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setValue(double value) {
            this.value = value;
        }

        /**
         * Prints level and count first, then rates, times and the two values, an order that does
         * not follow field declaration.
         */
        @Override
        public String toString() {
            return "Senti{" +
                    "level=" + level +
                    ", newsNum=" + newsNum +
                    ", positiveRate=" + positiveRate +
                    ", negativeRate=" + negativeRate +
                    ", neutralRate=" + neutralRate +
                    ", updateInterval='" + updateInterval + '\'' +
                    ", currentTime='" + currentTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", normalizedValue=" + normalizedValue +
                    ", value=" + value +
                    '}';
        }
    }
}
