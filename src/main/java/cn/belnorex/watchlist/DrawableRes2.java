/*
 * Gives the watchlist package the drawable ids of its checkboxes, close, pin, delete,
 * fixed-position and focus icons, sort arrows and kline toggles, each copied from one R.drawable
 * id. Several come in pairs (Dark/Light, On/Off, Pin/Unpin, Focus/UnFocus) so that a caller can
 * choose one member by state.
 */
package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class DrawableRes2 {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private DrawableRes2() {
    }

    public static final int checkedDark = R.drawable.checkedDark;
    public static final int checkedLight = R.drawable.checkedLight;
    public static final int close_icon_edit = R.drawable.close_icon_edit;
    public static final int close_icon_rename = R.drawable.close_icon_rename;
    public static final int icDelete = R.drawable.icDelete;
    public static final int icEnd = R.drawable.icEnd;
    public static final int icFixedFirst = R.drawable.icFixedFirst;
    public static final int icFixedSecond = R.drawable.icFixedSecond;
    public static final int icPin = R.drawable.icPin;
    public static final int icSpecialFocus = R.drawable.icSpecialFocus;
    public static final int icSpecialUnFocus = R.drawable.icSpecialUnFocus;
    public static final int icTop = R.drawable.icTop;
    public static final int icUnpin = R.drawable.icUnpin;
    public static final int icWatchlistPinned = R.drawable.icWatchlistPinned;
    public static final int icWatchlistUnpinned = R.drawable.icWatchlistUnpinned;
    public static final int iconBack = R.drawable.iconBack;
    /**
     * The three sort icons cover no order, descending and ascending, so a sort header needs one id
     * for each of its states.
     */
    public static final int index_table_sort_default = R.drawable.index_table_sort_default;
    public static final int index_table_sort_down = R.drawable.index_table_sort_down;
    public static final int index_table_sort_up = R.drawable.index_table_sort_up;
    /**
     * klineOff and klineOn are the two states of one toggle.
     */
    public static final int klineOff = R.drawable.klineOff;
    public static final int klineOn = R.drawable.klineOn;
    public static final int orderDefault = R.drawable.orderDefault;
    /**
     * Together with checkedDark and checkedLight, these form a 2×2 set of checked state by dark or
     * light.
     */
    public static final int uncheckedDark = R.drawable.uncheckedDark;
    public static final int uncheckedLight = R.drawable.uncheckedLight;
}
