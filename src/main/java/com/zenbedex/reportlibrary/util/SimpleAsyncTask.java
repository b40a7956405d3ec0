/*
 * Runs a Callback on a new thread for each post: onCall runs on that worker thread, while onStart
 * and onEnd are posted to a Handler on the main looper. Both posts go to the same handler in
 * order, so onStart runs before onEnd, but onCall may start or even finish before onStart has run.
 */
package com.zenbedex.reportlibrary.util;

import android.os.Handler;
import android.os.Looper;

import com.zenbedex.reportlibrary.RDLog;

/**
 * 通用于处理异步线程操作
 */
public final class SimpleAsyncTask {
    private static final Handler internalHandler = new Handler(Looper.getMainLooper());

    public static void post(final Callback callback) {
        Thread thread = new Thread(new Runnable() {
            // Written on the worker thread and read later by the onEnd runnable on the main
            // thread.
            Object result = null;

            @Override
            public void run() {
                //发出开始信号的时候一定是在主线程中
                internalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();

                        internalHandler.removeCallbacks(this);
                    }
                });

                try {
                    // If onCall throws, the error is logged and onEnd still runs with a null
                    // result.
                    result = callback.onCall();
                } catch (Exception e) {
                    RDLog.e(e.getMessage());
                }

                //发出结束信号的时候一定是在主线程中
                internalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onEnd(result);
                        } catch (Exception e) {
                            RDLog.e(e.getMessage());
                        }

                        internalHandler.removeCallbacks(this);
                    }
                });
            }
        });

        thread.start();
    }

    public static abstract class Callback<T> {
        /**
         * 通常运行在主线程中
         */
        public void onStart() {
            //do nothing
        }

        /**
         * 主要运行逻辑，通常用于独立线程中，非主线程
         * @return 运行结果，传递给onEnd
         * @throws Exception 指定抛出一个异常
         */
        public abstract T onCall() throws Exception;

        /**
         * 被通知获取到最终的运行结果，这个通常也在主线程中
         * @param result 前面的方法返回的执行结果包装，可能为null
         */
        public abstract void onEnd(T result);
    }
}
