/*
 * Draws a small bar chart of signed float values around a horizontal zero baseline. Under the bars
 * it shows either a text label per bar or a row of tappable tip boxes with a triangle under the
 * selected one. onMeasure splits the padded content into a graph rectangle and a label or tip
 * strip below it. onDraw then sets each bar's x span, finds the value range, converts values to y
 * coordinates around zeroY, places the labels and draws everything in that order. Per-bar geometry
 * lives in the shared BarItem list and rect arrays, which each draw rewrites and touch handling
 * reuses, while a one-time ValueAnimator grows the bars and applySkin re-resolves the color
 * resource ids.
 */
package cn.belnorex.middleware.widget.chart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.flowchart.BarFlowTriple;
import app.resources.ColorRes2;
import app.resources.ResourceIds3;
import app.resources.StyleableAttrs;

import app.skin.Skinnable;

import cn.belnorex.skin.content.res.SkinCompatResources;
import cn.belnorex.utils.android.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BarGraph extends View implements Skinnable {
    public TextPaint paint;
    public TextPaint labelPaint = new TextPaint();
    /**
     * Content area inside the padding; the empty-data text is centered in it, and a tap stretches
     * bar columns to its full height.
     */
    public RectF viewRect;
    /**
     * Area the bars may use: from the content top down to the top of the active label or tip
     * strip, set in onMeasure.
     */
    public RectF graphRect;
    public RectF labelArea;//绘制底部标签区域
    public RectF tipArea;//绘制提示标签区域
    public Path trianglePath = new Path();
    /**
     * Metrics at labelTextSize, set by measureTextSizes and used to center tip text vertically
     * inside its box.
     */
    public Paint.FontMetrics fontMetrics;
    public float baselineWidth;
    @ColorRes
    public int baselineColorRes;//基准线颜色
    @ColorInt
    public int baselineColor;//基准线颜色

    /**
     * Bar fills use this pair only when labelsAtBottom is false: first for positive values, second
     * for negative, and the two swap when inverted is set.
     */
    public Pair<Integer, Integer> primaryGradient;//柱状图正负值颜色
    /**
     * Value label colors follow the same sign and inversion rule in both label modes.
     */
    public Pair<Integer, Integer> secondaryGradient;//标签的正负值颜色
    /**
     * One pair per bar index, used only with bottom labels; its three entries match the three
     * bottom label ids that set barCount in that mode.
     */
    public Pair[] barGradients;//每根柱状图的正负值颜色

    public int barWidth;//单根长条宽度
    public int barSpacing;//长条间距
    /**
     * values must hold at least this many entries, and in tip mode it must not exceed the four tip
     * label ids.
     */
    public int barCount = 3;//长条数量
    public int axisTextSize;//默认坐标轴文本字体大小
    public int labelTextSize;//长条提示文字大小
    public int centerTextSize;//中心空文字大小
    /**
     * Swaps first and second of every color pair, so positive values take the negative color and
     * the reverse.
     */
    public boolean inverted;//当前数据是否反转
    public int selectedIndex = 0;//点击的索引，默认选中第一个
    /**
     * setData sets this and clearSelection clears it; while false, tip boxes are not drawn and
     * taps on them are ignored.
     */
    public boolean hasSelection = false;//当前是否有选中对象
    public boolean labelsAtBottom = true;//true-底部文字标签，false-可切换的提示标签
    public float maxValue;//当前数据最大值
    public float minValue;//当前数据最小值
    public int primaryStartColor;
    public int primaryEndColor;
    public int secondaryStartColor;
    public int secondaryEndColor;

    /**
     * Holds the tip box rectangle under each bar, filled by computeLabelPositions and used both
     * for drawing and for hit tests.
     */
    public SparseArray<RectF> barRects = new SparseArray<>();
    /**
     * Space under each tip box for the selection triangle; only the one at selectedIndex is drawn.
     */
    public SparseArray<RectF> triangleRects = new SparseArray<>();
    public List<PointF> xLabelPoints = new ArrayList<>();
    public List<PointF> tipTextPoints = new ArrayList<>();
    /**
     * One entry per bar, created in init; index i pairs with values index i.
     */
    public List<BarItem> bars = new ArrayList<>();

    @ColorRes
    public int labelColorRes;//默认颜色
    @ColorInt
    public int labelColor;//默认颜色
    @ColorRes
    public int selectedLabelColorRes;//选中颜色
    @ColorInt
    public int selectedLabelColor;//选中颜色

    public int labelPadding;//底部标签区域额外间距
    public int labelGap;//数值标签与长条间距
    public int indicatorHeight;//绘制选中切换区域高度
    public int indicatorWidth;//绘制选中切换区域宽度
    public int indicatorRadius;//绘制选中切换区域圆角
    public int indicatorGap;//绘制选中切换区域距离提示区域顶部间隔
    @ColorInt
    public int indicatorColor;//绘制选中类型按钮颜色
    @ColorRes
    public int indicatorColorRes;//绘制选中类型按钮颜色
    @ColorInt
    public int selectedIndicatorColor;//绘制选中类型按钮颜色

    @ColorRes
    public int selectedIndicatorColorRes;//绘制选中类型按钮颜色
    public int triangleWidth;//绘制三角形宽度
    public int triangleHeight;//绘制三角形高度
    public int triangleGap;//绘制三角形距离选中切换区域间隔
    @ColorRes
    public int triangleColorRes;//绘制三角形颜色
    @ColorInt
    public int triangleColor;//绘制三角形颜色
    @ColorInt
    public int centerTextColor;//空数据文字颜色
    @ColorRes
    public int centerTextColorRes;//空数据文字颜色

    public int defaultHeight;//view默认高度
    /**
     * Height of the bottom label strip: the wrapped height of the longest label plus labelPadding.
     */
    public int xLabelsHeight;
    public int screenWidth;
    /**
     * Line height of value label text plus labelGap; reserved above the graph for labels on
     * positive bars and below it for negative ones.
     */
    public int textLineHeight;
    public int textHeight;
    //底部的文本tips resId
    public int xLabelResIds[] = new int[]{ResourceIds3.bar_label_first, ResourceIds3.bar_label_second, ResourceIds3.bar_label_third};
    //提示区域的文本tips resId
    public int tipLabelResIds[] = new int[]{ResourceIds3.tip_label_first, ResourceIds3.tip_label_second, ResourceIds3.tip_label_third, ResourceIds3.tip_label_fourth};
    public StaticLayout labelLayout;
    /**
     * Never set back to true in this class, so only the first draw with data animates and later
     * data draws at the current progress, 1 once the animation has run.
     */
    public boolean animationPending = true;
    /**
     * Scale 0..1 applied to every bar length while the animator runs.
     */
    public float animationProgress = 1.0f;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public List<Float> values = new ArrayList<>();
    public Comparator<Float> floatComparator = (Comparator<Float>) Float::compareTo;
    public OnBarClickListener barClickListener;
    public OnDrawDataLabelListener dataLabelListener;
    /**
     * y of the zero baseline, set by computeBarHeights and read by the baseline and every bar.
     */
    public float zeroY;

    public BarGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Sets pixel defaults, then lets XML attributes override them before the color pairs, bar
     * slots and text sizes are derived from them, so the order of steps matters.
     */
    private void init(Context context, AttributeSet attrs) {
        paint = new TextPaint();
        viewRect = new RectF();
        graphRect = new RectF();
        labelArea = new RectF();
        tipArea = new RectF();
        barWidth = dpToPx(30);
        barSpacing = dpToPx(30);
        labelGap = dpToPx(5);
        labelPadding = dpToPx(6);
        axisTextSize = spToPx(11);
        labelTextSize = spToPx(12);
        centerTextSize = spToPx(15);
        baselineWidth = dpToPx(0.5f);
        defaultHeight = dpToPx(140);
        indicatorHeight = dpToPx(20);
        indicatorWidth = dpToPx(40);
        indicatorRadius = dpToPx(4);
        indicatorGap = dpToPx(9);
        triangleGap = dpToPx(5);
        triangleHeight = dpToPx(5);
        triangleWidth = dpToPx(10);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        primaryStartColor = ContextCompat.getColor(context, ColorRes2.bar_second_positive);
        primaryEndColor = ContextCompat.getColor(context, ColorRes2.bar_second_negative);
        secondaryStartColor = ContextCompat.getColor(context, ColorRes2.bar_second_positive);
        secondaryEndColor = ContextCompat.getColor(context, ColorRes2.bar_second_negative);
        baselineColorRes = ColorRes2.graph_baseline;
        labelColorRes = ColorRes2.graph_label;
        selectedLabelColorRes = ColorRes2.graph_label_selected;
        centerTextColorRes = ColorRes2.graph_empty_text;
        triangleColorRes = ColorRes2.graph_indicator_selected;
        selectedIndicatorColorRes = triangleColorRes;
        indicatorColorRes = ColorRes2.graph_indicator;
        // Must run before the pairs below are built and before measureTextSizes; otherwise
        // attribute colors and sizes would not reach them.
        readAttributes(context, attrs);
        Pair<Integer, Integer> outGradients = new Pair<>(ContextCompat.getColor(context, ColorRes2.bar_first_positive), ContextCompat.getColor(context, ColorRes2.bar_first_negative));
        Pair<Integer, Integer> bigInGradients = new Pair<>(ContextCompat.getColor(context, ColorRes2.bar_second_positive), ContextCompat.getColor(context, ColorRes2.bar_second_negative));
        Pair<Integer, Integer> smallInGradients = new Pair<>(ContextCompat.getColor(context, ColorRes2.bar_third_positive), ContextCompat.getColor(context, ColorRes2.bar_third_negative));
        Pair[] gradients = new Pair[]{outGradients, bigInGradients, smallInGradients};
        primaryGradient = new Pair<>(primaryStartColor, primaryEndColor);
        secondaryGradient = new Pair<>(secondaryStartColor, secondaryEndColor);
        barGradients = gradients;

        // Bottom-label mode ties the bar count to the three label ids, so the barCount attribute
        // takes effect only in tip mode.
        if (labelsAtBottom) {
            barCount = xLabelResIds.length;
        }
        // Creates one BarItem, tip box and triangle rect per bar; the draw loops index these by
        // barCount, so barCount must not grow after construction.
        for (int i = 0; i < barCount; i++) {
            bars.add(new BarItem());
            barRects.put(i, new RectF());
            triangleRects.put(i, new RectF());
        }
        animator.setDuration(500);
        // Each animation frame stores the progress and redraws.
        animator.addUpdateListener(BarGraph.this::onAnimationValue);
        measureTextSizes();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the animation so it stops triggering redraws once the view has left the window.
        animator.end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no values nothing is computed; only the empty-data text is drawn.
        if (values.isEmpty()) {
            drawEmptyText(canvas);
            return;
        }
        // The first draw with data starts the grow-in animation, and onAnimationValue triggers the
        // following frames.
        if (animationPending) {
            animationPending = false;
            animator.start();
        }
        // Order matters: bar x spans come first because computeBarHeights and
        // computeLabelPositions read bar centers, and zeroY must be set before the baseline is
        // drawn.
        layoutBars();

        computeMinMax();
        computeBarHeights();
        computeLabelPositions();

        drawBaseline(canvas);
        drawBars(canvas);
        drawValueLabels(canvas);
        drawXLabels(canvas);
        drawTipLabels(canvas);
        drawTriangle(canvas);
    }

    /**
     * Spaces barCount bars one pitch (barWidth + barSpacing) apart, centered on graphRect. For 3
     * bars, half is 1, so the centers are -p, 0 and +p from the middle. For 4 bars the offset is
     * 1.5 pitches, giving -1.5p, -0.5p, +0.5p and +1.5p. Only left and right are set here;
     * computeBarHeights sets top and bottom.
     */
    public final void layoutBars() {
        if (barCount > 0) {
            float barStart, barCenter;
            float barAreaWidth = 0.0f;
            int half = barCount / 2;
            if (barCount % 2 == 1) {
                barAreaWidth += half * (barWidth + barSpacing);
            } else {
                barAreaWidth += (half - 1 + 0.5f) * (barWidth + barSpacing);
            }
            barStart = graphRect.centerX() - barAreaWidth;
            for (int i = 0; i < barCount; i++) {
                BarItem bar = bars.get(i);
                barCenter = barStart + i * (barWidth + barSpacing);
                bar.rect.left = barCenter - barWidth * 0.5f;
                bar.rect.right = barCenter + barWidth * 0.5f;
            }
        }
    }

    /**
     * Takes the range over every entry in values, not only the first barCount; Collections.max
     * throws on an empty list, which onDraw avoids by returning early.
     */
    public final void computeMinMax() {
        maxValue = Collections.max(values, floatComparator);
        minValue = Collections.min(values, floatComparator);
    }

    public final void computeBarHeights() {
        float zeroRange, barHeight;
        float top, bottom, scale;
        //计算最大值和最小值是否异号
        float maxMinProduct = maxValue * minValue;
        boolean oppositeSigns = maxMinProduct < 0;
        if (oppositeSigns) {
            // Example: max 10, min -5 and 150 px between top and bottom give a scale of 10 px per
            // unit and zeroY = top + 100, so 10 reaches top and -5 reaches bottom.
            top = graphRect.top + textLineHeight;
            bottom = graphRect.bottom - textLineHeight;
            zeroRange = bottom - top;
            scale = zeroRange / Math.abs(maxValue - minValue);
            zeroY = top + this.maxValue * scale;
        } else {
            // All values share a sign or are zero. Positive data reserves label room only at the
            // top and puts the baseline at the bottom; non-positive data does the reverse.
            if (maxValue > 0) {
                top = graphRect.top + textLineHeight;
                bottom = graphRect.bottom;
            } else {
                top = graphRect.top;
                bottom = graphRect.bottom - textLineHeight;
            }
            zeroRange = bottom - top;
            scale = zeroRange / Math.max(Math.abs(maxValue), Math.abs(minValue));

            // When every value is 0 the divisor is 0, giving infinity, or NaN if zeroRange is also
            // 0; a scale of 0 flattens every bar instead.
            if (Float.isNaN(scale)) {
                scale = 0.0f;
            }
            if (Float.isInfinite(scale)) {
                scale = 0.0f;
            }
            if (maxValue > 0) {
                zeroY = bottom;
            } else {
                zeroY = top;
            }
            // All-zero data puts the baseline at the lower edge rather than at the top.
            if (maxValue == 0 && minValue == 0) {
                zeroY = bottom;
            }
        }
        for (int i = 0; i < barCount; i++) {
            float value = values.get(i);
            BarItem bar = bars.get(i);
            PointF labelPoint = bar.labelPoint;
            RectF rect = bar.rect;
            // Starts as a pixel length scaled by animationProgress; the branch below turns the
            // same variable into the y where the bar ends.
            barHeight = Math.abs(value) * scale * animationProgress;
            if (value > 0) {
                barHeight = zeroY - barHeight;
                bar.labelColor = inverted ? secondaryGradient.second : secondaryGradient.first;
                if (labelsAtBottom) {
                    // The cast is needed because barGradients is a raw Pair array.
                    bar.color = (Integer) (inverted ? barGradients[i].second : barGradients[i].first);
                } else {
                    bar.color = inverted ? primaryGradient.second : primaryGradient.first;
                }
            } else {
                barHeight = barHeight + zeroY;
                // A zero value takes the plain label color and leaves bar.color as it was; its
                // rect has no height.
                if (value == 0) {
                    bar.labelColor = labelColor;
                } else {
                    bar.labelColor = inverted ? secondaryGradient.first : secondaryGradient.second;
                    if (labelsAtBottom) {
                        bar.color = (Integer) (inverted ? barGradients[i].first : barGradients[i].second);
                    } else {
                        bar.color = inverted ? primaryGradient.first : primaryGradient.second;
                    }
                }
            }
            // The end lies above the baseline, so the bar spans end..zeroY and its label sits
            // labelGap above the end.
            if (barHeight < zeroY) {
                top = barHeight;
                bottom = zeroY;
                labelPoint.y = top - labelGap;
            } else {
                // The end lies below the baseline, so the label baseline goes one textLineHeight
                // below the end and the text sits under the bar.
                if (barHeight > zeroY) {
                    // 交换 top 和 bottom
                    top = zeroY;
                    bottom = barHeight;
                    labelPoint.y = barHeight + textLineHeight;
                } else { // barHeight == zeroY
                    top = barHeight;
                    bottom = zeroY;
                    labelPoint.y = top - labelGap;
                    // A zero product with a negative minimum means the maximum is 0, so zeroY is
                    // at the graph top with no room above; the label goes below the baseline
                    // instead.
                    if (maxMinProduct == 0 && minValue < 0) {
                        labelPoint.y = top + textLineHeight;
                    }
                }
            }
            rect.top = top;
            rect.bottom = bottom;
            labelPoint.x = rect.centerX();
        }
    }

    /*
     * 计算标签的位置
     * */
    public final void computeLabelPositions() {
        // Rebuilt on every draw from the bar centers set by layoutBars: a bottom label anchor, a
        // tip box, a tip text baseline and a triangle rect per bar.
        xLabelPoints.clear();
        tipTextPoints.clear();
        for (int i = 0; i < barCount; i++) {
            BarItem curBar = bars.get(i);
            float centerX = curBar.rect.centerX();
            PointF barLabel = new PointF();
            barLabel.set(centerX, labelArea.top);
            xLabelPoints.add(barLabel);

            //计算类型切换indicate标签区域
            RectF indicateRect = barRects.get(i);
            // Integer division: when indicatorWidth is odd, the box comes out 1 px narrower than
            // indicatorWidth.
            final float indicateHalfWidth = indicatorWidth / 2;
            indicateRect.set(centerX - indicateHalfWidth, tipArea.top + indicatorGap, centerX + indicateHalfWidth, tipArea.top + indicatorGap + indicatorHeight);
            PointF tipCenterPoint = new PointF();
            tipCenterPoint.x = centerX;
            // Moving from the box center by half of -(top + bottom) puts the text's visual middle
            // on the center line; the metrics come from labelTextSize, the size labelPaint uses in
            // drawTipLabels.
            tipCenterPoint.y = indicateRect.centerY() - fontMetrics.bottom / 2 - fontMetrics.top / 2;
            tipTextPoints.add(tipCenterPoint);
            RectF triangleRect = triangleRects.get(i);
            final float triangleHalfWidth = triangleWidth / 2f;
            // Triangle space starts triangleGap below the box; onMeasure sized tipArea to hold
            // gap, box, gap and triangle.
            triangleRect.set(centerX - triangleHalfWidth, indicateRect.bottom + triangleGap, centerX + triangleHalfWidth, indicateRect.bottom + triangleGap + triangleHeight);
        }
    }


    public final void drawBaseline(Canvas canvas) {
        float left;
        float right;
        float y;

        // With more than three bars the line spans the graph width less 15 dp per side. Otherwise
        // it is n*barWidth + (n+1)*barSpacing wide and centered, reaching one barSpacing past each
        // outer bar edge. With 30 dp defaults and 3 bars that is 210 dp against 150 dp of bars.
        if (barCount > 3) {
            int gap = dpToPx(15);
            left = graphRect.left + gap;
            right = graphRect.right - gap;
        } else {
            int centerLength = (barCount * barWidth + ((barCount + 1) * barSpacing));
            left = graphRect.centerX() - 0.5f * centerLength;
            right = graphRect.centerX() + 0.5f * centerLength;
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(baselineWidth);
        paint.setColor(baselineColor);
        y = zeroY;
        canvas.drawLine(left, y, right, y, paint);
    }

    public final void drawXLabels(Canvas canvas) {
        if (labelsAtBottom) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(labelColor);
            paint.setTextSize(labelTextSize);
            int targetWidth, size = xLabelPoints.size();
            for (int i = 0; i < size; i++) {
                BarItem bar = bars.get(i);
                // Wrap width is one bar plus one spacing, less labelTextSize pixels as side
                // margin; measureTextSizes used the same width and size when sizing xLabelsHeight.
                targetWidth = (int) bar.rect.width() + barSpacing - labelTextSize;
                labelLayout = new StaticLayout(getResources().getString(xLabelResIds[i]), paint, targetWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                PointF labelCenter = xLabelPoints.get(i);
                canvas.save();
                // Shifts the canvas so the centered layout's middle lands on the bar center and
                // its top sits 2 dp below the label strip top.
                canvas.translate(labelCenter.x - targetWidth / 2f, labelCenter.y + ScreenUtils.dpToPx(2.0f));
                labelLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    public final void drawBars(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // Relies on computeBarHeights having set each color and y span on this frame.
        for (int i = 0; i < barCount; i++) {
            BarItem bar = bars.get(i);
            paint.setColor(bar.color);
            canvas.drawRect(bar.rect, paint);
        }
    }

    /**
     * 通过监听器绘制每根长条的数值标签
     */
    public final void drawValueLabels(Canvas canvas) {
        float value;
        BarItem bar;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(axisTextSize);

        // Only the listener draws the text; this method prepares a centered paint at axisTextSize
        // in each bar's label color. Subtracting descent lifts the baseline so descenders end at
        // labelPoint.y.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        for (int i = 0; i < barCount; i++) {
            value = values.get(i);
            bar = bars.get(i);
            paint.setColor(bar.labelColor);

            PointF bareLabelPoint = bar.labelPoint;
            // Without a listener no value labels appear, and the textLineHeight space stays empty.
            if (dataLabelListener != null) {
                dataLabelListener.drawDataLabel(canvas, value, bareLabelPoint.x, bareLabelPoint.y - fontMetrics.descent, paint);
            }

        }
    }

    public final void drawTipLabels(Canvas canvas) {
        if (!labelsAtBottom) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            labelPaint.reset();
            labelPaint.setAntiAlias(true);
            labelPaint.setDither(true);
            labelPaint.setTextSize(labelTextSize);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            int size = tipTextPoints.size();
            for (int i = 0; i < size; i++) {
                // With a selection each tip gets a rounded box, the selected one in the selected
                // colors; without one, only the text is drawn, in labelColor.
                if (hasSelection) {
                    paint.setColor(i == selectedIndex ? selectedIndicatorColor : indicatorColor);
                    RectF indicateRect = barRects.get(i);
                    canvas.drawRoundRect(indicateRect, indicatorRadius, indicatorRadius, paint);
                    labelPaint.setColor(i == selectedIndex ? selectedLabelColor : labelColor);
                } else {
                    labelPaint.setColor(labelColor);
                }
                PointF tipPoint = tipTextPoints.get(i);
                // Tip text is looked up by bar index, so barCount must not exceed the four tip
                // label ids.
                canvas.drawText(getResources().getString(tipLabelResIds[i]), tipPoint.x, tipPoint.y, labelPaint);
            }
        }
    }

    public final void drawEmptyText(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(centerTextSize);
        paint.setColor(centerTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // The y is the text baseline, so the text sits just above the exact middle.
        canvas.drawText(getResources().getString(ResourceIds3.empty_data), viewRect.centerX(), viewRect.centerY(), paint);
    }

    public final void drawTriangle(Canvas canvas) {
        if (!labelsAtBottom) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(triangleColor);
            paint.setStyle(Paint.Style.FILL);
            // In tip mode the triangle is drawn under selectedIndex whether or not hasSelection is
            // set.
            RectF triangleRect = triangleRects.get(selectedIndex);
            trianglePath.reset();

            // 向下绘制的三角形顶点
            trianglePath.moveTo(triangleRect.centerX(), triangleRect.bottom);     // 底部中心点作为三角形的顶点
            trianglePath.lineTo(triangleRect.left, triangleRect.top);            // 左上角
            trianglePath.lineTo(triangleRect.right, triangleRect.top);           // 右上角
            trianglePath.close();                                                 // 闭合路径以完成三角形

            canvas.drawPath(trianglePath, paint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // screenWidth and defaultHeight are the wanted sizes. resolveSize returns them for
        // unspecified specs, the smaller of wanted and offered for at-most specs, and the offered
        // size for exact specs.
        int width = View.resolveSize(screenWidth, widthMeasureSpec);
        int height = View.resolveSize(defaultHeight, heightMeasureSpec);
        int contentLeft = getPaddingLeft();
        int contentTop = getPaddingTop();
        int contentRight = width - getPaddingRight();
        int contentBottom = height - getPaddingBottom();
        viewRect.set(contentLeft, contentTop, contentRight, contentBottom);
        // The strip has zero height in tip mode.
        labelArea.set(contentLeft, (contentBottom - (labelsAtBottom ? xLabelsHeight : 0)), contentRight, contentBottom);
        // With defaults this is 20 + 9 + 5 + 5 = 39 dp, so in tip mode a 140 dp view with no
        // padding leaves 101 dp for the graph.
        float tipTextHeight = (indicatorHeight + indicatorGap + triangleHeight + triangleGap);
        tipArea.set(contentLeft, contentBottom - tipTextHeight, contentRight, contentBottom);
        RectF barArea = labelsAtBottom ? labelArea : tipArea;
        // The graph ends at the top of whichever strip the current mode uses.
        graphRect.set(contentLeft, contentTop, contentRight, barArea.top);
        setMeasuredDimension(width, height);

    }

    public final int dpToPx(float dpvalue) {
        // Adds 0.5 before truncating so positive results round to the nearest pixel: 0.5 dp at
        // density 3 is 1.5 px, giving 2.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpvalue, getResources().getDisplayMetrics()) + 0.5f);
        return px;
    }

    public final void measureTextSizes() {
        String longest = "";
        // Longest string for labels
        for (int s : xLabelResIds) {
            String sValue = getContext().getResources().getString(s);
            // The empty check takes the first label as the start; after that only a label with
            // strictly more characters replaces it.
            if (TextUtils.isEmpty(longest) || sValue.length() > longest.length()) {
                longest = sValue;
            }
        }

        paint.reset();
        paint.setTextSize(axisTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // bottom - top is the full font height at axisTextSize.
        textLineHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        textLineHeight = textLineHeight + labelGap;

        paint.setTextSize(labelTextSize);
        int targetWidth = barWidth + barSpacing - labelTextSize;
        // Measured at the same width and text size as drawXLabels, so the bottom strip fits the
        // longest label's wrapped lines.
        StaticLayout staticLabelLayout = new StaticLayout(longest, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int textHeight = staticLabelLayout.getHeight();
        this.fontMetrics = paint.getFontMetrics();
        this.textHeight = textHeight;
        xLabelsHeight = textHeight + labelPadding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event is consumed so the view keeps the gesture through to ACTION_UP, and only the
        // lift acts.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                handleTouchUp(motionEvent);
                break;
        }
        return true;
    }

    public final void handleTouchUp(MotionEvent motionEvent) {
        int size = bars.size();
        boolean isLegendTouch, isIndicateTouch;
        for (int i = 0; i < size; i++) {
            BarItem bar = bars.get(i);
            // Stretches the rect to the full content height so a tap anywhere in the bar's column
            // hits. The next onDraw rewrites top and bottom before drawing, so the stretch never
            // shows.
            bar.rect.top = viewRect.top;
            bar.rect.bottom = viewRect.bottom;

            isLegendTouch = bar.rect.contains(motionEvent.getX(), motionEvent.getY());
            isIndicateTouch = isTouchInBar(motionEvent.getX(), motionEvent.getY(), i);
            if (isLegendTouch || isIndicateTouch) {
                // Selection changes only when a listener is set. The listener hears the tap before
                // selectedIndex updates, and a tap on the already selected bar only notifies.
                if (barClickListener != null) {
                    barClickListener.onBarClick(i);
                    if (selectedIndex != i) {
                        selectedIndex = i;
                        invalidate();
                    }
                }
                // The first matching bar wins; later bars are not tested or stretched.
                break;
            }
        }
    }

    public final int spToPx(float spValue) {
        // Uses the same rounding as dpToPx but the sp unit, which also follows the user's font
        // scale.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics()) + 0.5f);
        return px;
    }

    public final boolean isTouchInBar(float x, float y, int index) {
        // Tests the tip box rect, and only while a selection is shown.
        if (hasSelection) {
            RectF rectF = barRects.get(index);
            return rectF.contains(x, y);
        } else return false;
    }

    public void setOnBarClickListener(OnBarClickListener barClickListener) {
        this.barClickListener = barClickListener;
    }

    public void setOnDrawDataLabelListener(OnDrawDataLabelListener dataLabelListener) {
        this.dataLabelListener = dataLabelListener;
    }

    public final void onAnimationValue(ValueAnimator valueAnimator) {
        // The value runs from 0 to 1 over 500 ms, and each frame redraws with the new scale.
        animationProgress = (Float) valueAnimator.getAnimatedValue();
        invalidate();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.BarGraph);
        primaryStartColor = a.getColor(StyleableAttrs.BarGraph_primaryStartColor, primaryStartColor);
        primaryEndColor = a.getColor(StyleableAttrs.BarGraph_primaryEndColor, primaryEndColor);
        secondaryStartColor = a.getColor(StyleableAttrs.BarGraph_secondaryStartColor, secondaryStartColor);
        secondaryEndColor = a.getColor(StyleableAttrs.BarGraph_secondaryEndColor, secondaryEndColor);
        barWidth = a.getDimensionPixelSize(StyleableAttrs.BarGraph_barWidth, barWidth);
        barSpacing = a.getDimensionPixelSize(StyleableAttrs.BarGraph_barSpacing, barSpacing);
        barCount = a.getInt(StyleableAttrs.BarGraph_barCount, barCount);
        // One textSize attribute sets both axisTextSize and labelTextSize.
        axisTextSize = a.getDimensionPixelSize(StyleableAttrs.BarGraph_textSize, axisTextSize);
        labelTextSize = a.getDimensionPixelSize(StyleableAttrs.BarGraph_textSize, labelTextSize);
        labelsAtBottom = a.getBoolean(StyleableAttrs.BarGraph_labelsAtBottom, labelsAtBottom);
        // Colors are kept as resource ids rather than color ints so applySkin can resolve them
        // again later.
        baselineColorRes = a.getResourceId(StyleableAttrs.BarGraph_baselineColor, baselineColorRes);
        labelColorRes = a.getResourceId(StyleableAttrs.BarGraph_labelColor, labelColorRes);
        selectedLabelColorRes = a.getResourceId(StyleableAttrs.BarGraph_selectedLabelColor, selectedLabelColorRes);
        centerTextColorRes = a.getResourceId(StyleableAttrs.BarGraph_centerTextColor, centerTextColorRes);
        triangleColorRes = a.getResourceId(StyleableAttrs.BarGraph_triangleColor, triangleColorRes);
        selectedIndicatorColorRes = a.getResourceId(StyleableAttrs.BarGraph_selectedIndicatorColor, selectedIndicatorColorRes);
        indicatorColorRes = a.getResourceId(StyleableAttrs.BarGraph_indicatorColor, indicatorColorRes);
        // Each id goes through SkinCompatResources.getTargetResId before ContextCompat turns it
        // into a color.
        baselineColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, baselineColorRes));
        labelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, labelColorRes));
        selectedLabelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, selectedLabelColorRes));
        centerTextColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, centerTextColorRes));
        triangleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, triangleColorRes));
        selectedIndicatorColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, selectedIndicatorColorRes));
        indicatorColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, indicatorColorRes));
        a.recycle();
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        // Re-resolves only the seven id-based colors; the bar and value label color pairs hold
        // plain ints from init and are not refreshed here.
        baselineColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, baselineColorRes));
        labelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, labelColorRes));
        selectedLabelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, selectedLabelColorRes));
        centerTextColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, centerTextColorRes));
        triangleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, triangleColorRes));
        selectedIndicatorColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, selectedIndicatorColorRes));
        indicatorColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, indicatorColorRes));
        invalidate();
    }

    /**
     * 设置barGraph图表的数据。
     *
     * @param inverted 是否反转柱状图
     * @param barData  代表柱状图的数据集合
     */
    public void setData(boolean inverted, List<Float> barData) {
        // Keeps the caller's list itself rather than a copy, so later edits to it show on the next
        // draw. Calls requestLayout rather than invalidate and does not restart the grow-in
        // animation.
        this.inverted = inverted;
        values = barData;
        hasSelection = true;
        requestLayout();
    }

    public void setDataFromSource(boolean inverted, BarFlowTriple entity) {
        this.inverted = inverted;
        // Tall, middle and small map to bar indexes 0, 1 and 2. Unlike setData, this leaves
        // hasSelection unchanged and only invalidates.
        this.values = Arrays.asList((float) entity.getTallBarFlow(), (float) entity.getMiddleBarFlow(), (float) entity.getSmallBarFlow());
        invalidate();
    }

    public void clearSelection() {
        // Hides the tip boxes and turns off their hit test.
        hasSelection = false;
        requestLayout();
    }

    /**
     * handleTouchUp calls this with the tapped bar index, before selectedIndex changes.
     */
    public interface OnBarClickListener {
        void onBarClick(int position);
    }

    /**
     * Each value label is drawn here: x is the bar center, y the text baseline, and paint arrives
     * center-aligned and colored.
     */
    public interface OnDrawDataLabelListener {
        void drawDataLabel(Canvas canvas, float value, float x, float y, Paint paint);
    }

    /**
     * Per-bar draw state: layoutBars sets the rect's x span and computeBarHeights its y span, a
     * tap stretches it, and labelPoint and both colors depend on the value's sign.
     */
    public static class BarItem {
        public int color;
        public RectF rect = new RectF();
        public PointF labelPoint = new PointF();
        public int labelColor;
    }

}
