/*
 * Provides a base custom View that derives a padded drawing area from its size and splits it into
 * a head strip, upper and lower bands and a right-hand column, leaving the painting to subclasses.
 * The constructor runs initView, which reads the display density, creates the paint and
 * rectangles, and then calls the subclass hook initAttributes. onSizeChanged recomputes bounds and
 * calls layoutRects, and onDraw passes the canvas to drawContent.
 */
package app.chart.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.belnorex.graph.view.SuperRect;

public abstract class BaseChartView extends View {

    private float density;

    TextPaint textPaint;
    protected RectF bounds;
    protected SuperRect headRect;

    private SuperRect topRect;
    private SuperRect midRect;
    private SuperRect bottomRect;
    protected SuperRect bodyRect;
    private Path path;

    public BaseChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    protected abstract void initAttributes(AttributeSet attrs);

    /**
     * This runs from the constructor, so initAttributes is called before any subclass field
     * initializers have run, and those initializers can overwrite what it sets.
     */
    public final void initView(AttributeSet attrs) {
        Context context = getContext();
        density = context.getResources().getDisplayMetrics().density;
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        bounds = new SuperRect();
        bodyRect = new SuperRect();
        headRect = new SuperRect();
        topRect = new SuperRect();
        midRect = new SuperRect();
        bottomRect = new SuperRect();
        path = new Path();
        initAttributes(attrs);
    }

    protected abstract void drawContent(Canvas canvas);

    public final void layoutRects() {
        float chartWidth = bounds.width();
        float chartHeight = bounds.height();
        // Example with bounds (0,0,400,300) and density 2: headRect is (10,0,100,250), topRect and
        // midRect span 0..400 by 0..250, bodyRect is the strip 250..300, and bottomRect is the
        // right quarter 300..400 over the full height.
        headRect.set(bounds.left + dpToPx(5), bounds.top,
                bounds.left + chartWidth / 4f,
                bounds.top + 5 * (chartHeight / 6f));
        topRect.set(bounds.left, bounds.top, bounds.right, headRect.bottom);
        midRect.set(topRect.left, topRect.top, topRect.right, topRect.bottom);
        bodyRect.set(bounds.left, topRect.bottom, bounds.right, bounds.bottom);
        bottomRect.set(bounds.right - chartWidth / 4f,
                bounds.top, bounds.right, bounds.bottom);
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g.
        // 5dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * density + 0.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(getPaddingLeft(), getPaddingTop(),
                w - getPaddingRight(), h - getPaddingBottom());
        layoutRects();
    }

}
