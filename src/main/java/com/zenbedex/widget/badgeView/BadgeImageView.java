/*
 * Image view that paints a small filled dot in its top-right corner when the badge is switched on,
 * and always in the layout editor preview so the badge's place can be seen there.
 */
package com.zenbedex.widget.badgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenbedex.R;

public class BadgeImageView extends AppCompatImageView {
    private boolean showBadge = false;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BadgeImageView(Context context) {
        this(context, null);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgePaint.setColor(ContextCompat.getColor(context, R.color.text_common_stock_red));
        density = context.getResources().getDisplayMetrics().density;
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 4dp at density 2.75 is 11.0,
        // plus 0.5 gives 11.5, truncated to 11.
        return (int) (dp * density + 0.5);
    }

    private void drawBadge(Canvas canvas) {
        int centerX, centerY, radius;
        // The centre sits 4dp from the top and right edges with a 4dp radius, so the dot just
        // touches both edges.
        centerY = dpToPx(4f);
        centerX = getWidth() - dpToPx(4f);
        radius = dpToPx(4f);
        canvas.drawCircle(centerX, centerY, radius, badgePaint);
    }

    public void setShowBadge(boolean showBadge) {
        // Redraws only on an actual change; postInvalidate may also be called from a thread other
        // than the UI thread.
        if (this.showBadge != showBadge) {
            this.showBadge = showBadge;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge || isInEditMode())
            drawBadge(canvas);
    }
}
