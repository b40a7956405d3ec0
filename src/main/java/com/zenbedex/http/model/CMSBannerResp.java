/*
 * Holds an immutable CMS banner record with a version, a start and end time, an entry and display
 * text. toString shows the two times as readable dates for logging.
 */
package com.zenbedex.http.model;

import java.io.Serializable;
import java.util.Date;

public final class CMSBannerResp implements Serializable {
    public final long version;
    public final long beginTime;
    public final long endTime;
    public final String entry;
    public final String title;
    public final String content;

    public CMSBannerResp(long version, long beginTime, long endTime, String entry, String title, String content) {
        this.version = version;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.entry = entry;
        this.title = title;
        this.content = content;
    }

    /**
     * Reads the value as seconds since the epoch and multiplies it by 1000 for Date. For example,
     * 60 becomes 60000 ms, or one minute past the epoch. Zero is printed as "0" rather than as the
     * 1970 epoch date.
     */
    private String getDate(long time) {
        if (time == 0) {
            return "0";
        }
        Date date = new Date(time * 1000);
        return date.toString();
    }

    @Override
    public String toString() {
        return "CMSBannerResp{" +
                "version=" + version +
                ", beginTime=" + getDate(beginTime) +
                ", endTime=" + getDate(endTime) +
                ", entry='" + entry + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
