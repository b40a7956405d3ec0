/*
 * Parsed notice detail with a title, publish time, file link and body. No annotations are used, so
 * the snake_case field names must match the JSON keys exactly.
 */
package com.zenbedex.http.model.market;

import java.io.Serializable;

public class NoticeDetailResp implements Serializable {
    public final String info_title;
    public final String publish_time;
    public final String file_link;
    public final String content;

    public NoticeDetailResp(String info_title, String publish_time, String file_link, String content) {
        this.info_title = info_title;
        this.publish_time = publish_time;
        this.file_link = file_link;
        this.content = content;
    }
}
