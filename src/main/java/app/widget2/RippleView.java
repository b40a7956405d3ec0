/*
 * Draws a circle that fades as its radius grows toward maxRadius, plus an opaque outer circle,
 * both centered on a point set from a two-element array. The paint, animator and radii are public
 * fields filled in by other code; onDraw needs paint and animator set and a nonzero maxRadius.
 * Each draw starts the animator if it is not running, or cancels it once the view has no parent.
 */
package app.widget2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewParent;

/**
 * Ripple
 * 擴散效果
 */
public class RippleView extends View {

    public float centerX;
    public float centerY;
    public float rippleRadius;
    public float maxRadius;
    public float outerRadius;
    public Paint paint;
    public ValueAnimator animator;

    public RippleView(Context context) {
        super(context);
    }

    public void setCirclePosition(float[] position) {
        // A null array or one shorter than two entries is ignored and the previous center is kept.
        if (position == null || position.length < 2) {
            return;
        }
        centerX = position[0];
        centerY = position[1];
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ripple fades out as it approaches the maximum radius
        float alpha = (float) (maxRadius - rippleRadius) / maxRadius * 255;
        // Example: maxRadius 100 and rippleRadius 25 give 75 / 100 * 255 = 191.25, so the alpha is
        // 191.
        int alphaValue = (int) alpha;
        paint.setAlpha(alphaValue);
        canvas.drawCircle(centerX, centerY, rippleRadius, paint);
        // Full opacity is restored so the outer circle is drawn solid, whatever alpha the ripple
        // used.
        paint.setAlpha(255);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        if (!animator.isRunning()) {
            animator.start();
        } else {
            ViewParent viewParent = getParent();
            if (viewParent == null) {
                animator.cancel();
            }
        }
    }
}
