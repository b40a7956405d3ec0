/*
 * Parsed detail of one news article. Gson maps numeric-string JSON keys such as "900" onto named
 * fields, so the annotations decide which key feeds each field. type is an int and reads 0 when
 * its key is missing.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsDetailResp implements Serializable {
    @SerializedName("900")
    public final String title;
    @SerializedName("901")
    public final String source;
    @SerializedName("902")
    public final String time;
    @SerializedName("903")
    public final int type;
    @SerializedName("906")
    public final String content;
    @SerializedName("908")
    public final String link;

    public NewsDetailResp(String title, String source, String time, int type, String content, String link) {
        this.title = title;
        this.source = source;
        this.time = time;
        this.type = type;
        this.content = content;
        this.link = link;
    }
}
