/*
 * Maps chart values to pixel positions and draws candles, trade markers, line series, text and
 * boxed labels on an Android Canvas. Every method is static and works through one shared
 * TextPaint, one shared Paint, one FontMetrics and a reusable list of Paths, and resets the paint
 * it uses before drawing. Measuring starts from measureTextBounds, whose result goes through
 * alignment, axis offset, padding and keepInside before the draw methods place text at its
 * baseline. drawCandles returns the markers that drawBsPoints draws afterwards, and drawSeries
 * joins each row of values into one stroked path. Calls must run one after another, because they
 * overwrite the same paint objects.
 */
package chart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.belnorex.graph.constant.BSPointType;
import cn.belnorex.graph.entity.KLineEntity;
import cn.belnorex.graph.helper.TextAxisType;

import chart.marker.BsMarker;

import chart.BsIconSet;
import chart.BsPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state, so every caller shares the static drawing objects below.
 */
public class ChartPainter {

    /**
     * Used by the text measuring and drawing methods and also as the fill and stroke paint in
     * drawRoundRectBox, so its settings are left over from whichever method ran last.
     */
    public static final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Grows on demand in resetPaths and is never shrunk, so Path objects are reused from one
     * drawSeries call to the next.
     */
    public static final List<Path> paths = new ArrayList<>();
    /**
     * Filled by measureTextBounds just before its ascent and descent are read.
     */
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * Gives pixels per value unit. An empty rect or a flat range (max equal to min) gives NaN, and
     * every y computed from it is then NaN. pixelScale returns 0 for a flat range instead.
     */
    public static double heightPerUnit(RectF rectF,
                                       double max,
                                       double min) {
        return (rectF.isEmpty() || Double.compare(max, min) == 0) ? Double.NaN
                : rectF.height() / (max - min);
    }

    /**
     * Returns a new PlotBounds on each call. Its bounds have their top-left at (x, y), so y is the
     * top edge and not the baseline. offsetY is the baseline to pass to drawText: ascent is
     * negative, so with size 20 and ascent -18 the baseline sits at y + 18. The height is the text
     * size plus the descent.
     */
    public static PlotBounds measureTextBounds(String text,
                                               float x,
                                               float y,
                                               float textSize) {
        PlotBounds plotBounds = new PlotBounds();
        // Reset first so that color, style or size left by another method cannot change the width
        // measured here.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        float width = textPaint.measureText(text);
        float height = textPaint.getTextSize();
        plotBounds.width = width;
        plotBounds.height = height;
        textPaint.getFontMetrics(fontMetrics);
        plotBounds.offsetX = x;
        plotBounds.offsetY = y - fontMetrics.ascent;
        plotBounds.bounds.set(x,
                y,
                width + x,
                height + y + fontMetrics.descent);
        return plotBounds;
    }

    /**
     * Moves the measured box so that the anchor point (x, y) lands on the corner, edge or center
     * named by textAxisType. For example, RIGHT_BOTTOM shifts it left by the full width and up by
     * the full height.
     */
    public static PlotBounds measureAlignedBounds(String text,
                                                  float x,
                                                  float y,
                                                  float textSize,
                                                  TextAxisType textAxisType) {
        PlotBounds plotBounds = measureTextBounds(text, x, y, textSize);
        float[] offset = alignmentOffset(plotBounds.width,
                plotBounds.height,
                textAxisType);
        plotBounds.offset(offset[0], offset[1]);
        return plotBounds;
    }

    /**
     * Aligns the box, then pushes it inward from the anchor by offsetX through offsetByAxis, then
     * hands the negated padding to inset so the padding widens the box on each side.
     */
    public static PlotBounds measureOffsetBounds(String text,
                                                 float x,
                                                 float y,
                                                 float textSize,
                                                 TextAxisType textAxisType,
                                                 int offsetX,
                                                 int padding) {
        PlotBounds plotBounds = measureAlignedBounds(text, x, y, textSize, textAxisType);
        plotBounds = offsetByAxis(plotBounds, textAxisType, offsetX);
        plotBounds.inset(-padding, -padding);
        return plotBounds;
    }

    /**
     * Scans values from start to end inclusive, so both indices must be inside the array. A null
     * or empty array gives NaN.
     */
    public static double firstValidValue(double[] values,
                                         int start,
                                         int end,
                                         boolean skipNoise) {
        if (values == null || values.length == 0) {
            return Double.NaN;
        }
        // When skipNoise is set, this first pass also skips zeros. Example: {0, 0, 4} with
        // skipNoise returns 4, and without it returns 0.
        for (int i = start; i <= end; i++) {
            if (!(skipNoise && isZeroOrNaN(values[i])) && !Double.isNaN(values[i])) {
                return values[i];
            }
        }
        // Fallback when the first pass finds nothing because every value is zero or NaN: it
        // returns the first non-NaN value (a zero) and gives NaN only if all values are NaN.
        for (int i = start; i <= end; i++) {
            if (!Double.isNaN(values[i])) {
                return values[i];
            }
        }
        return Double.NaN;
    }

    /**
     * Pushes the box away from its anchor, toward the inside of the label: the horizontal sign
     * follows LEFT or RIGHT and the vertical sign follows TOP or BOTTOM. With offset 4, RIGHT_TOP
     * moves it by (-4, +4). CENTER and null-free unknown values fall to the default branch and
     * leave the box in place. The same object is changed and returned.
     */
    public static PlotBounds offsetByAxis(PlotBounds rect,
                                          TextAxisType textAxisType,
                                          int offset) {
        switch (textAxisType) {
            case LEFT_TOP:
                rect.offset(offset, offset);
                break;
            case RIGHT_TOP:
                rect.offset(-offset, offset);
                break;
            case LEFT_BOTTOM:
                rect.offset(offset, -offset);
                break;
            case RIGHT_BOTTOM:
                rect.offset(-offset, -offset);
                break;
            case LEFT_CENTER:
                rect.offset(offset, 0);
                break;
            case RIGHT_CENTER:
                rect.offset(-offset, 0);
                break;
            case CENTER_TOP:
                rect.offset(0, offset);
                break;
            case CENTER_BOTTOM:
                rect.offset(0, -offset);
                break;
            default:
                break;
        }
        return rect;
    }

    /**
     * Left edge of the slot for index, counted from the first visible index. Example: left 10,
     * unitWidth 8, index 5, start 3 gives 10 + 8 * 2 = 26.
     */
    public static float xOfIndex(RectF rectF,
                                 float unitWidth,
                                 int index,
                                 int start) {
        return rectF.left + unitWidth * (index - start);
    }

    /**
     * Larger values sit higher, because y grows downward from rectF.top. Example: top 0, max 100,
     * value 80, unitHeight 2 gives y = 40, and value = max gives the top edge.
     */
    public static float yOfValue(RectF rectF,
                                 double value,
                                 double max,
                                 double unitHeight) {
        return (float) (rectF.top + (max - value) * unitHeight);
    }

    /**
     * Returns the shift that moves a box whose top-left is at the anchor so that the named point
     * of the box sits on the anchor. Example: width 40, height 12, CENTER gives (-20, -6). A null
     * type and LEFT_TOP both give (0, 0).
     */
    public static float[] alignmentOffset(float width,
                                          float height,
                                          TextAxisType textAxisType) {
        if (textAxisType == null) {
            return new float[]{0f, 0f};
        }
        float offsetX = 0f;
        float offsetY = 0f;
        switch (textAxisType) {
            case LEFT_TOP:
                offsetX = 0;
                offsetY = 0;
                break;
            case RIGHT_TOP:
                offsetX = -width;
                offsetY = 0;
                break;
            case LEFT_BOTTOM:
                offsetX = 0;
                offsetY = -height;
                break;
            case RIGHT_BOTTOM:
                offsetX = -width;
                offsetY = -height;
                break;
            case LEFT_CENTER:
                offsetX = 0;
                offsetY = -height / 2f;
                break;
            case RIGHT_CENTER:
                offsetX = -width;
                offsetY = -height / 2f;
                break;
            case CENTER:
                offsetX = -width / 2f;
                offsetY = -height / 2f;
                break;
            case CENTER_TOP:
                offsetX = -width / 2f;
                offsetY = 0;
                break;
            case CENTER_BOTTOM:
                offsetX = -width / 2f;
                offsetY = -height;
                break;
            default:
                break;
        }
        return new float[]{offsetX, offsetY};
    }

    /**
     * Anchor plus the alignment shift. A null type returns the point unchanged.
     */
    public static float[] alignedPosition(float x,
                                          float y,
                                          float width,
                                          float height,
                                          TextAxisType textAxisType) {
        if (textAxisType == null) {
            return new float[]{x, y};
        }
        float[] offset = alignmentOffset(width, height, textAxisType);
        return new float[]{x + offset[0], y + offset[1]};
    }

    /**
     * Starts the path with moveTo on its first point and joins each later point with lineTo, so
     * the path must be reset before a new series or the new line would join the old one.
     */
    public static void addPathPoint(Path path,
                                    float x,
                                    float y) {
        if (path.isEmpty()) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    /**
     * Draws each marker's icon with its bottom edge centered on the marker point, so the icon sits
     * above the candle high. Types other than BUY, SELL and T draw nothing.
     */
    public static void drawBsPoints(Canvas canvas,
                                    List<BsMarker> bsMarkers,
                                    BsIconSet bsIconSet) {
        for (int i = 0; i < bsMarkers.size(); i++) {
            BsMarker plotMarker = bsMarkers.get(i);
            BSPointType type = plotMarker.getType();
            Drawable drawable = null;
            if (type == BSPointType.BUY) {
                drawable = bsIconSet.getBuyDrawable();
            } else if (type == BSPointType.SELL) {
                drawable = bsIconSet.getSellDrawable();
            } else if (type == BSPointType.T) {
                drawable = bsIconSet.getTDrawable();
            }
            if (null != drawable) {
                // The size comes from the icon set and not from the drawable, so all three icons
                // share one footprint.
                int width = bsIconSet.getIntrinsicWidth();
                int height = bsIconSet.getIntrinsicHeight();
                // The left edge uses integer halving and the right edge uses float halving. With
                // width 15 and x 100, the bounds run from 93 to 107.
                drawable.setBounds((int) plotMarker.getX() - width / 2,
                        (int) plotMarker.getY() - height,
                        (int) (plotMarker.getX() + width / 2f),
                        (int) plotMarker.getY());
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Draws one candle per index from start to end inclusive. lineEntities must hold at least end
     * + 1 items. Returns the markers for candles that carry a bsPoint, for drawBsPoints to draw
     * afterwards.
     */
    public static List<BsMarker> drawCandles(Canvas canvas,
                                             List<KLineEntity> lineEntities,
                                             int start,
                                             int end,
                                             float unitWidth,
                                             double min,
                                             double max,
                                             float candleSpacingRatio,
                                             RectF rectF) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // pixelScale gives 0 for a flat range, so every price then maps to rectF.top instead of to
        // NaN.
        double unitH = pixelScale(rectF, max, min);
        List<BsMarker> bsMarkers = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            KLineEntity lineEntity = lineEntities.get(i);
            float x = xOfIndex(rectF, unitWidth, i, start);
            // The body fills candleSpacingRatio of the slot from its left edge, and the wick runs
            // at the center of the body.
            float width = unitWidth * (candleSpacingRatio);
            float centerX = x + width / 2f;
            float highY = yOfValue(rectF, lineEntity.highest, max, unitH);
            float lowY = yOfValue(rectF, lineEntity.lowest, max, unitH);
            float open = yOfValue(rectF, lineEntity.open, max, unitH);
            float close = yOfValue(rectF, lineEntity.close, max, unitH);
            // An open equal to the close would give a zero-height body, so close is nudged down by
            // one pixel to keep a visible line.
            if (Float.compare(open, close) == 0) {
                close += 1f;
            }
            // Double.compare gives -1, 0 or 1 for a falling, flat or rising candle, and the wick
            // and body share the resulting color.
            int change = colorForTrend(Double.compare(lineEntity.close, lineEntity.open));
            paint.setColor(change);
            canvas.drawLine(centerX,
                    lowY,
                    centerX,
                    highY,
                    paint);
            // Smaller y means higher on screen, so the top argument of drawRect is always the
            // smaller of the open and close y values.
            if (open > close) {
                canvas.drawRect(x,
                        close,
                        x + width,
                        open,
                        paint);
            } else {
                canvas.drawRect(x,
                        open,
                        x + width,
                        close,
                        paint);
            }
            // Each marker is anchored at the wick center and the high price, which is where
            // drawBsPoints puts the bottom of its icon.
            BsPoint bsPoint = lineEntity.bsPoint;
            if (null != bsPoint) {
                BsMarker bsMarker = new BsMarker(bsPoint.getBsPointType(), centerX, highY);
                bsMarkers.add(bsMarker);
            }
        }
        return bsMarkers;
    }

    public static void drawColoredLine(Canvas canvas, float startX, float startY, float endX, float endY, int color) {
        paint.reset();
        paint.setColor(color);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    public static void drawStyledText(Canvas canvas,
                                      float x,
                                      float y,
                                      String[] contents,
                                      int[] colors,
                                      int textSize,
                                      TextAxisType align) {
        drawStyledTextWithWidth(canvas, x, y, contents, colors, textSize, align, -1);
    }

    /**
     * Joins the pieces of contents into one string and colors each piece with the matching entry
     * in colors, so colors needs at least as many entries as contents. A maxWidth below 1 lays the
     * text out at its natural width.
     */
    public static void drawStyledTextWithWidth(Canvas canvas,
                                               float x,
                                               float y,
                                               String[] contents,
                                               int[] colors,
                                               int textSize,
                                               TextAxisType align,
                                               int maxWidth) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span runs from the builder length before the append to the length after it, so it
        // covers exactly this piece. Example: "Hi" then "You" gives spans over 0 to 2 and 2 to 5.
        for (int i = 0; i < contents.length; i++) {
            int start = builder.length();
            builder.append(contents[i]);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colors[i]);
            builder.setSpan(colorSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // wrapWidth may shrink the size of textPaint to fit maxWidth, and the layout below is
        // built with that same paint, so the smaller size is what gets drawn.
        int wrapWidth = wrapWidth(textPaint, textSize, builder.toString(), maxWidth);
        StaticLayout staticLayout = new StaticLayout(builder,
                textPaint,
                wrapWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false);
        // The layout's full width and height feed the alignment, so align places the whole text
        // block around (x, y), not just its first line.
        float[] alignment = alignedPosition(x,
                y,
                staticLayout.getWidth(),
                staticLayout.getHeight(),
                align);
        // save and restore keep the translate local to this drawing, so later draws on the canvas
        // are not shifted.
        canvas.save();
        canvas.translate(alignment[0], alignment[1]);
        staticLayout.draw(canvas);
        canvas.restore();

    }

    public static void drawLines(Canvas canvas,
                                 double[][] values,
                                 RectF rectF,
                                 int start,
                                 int end,
                                 final float unitWidth,
                                 double min,
                                 double max,
                                 int[] colors,
                                 float strokeWidth,
                                 int scale) {
        drawSeries(canvas,
                values,
                rectF,
                start,
                end,
                unitWidth,
                min,
                max,
                colors,
                strokeWidth,
                true, scale);
    }

    /**
     * values holds one row per series, indexed by data position, and each row needs at least end +
     * 1 entries. scale rounds each value before it is plotted: with scale 100, 1.23456 becomes 123
     * / 100 = 1.23. Skipped points are not gaps: the line runs straight from the previous drawn
     * point to the next one.
     */
    public static void drawSeries(Canvas canvas,
                                  double[][] values,
                                  RectF rectF,
                                  int start,
                                  int end,
                                  float unitWidth,
                                  double min,
                                  double max,
                                  int[] colors,
                                  float strokeWidth,
                                  boolean skipZeroAndNaN,
                                  int scale) {
        // With a different number of series and colors, nothing is drawn at all.
        if (values.length != colors.length) {
            return;
        }
        final int paths = values.length;
        // The returned list can be longer than values; only its first values.length paths are
        // reset and used.
        List<Path> pathRefs = resetPaths(paths);
        double unitH = heightPerUnit(rectF, max, min);
        for (int i = start; i <= end; i++) {
            final float x = xOfIndex(rectF, unitWidth, i, start);
            // Each point is placed at the center of a 70%-wide slot: x + 0.35 * unitWidth.
            float unitMid = 0.7f * unitWidth;
            final float finalX = x + unitMid / 2f;
            for (int j = 0; j < paths; j++) {
                double data = values[j][i];
                double finalData = Double.isNaN(data) ? data : Math.round(data * scale) / (double) scale;
                // Even when skipZeroAndNaN is false, NaN values are still left out by the check
                // below; only zeros then get plotted.
                if (skipZeroAndNaN && isZeroOrNaN(finalData)) {
                    continue;
                }
                if (!Double.isNaN(finalData)) {
                    Path p = pathRefs.get(j);
                    final float y = yOfValue(rectF, finalData, max, unitH);
                    addPathPoint(p, finalX, y);
                }
            }
        }
        // Each series is stroked once, after all its points are added, so one color covers the
        // whole line.
        for (int i = 0; i < paths; i++) {
            strokePath(canvas, pathRefs.get(i), colors[i], strokeWidth);
        }
    }

    /**
     * Paint.reset also clears stroke cap and join, so those stay at their defaults.
     */
    public static void strokePath(Canvas canvas,
                                  Path path,
                                  int color,
                                  float width) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Double.compare treats -0.0 as different from 0.0, so a negative zero is not counted as zero
     * here.
     */
    public static boolean isZeroOrNaN(double value) {
        return Double.isNaN(value) || Double.compare(0.0, value) == 0;
    }

    /**
     * Adds new Paths until the shared list holds count of them, then resets the first count. Paths
     * beyond count keep their old contents and are not touched.
     */
    public static List<Path> resetPaths(int count) {
        int currentSize = paths.size();
        if (count > currentSize) {
            int diff = count - currentSize;
            while (diff > 0) {
                paths.add(new Path());
                diff--;
            }
        }
        for (int i = 0; i < count; i++) {
            Path path = paths.get(i);
            path.reset();
        }
        return paths;
    }

    /**
     * Draws at the baseline found by measuring and returns the box the text covers, with its
     * top-left moved by the alignment.
     */
    public static RectF drawAlignedText(Canvas canvas,
                                        String text,
                                        float textSize,
                                        int fillColor,
                                        float x,
                                        float y,
                                        TextAxisType textAxisType) {
        PlotBounds bounds = measureAlignedBounds(text, x, y, textSize, textAxisType);
        drawTextAt(canvas,
                text,
                textSize,
                fillColor,
                bounds.offsetX,
                bounds.offsetY);
        return bounds.bounds;
    }

    /**
     * Works like drawAlignedText but also moves the text inward by offsetX, with no padding.
     */
    public static RectF drawOffsetText(Canvas canvas,
                                       String text,
                                       float textSize,
                                       int fillColor,
                                       float x,
                                       float y,
                                       TextAxisType textAxisType,
                                       int offsetX) {
        PlotBounds bounds = measureOffsetBounds(text, x, y, textSize, textAxisType, offsetX, 0);
        drawTextAt(canvas,
                text,
                textSize,
                fillColor,
                bounds.offsetX,
                bounds.offsetY);
        return bounds.bounds;
    }

    /**
     * Paint.reset puts text alignment back to LEFT, so x is the left edge of the text.
     */
    public static void drawTextAt(Canvas canvas,
                                  String text,
                                  float textSize,
                                  int fillColor,
                                  float x,
                                  float y) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(fillColor);
        textPaint.setTextSize(textSize);
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * A corner radius of 0 gives square corners.
     */
    public static void drawTextInBox(Canvas canvas,
                                     String text,
                                     float textSize,
                                     PlotBounds alignedRect,
                                     int textColor,
                                     int frameColor,
                                     int backgroundColor) {
        drawTextInBoxWithBackground(canvas, text, textSize, alignedRect, textColor, frameColor, backgroundColor, 0);
    }

    public static void drawTextInBoxWithBackground(Canvas canvas,
                                                   String text,
                                                   float textSize,
                                                   PlotBounds alignedRect,
                                                   int textColor,
                                                   int frameColor,
                                                   int backgroundColor,
                                                   int cornerRadius) {
        drawRoundRectBox(canvas, alignedRect.bounds, frameColor, backgroundColor, cornerRadius);
        drawTextAt(canvas, text, textSize, textColor, alignedRect.offsetX, alignedRect.offsetY);
    }

    /**
     * Draws with textPaint instead of paint. The fill comes first, then the frame is stroked over
     * its edge with the default hairline width that follows reset.
     */
    public static void drawRoundRectBox(Canvas canvas,
                                        RectF alignedRect,
                                        int frameColor,
                                        int backgroundColor,
                                        int cornerRadius) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(backgroundColor);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(alignedRect, cornerRadius, cornerRadius, textPaint);
        textPaint.setColor(frameColor);
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(alignedRect, cornerRadius, cornerRadius, textPaint);
    }

    /**
     * Shifts the box, in place, back inside rectF on each axis where it is smaller than rectF. A
     * box wider or taller than rectF is left where it is on that axis. Example: left -5, right 35
     * in 0 to 100 gives dx = 5.
     */
    public static PlotBounds keepInside(PlotBounds plotBounds,
                                        RectF rectF) {
        RectF bound = plotBounds.bounds;
        if (!rectF.contains(bound)) {
            float dx = 0f;
            float dy = 0f;
            // The box is narrower than rectF here, so it cannot stick out on both sides at once,
            // and at most one of the two shifts applies.
            if (bound.width() < rectF.width()) {
                if (bound.left < rectF.left) {
                    dx = rectF.left - bound.left;
                }
                if (bound.right > rectF.right) {
                    dx = rectF.right - bound.right;
                }
            }
            if (bound.height() < rectF.height()) {
                if (bound.top < rectF.top) {
                    dy = rectF.top - bound.top;
                }
                if (bound.bottom > rectF.bottom) {
                    dy = rectF.bottom - bound.bottom;
                }
            }
            plotBounds.offset(dx, dy);
        }
        return plotBounds;
    }

    /**
     * compare is expected to be a Double.compare result: negative, zero or positive.
     */
    public static int colorForTrend(int compare) {
        return NumberFormatKt.getChangeColor(compare);
    }

    /**
     * Example: height 200, max 110, min 10 gives 200 / 100 = 2 pixels per unit. An empty rect
     * gives NaN and a flat range gives 0.
     */
    public static double pixelScale(RectF rectF,
                                    double max,
                                    double min) {
        if (rectF.isEmpty()) {
            return Double.NaN;
        }
        if (Double.compare(max, min) == 0) {
            return 0.0;
        }
        return rectF.height() / (max - min);
    }

    /**
     * Runs the full chain of measure, align, axis offset, padding and clamp into span. The
     * returned offsetX and offsetY follow the box's moves, so drawTextInBox can use them.
     */
    public static PlotBounds measureFittedBounds(String text,
                                                 float textSize,
                                                 float x,
                                                 float y,
                                                 TextAxisType textAxisType,
                                                 int offsetX,
                                                 int padding,
                                                 RectF span) {
        return keepInside(measureOffsetBounds(text, x, y, textSize, textAxisType, offsetX, padding), span);
    }

    /**
     * Scans from the end. Example: "12.5%" gives 3. Null, empty or digit-free text gives -1.
     */
    public static int lastDigitIndex(String text) {
        int digit = -1;
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        char[] chars = text.toCharArray();
        for (int i = chars.length - 1; i >= 0; i--) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                digit = i;
                break;
            }
        }
        return digit;
    }

    /**
     * A null or empty array gives 0.0. Example: skipZeroAndNaN with {0, 3, NaN, 7} seeds with 3
     * and returns 7. If every value is skipped, the seed from the fallback pass is returned: a
     * zero, or NaN when all are NaN.
     */
    public static double maxValue(final boolean skipZeroAndNaN,
                                  final double... array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        // Seeding with a valid value keeps a NaN from being the starting point. Comparisons with
        // NaN are false, so NaN never replaces the result even when skipZeroAndNaN is off.
        double max = firstValidValue(array, 0, array.length - 1, skipZeroAndNaN);
        for (final double v : array) {
            if (skipZeroAndNaN && isZeroOrNaN(v)) {
                continue;
            }
            if (v > max) {
                max = v;
            }
        }
        return max;
    }

    /**
     * Mirrors maxValue with the opposite comparison, with the same seeding and the same results
     * for empty or all-skipped input.
     */
    public static double minValue(final boolean skipZeroAndNaN,
                                  final double... array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double min = firstValidValue(array, 0, array.length - 1, skipZeroAndNaN);
        for (final double v : array) {
            if (skipZeroAndNaN && isZeroOrNaN(v)) {
                continue;
            }
            if (v < min) {
                min = v;
            }
        }
        return min;
    }

    /**
     * Like rangeOfRows, but zeros are counted as values.
     */
    public static double[] rangeOf(double[][] array, int start, int end) {
        return rangeOfRows(array, start, end, false);
    }

    /**
     * Returns {min, max} over every row in the columns from start to end. A null or empty array,
     * or start after end, gives {0, 0}. The column range is clamped to the first row's length, so
     * the other rows must be at least that long.
     */
    public static double[] rangeOfRows(double[][] array, int start, int end, boolean skipZeroAndNaN) {
        if (array == null || array.length == 0 || (start > end)) {
            return new double[]{0.0, 0.0};
        }
        final int rows = array.length;
        final int cols = array[0].length;
        start = Math.max(0, start);
        end = Math.min(end, cols - 1);
        double[] firstRow = array[0];
        double min = firstValidValue(firstRow, start, end, skipZeroAndNaN);
        double max = min;
        // The extra last slot carries the running max, and then the running min, into each
        // column's comparison, so the result builds up across columns. Example: rows {1, 5} and
        // {4, 2} give {1, 5}.
        double[] scratch = new double[rows + 1];
        for (int i = start; i <= end; i++) {
            for (int j = 0; j < rows; j++) {
                scratch[j] = array[j][i];
            }
            // The running max is written before maxValue and then replaced by the running min
            // before minValue, so the same array serves both passes.
            scratch[rows] = max;
            max = maxValue(skipZeroAndNaN, scratch);
            scratch[rows] = min;
            min = minValue(skipZeroAndNaN, scratch);
        }
        return new double[]{min, max};
    }

    /**
     * Text with line breaks returns maxWidth when positive, otherwise the widest line, rounded to
     * the nearest pixel. Single-line text with a positive maxWidth shrinks the paint's text size
     * in steps of 2 until it fits or the size cannot drop further while staying positive. The size
     * change stays on the passed paint.
     */
    public static int wrapWidth(TextPaint textPaint,
                                int textSize,
                                String text,
                                int maxWidth) {
        if (text.contains("\n")) {
            if (maxWidth > 0) {
                return maxWidth;
            }
            String[] lines = text.split("\n");
            float max = 0f;
            for (String line : lines) {
                float width = textPaint.measureText(line);
                if (width > max) {
                    max = width;
                }
            }
            return (int) (max + 0.5);
        }
        // Rounds to the nearest pixel: 99.5 gives 100.
        int realWidth = (int) (textPaint.measureText(text) + 0.5);
        if (maxWidth < 1) {
            return realWidth;
        }
        // Example: size 20, width 130, maxWidth 100 tries 18, 16 and so on, measuring again each
        // time. It can stop at size 2 with the text still wider than maxWidth.
        while (realWidth > maxWidth && textSize > 2) {
            textSize -= 2;
            textPaint.setTextSize(textSize);
            realWidth = (int) (textPaint.measureText(text) + 0.5);
        }
        return realWidth;
    }

}
