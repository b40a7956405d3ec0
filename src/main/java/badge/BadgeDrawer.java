package badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.Color2;
import uires.ResIds;

/**
 * Draws a badge (a dot, or a rounded box when the corner radius is set) at the top right corner
 * of its view. Every setter returns this drawer so calls can be chained; each one redraws the view.
 */
public class BadgeDrawer {
    public static final int defaultBadgeColor = Color2.badgeColorRes;
    public static final int defaultBadgeTextColor = Color2.badgeTextColorRes;

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int badgeColor;
    private int badgeTextColor;
    private int cornerRadius;
    private int padding;
    private int offset;
    private int textSizeSp = 10;
    private boolean shown;
    private int anchorX;
    private int anchorY;

    public BadgeDrawer(View view, Context context, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, ResIds.BadgeViewUtil, defStyleAttr, 0);
        badgeColor = a.getColor(ResIds.BadgeViewUtil_badgeColor, ContextCompat.getColor(context, defaultBadgeColor));
        badgeTextColor = a.getColor(ResIds.BadgeViewUtil_badgeTextColor, ContextCompat.getColor(context, defaultBadgeTextColor));
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    private BadgeDrawer redraw() {
        view.invalidate();
        return this;
    }

    public BadgeDrawer setBadgeBackgroundColor(int color) {
        badgeColor = color;
        return redraw();
    }

    public BadgeDrawer setBadgeTextColor(int color) {
        badgeTextColor = color;
        return redraw();
    }

    public BadgeDrawer setBadgeCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return redraw();
    }

    /** Shows the badge when true, hides it when false. */
    public BadgeDrawer setBadgeAnimated(boolean animate) {
        shown = animate;
        return redraw();
    }

    public BadgeDrawer setBadgeTextSize(int sp) {
        textSizeSp = sp;
        return redraw();
    }

    public BadgeDrawer setBadgePadding(int padding) {
        this.padding = padding;
        return redraw();
    }

    /** Moves the badge in from the corner, in dp. */
    public BadgeDrawer setBadgeOffset(int offset) {
        this.offset = offset;
        return redraw();
    }

    /** The corner the badge is drawn at: the view's width and height, or a point inside it. */
    public void updateBadgePosition(int x, int y) {
        anchorX = x;
        anchorY = y;
        view.invalidate();
    }

    public void drawBadge(Canvas canvas) {
        if (!shown) {
            return;
        }
        int radius = dp(3) + dp(padding);
        float cx = anchorX - dp(offset) - radius;
        float cy = (anchorY == view.getHeight() ? 0 : anchorY) + dp(offset) + radius;
        paint.setColor(badgeColor);
        if (cornerRadius > 0) {
            rect.set(cx - radius * 2, cy - radius, cx + radius, cy + radius);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
