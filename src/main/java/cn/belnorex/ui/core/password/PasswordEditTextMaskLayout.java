/*
 * Wraps a PasswordEditText in a FrameLayout and lays a clickable empty Space exactly over it. Taps
 * land on the Space, which focuses the field and opens its keyboard. The first child in XML must
 * be the PasswordEditText: onFinishInflate takes it and adds the Space last so it sits on top.
 * onMeasure and onLayout size and place the Space from the field's measured size and bounds after
 * the normal pass.
 */
package cn.belnorex.ui.core.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 为{@link PasswordEditText}添加遮罩层，点击遮罩层可以去唤醒密码输入框获取焦点
 */
public class PasswordEditTextMaskLayout extends FrameLayout {
    public PasswordEditText passwordEditText;
    public Space maskSpace;

    public PasswordEditTextMaskLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordEditTextMaskLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast needs the first inflated child to be a PasswordEditText, or it throws
        // ClassCastException.
        this.passwordEditText = (PasswordEditText) getChildAt(0);
        this.maskSpace = new Space(getContext());
        maskSpace.setVisibility(VISIBLE);
        // Added after the inflated children, so it is drawn last and receives touches first.
        addView(maskSpace, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        maskSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPasswordEditText(PasswordEditTextMaskLayout.this).requestFocus();
                getPasswordEditText(PasswordEditTextMaskLayout.this).showKeyboard();
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super has placed the children, so the field's bounds are final when the Space
        // is set over them.
        maskSpace.layout(passwordEditText.getLeft(),
                passwordEditText.getTop(),
                passwordEditText.getRight(),
                passwordEditText.getBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the field first; the Space is then forced to exactly the field's measured
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(passwordEditText.getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(passwordEditText.getMeasuredHeight(), MeasureSpec.EXACTLY);
        maskSpace.measure(widthSpec, heightSpec);
    }

    public static PasswordEditText getPasswordEditText(PasswordEditTextMaskLayout passwordEditTextMaskLayout) {
        return passwordEditTextMaskLayout.passwordEditText;
    }
}
