/*
 * Parsed stock search result: Gson reads a "response" object whose "docs" array becomes DocsBean
 * entries. Unannotated fields such as Symbol, SecuCategory, ListedState and HSGConnectFlag take
 * their JSON keys from their capitalized names, while the rest use the annotation keys. No class
 * here has a no-argument constructor, so Gson normally skips the constructors, and a missing key
 * leaves a field null, or 0 for the int.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SearchResp {

    public final static class ResponseBean {
        /**
         * Unannotated, so the key must be exactly "docs"; the field is null when that key is
         * absent.
         */
        public final List<DocsBean> docs;

        public ResponseBean(final List<DocsBean> docs){
            super();
            this.docs = docs;
        }
    }

    public final static class DocsBean {
        public final String Symbol;
        public final String SecuCategory;
        @SerializedName("SecuCode")
        public final String stockCode;
        @SerializedName("Name")
        public final String chineseName;
        @SerializedName("CNParticular")
        public final String particularCH;
        @SerializedName("CNEvent")
        public final String eventCH;
        @SerializedName("EngNameAbbr")
        public final String englishName;
        @SerializedName("ExDate")
        public final String exDate;
        public final String ListedState;
        @SerializedName("PayDate")
        public final String payDate;
        @SerializedName("SecuMarket")
        public final String marketCode;
        @SerializedName("third_class")
        public final String  stockType;
        /**
         * An int read from key "HSGConnectFlag"; it is 0 when the key is missing.
         */
        public final int HSGConnectFlag;

        /**
         * The parameter order differs from the field order, and every parameter but one is a
         * String, so positional calls still compile when arguments are swapped. For example, the
         * first argument is particularCH, not Symbol.
         */
        public DocsBean(final String particularCH,
                        final String eventCH,
                        final String exDate,
                        final String payDate,
                        final String marketCode,
                        final String stockType,
                        final int HSGConnectFlag,
                        final String Symbol,
                        final String SecuCategory,
                        final String stockCode,
                        final String chineseName,
                        final String englishName,
                        final String ListedState){
            super();
            this.particularCH = particularCH;
            this.eventCH = eventCH;
            this.exDate = exDate;
            this.payDate = payDate;
            this.marketCode = marketCode;
            this.stockType = stockType;
            this.HSGConnectFlag = HSGConnectFlag;

            this.Symbol = Symbol;
            this.SecuCategory = SecuCategory;
            this.stockCode = stockCode;
            this.chineseName = chineseName;
            this.englishName = englishName;
            this.ListedState =ListedState;

        }
    }


    /**
     * Null when the JSON lacks "response", so reaching docs takes two null checks.
     */
    public final ResponseBean response;

    public SearchResp(final ResponseBean response){
        super();
        this.response = response;
    }
}
