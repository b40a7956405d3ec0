/*
 * Text field that shows a clear icon in the right compound-drawable slot while it holds text and
 * is enabled, and empties itself when the icon area is tapped. The icon and the other three
 * drawables are captured at construction. A text watcher and setEnabled both call updateClearIcon,
 * and onLayout computes the tap area that onTouchEvent tests.
 */
package cn.belnorex.ui.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText {


    public Drawable clearIcon;

    public Rect clearBounds = new Rect();

    public Drawable[] compoundDrawables;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    public static final int clearIconRes = ClearEditResources.clearIcon;

    private void initClearIcon() {
        // Captured once. updateClearIcon keeps restoring these left, top and bottom drawables, and
        // the right drawable from XML becomes the clear icon, with the default resource used when
        // there is none.
        compoundDrawables = getCompoundDrawables();
        Drawable clearIcon = compoundDrawables[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(clearIconRes);
        }
        this.clearIcon = clearIcon;

        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void updateClearIcon() {
        // Empty text or a disabled field puts null in the right slot, hiding the icon.
        boolean visible = (length() > 0 && isEnabled());
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], (visible ? clearIcon : null), compoundDrawables[3]);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The tap area spans the full height, from 1.5 icon widths plus the right padding in
            // from the right edge out to that edge. For example, width 600, icon 40 and padding 20
            // give a left edge of 520. It is recomputed only when the layout changes.
            int clearW = (int)(clearIcon.getIntrinsicWidth()*1.5);
            int l = getWidth() - clearW - getPaddingRight();
            this.clearBounds.set(l,0,getWidth(),getHeight());
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the icon is shown, every event inside the tap area is consumed and never reaches
        // the text field's own handling; the text is cleared only when the finger lifts.
        if (length() > 0 && isEnabled() && this.clearBounds.contains((int) event.getX(), (int) event.getY())  ) {
            final int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除按钮图标
     *
     * @param iconRes 清除按钮图标资源ID
     */
    public void setClearDrawable(@DrawableRes int iconRes) {
        clearIcon = getResources().getDrawable(iconRes);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }
}
