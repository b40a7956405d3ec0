/*
 * Draws a horizontal risk gauge: a thin track along the bottom of the view, a value label just
 * above it, and, if showMarkers is set, small downward triangles with captions at marker
 * positions. onMeasure fixes the height from the spacing fields and fills contentRect, which
 * onDraw uses to build trackRect before drawing. drawTrack, drawValue and drawMarker share the
 * single textPaint, so each resets and reconfigures it first. Marker positions are fractions of
 * contentRect's width, taken as a value divided by maxValue.
 */
package cn.belnorex.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.belnorex.base.utils.LocaleUtils;
import cn.belnorex.graph.helper.TextAxisType;

import app.resources2.ColorRes2;
import app.resources2.ViewAttrIds;

import chart.draw.PlotBounds;
import chart.draw.TextDrawer;

/**
 * 融资风险度指示器
 */
public class MarginRiskLevelView extends View {

    /**
     * Inner drawing area, set in onMeasure from the padding; every horizontal position is measured
     * against its width.
     */
    public final RectF contentRect = new RectF();
    public final RectF trackRect = new RectF();
    public final TextPaint textPaint = new TextPaint();
    public final Path arrowPath = new Path();
    public final TextDrawer helper;

    public String valueText = "--";
    public String hintText = "";
    /**
     * Middle marker position in the same units as maxValue; it is drawn only when showMarkers is
     * set and this is greater than zero.
     */
    public float markerValue = 0f;

    public String endLabel = "";

    /**
     * 风险比例最大值
     */
    public float maxValue = 120f;

    public float minValue = 0f;

    public boolean showMarkers = false;

    public boolean ignoreTitleRatio = false;

    /**
     * Counts toward the measured height and is also handed to helper.fitTextSize when sizing
     * valueText.
     */
    public int topPadding;

    public int hintColor = ColorRes2.riskLevelHint;

    /**
     * 标题和指示器之间的间隔
     */
    public int labelSpacing;

    public int trackGap;

    /**
     * 指示器高
     */
    public int barHeight;

    /**
     * 指示器显示风险比
     */
    public int fillColor;

    /**
     * 指示器显示空闲比
     */
    public int trackColor;

    /**
     * 标题文字对齐方式
     */
    public int textAxis;

    public MarginRiskLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the custom attributes, falling back to the field defaults or to 13, 4, 4 and 2 dp for
     * the spacings and bar height. Both track and fill colours default to the hintColor resource,
     * so without attributes the two parts of the track share one colour.
     */
    public MarginRiskLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new TextDrawer(context);
        TypedArray styled = context.obtainStyledAttributes(attrs, ViewAttrIds.marginRiskLevel);
        maxValue = styled.getFloat(ViewAttrIds.marginRiskLevel_maxValue, maxValue);
        showMarkers = styled.getBoolean(ViewAttrIds.marginRiskLevel_showMarkers, showMarkers);
        String text = styled.getString(ViewAttrIds.marginRiskLevel_valueText);
        if (text != null) {
            valueText = text;
        }
        textAxis = styled.getInt(ViewAttrIds.marginRiskLevel_axis, 0);
        topPadding = styled.getDimensionPixelSize(ViewAttrIds.marginRiskLevel_hintPadding, dpToPx(13));
        labelSpacing = styled.getDimensionPixelSize(ViewAttrIds.marginRiskLevel_textToTrack, dpToPx(4));
        trackGap = styled.getDimensionPixelSize(ViewAttrIds.marginRiskLevel_trackToHint, dpToPx(4));
        barHeight = styled.getDimensionPixelSize(ViewAttrIds.marginRiskLevel_trackHeight, dpToPx(2));
        trackColor = styled.getColor(ViewAttrIds.marginRiskLevel_trackColor, ContextCompat.getColor(context, hintColor));
        fillColor = styled.getColor(ViewAttrIds.marginRiskLevel_fillColor, ContextCompat.getColor(context, hintColor));
        styled.recycle();
    }

    /**
     * Converts dp to pixels for the current density and truncates, e.g. 13dp at density 2.625 is
     * 34.125 and becomes 34.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Caption paint: hint colour, right aligned, with 8dp text for English and 10dp otherwise.
     */
    private TextPaint getHintTextPaint() {
        boolean isE = LocaleUtils.isEnglish();
        textPaint.reset();
        textPaint.setColor(ContextCompat.getColor(getContext(), hintColor));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(isE ? dpToPx(8) : dpToPx(10));
        textPaint.setAntiAlias(true);
        return textPaint;
    }

    /**
     * Paints the whole rect in trackColor, then moves its right edge left in place by (maxValue -
     * minValue) / maxValue of its width and paints what is left in fillColor. Because the passed
     * rect is changed, onDraw rebuilds trackRect before each call.
     */
    public final void drawTrack(Canvas canvas, RectF trackRect) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(trackColor);
        canvas.drawRect(trackRect, textPaint);
        textPaint.setColor(fillColor);
        trackRect.right = trackRect.right - ((maxValue - minValue) / maxValue) * trackRect.width();
        canvas.drawRect(trackRect, textPaint);
    }

    /**
     * Draws a downward triangle 4dp wide and 4dp tall with its tip 3dp above the track at
     * contentRect.left + width × ratio, then a caption laid out to the content width. For example,
     * with left 0, width 400, ratio 0.5 and 4dp equal to 8px, the tip is at x 200 and the base
     * runs from x 196 to 204, 8px above the tip.
     */
    public final void drawMarker(Canvas canvas, float ratio, String text) {
        int triWidth = dpToPx(4);
        int triH = triWidth;
        int baseX = (int) (contentRect.left + (contentRect.width() * ratio));
        int baseY = (int) (trackRect.top - dpToPx(3));
        int topY = baseY - triH;
        int halfW = triWidth / 2;
        arrowPath.reset();
        arrowPath.moveTo(baseX, baseY);
        arrowPath.lineTo(baseX + halfW, topY);
        arrowPath.lineTo(baseX - halfW, topY);
        arrowPath.close();


        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), hintColor));
        canvas.drawPath(arrowPath, textPaint);

        StaticLayout hintLayout = new StaticLayout(text, getHintTextPaint(), (int) contentRect.width(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        canvas.save();
        // Moves the layout up by its own height so the caption ends at the triangle's base, and
        // right by half the triangle's width from the tip.
        int y = topY - hintLayout.getHeight();
        canvas.translate(baseX + halfW, y);
        hintLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * textAxis 0 anchors the text's left-bottom corner at contentRect.left; any other value
     * anchors its right-bottom corner at contentRect.right. helper then sizes the text against
     * maxWidth and measures the draw offset for that anchor at the given baseline.
     */
    public final void drawValue(Canvas canvas, int baseline, int maxWidth) {
        TextAxisType textAxisType;
        float drawOriginX;
        if (textAxis == 0) {
            textAxisType = TextAxisType.LEFT_BOTTOM;
            drawOriginX = contentRect.left;
        } else {
            textAxisType = TextAxisType.RIGHT_BOTTOM;
            drawOriginX = contentRect.right;
        }
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(fillColor);
        helper.fitTextSize(textPaint, topPadding, valueText, maxWidth);
        PlotBounds bound = this.helper.measureAligned(valueText, drawOriginX, baseline, textPaint.getTextSize(), textAxisType);
        canvas.drawText(valueText, bound.offsetX, bound.offsetY, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track fills the bottom barHeight pixels of contentRect and must be rebuilt here
        // because drawTrack narrows it.
        trackRect.set(contentRect.left, contentRect.bottom - barHeight, contentRect.right, contentRect.bottom);
        drawTrack(canvas, trackRect);
        // 绘制当前值文字，位于track上方，水平位置根据textAxis设置
        drawValue(canvas, (int) (trackRect.top - trackGap), (int) contentRect.width());
        if (showMarkers) {
            // 绘制中间标记
            if (Float.compare(this.markerValue, 0f) > 0) {
                // The ratio is markerValue / maxValue, e.g. 60 of 120 puts the marker at the
                // middle of the width.
                drawMarker(canvas, markerValue / maxValue, hintText);
            }
            // 绘制最右侧标记
            drawMarker(canvas, 99.5f / 100, endLabel);
        }
    }

    /**
     * Uses the width from the spec and ignores the height spec. The height is always topPadding +
     * labelSpacing + trackGap + barHeight, which is 23dp with the defaults. contentRect's bottom
     * is that height minus the bottom padding, so the track sits just above the bottom padding.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = this.topPadding + this.labelSpacing + trackGap + barHeight;
        contentRect.set(getPaddingLeft(), getPaddingTop(), widthSpecSize - getPaddingRight(), totalHeight - getPaddingBottom());
        setMeasuredDimension(widthSpecSize, totalHeight);
    }

    public void setIgnoreTitleRatio(boolean ignoreTitleRatio){
        this.ignoreTitleRatio = ignoreTitleRatio;
    }
}
