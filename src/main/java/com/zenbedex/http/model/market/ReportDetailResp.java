/*
 * Parsed report detail with mutable public fields and a no-argument constructor, so Gson leaves
 * any omitted key null. Plain keys such as "info_title" sit beside numeric-string keys.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportDetailResp implements Serializable {

    public String id;

    public String info_title;

    public String publish_time;

    @SerializedName("1")
    public String stockCode;

    public String media;

    public String content;

    @SerializedName("0")
    public String marketCode;

    @SerializedName("109")
    public String stockType;

    public ReportDetailResp() {
    }

}
