/*
 * Builds a report event for one HTTP call with log id 7001 and biz type http_execute. The url, an
 * error code and the elapsed time are kept as strings in a small map through chained setters.
 */
package com.zenbedex.http.info;

import com.zenbedex.reportlibrary.config.EventData;
import com.zenbedex.reportlibrary.config.ReportLevel;

import java.util.HashMap;
import java.util.Map;

public class HttpExecuteEvent extends EventData {
    private final Map<String, String> desc = new HashMap<>(3);

    public HttpExecuteEvent(int logId, ReportLevel level, String bizType) {
        super(logId, level, bizType);
    }

    public HttpExecuteEvent(ReportLevel level, String url) {
        this(7001, level, "http_execute");
        this.desc.put("url", url);
    }

    public HttpExecuteEvent setError(String code) {
        this.desc.put("error", code);
        return this;
    }

    public HttpExecuteEvent setTime(long time) {
        // Stored as text with a suffix, so 120 becomes "120ms".
        this.desc.put("time", time + "ms");
        return this;
    }

}
