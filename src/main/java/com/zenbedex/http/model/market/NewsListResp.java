/*
 * Parsed news list: a wrapper around items that each map numeric-string keys onto named fields.
 * allData has no annotation, so Gson reads it from a JSON key spelled exactly "allData", and it is
 * null when that key is absent.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsListResp implements Serializable {

    public final List<NewsListItem> allData;

    public NewsListResp(List<NewsListItem> allData) {
        this.allData = allData;
    }

    public static class NewsListItem implements Serializable {

        @SerializedName("900")
        public final String title;
        @SerializedName("901")
        public final String source;
        @SerializedName("902")
        public final String time;
        @SerializedName("903")
        public final int type;
        @SerializedName("905")
        public final String id;
        @SerializedName("908")
        public final String link;
        /**
         * Read as a long from key "910", separately from the time text; it is 0 when the key is
         * missing.
         */
        @SerializedName("910")
        public final long timestamp;

        public NewsListItem(String title, String source, String time, int type, String id, String link, long timestamp) {
            this.title = title;
            this.source = source;
            this.time = time;
            this.type = type;
            this.id = id;
            this.link = link;
            this.timestamp = timestamp;
        }

    }

}
