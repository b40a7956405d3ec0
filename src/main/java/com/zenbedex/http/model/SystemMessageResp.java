/*
 * Immutable system notice with a release time, title, plain and rich content, and an int id.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能：notice 系统通知
 */
public class SystemMessageResp implements Serializable{
    public final String releaseTime;
    public final String title;
    public final String content;
    /**
     * Only richContent needs an annotation, since its JSON key richcontent differs from the field
     * name in case; the other fields use their own names.
     */
    @SerializedName("richcontent")
    public final String richContent;
    public final int id;

    public SystemMessageResp(String releaseTime, String title, String content,
                             String richContent, int id) {
        this.releaseTime = releaseTime;
        this.title = title;
        this.content = content;
        this.richContent = richContent;
        this.id = id;
    }
}
