/*
 * Holds four int constants, firstStyleId to fourthStyleId, as static fields for other classes.
 */
package cn.belnorex.ui.core;

public final class StyleIdHolder {
    public static final int firstStyleId = 2132148237;
    public static final int secondStyleId = 2132148239;
    public static final int thirdStyleId = 2132148240;
    public static final int fourthStyleId = 2132148241;
}
