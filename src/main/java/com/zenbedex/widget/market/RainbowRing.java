/*
 * Draws a money-flow ring of six coloured arcs for big, middle and small outflow and inflow
 * ratios, over a grey ring, with a label and signed net amount centred inside. setData turns the
 * ratios into Segments and the totals into centre text, then invalidates. onDraw shows only the
 * grey ring and text until segments exist. On the first draw with segments it starts a 500 ms
 * animator that grows every arc from zero. onMeasure sets the ring bounds and centre that each
 * draw step reads, and one shared TextPaint is reset before every step.
 */
package com.zenbedex.widget.market;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.utils.NumberFormatUtils;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.http.model.market.MoneyInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流 饼状图表
 */
public class RainbowRing extends View {
    private TextPaint paint;
    private RectF ringBounds;
    private PointF center;
    /**
     * Placeholder value shown in the centre until setData supplies totals.
     */
    private String valueText = AppUtils.getString(R.string.is_empty);
    private String labelText = AppUtils.getString(R.string.net_inflow);
    private int subtitleColor;
    private int titleColor;
    private int ringBackgroundColor;
    private float subtitleTextSize;
    private float titleTextSize;
    private int strokeWidth;
    private int viewWidth;
    private int viewHeight;
    private int[] segmentColors;
    private List<Segment> segments = new ArrayList<>();
    /**
     * Limits the grow animation to the first draw that has segments; later setData calls redraw
     * arcs at whatever progress the animator has reached.
     */
    private boolean firstDraw = true;
    /**
     * Multiplier for every arc's sweep; it starts at 1 so arcs are full if drawn without
     * animation.
     */
    private float animationProgress = 1.0f;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0F);
    // 为 true 时净流入显示绿色、净流出显示红色
    private boolean useRedUp;

    // (红，绿)
    private Pair<Integer, Integer> inflowOutflowColors;

    public RainbowRing(Context context) {
        super(context);
        init(context);
    }

    public RainbowRing(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RainbowRing(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化数据
     */
    private void init(Context context) {
        ringBackgroundColor = ContextCompat.getColor(context, R.color.default_ring_gray);
        subtitleColor = ContextCompat.getColor(context, R.color.white_color_50);
        // Until updateCenterText runs, the value text uses the same muted colour as the label.
        titleColor = subtitleColor;
        useRedUp = AppConfig.getInstance().isGreenUp();
        // 红涨 绿跌、或 绿涨 红跌
        inflowOutflowColors = new Pair<>(
                ContextCompat.getColor(context, R.color.st_bg_common_master_red),
                ContextCompat.getColor(context, R.color.ring_text_green));

        // (红，绿)
        Pair<Integer, Integer> bigFlowColors =
                new Pair<>(
                        ContextCompat.getColor(context, R.color.big_order_red),
                        ContextCompat.getColor(context, R.color.big_order_green));

        Pair<Integer, Integer> middleFlowColors = new Pair<>(
                ContextCompat.getColor(context, R.color.middle_order_red),
                ContextCompat.getColor(context, R.color.middle_order_green));

        Pair<Integer, Integer> smallFlowColors =
                new Pair<>(
                        ContextCompat.getColor(context, R.color.small_order_red),
                        ContextCompat.getColor(context, R.color.small_order_green));

        // Six colours in the same order setData adds ratios, big outflow first and big inflow
        // last. When useRedUp is true the outflow slots get the red shades and the inflow slots
        // the green; otherwise the reverse.
        segmentColors = useRedUp ?
                new int[]{bigFlowColors.first, middleFlowColors.first, smallFlowColors.first,
                        smallFlowColors.second, middleFlowColors.second, bigFlowColors.second} :
                new int[]{bigFlowColors.second, middleFlowColors.second, smallFlowColors.second,
                        smallFlowColors.first, middleFlowColors.first, bigFlowColors.first};

        // Default square of 140dp with a 15dp stroke.
        viewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, context.getResources().getDisplayMetrics());
        viewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, context.getResources().getDisplayMetrics());
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        subtitleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics());
        titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics());

        // A larger ring is used when 38% of the screen width exceeds 140dp; e.g. 1440px wide at
        // density 3 gives 547px against 420px, so the view becomes 547px square with an 18dp
        // stroke.
        float size = context.getResources().getDisplayMetrics().widthPixels * 0.38f;
        if (viewWidth < size) {
            viewWidth = (int) size;
            viewHeight = viewWidth;
            strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        }

        paint = new TextPaint();
        ringBounds = new RectF();
        center = new PointF();

        animator.setDuration(500);
        // Each animation frame stores the new fraction and invalidates, so onDraw redraws every
        // arc at that progress.
        animator.addUpdateListener(animation -> {
            animationProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * 绘制中间文字
     */
    private void drawTexts(Canvas canvas) {
        // 绘制标签
        drawLabel(canvas);
        // 绘制主数值
        drawValue(canvas);
    }

    // 计算并更新净流入额，设置 valueText、titleColor
    private void updateCenterText(MoneyInfoResp.MoneyFlow moneyFlow) {
        // The difference is formatted once for all three cases; only the net-inflow case adds a
        // leading "+".
        String amount = NumberFormatUtils.formatNumber(moneyFlow.getTotalInflow() - moneyFlow.getTotalOutflow(), 1, true);

        // Equal totals keep the inflow label and show the amount in white. A positive result means
        // net inflow, and any other result falls to net outflow.
        switch (Double.compare(moneyFlow.getTotalInflow(), moneyFlow.getTotalOutflow())) {
            case 0:
                labelText = getContext().getString(R.string.net_inflow);
                valueText = amount;
                titleColor = ContextCompat.getColor(getContext(), R.color.st_text_master_common_white);
                break;
            case 1:
                // 资金为净流入
                labelText = getContext().getString(R.string.net_inflow);
                valueText = "+" + amount;
                // 根据红涨绿跌、绿涨红跌设置颜色
                titleColor = useRedUp ? inflowOutflowColors.second : inflowOutflowColors.first;
                break;
            default:
                // 资金为净流出
                labelText = getContext().getString(R.string.net_outflow);
                valueText = amount;
                // 根据红涨绿跌、绿涨红跌设置颜色
                titleColor = useRedUp ? inflowOutflowColors.first : inflowOutflowColors.second;
        }
    }

    // 处理图表数据，设置 segments
    private void updateSegments(List<Float> sectionPercent) {
        segments.clear();
        // Arcs start at -90 degrees, the top of the ring, and each begins where the previous one
        // ended. E.g. ratios 0.25 then 0.5 give a 90-degree sweep from -90 and a 180-degree sweep
        // from 0. The ring closes exactly only if the ratios sum to 1.
        float baseStartAngle = -90f;
        float sweepAngle;
        for (int i = 0, j = sectionPercent.size(); i < j; i++) {
            sweepAngle = 360 * sectionPercent.get(i);
            // The ratio at index i takes the colour at the same index, which setData keeps aligned
            // by adding outflows big to small, then inflows small to big.
            segments.add(new Segment(baseStartAngle, sweepAngle, segmentColors[i]));
            baseStartAngle += sweepAngle;
        }
    }

    /**
     * 绘制标签
     */
    private void drawLabel(Canvas canvas) {
        paint.reset();
        paint.setTextSize(subtitleTextSize);
        paint.setColor(subtitleColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // metrics.top is negative, so subtracting it moves the label's baseline below the centre
        // by the ascent. The descent and 5dp are added on top, which keeps the label clear of the
        // value text.
        float baseline = center.y - metrics.top + metrics.bottom + ViewUtils.dpToPx(getContext(), 5.0F);
        canvas.drawText(labelText, center.x, baseline, paint);
    }

    /**
     * 绘制主数值
     */
    private void drawValue(Canvas canvas) {
        paint.reset();
        paint.setTextSize(titleTextSize);
        paint.setColor(titleColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // The value's baseline sits 5dp below the centre, so the number rests just above the
        // label.
        canvas.drawText(valueText, center.x, center.y + ViewUtils.dpToPx(getContext(), 5.0F), paint);
    }

    /**
     * 绘制图表
     */
    private void drawSegments(Canvas canvas) {
        // Draws six arcs, matching the six segments setData builds. Scaling only the sweep makes
        // each arc grow from its own start angle during the animation.
        for (int i = 0; i < 6; i++) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(segments.get(i).color);
            canvas.drawArc(ringBounds, segments.get(i).startAngle, segments.get(i).sweepAngle * animationProgress, false, paint);
        }
    }

    /**
     * 绘制图表背景
     */
    private void drawBackgroundRing(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ringBackgroundColor);
        // A full 360-degree sweep gives the empty placeholder ring behind the data arcs.
        canvas.drawArc(ringBounds, -90, 360, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the animator jumps progress to 1 and stops further frame invalidations once the
        // view leaves the window.
        animator.end();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (segments.isEmpty()) {
            // 图表为空占位
            drawBackgroundRing(canvas);
        } else {
            if (firstDraw) {
                firstDraw = false;
                animator.start();
            }
            drawBackgroundRing(canvas);
            drawSegments(canvas);
        }
        drawTexts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize keeps the default or enlarged square unless the parent's spec is exact or
        // caps it smaller.
        int finalW = resolveSize(viewWidth, widthMeasureSpec);
        int finalH = resolveSize(viewHeight, heightMeasureSpec);
        // Insetting by a whole stroke width on each side keeps the stroked arc, which spreads half
        // its width outward, inside the view.
        int left = getPaddingLeft() + strokeWidth;
        int top = getPaddingTop() + strokeWidth;
        int right = finalW - getPaddingRight() - strokeWidth;
        int bottom = finalH - getPaddingBottom() - strokeWidth;
        ringBounds.set(left, top, right, bottom);
        center.set(ringBounds.centerX(), ringBounds.centerY());

        setMeasuredDimension(finalW, finalH);
    }

    /**
     * 外部调用，设置数据
     */
    public void setData(MoneyInfoResp.MoneyFlow moneyFlow) {
        // A null flow leaves the previous segments and text unchanged.
        if (moneyFlow == null) {
            return;
        }
        List<Float> sectionPercent = new ArrayList<>();
        // 大流出
        sectionPercent.add((float) moneyFlow.getBigOutflowRatio());
        // 中流出
        sectionPercent.add((float) moneyFlow.getMiddleOutflowRatio());
        // 小流出
        sectionPercent.add((float) moneyFlow.getSmallOutflowRatio());
        // 小流入
        sectionPercent.add((float) moneyFlow.getSmallInflowRatio());
        // 中流入
        sectionPercent.add((float) moneyFlow.getMiddleInflowRatio());
        // 大流入
        sectionPercent.add((float) moneyFlow.getBigInflowRatio());

        updateSegments(sectionPercent);
        updateCenterText(moneyFlow);

        // Redraw picks up the new segments; if this is the first data, that draw also starts the
        // grow animation.
        invalidate();
    }

    /**
     * One arc of the ring, with start and sweep in degrees as Canvas.drawArc takes them and the
     * colour to stroke it.
     */
    private static class Segment {
        // 用角度值表示
        float startAngle;
        float sweepAngle;
        int color;

        Segment(float startAngle, float sweepAngle, int color) {
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
            this.color = color;
        }
    }
}
