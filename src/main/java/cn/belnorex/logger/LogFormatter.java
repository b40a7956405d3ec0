/*
 * Empty final class: it declares nothing and cannot be subclassed.
 */
package cn.belnorex.logger;

public final class LogFormatter {
}
