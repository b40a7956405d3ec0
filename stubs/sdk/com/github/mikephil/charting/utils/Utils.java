// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// density conversion and text measuring.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private static float density = -1f;

    private Utils() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        // Before init this falls back to the system density, whereas MPAndroidChart logs an error
        // and returns dp unconverted.
        if (density < 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return dp * density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
}
