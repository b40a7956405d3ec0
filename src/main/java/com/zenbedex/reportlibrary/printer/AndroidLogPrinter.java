/*
 * Writes each LogData's formatted line to the Android console under the tag ":", choosing the Log
 * method from the data's ReportLevel; close has nothing to release.
 */
package com.zenbedex.reportlibrary.printer;

import com.zenbedex.reportlibrary.config.LogData;
import com.zenbedex.reportlibrary.internal.AndroidLog;

/**
 * 用于输出到Android控制台的打印器
 */
public class AndroidLogPrinter implements ReportPrinter<LogData> {
    private static final String TAG = ":"; //输出到控制台所使用的日志标签

    @Override
    public void close() {
        //do nothing
    }

    @Override
    public void dispatchData(LogData logData) {
        String logMessage = logData.getLogMessage();

        switch (logData.getLevel()) {
            case INFO:
                AndroidLog.i(TAG, logMessage);
                break;
            case WARN:
                AndroidLog.w(TAG, logMessage);
                break;
            case ERROR:
                AndroidLog.e(TAG, logMessage);
                break;
            // DEBUG and any level not listed above go to the debug stream.
            case DEBUG:
            default:
                AndroidLog.d(TAG, logMessage);
                break;
        }
    }
}
