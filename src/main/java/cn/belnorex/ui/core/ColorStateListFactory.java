/*
 * Builds ColorStateLists for tab text and tab indicators from one base colour, mixing
 * alpha-reduced copies of it with fixed constants.
 */
package cn.belnorex.ui.core;

import android.content.res.ColorStateList;

public class ColorStateListFactory {
    /**
     * 获取按下效果变化色
     *
     * @param tabTextColor 基础色值
     * @return 按下变化色集合
     */
    public static ColorStateList createTabTextColors(int tabTextColor) {
        // Specs are matched in order and the first match wins, so the disabled cases come first
        // and the pressed cases come before plain checked or unchecked. Subtracting lowers the
        // alpha byte: with an opaque 0xFF333333, disabled-checked becomes 0x1E333333 and
        // checked-pressed becomes 0x2F333333, while checked uses the colour unchanged.
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked, android.R.attr.state_pressed},
                        new int[]{-android.R.attr.state_checked, android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                },
                new int[]{
                        tabTextColor - 0xE1000000,
                        0x10000000,
                        tabTextColor - 0xD0000000,
                        0x20000000,
                        tabTextColor,
                        0x20000000
                }
        );
    }

    public static ColorStateList createTabIndicatorColors(int tabSelectedTextColor) {
        // Uses the same first-match order. With 0xFF333333, disabled-checked becomes 0x55333333
        // and both pressed states become 0x66333333. Checked ORs in 0xFF000000, so it is fully
        // opaque whatever the input alpha; disabled and unchecked use fixed opaque constants.
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_pressed, -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_pressed, android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked},
                },
                new int[]{
                        tabSelectedTextColor - 0xAA000000,
                        0xFFBABABA,
                        tabSelectedTextColor - 0x99000000,
                        tabSelectedTextColor - 0x99000000,
                        tabSelectedTextColor | 0xFF000000,
                        0xFFEEEEEE
                }
        );
    }
}
