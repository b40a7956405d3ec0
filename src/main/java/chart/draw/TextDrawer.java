/*
 * Measures text and draws it through a StaticLayout, using instance-owned paint objects, and keeps
 * the display density read from the Context. measureAligned measures into the single tmpBounds
 * field and moves it by computeAlignOffset, and drawText draws at the top-left of that box. As a
 * result, each measuring call returns the same PlotBounds object and overwrites what the previous
 * call left in it. fitTextSize shrinks a caller's paint until the text fits a width.
 */
package chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.belnorex.graph.helper.TextAxisType;

public class TextDrawer {

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Reused by measureAligned, so its result must be copied by any caller that keeps it past the
     * next call.
     */
    public final PlotBounds tmpBounds = new PlotBounds();

    public TextDrawer(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Passes the box top rather than the baseline, because a StaticLayout draws from the top of
     * its first line. The returned RectF is the one inside tmpBounds, and the next measure
     * overwrites it.
     */
    public RectF drawText(Canvas canvas,
                          String content,
                          float textSize,
                          int color,
                          float x,
                          float y,
                          TextAxisType textAxisType) {
        PlotBounds plotBounds = measureAligned(content, x, y, textSize, textAxisType);
        drawLayoutAt(canvas,
                content,
                textSize,
                color,
                plotBounds.offsetX,
                plotBounds.bounds.top);
        return plotBounds.bounds;
    }

    public final void drawLayoutAt(Canvas canvas,
                                   String text,
                                   float textSize,
                                   int color,
                                   float drawX,
                                   float drawY) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        // Lines wider than 300 pixels wrap inside the layout. includePad is true, so extra padding
        // above the first line can push the text slightly below drawY.
        StaticLayout staticLayout = new StaticLayout(text,
                textPaint,
                300,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                true);

        canvas.save();
        canvas.translate(drawX, drawY);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Example: width 40, height 12, CENTER_BOTTOM gives (-20, -12), which puts the anchor at the
     * middle of the bottom edge. A null type and LEFT_TOP both give (0, 0).
     */
    public final float[] computeAlignOffset(float width,
                                            float height,
                                            TextAxisType textAxisType) {
        if (textAxisType == null) {
            return new float[]{0f, 0f};
        }
        float offsetX = 0f;
        float offsetY = 0f;
        switch (textAxisType) {
            case LEFT_TOP: {
                offsetX = 0;
                offsetY = 0;
                break;
            }
            case RIGHT_TOP: {
                offsetX = -width;
                offsetY = 0;
                break;
            }
            case LEFT_BOTTOM: {
                offsetX = 0;
                offsetY = -height;
                break;
            }
            case RIGHT_BOTTOM: {
                offsetX = -width;
                offsetY = -height;
                break;
            }
            case LEFT_CENTER: {
                offsetX = 0;
                offsetY = -height / 2f;
                break;
            }
            case RIGHT_CENTER: {
                offsetX = -width;
                offsetY = -height / 2f;
                break;
            }
            case CENTER: {
                offsetX = -width / 2f;
                offsetY = -height / 2f;
                break;
            }
            case CENTER_TOP: {
                offsetX = -width / 2f;
                offsetY = 0;
                break;
            }
            case CENTER_BOTTOM: {
                offsetX = -width / 2f;
                offsetY = -height;
                break;
            }
            default:
                break;
        }
        return new float[]{offsetX, offsetY};
    }

    public PlotBounds measureAligned(String text,
                                     float targetX,
                                     float targetY,
                                     float textSize,
                                     TextAxisType textAxisType) {
        // Measures into the shared tmpBounds and then moves it, so the value returned is tmpBounds
        // itself.
        PlotBounds rect = measureBounds(text, targetX, targetY, textSize, tmpBounds);
        float[] offset = computeAlignOffset(rect.width, rect.height, textAxisType);
        rect.offset(offset[0], offset[1]);
        return rect;

    }

    /**
     * Fills and returns the PlotBounds passed in; no new object is created. The top edge is at
     * targetY, and offsetY holds the first baseline at targetY minus the ascent.
     */
    public final PlotBounds measureBounds(String text,
                                          float targetX,
                                          float targetY,
                                          float textSize,
                                          PlotBounds tmpBounds) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        float width;
        float height;
        if (text.contains("\n")) {
            // width comes from the first line only
            String[] split = text.split("\n");
            String firstLine = split[0];
            width = textPaint.measureText(firstLine);
            // Height is the text size times the line count. For example, two lines at size 14 give
            // 28, with no line spacing added.
            height = textPaint.getTextSize() * split.length;
        } else {
            width = textPaint.measureText(text);
            height = textPaint.getTextSize();
        }
        tmpBounds.height = height;
        tmpBounds.width = width;
        textPaint.getFontMetrics(fontMetrics);
        tmpBounds.offsetX = targetX;
        tmpBounds.offsetY = targetY - fontMetrics.ascent;
        tmpBounds.bounds.set(targetX,
                targetY,
                width + targetX,
                height + targetY + fontMetrics.descent);
        return tmpBounds;
    }


    /**
     * Sets textSize on the passed paint, then lowers it in steps of 2 until the rounded width fits
     * maxWidth or the size cannot drop further while staying positive. A maxWidth below 1 keeps the
     * initial size.
     */
    public void fitTextSize(TextPaint textPaint,
                            int textSize,
                            String text,
                            int maxWidth) {
        textPaint.setTextSize(textSize);
        int width = (int) (textPaint.measureText(text) + 0.5);
        if (maxWidth < 1) {
            return;
        }
        // Example: size 14 measuring 120 against maxWidth 100 steps down to 12, then 10, measuring
        // again after each step. The loop stops at size 2 even if the text is still too wide.
        while (width > maxWidth && textSize > 2) {
            textSize -= 2;
            textPaint.setTextSize(textSize);
            width = (int) (textPaint.measureText(text) + 0.5);
        }
    }

}
