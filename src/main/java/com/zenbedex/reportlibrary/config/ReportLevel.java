/*
 * The declaration order is the filter order, because RDReportManager compares ordinals.
 */
package com.zenbedex.reportlibrary.config;

/**
 * 日志级别, 由低到高
 */
public enum ReportLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
