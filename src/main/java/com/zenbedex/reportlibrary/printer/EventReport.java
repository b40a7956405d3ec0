/*
 * Base class for event consumers: dispatchData wraps each EventData in a task posted to the
 * manager, and the subclass's dispatchEvent receives the data only when that task runs, not within
 * the dispatchData call.
 */
package com.zenbedex.reportlibrary.printer;

import com.zenbedex.reportlibrary.RDReportManager;
import com.zenbedex.reportlibrary.config.EventData;

/**
 * 默认的事件输出器
 */
public abstract class EventReport implements ReportPrinter<EventData> {

    @Override
    public void close() {
        //do nothing
    }

    @Override
    public void dispatchData(final EventData data) {
        //保证回调在单独的线程中运行
        RDReportManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(data);
            }
        });
    }

    /**
     * 事件分发接口
     * @param data 事件内容
     */
    public abstract void dispatchEvent(EventData data);
}
