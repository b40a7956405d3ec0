/*
 * Makes a LinearLayout square by measuring it normally and then stretching the shorter side to
 * match the longer one.
 */
package cn.belnorex.ui.core.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Taking the larger side lets the view grow past its measured size: 120 by 80 becomes 120
        // by 120, with no check against the height spec.
        int size = Math.max(width, height);
        setMeasuredDimension(size,size);
    }
}
