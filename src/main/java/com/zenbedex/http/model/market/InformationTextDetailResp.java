/*
 * Holds one news item's text, source, publish time and title as read from JSON. Fields without
 * @SerializedName use their Java names as keys, so publish_time and info_title must keep those
 * spellings.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 新闻 数据文本
 */
public class InformationTextDetailResp implements Serializable {
    /**
     * id, marketCode, stockCode and stockType are filled from JSON but have no getter in this
     * class.
     */
    String id;  // 新闻数据Id
    @SerializedName("0")
    String marketCode;
    @SerializedName("1")
    String stockCode;
    @SerializedName("109")
    String stockType;
    String content; // 新闻数据id对应的结果文本

    String media;   // 资讯来源
    String publish_time;    // 发布时间
    String info_title;  // 标题

    public String getContent() {
        return content;
    }

    public String getMedia() {
        return media;
    }

    public String getPublishTime() {
        return publish_time;
    }

    public String getTitle() {
        return info_title;
    }
}
