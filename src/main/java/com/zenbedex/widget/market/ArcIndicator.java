/*
 * Draws a half-circle gauge with a background arc across the top half of the view, a value arc
 * whose length follows a 0–100 score, the score text, a level icon with level text, and end labels
 * for 0 and 100. The constructors set dp-based sizes and paints. A one-shot pre-draw listener then
 * builds the sweep gradients and arc rectangles from the measured size. setValue picks the colour,
 * gradient, icon and level text from the trend, sets the sweep and text bounds, then invalidates.
 * onMeasure stores the view size that onDraw uses to place the text and the icon.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenbedex.R;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.config.AppConfig;

public class ArcIndicator extends View {


    private int bgStrokeWidth;
    private int arcStrokeWidth;

    // 仪表盘字体大小设置
    private int hintTextSize;
    private int levelTextSize;
    private int valueTextSize;
    /**
     * Distance in pixels between the view bottom and the score text's descent line; onDraw
     * subtracts it together with valueDescent.
     */
    private int valueOffset;

    // 仪表盘颜色
    private int valueColor = R.color.sentiment_positive_red;
    /**
     * Gradient for the value arc, set by setValue to one of the three shaders below; null until
     * setValue assigns one.
     */
    private Shader activeShader;
    private Shader negativeShader;
    private Shader positiveShader;
    private Shader neutralShader;


    /**
     * Scratch metrics reused in initPaints for each text paint; only the descent values copied out
     * of it are read later.
     */
    Paint.FontMetricsInt fontMetrics;

    // 仪表盘各部分间距
    private int leftMargin;
    private int hintRightMargin;
    /**
     * Offsets from the view bottom used by onDraw: the icon's bottom edge sits iconBottomMargin
     * up, and the level text's descent line sits levelBottomMargin up.
     */
    private int iconBottomMargin;
    private int levelBottomMargin;
    private int iconSize;
    /**
     * Cropped level icon built by setValue; cleared on detach, and onDraw skips it while null.
     */
    private Bitmap icon;

    // 仪表盘大小
    private int defaultWidth;
    /**
     * Fallback height (128dp) used when the parent leaves the height open; see measureDimension.
     */
    private int maxHeight;

    // 仪表盘画笔
    private Paint bgPaint;
    private Paint arcPaint;
    private Paint valuePaint;
    private Paint levelPaint;
    private Paint hintPaint;
    private Paint iconPaint;

    // 仪表盘边框类
    private RectF bgArcRect;
    private RectF arcRect;

    // 提示信息范围类
    private Rect hintBounds;
    private Rect levelBounds;
    private Rect valueBounds;

    // 当前值对应的弧线扫过角度
    private float sweepAngle;

    /**
     * Font descents in pixels, captured once in initPaints; subtracting them from a bottom edge
     * keeps descenders inside the view.
     */
    private int valueDescent;
    private int hintDescent;
    private int levelDescent;

    /**
     * Size resolved in onMeasure; onDraw places the labels, icon and level text against these
     * values rather than against the arc rectangles.
     */
    private int viewWidth;
    private int viewHeight;

    private int iconRes;
    private int levelX;
    private int iconX;
    /**
     * 26dp plus the level text width, set in setValue, so the icon and text can be centred as one
     * block.
     */
    private int labelWidth;


    // 文本内容
    private String valueText;
    private String levelText;
    /**
     * End labels drawn at the bottom corners; maxLabel's width is measured once in initPaints for
     * right alignment.
     */
    private String minLabel;
    private String maxLabel;

    /**
     * Two-colour gradients, one per sentiment group; setValue picks one of the shaders built from
     * them.
     */
    private int[] negativeColors;
    private int[] positiveColors;
    private int[] neutralColors;
    /**
     * Sweep positions for the two colours. A SweepGradient starts at 3 o'clock and runs clockwise,
     * so 0.5 is the left end (180°) and 1.0 the right end (360°); the gradient runs left to right
     * across the top half.
     */
    private float[] gradientStops;
    /**
     * Last trend passed to setValue; the switch there handles -2 to 2.
     */
    private int trend;
    /**
     * Read once in initPaints; later theme changes do not reach an existing instance.
     */
    private boolean nightMode;

    /**
     * All three constructors run the same setup: "--" as the placeholder score, empty level text,
     * end labels, gradient colours and dp sizes, then initPaints. initPaints reads maxLabel and
     * valueText, so both must be set before it runs.
     */
    public ArcIndicator(Context context) {
        super(context);
        valueText = "--";
        bgArcRect = new RectF();
        arcRect = new RectF();
        hintBounds = new Rect();
        levelBounds = new Rect();
        valueBounds = new Rect();
        levelText = "";
        minLabel = getResources().getString(R.string.sentiment_negative) + " 0";
        maxLabel = getResources().getString(R.string.sentiment_positive) + " 100";

        negativeColors = new int[]{
                getResources().getColor(R.color.sentiment_negative_green),
                getResources().getColor(R.color.sentiment_negative_green_end),
        };
        positiveColors = new int[]{
                getResources().getColor(R.color.sentiment_positive_red_begin),
                getResources().getColor(R.color.sentiment_positive_red_end),
        };
        neutralColors = new int[]{
                getResources().getColor(R.color.sentiment_neutral_blue),
                getResources().getColor(R.color.sentiment_neutral_blue_end),
        };
        gradientStops = new float[]{0.5f, 1.0f};
        leftMargin = ViewUtils.dpToPx(getContext(), 18.0F);
        hintRightMargin = ViewUtils.dpToPx(getContext(), 21.0F);
        iconBottomMargin = ViewUtils.dpToPx(getContext(), 66.0F);
        levelBottomMargin = ViewUtils.dpToPx(getContext(), 68.0F);
        iconSize = ViewUtils.dpToPx(getContext(), 22.0F);
        defaultWidth = ViewUtils.dpToPx(getContext(), 254.0F);
        maxHeight = ViewUtils.dpToPx(getContext(), 128.0F);
        sweepAngle = 0;
        initPaints();
    }

    /**
     * Same setup as the single-argument constructor; attrs is passed only to the superclass.
     */
    public ArcIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        valueText = "--";
        bgArcRect = new RectF();
        arcRect = new RectF();
        hintBounds = new Rect();
        levelBounds = new Rect();
        valueBounds = new Rect();
        levelText = "";
        minLabel = getResources().getString(R.string.sentiment_negative) + " 0";
        maxLabel = getResources().getString(R.string.sentiment_positive) + " 100";

        negativeColors = new int[]{
                getResources().getColor(R.color.sentiment_negative_green),
                getResources().getColor(R.color.sentiment_negative_green_end),
        };
        positiveColors = new int[]{
                getResources().getColor(R.color.sentiment_positive_red_begin),
                getResources().getColor(R.color.sentiment_positive_red_end),
        };
        neutralColors = new int[]{
                getResources().getColor(R.color.sentiment_neutral_blue),
                getResources().getColor(R.color.sentiment_neutral_blue_end),
        };
        gradientStops = new float[]{0.5f, 1.0f};
        leftMargin = ViewUtils.dpToPx(getContext(), 18.0F);
        hintRightMargin = ViewUtils.dpToPx(getContext(), 21.0F);
        iconBottomMargin = ViewUtils.dpToPx(getContext(), 66.0F);
        levelBottomMargin = ViewUtils.dpToPx(getContext(), 68.0F);
        iconSize = ViewUtils.dpToPx(getContext(), 22.0F);
        defaultWidth = ViewUtils.dpToPx(getContext(), 254.0F);
        maxHeight = ViewUtils.dpToPx(getContext(), 128.0F);
        sweepAngle = 0;
        initPaints();
    }

    /**
     * Same setup again; attrs and defStyleAttr go only to the superclass.
     */
    public ArcIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        valueText = "--";
        bgArcRect = new RectF();
        arcRect = new RectF();
        hintBounds = new Rect();
        levelBounds = new Rect();
        valueBounds = new Rect();
        levelText = "";
        minLabel = getResources().getString(R.string.sentiment_negative) + " 0";
        maxLabel = getResources().getString(R.string.sentiment_positive) + " 100";

        negativeColors = new int[]{
                getResources().getColor(R.color.sentiment_negative_green),
                getResources().getColor(R.color.sentiment_negative_green_end),
        };
        positiveColors = new int[]{
                getResources().getColor(R.color.sentiment_positive_red_begin),
                getResources().getColor(R.color.sentiment_positive_red_end),
        };
        neutralColors = new int[]{
                getResources().getColor(R.color.sentiment_neutral_blue),
                getResources().getColor(R.color.sentiment_neutral_blue_end),
        };
        gradientStops = new float[]{0.5f, 1.0f};
        leftMargin = ViewUtils.dpToPx(getContext(), 18.0F);
        hintRightMargin = ViewUtils.dpToPx(getContext(), 21.0F);
        iconBottomMargin = ViewUtils.dpToPx(getContext(), 66.0F);
        levelBottomMargin = ViewUtils.dpToPx(getContext(), 68.0F);
        iconSize = ViewUtils.dpToPx(getContext(), 22.0F);
        defaultWidth = ViewUtils.dpToPx(getContext(), 254.0F);
        maxHeight = ViewUtils.dpToPx(getContext(), 128.0F);
        sweepAngle = 0;
        initPaints();
    }

    /**
     * 设置View的宽高度
     *
     * @param defaultUse  初始设置宽度或高度
     * @param measureSpec 由父层传来的MeasureSpec
     * @return 最终View的宽高度
     */
    private int measureDimension(int defaultUse, int measureSpec) {
        int finalSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {  //EXACTLY：确切的值或match_parent
            finalSize = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {   //AT_MOST：不超过父层给出的大小
            // Example: defaultUse 762px with AT_MOST 600px gives 600, and with AT_MOST 900px gives
            // 762; EXACTLY 900px gives 900.
            finalSize = Math.min(defaultUse, specSize);
        } else {                                    //UNSPECIFIED：使用默认大小
            finalSize = defaultUse;
        }
        return finalSize;
    }


    private void initPaints() {

        // Night mode decides, in setValue, which gradient and colour each trend uses.
        nightMode = AppConfig.getInstance().isNightMode();
        bgStrokeWidth = ViewUtils.dpToPx(getContext(), 7.0F);
        arcStrokeWidth = ViewUtils.dpToPx(getContext(), 7.0F);

        hintTextSize = ViewUtils.dpToPx(getContext(), 12.0F);
        valueTextSize = ViewUtils.dpToPx(getContext(), 45.0F);
        levelTextSize = ViewUtils.dpToPx(getContext(), 16.0F);
        valueOffset = ViewUtils.dpToPx(getContext(), 15.0F);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(getResources().getColor(R.color.sentiment_indicator_bg));
        bgPaint.setStrokeWidth(bgStrokeWidth);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The solid colour is only a starting value. setValue replaces it and also sets a shader,
        // which takes over the stroke colour when it is not null.
        arcPaint.setColor(getResources().getColor(R.color.sentiment_indicator_bg));
        arcPaint.setStrokeWidth(arcStrokeWidth);

        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setColor(getResources().getColor(R.color.sentiment_indicator_hint_white));
        hintPaint.setTextSize(hintTextSize);
        fontMetrics = hintPaint.getFontMetricsInt();
        hintDescent = fontMetrics.descent;
        // maxLabel's width is measured once here; onDraw uses it to right-align that label
        // hintRightMargin from the right edge.
        hintPaint.getTextBounds(maxLabel, 0, maxLabel.length(), hintBounds);


        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(getResources().getColor(R.color.sentiment_indicator_hint_white));
        valuePaint.setTextSize(valueTextSize);
        fontMetrics = valuePaint.getFontMetricsInt();
        valueDescent = fontMetrics.descent;
        // Bounds of the "--" placeholder, so the score can be centred before any setValue call.
        valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);


        levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        levelPaint.setTextSize(levelTextSize);
        fontMetrics = levelPaint.getFontMetricsInt();
        levelDescent = fontMetrics.descent;
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Shaders and arc rectangles need the measured size, which is not known in the
        // constructor, so they are built just before the first draw.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int measuredWidth = getMeasuredWidth();
                int measuredHeight = getMeasuredHeight();
                // 渐变色shader设置，由于需要拿到View宽高，所以需要在预渲染时再绘制
                negativeShader = new SweepGradient(measuredWidth / 2, measuredHeight, negativeColors, gradientStops);
                positiveShader = new SweepGradient(measuredWidth / 2, measuredHeight, positiveColors, gradientStops);
                neutralShader = new SweepGradient(measuredWidth / 2, measuredHeight, neutralColors, gradientStops);
                // 仪表盘底层arc
                bgArcRect.set(bgStrokeWidth / 2, bgStrokeWidth / 2,
                        measuredWidth - bgStrokeWidth / 2, measuredHeight * 2 - bgStrokeWidth);
                // 值arc
                arcRect.set(arcStrokeWidth / 2, arcStrokeWidth / 2,
                        measuredWidth - arcStrokeWidth / 2, measuredHeight * 2 - arcStrokeWidth);

                // Removing the listener makes this run once, so later size changes keep the first
                // rectangles and shaders. Returning false cancels the current draw pass.
                ArcIndicator.this.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * @param value 情绪指数值
     * @param trend 情绪等级，-2到2
     */
    public void setValue(double value, int trend) {
        // Rounds half up to two decimals: 56.786 becomes 5678.6, rounds to 5679, and yields 56.79.
        double showValue = Math.round(value * 100) / 100.0;
        // String.format uses the default locale, so the decimal separator follows it.
        valueText = String.format("%.2f", showValue);
        this.trend = trend;
        // A trend outside -2..2 matches no case and keeps the previous colour, shader, icon and
        // level text.
        switch (this.trend) {
            case -2: // 非常负面
                // nightMode为true时，负面显示红色，正面显示绿色
                valueColor = !nightMode ? R.color.sentiment_negative_green : R.color.sentiment_positive_red;
                // Night mode swaps the gradient and colour for trends -2, -1, 1 and 2; only trend
                // 0 ignores night mode.
                activeShader = !nightMode ? negativeShader : positiveShader;
                iconRes = !nightMode ? R.drawable.sentiment_very_negative_green : R.drawable.sentiment_very_negative_red;
                levelText = getResources().getString(R.string.sentiment_very_negative);
                break;
            case -1: // 较负面
                valueColor = !nightMode ? R.color.sentiment_negative_green : R.color.sentiment_positive_red;
                activeShader = !nightMode ? negativeShader : positiveShader;
                iconRes = !nightMode ? R.drawable.sentiment_negative_green : R.drawable.sentiment_negative_red;
                levelText = getResources().getString(R.string.sentiment_negative);
                break;
            case 0: // 中性
                valueColor = R.color.sentiment_neutral_blue;
                levelText = getResources().getString(R.string.sentiment_neutral);
                iconRes = R.drawable.sentiment_neutral;
                activeShader = neutralShader;
                break;
            case 1: // 较正面
                valueColor = !nightMode ? R.color.sentiment_positive_red : R.color.sentiment_negative_green;
                activeShader = !nightMode ? positiveShader : negativeShader;
                iconRes = !nightMode ? R.drawable.sentiment_positive_red : R.drawable.sentiment_positive_green;
                levelText = getResources().getString(R.string.sentiment_positive);
                break;
            case 2: // 非常正面
                valueColor = !nightMode ? R.color.sentiment_positive_red : R.color.sentiment_negative_green;
                activeShader = !nightMode ? positiveShader : negativeShader;
                iconRes = !nightMode ? R.drawable.sentiment_very_positive_red : R.drawable.sentiment_very_positive_green;
                levelText = getResources().getString(R.string.sentiment_very_positive);
                break;
        }

        // valueColor is a resource id, so each paint resolves it to a colour value here.
        levelPaint.setColor(getResources().getColor(valueColor));
        arcPaint.setColor(getResources().getColor(valueColor));
        valuePaint.setColor(getResources().getColor(valueColor));

        // 根据百分比计算弧线扫过的角度
        sweepAngle = (float) (showValue * 0.01 * 178);
        levelPaint.getTextBounds(levelText, 0, levelText.length(), levelBounds);
        valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);
        // 26dp leaves room for the 22dp icon plus a gap. onDraw centres this whole width and
        // starts the text 26dp after the icon.
        labelWidth = ViewUtils.dpToPx(getContext(), 26.0F) + levelBounds.right - levelBounds.left;

        // Crops the top-left iconSize square of the decoded resource, so the image must be at
        // least that large in both directions.
        icon = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), iconRes), 0, 0, iconSize, iconSize);
        // Set after the colour so the gradient, when present, overrides it on the arc stroke; a
        // null shader leaves the solid colour.
        arcPaint.setShader(activeShader);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the bitmap reference; onDraw skips the icon until setValue builds a new one.
        icon = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text is placed against viewWidth/viewHeight. Both end labels sit on the bottom edge
        // minus the hint descent, with the max label right-aligned by its measured width. The
        // score sits valueOffset plus its descent above the bottom, at x = (arc right − text right
        // bound) / 2, which centres its width on the arc.
        super.onDraw(canvas);

        // Angles start at 3 o'clock and run clockwise. Both arcs start at 181°: the background
        // spans 178° to 359°, and the value arc covers sweepAngle of that span.
        canvas.drawArc(bgArcRect, 181.0F, 178.0F, false, bgPaint);
        canvas.drawArc(arcRect, 181.0F, sweepAngle, false, arcPaint);

        // 绘制最左侧Label 提示文字
        canvas.drawText(minLabel, leftMargin, viewHeight - hintDescent, hintPaint);
        // 绘制最右侧Label 提示文字
        canvas.drawText(maxLabel, viewWidth - (hintBounds.right - hintBounds.left) - hintRightMargin, viewHeight - hintDescent, hintPaint);


        // 绘制中间数值
        canvas.drawText(valueText, (bgArcRect.right - valueBounds.right) / 2, viewHeight - valueOffset - valueDescent, valuePaint);


        // 图标和文字整体水平居中
        iconX = (viewWidth - labelWidth) / 2;
        // iconX centres the icon-plus-text block of labelWidth. Example: a 762px view and a 150px
        // labelWidth give iconX 306; at density 3 the text starts 78px later, at 384.
        levelX = iconX + ViewUtils.dpToPx(getContext(), 26.0F);
        // 绘制图标
        if (icon != null) {
            canvas.drawBitmap(icon, iconX, viewHeight - iconBottomMargin - iconSize, iconPaint);
        }
        // 绘制文字信息
        if (!TextUtils.isEmpty(levelText)) {
            // levelText is empty until the first setValue, so nothing is drawn here before then.
            canvas.drawText(levelText, levelX, viewHeight - levelBottomMargin - levelDescent, levelPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first and its result is then replaced; the chosen size is also kept in
        // viewWidth/viewHeight for onDraw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the 254dp by 128dp fallbacks when the parent leaves a dimension open, capped by any
        // AT_MOST limit.
        viewWidth = measureDimension(defaultWidth, widthMeasureSpec);
        viewHeight = measureDimension(maxHeight, heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
