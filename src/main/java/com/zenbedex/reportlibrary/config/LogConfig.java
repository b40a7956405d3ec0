/*
 * Holds immutable logging settings that are built through the nested Builder. A Builder starts
 * from defaults or from an existing config, its setters chain, and build copies every field into
 * the public finals. newBuilder lets a caller derive a changed config without touching the
 * original. The file-name helpers turn the base name into java.util.logging FileHandler patterns.
 */
package com.zenbedex.reportlibrary.config;

public class LogConfig {
    public final String fileName;
    public final short logFileCount;
    public final ReportLevel logLevel;
    public final int singleFileMaxSize;
    public final int maxMsgLength;
    public final boolean isTraceEnabled;

    public LogConfig(Builder builder) {
        this.fileName = builder.fileName;
        this.logFileCount = builder.logFileCount;
        this.logLevel = builder.logLevel;
        this.singleFileMaxSize = builder.singleFileMaxSize;
        this.maxMsgLength = builder.maxMsgLength;
        this.isTraceEnabled = builder.isTraceEnabled;
    }

    public String getFixedEventName() {
        // FileHandler replaces %g with the rotation generation, so the default base name yields
        // application.0.event.txt, application.1.event.txt and so on.
        return fileName + ".%g.event.txt";
    }

    public String getFixedLogName() {
        return fileName + ".%g.log.txt";
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        /**
         * Defaults are two rotated files of 2 MB (2,097,152 bytes) each, messages cut at 2048
         * characters, DEBUG level and trace enabled.
         */
        private short logFileCount = 2;
        private String fileName = "application";
        private ReportLevel logLevel = ReportLevel.DEBUG;
        private int singleFileMaxSize = 1024 * 1024 * 2; //2M
        private int maxMsgLength = 2048;
        private boolean isTraceEnabled= true;

        public Builder() {
        }

        /**
         * Copies every field of the given config, which must not be null, so a single setter call
         * then changes just one setting.
         */
        public Builder(LogConfig config) {
            this.logFileCount = config.logFileCount;
            this.fileName = config.fileName;
            this.logLevel = config.logLevel;
            this.singleFileMaxSize = config.singleFileMaxSize;
            this.maxMsgLength = config.maxMsgLength;
            this.isTraceEnabled = config.isTraceEnabled;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }

        public Builder enableTrace(boolean isTraceEnabled) {
            this.isTraceEnabled = isTraceEnabled;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder logFileCount(short logFileCount) {
            this.logFileCount = logFileCount;
            return this;
        }

        public Builder logLevel(ReportLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder maxMsgLength(int maxMsgLength) {
            this.maxMsgLength = maxMsgLength;
            return this;
        }

        public Builder singleFileMaxSize(int singleFileMaxSize) {
            this.singleFileMaxSize = singleFileMaxSize;
            return this;
        }
    }
}
