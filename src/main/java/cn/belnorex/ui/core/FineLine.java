/*
 * Draws one solid or dashed separator line, vertical or horizontal, centred in the view's padded
 * area. Style values are read from XML once in initAttributes. The setters change the same public
 * fields, rebuild the dash effect when an interval changes, and ask for a redraw, plus a layout
 * when size depends on the change. onDraw copies colour, width and dash style onto the paint
 * through applyPaintStyle before every draw. onMeasure sizes the view from padding plus lineWidth
 * across the line and leaves the length to the parent's spec.
 */
package cn.belnorex.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 分隔线
 */
public class FineLine extends View {

    /**
     * This is the only lineType drawn solid; any other value is drawn dashed.
     */
    public static final int STYLE_SOLID = 0; // 实线
    /**
     * Orientation is compared only against this value, so anything other than 1 is treated as
     * horizontal; the XML default is 1.
     */
    public static final int SEPARATOR_ORIENTATION_VERTICAL = 1; // 竖向分割线
    public static final int defaultLineColor = Color2.lineColorRes;
    public int lineWidth; // 分割线宽度
    public int lineColor; // 分隔线色值
    public int orientation; // 分割线方向
    public int lineType; // 分割线类型
    /**
     * 虚线的开闭间隔、偏移量
     */
    public int intervalOn;
    public int intervalOff;
    public int intervalPhase;
    /**
     * Built from intervalOn and intervalOff in pixels with intervalPhase; once built it does not
     * follow the fields, so updateDashEffect must run after any interval changes.
     */
    public DashPathEffect dashEffect;
    /**
     * 分割线绘制Paint
     */
    public Paint linePaint;

    /**
     * Reused for every dashed draw and reset first, so no path is allocated per frame.
     */
    public Path linePath;

    /**
     * Defaults are a 1px width, the Color2 line colour resource, vertical orientation, solid type
     * and 2px dash intervals. The dash effect is built only after the intervals are read, and the
     * TypedArray is recycled once nothing more is read from it.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleableIds.fineLineStyleable);
        this.lineWidth = typedArray.getDimensionPixelOffset(
                StyleableIds.lineWidthAttr, 1);
        this.lineColor = typedArray.getColor(StyleableIds.lineColorAttr,
                ContextCompat.getColor(context, defaultLineColor));
        this.orientation = typedArray.getInt(StyleableIds.orientationAttr, 1);
        this.lineType = typedArray.getInt(StyleableIds.lineTypeAttr, 0);

        this.intervalOn = typedArray.getDimensionPixelOffset(StyleableIds.intervalOnAttr, 2);
        this.intervalOff = typedArray.getDimensionPixelOffset(StyleableIds.intervalOffAttr, 2);
        // The phase is read as a plain integer, not a dimension, so it is not scaled by density.
        this.intervalPhase = typedArray.getInt(StyleableIds.intervalPhaseAttr, 0);
        typedArray.recycle();
        updateDashEffect();
        linePath = new Path();
        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Stroke style makes the path draw as a line of strokeWidth; a filled open path has no
        // area and would draw nothing.
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public FineLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FineLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * @param desirable    期望尺寸
     * @param widthMeasure 默认测量
     * @return 返回最佳尺寸
     */
    private int measureSize(int desirable, int widthMeasure) {
        // UNSPECIFIED keeps the desired size, AT_MOST caps it and EXACTLY replaces it. Example:
        // desired 9 with AT_MOST 6 gives 6; with EXACTLY 20 it gives 20.
        int mod = MeasureSpec.getMode(widthMeasure);
        int intrinsic = desirable;
        int size = MeasureSpec.getSize(widthMeasure);
        switch (mod) {
            default:
                intrinsic = desirable;
                break;
            case MeasureSpec.AT_MOST:
                intrinsic = Math.min(desirable, size);//最小的尺寸
                break;
            case MeasureSpec.EXACTLY:
                intrinsic = size;//默认最优尺寸
                break;
        }

        return intrinsic;
    }

    /**
     * 提供最小高度值，若视图是竖线，则填充高度表示长度；若视图是横线，则线宽表示高度。
     *
     * @return 满足所有条件的最小高度
     */
    private int getContentMinimumHeight() {
        int contentHeight;
        // Example: a horizontal line with 4px top and bottom padding and lineWidth 1 needs height
        // 9; a vertical one needs 8, because its length comes from the parent.
        if (orientation == SEPARATOR_ORIENTATION_VERTICAL) {
            // 分割线为竖线
            contentHeight = getPaddingTop() + getPaddingBottom();
        } else {
            // 分割线为横线
            contentHeight = getPaddingTop() + getPaddingBottom() + lineWidth;
        }
        return contentHeight;
    }

    /**
     * 提供最小宽度值，若视图是竖线，则线宽表示宽度；若视图是横线，则填充宽度表示长度。
     *
     * @return 满足所有条件的最小宽度
     */
    private int getContentMinimumWidth() {
        int contentWidth;
        if (orientation == SEPARATOR_ORIENTATION_VERTICAL) {
            // 分割线为竖线
            contentWidth = getPaddingStart() + getPaddingEnd() + lineWidth;
        } else {
            // 分割线为横线
            contentWidth = getPaddingStart() + getPaddingEnd();
        }
        return contentWidth;
    }

    public final void updateDashEffect() {
        dashEffect = new DashPathEffect(new float[]{intervalOn, intervalOff},
                intervalPhase);
    }

    public final void applyPaintStyle() {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        if (lineType == STYLE_SOLID) {
            linePaint.setPathEffect(null);
        } else {
            linePaint.setPathEffect(dashEffect);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is refreshed from the fields on every draw, so the setters only need to update
        // fields and invalidate.
        applyPaintStyle();
        // 中心位置
        float centerX = ((getWidth() + getPaddingStart() - getPaddingEnd()) / 2.0f);
        float centerY = ((getHeight() + getPaddingTop() - getPaddingBottom()) / 2.0f);
        // Nothing is drawn when the centre falls outside the view, as when padding exceeds the
        // size, or when a zero width or height makes the centre equal the size.
        if (centerX < 0 || centerX >= getWidth() || centerY < 0 ||
                centerY >= getHeight()) {
            return;
        }
        // 实线或虚线
        if (lineType == STYLE_SOLID) {
            if (orientation == SEPARATOR_ORIENTATION_VERTICAL) {
                // 竖线（宽度固定）
                canvas.drawLine(centerX, getPaddingTop(), centerX,
                        getHeight() - getPaddingBottom(), linePaint);
            } else {
                // 横线（高度固定）
                canvas.drawLine(getPaddingStart(), centerY,
                        getWidth() - getPaddingEnd(), centerY, linePaint);
            }
        } else {
            // 虚线
            linePath.reset();
            // The dashed line uses the same endpoints as the solid case but is drawn as a path,
            // with the dash effect set on the paint.
            if (orientation == SEPARATOR_ORIENTATION_VERTICAL) {
                linePath.moveTo(centerX, getPaddingTop());
                linePath.lineTo(centerX, getHeight() - getPaddingBottom());
                canvas.drawPath(linePath, linePaint);
            } else {
                linePath.moveTo(getPaddingStart(), centerY);
                linePath.lineTo(getWidth() - getPaddingEnd(), centerY);
                canvas.drawPath(linePath, linePaint);
            }
        }
    }

    /**
     * 测量尺寸
     *
     * @param widthMeasureSpec  宽度
     * @param heightMeasureSpec 高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The minimum is the larger of the content minimum and the suggested minimum from
        // minWidth, minHeight or the background; measureSize then applies the parent's mode.
        int measureWidth = Math.max(getContentMinimumWidth(),
                getSuggestedMinimumWidth());
        int measureHeight = Math.max(getContentMinimumHeight(),
                getSuggestedMinimumHeight());
        // 按测量模式修正尺寸
        measureWidth = measureSize(measureWidth, widthMeasureSpec);
        measureHeight = measureSize(measureHeight, heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * 设置虚线的关闭间隔
     *
     * @param intervalOff 分割线虚线的关状态间隔（虚线）
     */
    public void setIntervalOff(int intervalOff) {
        this.intervalOff = intervalOff;
        // The dash effect is rebuilt because it still holds the old intervals.
        updateDashEffect();
        invalidate();
    }

    /**
     * 设置虚线的开启间隔
     *
     * @param intervalOn 分割线虚线的开状态间隔（虚线）
     */
    public void setIntervalOn(int intervalOn) {
        this.intervalOn = intervalOn;
        updateDashEffect();
        invalidate();
    }

    /**
     * 设置虚线的偏移量
     *
     * @param intervalPhase 分割线虚线的偏移量（虚线）
     */
    public void setIntervalPhase(int intervalPhase) {
        this.intervalPhase = intervalPhase;
        updateDashEffect();
        invalidate();
    }

    /**
     * 设置分割线颜色
     *
     * @param lineColor 分割线颜色
     */
    public void setLineColor(@ColorRes int lineColor) {
        // Takes a colour resource id and resolves it, unlike the XML attribute, which is already a
        // colour value.
        this.lineColor = ContextCompat.getColor(getContext(), lineColor);
        invalidate();
    }

    /**
     * 设置分割线类型（实线或虚线）
     *
     * @param lineType 分割线类型
     */
    public void setLineType(int lineType) {
        // Type does not affect size, so only a redraw is requested.
        this.lineType = lineType;
        invalidate();
    }

    /**
     * 设置分割线宽度
     *
     * @param lineWidth 分割线宽度
     */
    public void setLineWidth(int lineWidth) {
        // lineWidth feeds onMeasure, so this requests a layout as well as invalidating.
        this.lineWidth = lineWidth;
        requestLayout();
        invalidate();
    }

    /**
     * 设置分割线方向
     *
     * @param orientation 分割线方向
     */
    public void setOrientation(int orientation) {
        // Orientation changes which axis includes lineWidth in onMeasure, so a layout is
        // requested.
        this.orientation = orientation;
        requestLayout();
        invalidate();
    }
}
