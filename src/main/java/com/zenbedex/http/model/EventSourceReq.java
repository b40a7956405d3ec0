/*
 * Builds a subscription request listing, for each market key, the stock ids wanted on the quote,
 * order and ticker streams. The Builder fills three maps keyed by market and skips empty keys.
 * build passes those same map objects to the request, so the request and the builder share them.
 * The private no-arg constructor leaves all three maps null.
 */
package com.zenbedex.http.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventSourceReq {
    public final Map<String, String[]> quote;
    public final Map<String, String[]> orders;
    public final Map<String, String[]> ticker;

    private EventSourceReq() {
        quote = null;
        orders = null;
        ticker = null;
    }

    public EventSourceReq(Builder builder) {
        quote = builder.quoteMap;
        orders = builder.ordersMap;
        ticker = builder.tickerMap;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, String[]> quoteMap = new HashMap<>(2);
        private Map<String, String[]> ordersMap = new HashMap<>(2);
        private Map<String, String[]> tickerMap = new HashMap<>(2);


        private void append(Map<String, String[]> map, String key, String[] value) {
            // A null or empty market is ignored. A repeated market replaces its earlier ids
            // instead of merging with them.
            if (TextUtils.isEmpty(key)) return;
            map.put(key, fixArrays(value));
        }

        private void appendMap(Map<String, String[]> map, Map<String, String[]> from) {
            for (Map.Entry<String, String[]> entry : from.entrySet()) {
                String key = entry.getKey();
                // Entries copied from another map keep their arrays as given, so unlike append, a
                // null or empty array is not replaced here.
                if (TextUtils.isEmpty(key)) continue;
                map.put(entry.getKey(), entry.getValue());
            }
        }

        /**
         * A missing or empty id list becomes the one-element array {"-1"}. For example, quote(m)
         * with no ids stores {"-1"} under m.
         */
        private String[] fixArrays(String[] array) {
            if (array == null || array.length == 0) {
                return new String[]{"-1"};
            }
            return array;
        }

        /**
         * Calling build twice gives requests that share the same maps, and any later builder call
         * changes what both of them see.
         */
        public EventSourceReq build() {
            return new EventSourceReq(this);
        }

        public Builder order(String market, String... stockId) {
            this.append(ordersMap, market, stockId);
            return this;
        }

        public Builder quote(String market, String... stockId) {
            this.append(quoteMap, market, stockId);
            return this;
        }

        public Builder quoteMap(HashMap<String, String[]> map) {
            this.appendMap(quoteMap, map);
            return this;
        }

        public Builder ticker(String market, String... stockId) {
            this.append(tickerMap, market, stockId);
            return this;
        }
    }
}
