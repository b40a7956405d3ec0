/*
 * Text view that shows a drawable at its right end and claims a touch area over it. While the view
 * is enabled, touches inside that area are consumed and never reach the normal text view handling.
 * The drawable is set at construction, and onLayout recomputes the area whenever the view's bounds
 * change.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import cn.belnorex.skin.widget.SkinCompatTextView;

/**
 * 带tip标签的view
 */
public class BubbleTipTextView extends SkinCompatTextView {

    public Rect touchBounds = new Rect();

    public Drawable drawableRight;

    public BubbleTipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDrawableRight(DrawableIds.bubbleTip);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The area runs from the drawable's left edge to the view's right edge over the full
            // height, so it includes the right padding. For example, a width of 300, a 24 px
            // drawable and 8 px padding give 268 to 300.
            int touchLeft = getWidth() - drawableRight.getIntrinsicWidth() - getPaddingRight();
            touchBounds.set(touchLeft, 0, getWidth(), getHeight());
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            if (touchBounds.contains(touchX, touchY)) {
                event.getAction();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface BubbleTipHandleListener {

    }

    public void setBubbleTipHandleListener(BubbleTipHandleListener listener) {

    }

    /**
     * getCompoundDrawables returns left, top, right and bottom in that order. Only the right slot
     * is replaced, and each drawable is sized to its intrinsic bounds.
     */
    public void setDrawableRight(@DrawableRes int id) {
        drawableRight = ContextCompat.getDrawable(getContext(), id);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawableRight, drawables[3]);
    }
}
