/*
 * A Paint whose setAlpha clamps its input to 0..255. Below API 30 (R) it writes the alpha straight
 * into the color, and it ignores calls that set text locales.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

/**
 * setAlpha 会把 alpha 限制在 0..255；在 R 以下直接改写颜色的高 8 位
 */
public class ClampedAlphaPaint extends Paint {

    public ClampedAlphaPaint() {
    }

    public ClampedAlphaPaint(int flag) {
        super(flag);
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(int flag, PorterDuff.Mode mode) {
        super(flag);
        setXfermode(new PorterDuffXfermode(mode));
    }


    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            alpha = MathUtils.clamp(alpha, 0, 255);
            // Keeps the RGB bits and replaces the top byte. Example: color 0x80FF0000 with alpha
            // 300 clamps to 255 and becomes 0xFFFF0000.
            color = (color & 0xff_ff_ff) | (alpha << 24);
            setColor(color);
            return;
        }
        super.setAlpha(MathUtils.clamp(alpha, 0, 255));
    }

    /**
     * 有意忽略文本语言设置
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}
