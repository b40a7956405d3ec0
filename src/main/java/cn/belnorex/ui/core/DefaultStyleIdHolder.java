/*
 * Holds two int constants; BadgeRadioButton uses defaultStyleAttrId as its default style
 * attribute.
 */
package cn.belnorex.ui.core;

public final class DefaultStyleIdHolder {
    public static final int secondaryAttrId = 2130969159;
    public static final int defaultStyleAttrId = 2130969536;
}
