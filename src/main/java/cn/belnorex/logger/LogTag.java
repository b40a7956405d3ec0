/*
 * Memberless final class; its instances have only what Object provides.
 */
package cn.belnorex.logger;

public final class LogTag {
}
