/*
 * Shows text and hands badge drawing and badge styling to a BadgeDrawer created with this view.
 * Each styling setter resolves colour resources first and returns what the drawer's setter
 * returns. onSizeChanged tells the drawer where to place the badge, and onDraw draws it after the
 * text. setTargetView moves this view into a FrameLayout shared with a target view, so the badge
 * overlays that target.
 */
package cn.belnorex.ui.core.badgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import badge.BadgeDrawer;

public class BadgeTextView extends AppCompatTextView {

    public TextView textView;
    /**
     * Starts at 0, so onSizeChanged takes its plain branch unless this public field is set to 2
     * before a size change.
     */
    public int badgePosition;

    public BadgeDrawer badgeDrawer;
    /**
     * badgeOffsetX and Y
     */
    public int badgeOffsetX;
    public int badgeOffsetY;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // super gets only context and attrs; defStyleAttr is passed only to the BadgeDrawer.
        super(context, attrs);

        badgeDrawer = new BadgeDrawer(this, context, attrs, defStyleAttr);

    }

    /**
     * Resolves the resource id to a colour first, because the drawer takes colour values.
     */
    public BadgeDrawer setBadgeBackgroundColorRes(@ColorRes int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        return badgeDrawer.setBadgeBackgroundColor(color);
    }

    public BadgeDrawer setBadgeCornerRadius(int cornerRadius) {
        return badgeDrawer.setBadgeCornerRadius(cornerRadius);
    }

    public BadgeDrawer setBadgeAnimated(boolean animate) {
        return badgeDrawer.setBadgeAnimated(animate);
    }

    public BadgeDrawer setBadgeTextColorRes(@ColorRes int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        return badgeDrawer.setBadgeTextColor(color);
    }

    public BadgeDrawer setBadgeTextSize(int sp) {
        return badgeDrawer.setBadgeTextSize(sp);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeDrawer.drawBadge(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example for position 2: w 100 and offsetX 20 give x = 100 - 40 = 60; h 40 and offsetY 10
        // give y = 40 - 15 - 10 = 15. Division truncates toward zero.
        if (badgePosition == 2) {
            badgeDrawer.updateBadgePosition(w - ((w - badgeOffsetX) / 2),
                    h - ((h - badgeOffsetY) / 2) - badgeOffsetY);
        } else {
            badgeDrawer.updateBadgePosition(w, h);
        }
    }

    /**
     * 设置徽章所作用的目标view
     *
     * @param target 被添加徽章的view，根据自身所处布局位置添加相应的布局
     */
    public void setTargetView(View target) {
        // The view is always detached first, so a null target simply removes the badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);// remove BadgeTextView from exist parent
        }
        if (target == null) {
            return;
        }
        // A FrameLayout parent already stacks its children, so this view is added there and drawn
        // over the target.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            // use a new FrameLayout container, adding original target View into the container
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The index is read before removal so the new container takes the target's old slot.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentParams = target.getLayoutParams();
            // The container takes over the target's layout params, and the target then fills the
            // container.
            badgeContainer.setLayoutParams(parentParams);

            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentParams);
            badgeContainer.addView(target);
            // Added after the target so the badge is drawn on top.
            badgeContainer.addView(this);
        } else if (target.getParent() == null) {
            // A target without a parent only logs an error, and this view is left detached.
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        }
    }
}
