/*
 * Final class with no fields, constructors or methods declared.
 */
package cn.belnorex.logger;

public final class LogFilter {
}
