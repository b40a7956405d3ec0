package com.zenbedex.reportlibrary.printer;

/**
 * 数据分发接口
 * 通常有两种实现,日志和事件
 */
public interface ReportPrinter<T> {
    /**
     * 关闭当前数据打印器
     */
    void close();

    /**
     * 数据输出方法
     * @param data 需要输出的数据
     */
    void dispatchData(T data);
}
