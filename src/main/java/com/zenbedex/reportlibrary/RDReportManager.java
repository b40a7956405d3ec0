/*
 * Process-wide singleton that holds the log config, a list of log printers that starts with
 * AndroidLogPrinter, and one background thread. dispatchLog drops entries below the configured
 * level and calls each printer on the logging thread itself. post queues other work on the single
 * background thread, where it runs in submission order.
 */
package com.zenbedex.reportlibrary;

import com.zenbedex.reportlibrary.config.LogConfig;
import com.zenbedex.reportlibrary.config.LogData;
import com.zenbedex.reportlibrary.printer.AndroidLogPrinter;
import com.zenbedex.reportlibrary.printer.ReportPrinter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志模块管理: 配置, 打印器, 以及日志和事件回调所用的后台线程
 */
public class RDReportManager {
    /**
     * This field is volatile so that the double-checked getInstance never hands out a half-built
     * manager.
     */
    private static volatile RDReportManager instance;

    /**
     * With a single thread, posted runnables run one at a time in the order they were posted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Because the list is copy-on-write, addLogPrinter can run while dispatchLog is iterating;
     * each loop sees the list as it was when the loop began.
     */
    private final List<ReportPrinter<LogData>> logPrinters = new CopyOnWriteArrayList<>();
    /**
     * setLogConfig swaps the whole config object, and volatile makes the new one visible to
     * logging threads.
     */
    private volatile LogConfig logConfig = new LogConfig.Builder().build();

    private RDReportManager() {
        logPrinters.add(new AndroidLogPrinter());
    }

    public static RDReportManager getInstance() {
        if (instance == null) {
            synchronized (RDReportManager.class) {
                if (instance == null) {
                    instance = new RDReportManager();
                }
            }
        }
        return instance;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    public void addLogPrinter(ReportPrinter<LogData> printer) {
        logPrinters.add(printer);
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 低于配置级别的日志被丢弃, 其余交给每个打印器
     */
    public void dispatchLog(LogData data) {
        // This relies on ReportLevel being declared from low to high. With the config at WARN
        // (ordinal 2), DEBUG (0) and INFO (1) are dropped, while WARN and ERROR pass.
        if (data.getLevel().ordinal() < logConfig.logLevel.ordinal()) {
            return;
        }
        for (ReportPrinter<LogData> printer : logPrinters) {
            // Printers run synchronously on the caller's thread, so an exception from one skips
            // the rest and reaches the code that logged.
            printer.dispatchData(data);
        }
    }
}
