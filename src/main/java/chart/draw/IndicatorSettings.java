/*
 * Holds chart indicator settings in preferences reached through PrefsFacade, with two in-memory
 * maps mirroring them. Per-mode period lists are loaded lazily by getPeriods into periodCache.
 * They come from a comma-separated preference string, or from getDefaultValues when none is
 * stored. setPeriods writes them back, updating cache and preference together. One integer per
 * mode lives in defaultPeriods; it is read at construction and kept in step by setPeriod. The
 * remaining getters and setters pass layout and screen values straight to preferences under fixed
 * keys with fixed defaults.
 */
package chart.draw;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.StringRes;

import app.chart.graph.StringRes2;
import app.util.NumberParser;
import chart.ChartKeys;

import java.util.Arrays;

public class IndicatorSettings {
    /**
     * Shared instance returned by getInstance; the constructor is public as well, and each extra
     * instance keeps its own caches.
     */
    public static final IndicatorSettings instance = new IndicatorSettings();
    /**
     * Period lists keyed by mode. getPeriods fills this on first use and setPeriods replaces
     * entries.
     */
    public final SparseArray<int[]> periodCache = new SparseArray<int[]>();
    /**
     * One integer per mode 1 to 4, read from preferences when the object is built and afterwards
     * changed only through setPeriod.
     */
    public final SparseIntArray defaultPeriods;

    public IndicatorSettings() {
        defaultPeriods = createDefaultPeriods();
    }

    @StringRes
    static public int getNameRes(int type) {
        // Types 1 and 2 have their own title string; any other value maps to the default title.
        switch (type) {
            case 1:
                return StringRes2.multiLineTitle;
            case 2:
                return StringRes2.threeLineTitle;
            default:
                return StringRes2.defaultTitle;
        }
    }

    public static IndicatorSettings getInstance() {
        return instance;
    }

    public SparseIntArray getDefaultPeriods() {
        return defaultPeriods.clone();
    }

    /**
     * Fallback lists used by getPeriods when nothing is stored; each call builds a new array, and
     * modes outside 1 to 6 get an empty one.
     */
    public int[] getDefaultValues(int mode) {
        switch (mode) {
            case 1:
                return new int[]{5, 10, 20, 30, 60};
            case 2:
                return new int[]{5, 10, 20};
            case 3:
                return new int[]{12, 26, 9};
            case 4:
                return new int[]{20, 2};
            case 5:
                return new int[]{9, 3, 3};
            case 6:
                return new int[]{6, 12, 24};
            default:
                return new int[0];
        }
    }

    /**
     * Reads modes 1 to 4 from preferences, with 105 as the fallback for mode 2 and 100 for the
     * others.
     */
    public final SparseIntArray createDefaultPeriods() {
        SparseIntArray map = new SparseIntArray();
        map.put(1, readPeriod(1, 100));
        map.put(2, readPeriod(2, 105));
        map.put(3, readPeriod(3, 100));
        map.put(4, readPeriod(4, 100));
        return map;
    }

    /**
     * Modes 1 and 2 are sorted ascending and stripped of repeats, e.g. {20, 5, 10, 5} becomes {5,
     * 5, 10, 20} and then {5, 10, 20}; other modes come back in stored order.
     */
    public int[] getSortedUniquePeriods(int mode) {
        int[] periods = getPeriods(mode);
        switch (mode) {
            case 1:
            case 2:
                Arrays.sort(periods);
                int[] unique = new int[periods.length];
                unique[0] = periods[0];
                // index marks the last kept value; after sorting, equal values are adjacent, so
                // comparing with it alone drops every duplicate.
                int index = 0;
                for (int i = 1; i < periods.length; i++) {
                    if (unique[index] != periods[i]) {
                        unique[++index] = periods[i];
                    }
                }
                return Arrays.copyOf(unique, index + 1);
            default:
                return periods;
        }
    }

    public int[] getPeriods(int mode) {
        // A cache hit skips preference parsing.
        int[] values = periodCache.get(mode);
        if (values == null) {
            String raw = PrefsFacade.get(
                ChartKeys.indicatorKey(mode),
                "");
            if (!TextUtils.isEmpty(raw)) {
                // The stored form is comma-separated, e.g. "12,26,9" gives {12, 26, 9}; each part
                // is parsed with 0 as its default.
                String[] parts = raw.split(",");
                values = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    values[i] = NumberParser.parseIntOrDefault(parts[i], 0);
                }
            } else {
                // The built-in list is cached as well, so it stays in use until setPeriods
                // replaces it.
                values = getDefaultValues(mode);
            }
            periodCache.put(mode, values);
        }
        // Hands out a clone so callers that sort or edit the result, as getSortedUniquePeriods
        // does, leave the cache untouched.
        return values.clone();
    }

    public int getLandscapeBottomScreen() {
        return PrefsFacade.get("landscape_bottom_screen", 1);
    }

    public int getLandscapeMiddleScreen() {
        return PrefsFacade.get("landscape_middle_screen", 0);
    }

    public int getLandscapeTimesBottomScreen() {
        return PrefsFacade.get("landscape_times_bottom_screen", 1);
    }

    public int getLandscapeTimesMiddleScreen() {
        return PrefsFacade.get("landscape_times_middle_screen", 0);
    }

    /**
     * Reads only the in-memory map; a mode never put there gives 0, the SparseIntArray default.
     */
    public int getPeriod(int mode) {
        return defaultPeriods.get(mode);
    }

    public final int readPeriod(int mode, int fallback) {
        return PrefsFacade.get(ChartKeys.modeKey(mode), fallback);
    }

    public int getPortraitPickerIndex() {
        return PrefsFacade.get("portrait_picker_index", 0);
    }

    public int getRight() {
        return PrefsFacade.get("right", 1);
    }

    public int getTimesIndicatorType() {
        return PrefsFacade.get("times_indicator_type", 0);
    }

    public boolean isDoubleScreen() {
        return PrefsFacade.get("double_screen", Boolean.TRUE);
    }

    public void setPeriods(int mode, int[] periods) {
        // Checks the length for each mode before storing anything: mode 1 takes any non-empty
        // list, modes 2, 3, 5 and 6 exactly three values, mode 4 exactly two; null, a wrong length
        // or another mode returns with no change.
        switch (mode) {
            case 1:
                if (periods == null || periods.length == 0) {
                    return;
                }
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                if (periods == null || periods.length != 3) {
                    return;
                }
                break;
            case 4:
                if (periods == null || periods.length != 2) {
                    return;
                }
                break;
            default:
                return;
        }
        // The cache keeps the caller's array itself, so the caller should not modify it after this
        // call.
        periodCache.put(mode, periods);
        StringBuilder builder = new StringBuilder();
        for (int value : periods) {
            builder.append(value).append(",");
        }
        // Drops the trailing comma, so {5, 10, 20} is stored as "5,10,20", the form getPeriods
        // splits.
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        PrefsFacade.put(ChartKeys.indicatorKey(mode), builder.toString());
    }

    public void setLandscapeBottomScreen(int screen) {
        PrefsFacade.put("landscape_bottom_screen", screen);
    }

    public void setLandscapeMiddleScreen(int screen) {
        PrefsFacade.put("landscape_middle_screen", screen);
    }

    public void setPeriod(int mode, int period) {
        // Updates memory and preference together so getPeriod and a later createDefaultPeriods
        // agree.
        defaultPeriods.put(mode, period);
        PrefsFacade.put(ChartKeys.modeKey(mode), period);
    }

    public void setPortraitPickerIndex(int index) {
        PrefsFacade.put("portrait_picker_index", index);
    }

    public void setRight(int value) {
        PrefsFacade.put("right", value);
    }

    public void setDoubleScreen(boolean doubleScreen) {
        PrefsFacade.put("double_screen", doubleScreen);
    }

    public void setTimesIndicatorType(int type) {
        PrefsFacade.put("times_indicator_type", type);
    }
}
