/*
 * Static entry point for logging: each level method passes its level, message and arguments to one
 * private method. That method wraps them in a LogData and hands it to the shared RDReportManager.
 * A Throwable for the call site is captured only when the current log config turns tracing on.
 */
package com.zenbedex.reportlibrary;

import com.zenbedex.reportlibrary.config.LogData;
import com.zenbedex.reportlibrary.config.ReportLevel;

/**
 * 日志入口: 格式化后交给 RDReportManager 的打印器 (控制台经 internal.AndroidLog 输出)
 */
public class RDLog {

    public static void d(String msg, Object... args) {
        log(ReportLevel.DEBUG, msg, args);
    }

    public static void i(String msg, Object... args) {
        log(ReportLevel.INFO, msg, args);
    }

    public static void w(String msg, Object... args) {
        log(ReportLevel.WARN, msg, args);
    }

    public static void e(String msg, Object... args) {
        log(ReportLevel.ERROR, msg, args);
    }

    public static void e(Throwable tr) {
        // Only the String.valueOf text of the throwable is logged, so a null gives "null" and no
        // stack trace goes with it.
        log(ReportLevel.ERROR, String.valueOf(tr));
    }

    /**
     * Like every other public method, this calls log directly, which keeps the caller at frame 2;
     * going through another public method would add a frame and point the trace inside this class.
     */
    public static void printLog(ReportLevel level, String msg, Object... args) {
        log(level, msg, args);
    }

    /**
     * The Throwable made here is frame 0, the public method frame 1, its caller frame 2 (LogData's STACK_INDEX).
     */
    private static void log(ReportLevel level, String msg, Object... args) {
        RDReportManager manager = RDReportManager.getInstance();
        // The stack is captured only when tracing is on, because building a Throwable fills in the
        // stack on every call.
        Throwable trace = manager.getLogConfig().isTraceEnabled ? new Throwable() : null;
        manager.dispatchLog(new LogData(level, trace, msg, args));
    }
}
