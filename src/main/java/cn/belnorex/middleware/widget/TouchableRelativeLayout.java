/*
 * A skin-aware relative layout that can switch off touch handling for itself and all its children.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.belnorex.skin.widget.SkinCompatRelativeLayout;

public class TouchableRelativeLayout extends SkinCompatRelativeLayout {

    public boolean touchable = true; // 是否可触碰

    public TouchableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When false, super is skipped, so no child sees the event and the parent is told it was
        // not handled.
        return touchable && super.dispatchTouchEvent(ev);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

}
