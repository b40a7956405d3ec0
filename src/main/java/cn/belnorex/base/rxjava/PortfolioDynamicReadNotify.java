/*
 * Enum with a single constant, INSTANCE, usable as a shared marker value.
 */
package cn.belnorex.base.rxjava;

public enum PortfolioDynamicReadNotify {

    INSTANCE;

}
