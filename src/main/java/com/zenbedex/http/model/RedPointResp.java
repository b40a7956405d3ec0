/*
 * Holds a version, tab id and start time. With no SerializedName annotations, Gson's default
 * naming uses the field names as keys. toString prints all three.
 */
package com.zenbedex.http.model;

import java.io.Serializable;

/**
 * 红点特性
 */

public class RedPointResp implements Serializable {
    public final long version;
    public final int tabId;
    public final long startTime;

    public RedPointResp(long version, int tabId, long startTime) {
        this.version = version;
        this.tabId = tabId;
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "RedPointResp{" +
                "version=" + version +
                ", tabId=" + tabId +
                ", startTime=" + startTime +
                '}';
    }
}
