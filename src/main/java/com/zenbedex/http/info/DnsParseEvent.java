/*
 * Builds a report event for DNS resolution with log id 7000 and biz type dns_parse_time. The host,
 * resolved ip, elapsed time, parser name and any error message are collected as strings in a small
 * map. The setters return this so they can be chained after the constructor.
 */
package com.zenbedex.http.info;

import com.zenbedex.reportlibrary.config.EventData;
import com.zenbedex.reportlibrary.config.ReportLevel;

import java.util.HashMap;
import java.util.Map;

public class DnsParseEvent extends EventData {
    public static final String HTTP_DNS = "httpdns";
    public static final String SYSTEM_DNS = "system";

    /**
     * Keys written here are host, message, ip, time and parser. A repeated call overwrites the
     * earlier value for that key.
     */
    private final Map<String, String> desc = new HashMap<>(4);

    public DnsParseEvent(int logId, ReportLevel level, String bizType) {
        super(logId, level, bizType);
    }

    public DnsParseEvent(ReportLevel level, String url) {
        this(7000, level, "dns_parse_time");
        this.desc.put("host", url);
    }

    private void addMsg(String msg) {
        this.desc.put("message", msg);
    }

    public DnsParseEvent setErrorMsg(String msg) {
        this.addMsg(msg);
        return this;
    }

    public DnsParseEvent setInfo(String ip,long time,String parser){
        this.desc.put("ip",ip);
        // Time is kept as text with a unit suffix, so 35 is stored as "35ms".
        this.desc.put("time",time+"ms");
        this.desc.put("parser",parser);
        return this;
    }

}
