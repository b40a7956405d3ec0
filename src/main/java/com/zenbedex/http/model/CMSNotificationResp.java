/*
 * Holds an immutable CMS notification: a version, a time window, a count, the text and a
 * maintenance flag. toString prints every field for logging.
 */
package com.zenbedex.http.model;

import java.io.Serializable;

public final class CMSNotificationResp implements Serializable {
    public final long version;
    public final long beginTime;
    public final long endTime;
    public final int count;
    public final String content;
    public final int maintenance; // 系统升级，正常为0

    /**
     * Gives a zero-filled default: every number is 0 and content is the empty string rather than
     * null, so maintenance reads as 0 here.
     */
    public CMSNotificationResp() {
        this(0, 0, 0, 0, "", 0);
    }

    public CMSNotificationResp(long version, long beginTime, long endTime,
                               int count, String content, int maintenance) {
        this.version = version;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.count = count;
        this.content = content;
        this.maintenance = maintenance;
    }

    @Override
    public String toString() {
        return "CMSNotificationResp{" +
                "version=" + version +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", count=" + count +
                ", content='" + content + '\'' +
                ", maintenance=" + maintenance +
                '}';
    }
}
