/*
 * Draws a remaining-quota block: a white name line, a blue amount, a rounded progress line and a
 * percentage at the bottom. Apart from the percent baseline, positions are fixed in dp by
 * initSizes and stacked down from nameBaseline. setData derives the texts and ratio and measures
 * the amount's width. It then requests layout, so onMeasure can widen the view to fit that width.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.http.model.market.PriceLimitData;

import java.util.Locale;

/**
 * 剩余额度及其占比的进度视图
 */
public class PriceLimitView extends View {

  private TextPaint paint = new TextPaint();
  private Rect textBounds = new Rect();
  private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

  @ColorInt private int nameColor;
  private int nameTextSize;
  private String nameText;

  @ColorInt private int valueColor;
  private int valueTextSize;
  private int valueHeight;
  private String valueText;

  @ColorInt private int percentColor;
  private int percentTextSize;
  private String percentText;

  @ColorInt private int progressColor;
  @ColorInt private int trackColor;
  private int nameBaseline;// name text baseline
  private int barTopGap;//距离name text，距离顶部的间隔
  private int valueGap;//Value Gap
  private int barPadding; // 比如进度条 容器的左右 间隔
  /**
   * trackWidth is the fillable length, barEnd minus barPadding.
   */
  private int trackWidth, barEnd; // 进度条背景 的宽度，以及 结束坐标位置
  /**
   * Kept as a fraction of 1, rounded to two decimals in setData.
   */
  private double progress; // 进度条的进度，超过 1 时按 1 绘制
  private int barOffset;

  private int labelWidth;//文字 需要的宽度
  /**
   * measuredHeight is recorded in onMeasure and read by drawPercent; measuredWidth is recorded but
   * never read.
   */
  private int measuredWidth, measuredHeight;

  public PriceLimitView(Context context) {
    super(context);
    initSizes();
  }

  public PriceLimitView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initSizes();
  }

  public PriceLimitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initSizes();
  }

  private int spToPx(float sp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
  }

  private int dpToPx(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  private void initSizes() {
    nameColor = Color.parseColor("#FFFFFF");
    nameTextSize = spToPx(12);//12sp
    nameBaseline = dpToPx(12); //白色文字的起始绘制线位置

    valueColor = Color.parseColor("#499EF0");
    valueTextSize = spToPx(16);//16sp
    valueHeight = dpToPx(16);//蓝色文字高度，同时也就是 进度条白色文字与白色文字之间的间隔
    barTopGap = dpToPx(8);//距离name text，距离顶部的间隔

    valueGap = dpToPx(8); //Value距离 白色文字的间隔
    barPadding = dpToPx(2);// 进度条 容器的左右 间隔
    // The bar ends at a fixed 137dp, whatever the view's width.
    barEnd = dpToPx(137);// 进度条结束坐标位置
    barOffset = dpToPx(1); // 进度条的 偏移量，y 轴向下

    progressColor = valueColor;//进度条填充 蓝色
    trackColor = Color.parseColor("#404754");//进度条背景 灰色
    trackWidth = barEnd - barPadding; //进度条可填充的宽度

    percentColor = Color.parseColor("#80FFFFFF");
    percentTextSize = spToPx(10);

    nameText = "--";
    valueText = "--";
    percentText = "0%";
    progress = 0;
  }

  /**
   * 绘制 白色的标题文字
   */
  private void drawName(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setTextSize(nameTextSize);
    paint.setColor(nameColor);
    paint.getFontMetrics(this.fontMetrics);

    canvas.drawText(nameText, 0, nameBaseline, paint);
  }

  /**
   * 绘制 蓝色的 文字
   */
  private void drawValue(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(valueColor);
    paint.setTextSize(valueTextSize);
    paint.getFontMetrics(this.fontMetrics);

    // The baseline sits nameBaseline + valueHeight + valueGap = 12 + 16 + 8 = 36dp below the top.
    canvas.drawText(valueText, 0, nameBaseline + valueHeight + valueGap, paint);
  }

  /**
   * 绘制 进度条
   */
  private void drawProgress(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(dpToPx(2));

    paint.setColor(trackColor);
    // The bar's y is 36dp + barTopGap 8dp + barOffset 1dp = 45dp. With round caps and a 2dp
    // stroke, each end reaches 1dp past its endpoint.
    canvas.drawLine(barPadding, nameBaseline + valueHeight + barTopGap + valueGap + barOffset, barEnd, nameBaseline + valueHeight + barTopGap + valueGap + barOffset, paint);

    paint.setColor(progressColor);
    // The cap is written back to the field, so the over-limit value is lost after the first draw.
    if (progress > 1) {
      progress = 1;
    }
    // Example at density 1: barPadding 2, trackWidth 135 and progress 0.4 give an end x of 2 + 54
    // = 56.
    float progressW = (float) (trackWidth * progress + barPadding);
    canvas.drawLine(barPadding, nameBaseline + valueHeight + barTopGap + valueGap + barOffset, progressW, nameBaseline + valueHeight + barTopGap + valueGap + barOffset, paint);
  }

  /**
   * 绘制 百分比文字
   */
  private void drawPercent(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(percentColor);
    paint.setTextSize(percentTextSize);
    paint.getFontMetrics(fontMetrics);

    // The baseline is raised by the descent so descenders touch the bottom edge; this uses the
    // height saved in onMeasure.
    canvas.drawText(percentText, 0, measuredHeight - fontMetrics.descent, paint);
  }

  public void setData(PriceLimitData.Data data, String companyCodeBlock) {
    // Null data is ignored and the previous texts stay shown.
    if (data == null) return;

    nameText = data.name + " " + companyCodeBlock;
    valueText = data.leftAmountText;
    // Example: a ratio of 0.3746 gives round(37.46) = 37, so progress is 0.37.
    progress = Math.round(data.leftAmount / data.initialAmount * 100) / (double) 100;

    // The same ratio gives round(3746) / 100 = 37.46, shown as "37.46%".
    double percent = Math.round(data.leftAmount / data.initialAmount * 10000) / (double) 100;
    percentText = String.format(Locale.getDefault(), "%.2f%%", percent);

    paint.reset();
    paint.setTextSize(valueTextSize);
    // The amount is measured at its drawn text size; onMeasure uses this width as the minimum.
    paint.getTextBounds(valueText, 0, valueText.length(), textBounds);
    labelWidth = textBounds.width();

    // requestLayout makes onMeasure see the new labelWidth; invalidate redraws with the new texts.
    requestLayout();
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    drawName(canvas);
    drawValue(canvas);

    drawProgress(canvas);
    drawPercent(canvas);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // When the offered width is below the label width, it grows to the label width plus 2dp and
    // keeps the parent's mode.
    if (measuredWidth < labelWidth) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(labelWidth + dpToPx(2), widthMode);
    }

    // The height is taken from the spec as given; nothing in this view derives its own height.
    measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
