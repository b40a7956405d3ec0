/*
 * Holds a public isInitializing flag for callers and buffers LogData in arrival order;
 * takeCacheLog copies the buffer into a new list and clears it, so later cacheLog calls start from
 * empty.
 */
package com.zenbedex.reportlibrary.util;

import com.zenbedex.reportlibrary.config.LogData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 日志模块初始化帮助类
 */
public class InitHelper {
    public boolean isInitializing = false; //标记当前日志模块是否处于初始化状态
    private List<LogData> cacheLog = new LinkedList<>();

    public void cacheLog(LogData data) {
        cacheLog.add(data);
    }

    public boolean hasCacheLog() {
        return !cacheLog.isEmpty();
    }

    /**
     * 拿出缓存的日志以便进行后续的处理
     * @return 缓存的日志数据
     */
    public List<LogData> takeCacheLog() {
        ArrayList<LogData> logDatas = new ArrayList<>(cacheLog);
        cacheLog.clear();
        return logDatas;
    }
}
