/*
 * Draws a margin-usage gauge: a value label sits above a thin horizontal bar, and the bar's filled
 * share is currentValue divided by maxValue. Two optional triangle pointers carry hint texts above
 * the bar. setLevels picks the label and fill colour from the tier the current value falls in,
 * stores the bar values and posts a redraw. onMeasure fixes the height and records the padded
 * bounds that onDraw and drawPointer read, so drawing relies on a prior measure pass. Every draw
 * helper resets and reuses the single textPaint.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.graph.helper.AxisLabelHelper;
import com.zenbedex.graph.helper.LabelPosition;
import com.zenbedex.graph.helper.TextAxisType;
import com.zenbedex.util.NumberFormatter;

import java.util.Locale;

/**
 * 保证金使用率
 */
public class MarginProgressView extends View {

  /**
   * Content rectangle inside the padding, set in onMeasure; it stays empty until the first measure
   * pass.
   */
  private RectF bounds = new RectF();
  /**
   * Bottom strip of bounds, barHeight tall; onDraw rebuilds it each frame because drawBar shrinks
   * its right edge.
   */
  private RectF progressRect = new RectF();
  /**
   * Shared by all draw helpers; each resets it first, so settings from one helper never carry into
   * the next.
   */
  private TextPaint textPaint = new TextPaint();

  private int barHeight;// 保证金Bar的高度
  private int barGap;// Bar 与 上面value之间的间隔
  private int textSize;
  private int topSpacing;
  private int fillColor;
  private int trackColor;
  private String valueText = "--";
  /**
   * 0 anchors the value label at the left edge; any other value anchors it at the right edge.
   */
  private int alignment;

  private final AxisLabelHelper axisHelper;

  private String riskText = "";
  private float progress = 0;// 预警线的值，指针位置按 progress / maxValue 计算
  private String forceSellText = "";
  private float maxValue = 120;// 进度条的最大值，默认120
  private float currentValue = 0;//保存下当前的 使用率值，为了可以按照这个来调整下填充的大小
  private boolean showExtraHints = false;// 控制是否 显示 进度条上面的预警和平仓的文本

  // 进度条中color的设置
  private final int hintColor = Color.parseColor("#4DFFFFFF");

  public MarginProgressView(Context context) {
    this(context, null);
  }

  public MarginProgressView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MarginProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    axisHelper = new AxisLabelHelper(context);

    // Attributes are read by raw index, so each index must match the order of entries in the
    // generated R.styleable.MarginProgressView array.
    TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MarginProgressView);
    maxValue = arr.getFloat(1, maxValue);
    showExtraHints = arr.getBoolean(0, showExtraHints);

    String value = arr.getString(4);
    if (value != null) {
      valueText = value;
    }
    alignment = arr.getInt(6, 0);
    textSize = arr.getDimensionPixelSize(9, dpToPx(13));
    topSpacing = arr.getDimensionPixelSize(8, dpToPx(4));
    barGap = arr.getDimensionPixelSize(7, dpToPx(4));
    barHeight = arr.getDimensionPixelSize(3, dpToPx(2));
    // Both colours default to the translucent hint colour; setLevels later replaces fillColor with
    // a tier colour.
    trackColor = arr.getColor(2, hintColor);
    fillColor = arr.getColor(5, hintColor);

    arr.recycle();
  }

  /**
   * The cast truncates toward zero, e.g. 4dp at density 2.75 gives 11px rather than 11.0 rounded.
   */
  private int dpToPx(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  private boolean ignoreTitleRatio=false;
  /**
   * Gives "<title> <number>" from the truncated int value, or only the title when ignoreTitleRatio
   * is set.
   */
  private String buildLabel(int value, @StringRes int res) {
    if(ignoreTitleRatio){
      return getContext().getString(res);
    }
    return String.format(Locale.getDefault(),
                         "%s %s",
                         getContext().getString(res),
                         NumberFormatter.format(value)
    );
  }

  /**
   * 绘制 小三角 指针
   */
  private void drawPointer(Canvas canvas, float percent,String text) {
    int triangleH = dpToPx(4);
    int triangleW = dpToPx(4);
    // The pointer tip sits percent of the width from the left and 3dp above the bar, e.g. left 0,
    // width 300, percent 0.8 gives x = 240.
    int x = (int) (bounds.left + bounds.width() * percent);
    int y = (int)(progressRect.top - dpToPx(3));

    int nw = triangleW / 2;
    int nh = triangleH;

    Path path = new Path();
    path.reset();
    // The triangle points down: the tip is at (x, y) and the base is triangleH higher, spanning
    // triangleW.
    path.moveTo(x, y);
    path.lineTo(x + nw, y - nh);
    path.lineTo(x - nw, y - nh);
    path.close();

    textPaint.reset();
    textPaint.setAntiAlias(true);
    textPaint.setColor(hintColor);

    canvas.drawPath(path, textPaint);

    // The layout keeps a reference to the paint, and getHintTextPaint resets that shared paint; so
    // the triangle has to be drawn before this line, as it is.
    StaticLayout layout = new StaticLayout(text, getHintTextPaint(), (int) bounds.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
    int save = canvas.save();
    // Puts the text block's bottom edge on the triangle's base line, starting from the base's
    // right corner.
    canvas.translate(x + nw, y - nh - layout.getHeight());
    layout.draw(canvas);
    // Undoes the translate so later drawing uses view coordinates again.
    canvas.restoreToCount(save);
  }

  /**
   * 绘制 保证金左右 的对应值
   */
  private void drawValue(Canvas canvas, int y, int w) {
    float x;
    TextAxisType axisType;
    // y is the bottom anchor of the label, barGap above the bar top.
    if (alignment == 0) {
      axisType = TextAxisType.LEFT_BOTTOM;
      x = bounds.left;
    } else {
      axisType = TextAxisType.RIGHT_BOTTOM;
      x = bounds.right;
    }

    textPaint.reset();
    textPaint.setAntiAlias(true);
    textPaint.setColor(fillColor);

    // Passes the base textSize and available width w to the helper; the position below uses
    // whatever size the paint holds afterwards.
    axisHelper.fitTextSize(textPaint, textSize, valueText, w);
    LabelPosition pos = axisHelper.computePosition(valueText, x, y, textPaint.getTextSize(), axisType);
    canvas.drawText(valueText, pos.x, pos.y, textPaint);
  }

  /**
   * 保证金的 进度条背景底色和填充值
   */
  private void drawBar(Canvas canvas, RectF rect) {
    textPaint.reset();
    textPaint.setAntiAlias(true);

    textPaint.setColor(trackColor);
    // The full-width track is drawn first and the fill is painted over it.
    canvas.drawRect(rect, textPaint);

    textPaint.setColor(fillColor);
    // The value is clamped to [0, maxValue], so overflow fills the whole bar and negatives fill
    // none. Example: maxValue 120 and currentValue 90 pull the right edge in by 30/120 of the
    // width, leaving 75% filled.
    float clamped = Math.max(0f, Math.min(currentValue, maxValue));
    rect.right = rect.right - (maxValue - clamped) / maxValue * rect.width();//使用率按进度条归一化的逻辑
    canvas.drawRect(rect, textPaint);
  }

  /**
   * Leaves the shared paint at 10dp size, hint colour and right alignment until the next reset.
   */
  private TextPaint getHintTextPaint() {
    textPaint.reset();
    textPaint.setColor(hintColor);
    textPaint.setTextAlign(Paint.Align.RIGHT);
    textPaint.setTextSize(dpToPx(10));
    textPaint.setAntiAlias(true);
    return textPaint;
  }

  /**
   * 按照当前值与各级阈值，分级更新显示文本和填充颜色
   */
  public boolean setLevels(float riskW,//当前值
                           float forceSellW,//安全线
                           float warnLineW,//预警线
                           float maxW) {//平仓线，也是进度条的最大值
    // Tiers are tested in order and the first match wins, so the thresholds are expected to rise:
    // forceSellW, then warnLineW, then maxW.
    Context context = getContext();

    // A zero or negative maximum returns false and leaves every field unchanged.
    if (Float.compare(maxW, 0) <= 0) {
      return false;
    }

    // Example: forceSellW 60, warnLineW 80, maxW 100 and riskW 85 pass the first two tests, land
    // in the risk tier, and give a red fill with label "<risk> 85".
    int colorId;
    if (riskW < forceSellW) {
      this.valueText = buildLabel((int) riskW, R.string.safe);
      colorId = R.color.st_bg_common_master_blue;
    } else if (riskW < warnLineW) {
        this.valueText = buildLabel((int) riskW, R.string.warn_text);
      colorId = R.color.st_text_hint_yellow;
    } else if (riskW < maxW) {
      this.valueText = buildLabel((int) riskW, R.string.risk);
      colorId = R.color.st_bg_common_master_red;
    } else {
      this.valueText = buildLabel((int) riskW, R.string.force_sell);
      colorId = R.color.st_bg_common_master_red;
    }
    this.fillColor = ContextCompat.getColor(context, colorId);

    // Without extra hints the two hint texts keep their earlier values, which start out empty.
    if (showExtraHints) {
      this.riskText = context.getString(R.string.risk_format, String.valueOf((int) warnLineW));
      this.forceSellText = context.getString(R.string.force_sell_format, String.valueOf((int) maxW));
    }

    // maxW becomes the bar's full scale, and warnLineW becomes the warning pointer position as a
    // share of it.
    this.maxValue = maxW;
    this.currentValue = riskW;
    this.progress = warnLineW;

    // postInvalidate can also be called off the UI thread.
    postInvalidate();
    return true;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    RectF rect = MarginProgressView.this.bounds;
    progressRect.set(rect.left, rect.bottom - barHeight, rect.right, rect.bottom);

    drawBar(canvas, progressRect);
    drawValue(canvas, (int)(progressRect.top - barGap), (int) rect.width());

    if (showExtraHints) {

      // The warning pointer is skipped while progress is 0 or less, as it is before setLevels
      // runs. Example: progress 80 and maxValue 100 put it at 0.8 of the width.
      if (Float.compare(progress, 0) > 0) {
        drawPointer(canvas, progress / maxValue, riskText);
      }

      // The force-sell pointer is fixed just short of the right end, so the triangle stays inside
      // the bounds.
      drawPointer(canvas, 0.995f, forceSellText);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The height ignores heightMeasureSpec and comes only from the configured sizes.
    int height = topSpacing //Value的上边距
        + textSize //Value的高度
        + barGap//Value的下边距
        + barHeight; //进度条的高度

    float l = getPaddingLeft();
    float t = getPaddingTop();
    float r = width - getPaddingRight();
    // Bottom padding is subtracted from this fixed height, so padding shrinks the drawable area
    // instead of enlarging the view.
    float b = height - getPaddingBottom();
    this.bounds.set(l, t, r, b);

    setMeasuredDimension(width, height);
  }

  /**
   * 一些标题是不显示比例的，所以需要忽略
   */
  public void setIgnoreTitleRatio(boolean ignoreTitleRatio) {
    this.ignoreTitleRatio = ignoreTitleRatio;
  }
}
