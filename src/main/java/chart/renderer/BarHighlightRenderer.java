package chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.github.mikephil.charting.data.BarEntry;

import qc.i_2;

import zc.e_2;
import zc.j_2;
import zc.k_2;

/**
 * Bar renderer whose highlight is a vertical line across the a_5.j()–a_5.f() range, plus a
 * horizontal line across a_5.h()–a_5.i() when the highlight carries values.
 */
public class BarHighlightRenderer extends yc.b_2 {

    /**
     * translucent fill paint
     */
    public Paint shadowPaint;

    public Rect tempRect = new Rect();

    /** paint for the highlight lines */
    public Paint linePaint;

    public Path linePath = new Path();

    public BarHighlightRenderer(tc.a_2 chart, jc.a_2 animator,
                              k_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        // Only a starting width; drawHighlightLines sets the width again from the data set on
        // every call.
        linePaint.setStrokeWidth(2f);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        // Alpha 0x4D is 77 of 255, about 30% opacity, which is what makes this grey translucent.
        shadowPaint.setColor(Color.parseColor("#4DC1C1C1"));
    }

    @Override
    public void b(Canvas c) {

        super.b(c);
    }

    @Override
    public void d(Canvas c, sc.d_2[] indices) {

        i_2 barData = h.getBarData();

        for (sc.d_2 highlight : indices) {

            int i = highlight.d();

            uc.a_2 set = (uc.a_2) barData.g(i);

            // A null set, or one whose y0() is false, skips just this highlight; the others are
            // still drawn.
            if (set == null || !set.y0())
                continue;

            BarEntry e = set.U(highlight.i(), highlight.k());

            if (!h(e, set))
                continue;

            float[] vals = highlight.h();

            e_2 pixels = null;

            // Without highlight values, the entry's own y is used, scaled by b.d(); with values,
            // vals[0] replaces it.
            if (vals == null) {

                // calculate the correct point depending on the transformer
                pixels = h.a(set.G()).b(e.f(), e.c() * b.d());
                // The computed pixel position is written back onto the highlight in both branches.
                highlight.n( (float) pixels.c, (float) pixels.d);
            } else {

                pixels = h.a(set.G()).b(e.f(), vals[0]);
                highlight.n( (float) pixels.c, (float) pixels.d);
            }

            // The vertical line uses only originX and the horizontal line only originY.
            float originX = (float) pixels.c;
            float originY = (float) pixels.d;

            // draw the lines
            drawHighlightLines(c, originX, originY, vals != null, set);
        }
    }

    /**
     * Draws the vertical highlight line and, if requested, the horizontal one.
     *
     * @param c canvas to draw on
     * @param x x-position of the highlight line intersection
     * @param y y-position of the highlight line intersection
     * @param negativeSpaceAvailable whether the horizontal line is drawn too
     * @param dataSet data set supplying the line color and width
     */
    public void drawHighlightLines(Canvas c, float x, float y,
                                      boolean negativeSpaceAvailable, uc.a_2 dataSet) {

        // set color and stroke-width
        linePaint.setColor(dataSet.t0());
        linePaint.setStrokeWidth(j_2.e(dataSet.a()));

        // The path is shared across calls, so it must be reset first, or earlier segments would be
        // stroked again.
        linePath.reset();
        // draw vertical
        linePath.moveTo(x, a_5.j());
        linePath.lineTo(x, a_5.f());

        c.drawPath(linePath, linePaint);

        // draw horizontal

        if (negativeSpaceAvailable) {
            // Reset again so the horizontal stroke does not redraw the vertical segment.
            linePath.reset();

            linePath.moveTo(a_5.h(), y);
            linePath.lineTo(a_5.i(), y);

            c.drawPath(linePath, linePaint);
        }
    }
}
