/*
 * Final class with an empty body and only the default constructor.
 */
package cn.belnorex.logger;

public final class LogWriter {
}
