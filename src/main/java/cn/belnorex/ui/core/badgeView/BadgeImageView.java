/*
 * Draws the image and then, when showBadge is true, a filled circle badge near one corner. Radius,
 * offsets, colour, position and visibility are read from XML once in the constructor. Defaults are
 * a 4dp radius, zero offsets, the top-right corner and the Color2 badge colour. In edit mode the
 * badge is drawn even when showBadge is false. The paint colour is set only in the constructor and
 * setPaintColor, so assigning badgeColor directly does not change what is drawn.
 */
package cn.belnorex.ui.core.badgeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.Color2;
import cn.belnorex.ui.core.StyleableIds;
import cn.belnorex.utils.android.ScreenUtils;

public class BadgeImageView extends AppCompatImageView {

    /**
     * 徽标显示的对齐位置
     */
    public static final int BADGE_ALIGNMENT_TOP_LEFT = 0;
    /**
     * Only 0, 1 and 2 are named; drawBadge treats any other value as bottom right.
     */
    public static final int BADGE_ALIGNMENT_TOP_RIGHT = 1;
    public static final int BADGE_ALIGNMENT_BOTTOM_LEFT = 2;

    /**
     * 默认展示位置(右上角)
     */
    public static final int defaultPosition = BADGE_ALIGNMENT_TOP_RIGHT;

    /**
     * 默认徽标色值
     */
    public static final int defaultBadgeColor = Color2.badgeColorRes;

    /**
     * 是否显示徽标
     */
    public boolean showBadge = false;

    /**
     * 显示位置
     */
    public int badgePosition = BADGE_ALIGNMENT_TOP_RIGHT;

    /**
     * 徽标绘制Paint
     */
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 徽标半径
     */
    public int badgeRadius;

    /**
     * 徽标位置偏移量
     */
    public int badgeOffsetX;
    public int badgeOffsetY;

    /**
     * 徽标色值
     */
    public int badgeColor;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性组
     */
    public BadgeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Badge attributes come only from attrs; defStyleAttr is passed to super but not to
        // obtainStyledAttributes here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.BadgeImageViewStyleable);
        // 是否显示徽标
        showBadge = typedArray.getBoolean(StyleableIds.imageShowBadgeAttr, showBadge);
        // 显示位置
        badgePosition = typedArray.getInt(StyleableIds.badgePositionAttr, defaultPosition);

        // 半径、OffsetX、Y
        badgeRadius = typedArray.getDimensionPixelOffset(StyleableIds.badgeRadiusAttr, ScreenUtils.dpToPx(4.0F));
        badgeOffsetX = typedArray.getDimensionPixelOffset(StyleableIds.badgeOffsetXAttr, ScreenUtils.dpToPx(0.0F));
        badgeOffsetY = typedArray.getDimensionPixelOffset(StyleableIds.badgeOffsetYAttr, ScreenUtils.dpToPx(0.0F));

        // 徽标色值
        badgeColor = typedArray.getColor(StyleableIds.badgeColorAttr, ContextCompat.getColor(context, defaultBadgeColor));
        typedArray.recycle();

        badgePaint.setColor(badgeColor);
        badgePaint.setStrokeWidth(1);
    }

    /**
     * 绘制徽标
     *
     * @param canvas 画布
     */
    private void drawBadge(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The centre sits badgeRadius in from the chosen corner, plus the offsets, so zero offsets
        // make the circle touch both edges. Example: width 100, radius 8, offsetX 2 and offsetY 3
        // at the top right give a centre of (90, 11).
        if (badgePosition == BADGE_ALIGNMENT_TOP_LEFT) {
            canvas.drawCircle(badgeRadius + badgeOffsetX, badgeRadius + badgeOffsetY, badgeRadius, badgePaint);
        } else if (BADGE_ALIGNMENT_TOP_RIGHT == badgePosition) {
            canvas.drawCircle(width - badgeRadius - badgeOffsetX, badgeRadius + badgeOffsetY, badgeRadius, badgePaint);
        } else if (BADGE_ALIGNMENT_BOTTOM_LEFT == badgePosition) {
            canvas.drawCircle(badgeRadius + badgeOffsetX, height - badgeRadius - badgeOffsetY, badgeRadius, badgePaint);
        } else {
            // 右下角
            canvas.drawCircle(width - badgeRadius - badgeOffsetX, height - badgeRadius - badgeOffsetY, badgeRadius, badgePaint);
        }
    }

    /**
     * 设置是否显示徽标
     *
     * @param showBadge 是否显示
     */
    public void setShowBadge(boolean showBadge) {
        // Only a real change triggers a redraw; postInvalidate allows the call from a thread other
        // than the UI thread.
        if (this.showBadge != showBadge) {
            this.showBadge = showBadge;
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 不展示徽标
        if (!showBadge && !isInEditMode()) {
            return;
        }
        drawBadge(canvas);
    }

    /**
     * 设置徽标绘制色
     *
     * @param color 徽标色值
     */
    public void setPaintColor(@ColorRes int color) {
        // Takes a colour resource id and updates both the field and the paint; unlike
        // setShowBadge, this uses invalidate, which must run on the UI thread.
        badgeColor = ContextCompat.getColor(getContext(), color);
        badgePaint.setColor(badgeColor);
        invalidate();
    }
}
