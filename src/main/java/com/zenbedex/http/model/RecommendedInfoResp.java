/*
 * Page of recommended news: a list of items plus nextIdx, an int read from key nextIdx. Each item
 * carries an id, content and jump URLs, a title, a timestamp, a tag, a source, a media name, a
 * description, an author, a redirect flag and up to four thumbnail URLs.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：推荐的资讯
 */
public class RecommendedInfoResp implements Serializable {

    @SerializedName("list")
    public final List<NewsItemModel> items;
    @SerializedName("nextIdx")
    public final int nextIdx;

    public RecommendedInfoResp(List<NewsItemModel> items, int nextIdx) {
        this.items = items;
        this.nextIdx = nextIdx;
    }

    /**
     * Field names differ from JSON keys in places. newsId is read from id, timestamp from ts,
     * mediaName from media_name and isRedirect from is_redirect. The three numbered thumbnails
     * come from thumbnail1 to thumbnail3, and the outer items list from list.
     */
    public static final class NewsItemModel implements Serializable {

        @SerializedName("id")
        public final String newsId;
        @SerializedName("contentUrl")
        public final String contentUrl;
        @SerializedName("title")
        public final String title;
        @SerializedName("ts")
        public final long timestamp;
        @SerializedName("tag")
        public final int tag;
        @SerializedName("from")
        public final String from;

        @SerializedName("media_name")
        public final String mediaName;

        @SerializedName("desc")
        public final String desc;
        @SerializedName("thumbnailUrl")
        public final String thumbnailUrl;
        @SerializedName("author")
        public final String author;
        /**
         * Stored as a raw int; this class attaches no meaning to its values.
         */
        @SerializedName("is_redirect")
        public final int isRedirect;
        @SerializedName("jumpUrl")
        public final String jumpUrl;



        @SerializedName("thumbnail1")
        public final String thumbnailOne;
        @SerializedName("thumbnail2")
        public final String thumbnailTwo;
        @SerializedName("thumbnail3")
        public final String thumbnailThree;




        /**
         * Fifteen arguments, twelve of them strings and several side by side, so swapped arguments
         * still compile; keep call sites in exactly this order.
         */
        public NewsItemModel(String newsId, String contentUrl, String title, long timestamp,
                             int tag, String from, String mediaName,String desc,
                             String thumbnailUrl,String author,int isRedirect,String jumpUrl, String thumbnailOne,String thumbnailTwo,String thumbnailThree) {
            this.newsId = newsId;
            this.contentUrl = contentUrl;
            this.title = title;
            this.timestamp = timestamp;
            this.tag = tag;
            this.from = from;
            this.mediaName = mediaName;

            this.desc = desc;
            this.thumbnailUrl = thumbnailUrl;
            this.author = author;
            this.isRedirect = isRedirect;
            this.jumpUrl = jumpUrl;

            this.thumbnailOne = thumbnailOne;
            this.thumbnailTwo = thumbnailTwo;
            this.thumbnailThree = thumbnailThree;

        }
    }
}
