/*
 * Exposes static logging calls that all forward to one lazily built Logger, with several aliases
 * per level (d, i, w, e, log, exception, wtf). Configuration helpers also act on that global
 * instance, while createLogger builds a separate Logger that shares nothing with it.
 */
package cn.belnorex.logger

//<editor-fold desc="这个对象可以直接调用，不用获取logger对象">
class Logs {

    companion object {
        //<editor-fold desc="全局lazy">
        val global: Logger by lazy { Logger() }
        //</editor-fold>

        fun getLogger(): Logger {
            return global
        }

        //<editor-fold desc="日志输出">

        /**
         * debug
         */
        @JvmStatic
        fun debug(msg: String, vararg args: Any?) {
            // The spread operator passes args on as the same vararg contents rather than as one
            // nested array element.
            global.debug(msg, *args)
        }

        fun debugThrowable(throwable: Throwable) {
            global.info(throwable)
        }

        /**
         * info
         */
        @JvmStatic
        fun info(msg: String, vararg args: Any?) {
            global.info(msg, *args)
        }

        fun infoThrowable(throwable: Throwable) {
            global.info(throwable)
        }

        /**
         * error
         */
        @JvmStatic
        fun error(throwable: Throwable, msg: String, vararg args: Any?) {
            global.error(throwable, msg, *args)
        }
        //</editor-fold>

        //<editor-fold desc="日志输出">
        @JvmStatic
        fun wtf(msg: String, vararg args: Any?) {
            // wtf routes to warn level, not error.
            global.warn(msg, *args)
        }

        @JvmStatic
        fun wtfThrowable(throwable: Throwable, msg: String, vararg args: Any?) {
            global.warn(throwable, msg, *args)
        }
        //</editor-fold>

        @JvmStatic
        fun warn(msg: String, vararg args: Any?) {
            global.warn(msg, *args)
        }

        fun warnThrowable(throwable: Throwable) {
            // 3 is the warn level on both printers' scales (W in the file, Log.WARN in logcat);
            // tag and message are passed as null.
            global.printLog(3, throwable, null, null)
        }

        //<editor-fold desc="日志标签以及调用堆栈">
        fun taggedLogger(tag: String, methodCount: Int): Logger {
            // This acts on global, not on a fresh Logger; use createLogger for an independent
            // instance.
            return global.configure(tag, methodCount)
        }

        fun createLogger(): Logger {
            // Returns a new Logger on each call, separate from global.
            return Logger()
        }

        /**
         * 调用堆栈
         */
        fun withMethodCount(methodCount: Int): Logger {
            return global.setMethodCount(methodCount)
        }

        fun withTag(tag: String): Logger {
            return global.setTag(tag)
        }

        @JvmStatic
        fun withTagAndMethodCount(tag: String, methodCount: Int): Logger {
            return global.setTagAndMethodCount(tag, methodCount)
        }
        //</editor-fold>

        @JvmStatic
        fun verbose(msg: String, vararg args: Any?) {
            global.verbose(msg, *args)
        }

        @JvmStatic
        fun error(msg: String, vararg args: Any?) {
            global.error(msg, *args)
        }

        @JvmStatic
        fun error(throwable: Throwable) {
            global.error(throwable)
        }

        @JvmStatic
        fun log(msg: String, vararg args: Any?) {
            // log is an alias for info.
            global.info(msg, *args)
        }

        @JvmStatic
        fun d(msg: String, vararg args: Any?) {
            global.debug(msg, *args)
        }

        @JvmStatic
        fun i(msg: String, vararg args: Any?) {
            global.info(msg, *args)
        }

        @JvmStatic
        fun w(msg: String, vararg args: Any?) {
            global.warn(msg, *args)
        }

        @JvmStatic
        fun e(msg: String, vararg args: Any?) {
            global.error(msg, *args)
        }

        @JvmStatic
        fun e(throwable: Throwable, msg: String, vararg args: Any?) {
            global.error(throwable, msg, *args)
        }

        @JvmStatic
        fun e(throwable: Throwable) {
            global.error(throwable)
        }

        @JvmStatic
        fun exception(throwable: Throwable, msg: String, vararg args: Any?) {
            // exception logs at error level with the throwable, the same as e and error with these
            // arguments.
            global.error(throwable, msg, *args)
        }

    }
//</editor-fold>
}
