/*
 * Builds paints for chart drawing: stroke paints with rounded path corners and a set width, and
 * fill paints, both sharing the color, anti-alias, filter and dither setup in initPaint.
 */
package app.chart2;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import androidx.annotation.ColorInt;

public class PaintFactory {

    public static Paint createStrokePaint(int width, @ColorInt int color) {
        Paint p = new Paint();
        initPaint(p, color);
        // A corner radius of 5 rounds the joins between path segments, so lines built with lineTo
        // look smoothed.
        p.setPathEffect(new CornerPathEffect(5f)); //設置成曲線
        p.setStyle(Paint.Style.STROKE); //空心
        p.setStrokeWidth(width);
        return p;
    }

    public static Paint createFillPaint(@ColorInt int color) {
        Paint p = new Paint();
        initPaint(p, color);
        p.setStyle(Paint.Style.FILL); //實心
        return p;
    }

    public static void initPaint(Paint p, @ColorInt int color) {
        p.setColor(color);
        // setFlags replaces the whole flag set, so it must come before the filter and dither
        // setters or it would clear them.
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setAntiAlias(true); //消除失真
        p.setFilterBitmap(true); //濾鏡
        p.setDither(true); //抖動
    }

}
