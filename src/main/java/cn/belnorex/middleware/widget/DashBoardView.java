/*
 * Draws an animated gauge needle over the image: a dot at the centre and a rounded bar reaching
 * out from it, rotated by an angle derived from a value between 0 and 1. setPerformance clamps the
 * value and starts a ValueAnimator that this view listens to. Each update stores the animated
 * fraction and invalidates, and onDraw turns that fraction into a rotation of startAngle plus
 * sweepAngle times the fraction. A new value that arrives mid-animation restarts from the needle's
 * current position instead of jumping.
 */
package cn.belnorex.middleware.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.FloatRange;

import app.resources.ColorRes2;
import cn.belnorex.skin.content.res.SkinCompatResources;
import cn.belnorex.skin.widget.SkinCompatImageView;
import cn.belnorex.utils.android.ScreenUtils;

public class DashBoardView extends SkinCompatImageView implements ValueAnimator.AnimatorUpdateListener {

    public float startAngle;
    /**
     * The target of the latest setPerformance call, not the value being drawn; it is set to the
     * target as soon as that target's animation starts.
     */
    public float performance = 0;
    public float sweepAngle;
    public Paint paint;
    public int barOffsetStart; //刻度线起始端距离圆点的距离
    public int barOffsetEnd; //刻度线终止端距离圆点的距离
    public int barHeight; //刻度线宽度
    public RectF rect = new RectF(); //刻度线位置
    public int dotRadius; //圆点半径
    public long minDuration; //动画显示的最小时长
    public long duration; //普通动画时长

    public int dotColor; //圆点颜色
    /**
     * The current animated value in 0..1 read by onDraw; 0 draws the needle at startAngle and 1 at
     * startAngle + sweepAngle, which is 180 degrees with the defaults.
     */
    public float animatedFraction = 0;
    public ValueAnimator animator;

    public DashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        startAngle = 0;
        sweepAngle = 180;
        duration = 1000;
        minDuration = 400;
        dotRadius = barHeight = ScreenUtils.dpToPx(4.0F);
        barOffsetEnd = ScreenUtils.dpToPx(8.0F);
        barOffsetStart = ScreenUtils.dpToPx(46.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotColor = SkinCompatResources.getColor(getContext(), ColorRes2.dashBoardColor);
    }

    @Override
    public void applySkin() {
        // Re-reads the dot colour so a skin change recolours the dot; the bar colour is fixed in
        // onDraw.
        dotColor = SkinCompatResources.getColor(getContext(), ColorRes2.dashBoardColor);

        super.applySkin();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animatedFraction = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        int width = getMeasuredWidth();
        // Both offsets use the width, so the rotation centre is (width/2, width/2), which is the
        // middle of the view only when the view is square.
        canvas.translate(width / 2, width / 2);
        canvas.rotate(startAngle + sweepAngle * animatedFraction);
        paint.setColor(dotColor);
        canvas.drawCircle(0, 0, dotRadius, paint);
        // At rotation 0 the bar lies on the negative x axis, from barOffsetStart inside the left
        // edge to barOffsetEnd short of the centre, so it points left and a full 180 sweep turns
        // it to point right; e.g. width 200px with offsets 46px and 8px spans x from -54 to -8.
        rect.set(-width / 2 + barOffsetStart, -barHeight / 2, -barOffsetEnd, barHeight / 2);
        paint.setColor(0xffffa650);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        canvas.restore();
    }

    public void setPerformance(@FloatRange(from = 0, to = 1) float performance) {
        if (performance < 0) {
            performance = 0;
        } else if (performance > 1) {
            performance = 1;
        }
        if (this.performance == performance) {
            return;
        }
        float start = this.performance;
        // A running animation is cancelled and its last animated value becomes the new start, so
        // the needle continues from where it is currently drawn.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            start = (float) animator.getAnimatedValue();
        }
        float end = performance;
        animator = ValueAnimator.ofFloat(start, end);
        // Duration grows with the distance travelled but never drops below minDuration: 0.2 to 0.5
        // gives 1000 × 0.3 = 300 ms, raised to 400 ms, while 0 to 1 gives 1000 ms.
        long duration = (long) (this.duration * Math.abs(end - start));
        animator.setDuration(Math.max(duration, minDuration));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.start();
        this.performance = performance;
    }

}
