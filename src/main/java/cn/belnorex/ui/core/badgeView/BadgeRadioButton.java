/*
 * Draws a radio button and then, when showBadge is true, a filled circle badge placed against its
 * top compound drawable rather than the view's bounds. Without a top drawable no badge appears.
 * The style values are read from XML once in the constructor, and the two-argument constructor
 * uses DefaultStyleIdHolder.defaultStyleAttrId as the default style attribute. Unlike
 * BadgeImageView, the badge is not forced on in edit mode.
 */
package cn.belnorex.ui.core.badgeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.Color2;
import cn.belnorex.ui.core.DefaultStyleIdHolder;
import cn.belnorex.ui.core.StyleableIds;
import cn.belnorex.utils.android.ScreenUtils;

public class BadgeRadioButton extends AppCompatRadioButton {

    /**
     * 徽标显示的对齐位置
     */
    public static final int BADGE_ALIGNMENT_TOP_LEFT = 0;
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
    public BadgeRadioButton(Context context, AttributeSet attrs) {
        // The two-argument constructor supplies a default style attribute instead of 0, so themes
        // can style the button.
        this(context, attrs, DefaultStyleIdHolder.defaultStyleAttrId);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Badge attributes come only from attrs; defStyleAttr affects the radio button itself
        // through super.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.BadgeRadioButtonStyleable);
        // 显示徽标
        showBadge = typedArray.getBoolean(StyleableIds.radioShowBadgeAttr, showBadge);
        // 显示位置
        badgePosition = typedArray.getInt(StyleableIds.radioBadgePositionAttr, defaultPosition);
        // 半径、OffsetX、Y
        badgeRadius = typedArray.getDimensionPixelOffset(StyleableIds.radioBadgeRadiusAttr, ScreenUtils.dpToPx(4.0F));
        badgeOffsetX = typedArray.getDimensionPixelOffset(StyleableIds.radioBadgeOffsetXAttr, ScreenUtils.dpToPx(0.0F));
        badgeOffsetY = typedArray.getDimensionPixelOffset(StyleableIds.radioBadgeOffsetYAttr, ScreenUtils.dpToPx(0.0F));

        // 徽标色值
        badgeColor = typedArray.getColor(StyleableIds.radioBadgeColorAttr, ContextCompat.getColor(context, defaultBadgeColor));
        typedArray.recycle();

        badgePaint.setColor(badgeColor);
        badgePaint.setStrokeWidth(1);
    }

    /**
     * 绘制徽标
     *
     * @param canvas 画布
     */
    public final void drawBadge(Canvas canvas) {
        // Only the top drawable is used for placement; without one nothing is drawn.
        Drawable drawable = getCompoundDrawables()[1]; //0 left, 1 top, 2 right, 3 down
        if (drawable == null)
            return;

        Rect rect = drawable.getBounds();
        int compoundPaddingLeft = getCompoundPaddingLeft();
        int compoundPaddingRight = getCompoundPaddingRight();
        // The space between the compound paddings, in which the top drawable is assumed to be
        // centred horizontally.
        int remainSpace = getWidth() - compoundPaddingRight - compoundPaddingLeft;
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        // The drawable's left edge in canvas coordinates; adding the scroll offsets keeps the
        // badge with the drawable when the content is scrolled. Example: width 200, compound
        // paddings 10 each and a 48-wide drawable give 10 + (180-48)/2 = 76.
        int contentMinX = scrollX + compoundPaddingLeft + (remainSpace - drawable.getBounds().width()) / 2;
        int contentMinY = scrollY + getPaddingTop();
        if (badgePosition == BADGE_ALIGNMENT_TOP_LEFT) {
            canvas.drawCircle(contentMinX + rect.left + badgeRadius + badgeOffsetX, contentMinY + rect.top + badgeRadius + badgeOffsetY, badgeRadius, badgePaint);
        } else if (BADGE_ALIGNMENT_TOP_RIGHT == badgePosition) {
            // Continuing the example: with bounds 0 to 48, radius 8, offsets 0 and paddingTop 5,
            // the top-right centre is (76+48-8, 5+0+8) = (116, 13).
            canvas.drawCircle(contentMinX + rect.right - badgeRadius - badgeOffsetX, contentMinY + rect.top + badgeRadius + badgeOffsetY, badgeRadius, badgePaint);
        } else if (BADGE_ALIGNMENT_BOTTOM_LEFT == badgePosition) {
            canvas.drawCircle(contentMinX + rect.left + badgeRadius + badgeOffsetX, contentMinY + rect.bottom - badgeRadius - badgeOffsetY, badgeRadius, badgePaint);
        } else {
            // 右下角
            canvas.drawCircle(contentMinX + rect.right - badgeRadius - badgeOffsetX, contentMinY + rect.bottom - badgeRadius - badgeOffsetY, badgeRadius, badgePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 显示徽标时绘制
        if (showBadge) {
            drawBadge(canvas);
        }
    }

    /**
     * 设置徽标绘制色
     *
     * @param color 徽标色值
     */
    public void setPaintColor(@ColorRes int color) {
        // Takes a colour resource id and updates both the field and the paint, so the new colour
        // shows on the next draw.
        badgeColor = ContextCompat.getColor(getContext(), color);
        badgePaint.setColor(badgeColor);
        invalidate();
    }
}
