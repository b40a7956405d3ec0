/*
 * Appends log lines to rotating files through a java.util.logging FileHandler. Publishing records
 * and closing the handler both happen inside tasks posted to the manager, not on the caller's
 * thread. Each record is turned into text by formatRecordForFile via the handler's formatter.
 */
package com.zenbedex.reportlibrary.printer;

import android.annotation.TargetApi;

import com.zenbedex.reportlibrary.RDReportManager;
import com.zenbedex.reportlibrary.config.LogData;
import com.zenbedex.reportlibrary.internal.LevelWrapper;

import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * 用于输出到日志文件的打印器
 */
public class LogFilePrinter implements ReportPrinter<LogData> {
    private final RDReportManager manager;
    private final FileHandler fileHandler;

    public LogFilePrinter(String path, int singleFileMaxSize, int logFileCount) throws Exception {
        manager = RDReportManager.getInstance();

        // The path may hold FileHandler tokens such as %g; each file holds up to singleFileMaxSize
        // bytes, logFileCount files rotate, and true appends to existing files instead of
        // truncating them; failing to open the files throws out of the constructor.
        fileHandler = new FileHandler(path, singleFileMaxSize, logFileCount, true);
        //保证格式为UTF-8
        fileHandler.setEncoding("UTF-8");
        fileHandler.setFormatter(new Formatter() {
            @Override
            public String format(LogRecord record) {
                return formatRecordForFile(record);
            }
        });
    }

    @Override
    @TargetApi(18)
    public void close() {
        manager.post(new Runnable() {
            @Override
            public void run() {
                fileHandler.close();
            }
        });
    }

    @Override
    public void dispatchData(final LogData logData) {
        manager.post(new Runnable() {
            @Override
            public void run() {
                LevelWrapper level = LevelWrapper.getLevel(logData.getLevel());
                String message = logData.getLogMessage();
                LogRecord logRecord = new LogRecord(level, message);

                fileHandler.publish(logRecord);
            }
        });
    }

    /**
     * 格式化日志消息以便输出到日志文件
     * @param record 内部封装的日志记录实体
     */
    public String formatRecordForFile(LogRecord record) {
        // The timestamp is taken when the handler formats the record, i.e. when the posted task
        // runs, not when the log call was made; each entry looks like "[LEVEL] yyyy-MM-dd E
        // HH:mm:ss.SSS message" followed by a newline.
        return MessageFormat.format(
                "[{0}] {1, date,yyyy-MM-dd E HH:mm:ss.SSS} {2}\n",
                record.getLevel().getName(),
                new Date(),
                record.getMessage()
        );
    }
}
