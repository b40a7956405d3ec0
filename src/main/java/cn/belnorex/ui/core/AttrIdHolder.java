/*
 * Holds one public int constant, attrId, as a compile-time value.
 */
package cn.belnorex.ui.core;

public final class AttrIdHolder {
    public static final int attrId = 2130772026;
}
