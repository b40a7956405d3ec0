/*
 * Wraps one log call's level, optional throwable, format string and arguments, and turns them into
 * a single text line on first request. The thread description is captured at construction, so it
 * names the calling thread even when the line is built later on another thread. The message is
 * formatted, cut to the configured maxMsgLength, prefixed with thread and call site, and cached by
 * getLogMessage.
 */
package com.zenbedex.reportlibrary.config;

import com.zenbedex.reportlibrary.RDReportManager;
import com.zenbedex.reportlibrary.internal.AndroidLog;

/**
 * 日志数据封装
 */
public class LogData {
    private static final int STACK_INDEX = 2; //线程堆栈索引 用于打印具体日志调用的位置

    private final String message;
    private final Object[] parameters;

    private final ReportLevel level;
    private final Throwable throwable;

    //缓存的日志数据
    private String logMessage;

    private final String threadInfo;

    public LogData(ReportLevel level, Throwable tr, String msg, Object... args) {
        this.level = level;

        this.throwable = tr;

        this.message = msg;
        this.parameters = args;

        this.threadInfo = Thread.currentThread().toString();
    }

    private void appendStackTrace(StringBuilder builder, Throwable tr) {
        if (tr == null) {
            return;
        }

        // The frame at index 2 of the supplied throwable is taken as the call site; a null
        // throwable skips the location, giving "Thread[main,5,main]. message".
        StackTraceElement stack = tr.getStackTrace()[STACK_INDEX];
        if (stack == null) {
            return;
        }

        builder.append(stack.getMethodName());

        if (stack.isNativeMethod()) {
            builder.append("(Native Method)");
        } else {
            String fName = stack.getFileName();

            if (fName == null) {
                builder.append("(Unknown Source)");
            } else {
                int line = stack.getLineNumber();
                builder.append('(');
                builder.append(fName);
                // A negative line number means unknown, so only the file name is shown, e.g.
                // "(Foo.java)" instead of "(Foo.java:42)".
                if (line >= 0) {
                    builder.append(':');
                    builder.append(line);
                }
                builder.append(')');
            }
        }
    }

    private String formatMessage(String msg, Object[] args) {
        String log = msg;

        // Null or empty args leave msg untouched, so a literal % in a message with no arguments is
        // never read as a format specifier.
        if (args != null) {
            if (args.length == 0) {
                return log;
            }

            try {
                log = String.format(log, args);
            } catch (Exception e) {
                AndroidLog.e("RD_REPORT", "fail to format message, msg=" + msg + ", args=" + getArgsInfo(args));
                // A bad format string or mismatched arguments makes the exception's message the
                // logged text.
                log = e.getMessage();
            }
        }

        return log;
    }

    private String getArgsInfo(Object[] args) {
        if (args == null || args.length == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append(arg);
            builder.append(",");
        }
        int len = builder.length();
        // Drops the trailing comma, so args {1, "a"} give "1,a".
        builder.deleteCharAt(len - 1);

        return builder.toString();
    }

    private String limitString(String msg, int limit) {
        if (msg == null) {
            return "null";
        }

        if (msg.length() > limit) {
            // Example: with a limit of 2048, a 3000-character message keeps its first 2048
            // characters followed by six dots.
            return msg.substring(0, limit) + "......";
        } else {
            return msg;
        }
    }

    /**
     * 对日志数据进行二次加工
     * 格式为<当前线程的信息>.<日志调用的方法(文件名:行号)> <日志消息>
     * @return 格式化后的日志消息
     */
    private String packageLogData() {
        StringBuilder builder = new StringBuilder();
        builder.append(threadInfo);
        builder.append('.');

        appendStackTrace(builder, throwable);
        builder.append(' ');
        builder.append(limitString(formatMessage(message, parameters), RDReportManager.getInstance().getLogConfig().maxMsgLength));

        return builder.toString();
    }

    public ReportLevel getLevel() {
        return level;
    }

    public String getLogMessage() {
        // Built once and cached; maxMsgLength is read from the manager's current config at this
        // first call, not at construction.
        if (logMessage == null) {
            logMessage = packageLogData();
        }

        return logMessage;
    }
}
