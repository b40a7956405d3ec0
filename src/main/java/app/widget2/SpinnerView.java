/*
 * Draws a ring stroked with a sweep gradient and spins it as a loading indicator. A linear
 * animator repeats 0 to 360 degrees every second without end; each update stores the angle and
 * asks for a redraw, and onDraw rotates the canvas by that angle before drawing the circle.
 * onSizeChanged centers the ring and builds the shader, so a size change must happen before the
 * gradient appears. The animator starts on the first draw and stops when the view is no longer
 * shown or has lost its parent.
 */
package app.widget2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

/**
 * Spinner
 * 旋轉漸層圓圈
 */
public class SpinnerView extends View {
    public Paint paint;
    public float radius;
    public float centerX;
    public float centerY;
    public ValueAnimator animator;
    //旋轉角度
    public float rotationAngle = 0;
    /**
     * The first color, 0, is fully transparent, so the ring fades from invisible to the second
     * color over one turn.
     */
    public int[] gradientColors = new int[]{0, Color.parseColor("#499EF0")};
    public SweepGradient shader;

    public SpinnerView(Context context) {
        this(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Once the shader is set in onDraw it supplies the stroke colors in place of this red.
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::updateRotation);
    }

    /**
     * Cancelling leaves isStarted false, so the next onDraw starts the animation again if the view
     * is drawn.
     */
    public final void updateRotation(ValueAnimator animation) {
        rotationAngle = (float) animation.getAnimatedValue();
        boolean shown = isShown();
        if (!shown) {
            animation.cancel();
        } else {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rotating around the center spins the fixed gradient in place, which is what makes the
        // ring appear to turn.
        canvas.rotate(rotationAngle, centerX, centerY);
        paint.setShader(shader);
        // With radius 50 and stroke width 5, the ring is drawn at radius 45, keeping the stroke
        // well inside 50.
        canvas.drawCircle(centerX, centerY, radius - 5, paint);
        if (!animator.isStarted()) {
            animator.start();
        } else {
            ViewParent viewParent = getParent();
            if (viewParent == null) {
                animator.cancel();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        centerX = getWidth() * 0.5f;
        centerY = getHeight() * 0.5f;
        // The radius stays at 50 whatever the view size is.
        radius = 50;
        // Null positions spread the two colors evenly around the full circle.
        shader = new SweepGradient(centerX, centerY, gradientColors, null);
    }
}
