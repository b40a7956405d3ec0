/*
 * Base value of a reported event: the log id, level and business type are set once in the
 * constructor and afterwards only read through the getters.
 */
package com.zenbedex.reportlibrary.config;

/**
 * 事件数据: 日志编号, 级别和业务类型; 子类加上各自的描述字段, 整体序列化后上报
 */
public class EventData {
    private final int logId;
    private final ReportLevel level;
    private final String bizType;

    public EventData(int logId, ReportLevel level, String bizType) {
        this.logId = logId;
        this.level = level;
        this.bizType = bizType;
    }

    public int getLogId() {
        return logId;
    }

    public ReportLevel getLevel() {
        return level;
    }

    public String getBizType() {
        return bizType;
    }
}
