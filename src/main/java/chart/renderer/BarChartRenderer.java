/*
 * Draws one bar data set. When h.e() is true, it first fills a full-height shadow rectangle behind
 * each bar. It then fills each bar from the buffer's coordinates: bars under one pixel tall are
 * stretched to one pixel, and taller bars are drawn as paths with rounded top corners for positive
 * values and rounded bottom corners otherwise.
 */
package chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarEntry;

import zc.h_2;
import zc.j_2;
import zc.k_2;

public class BarChartRenderer extends BarHighlightRenderer {

    public BarChartRenderer(tc.a_2 chart, jc.a_2 animator,
                               k_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void j(Canvas canvas, uc.a_2 dataSet, int index) {

        h_2 trans = h.a(dataSet.G());

        l.setColor(dataSet.h());
        l.setStrokeWidth(j_2.e(dataSet.X()));

        final boolean drawBorder = dataSet.X() > 0.f;

        // draw the bar shadow before the values
        if (h.e()) {

            k.setColor(dataSet.i0());
            float barWidth = h.getBarData().w();

            float barWidthHalf = barWidth / 2.0f;
            float x;

            // Only the first ceil(v0 × b.c()) entries, capped at v0, get shadows; with 10 entries
            // and b.c() of 0.55, ceil(5.5) gives 6 shadows.
            for (int i = 0, count = Math.min((int)Math.ceil((float)dataSet.v0() * b.c()), dataSet.v0()); i < count; i++) {

                BarEntry e = dataSet.r(i);

                x = e.f();

                m.left = x - barWidthHalf;
                m.right = x + barWidthHalf;

                trans.m(m);

                // A bar whose right edge fails a_5.A is skipped, and the first bar whose left edge
                // fails a_5.B ends the loop, so the entries after it are never checked.
                if (!a_5.A(m.right))
                    continue;

                if (!a_5.B(m.left))
                    break;

                m.top = a_5.j();
                m.bottom = a_5.f();

                canvas.drawRect(m, k);
            }
        }

        // initialize the buffer
        kc.b_2 buffer = j[index];
        buffer.b(b.c(), b.d());
        buffer.g(index);
        buffer.h(h.d(dataSet.G()));
        buffer.f(h.getBarData().w());
        buffer.e(dataSet);

        // After trans.h(buffer.b), each bar takes four consecutive floats, read below as left,
        // top, right and bottom, so j steps by 4 and j / 4 is the entry index.
        trans.h(buffer.b);

        final boolean isSingleColor = dataSet.x().size() == 1;

        if (isSingleColor) {
            c.setColor(dataSet.H());
        }

        for (int j = 0; j < buffer.c(); j += 4) {

            if (!a_5.A(buffer.b[j + 2]))
                continue;

            if (!a_5.B(buffer.b[j]))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                c.setColor(dataSet.g0(j / 4));
            }

            float top = buffer.b[j + 1];
            float bottom = buffer.b[j + 3];

            if (bottom > a_5.f())
                bottom = a_5.f();

            // Bars under one pixel tall grow by one pixel away from zero. With top 100, bottom
            // 100.4 and a positive value, the rect runs from 99 to 100.4; a zero value leaves both
            // edges unchanged.
            if (top == bottom || bottom - top < 1.0f) {

                int index_ = j > 0 ? j / 4 : 0;

                BarEntry e = dataSet.r(index_);

                float _v = e.c();

                if (_v > 0.0f) {
                    top -= 1.0f;
                } else if (_v < 0.0f) {
                    bottom += 1.0f;
                }
                canvas.drawRect(buffer.b[j], top, buffer.b[j + 2], bottom, c);

            } else {

                Path path = new Path();

                float topRadius = j_2.e(1f);

                RectF rectF = new RectF(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2],
                        buffer.b[j + 3]);

                BarEntry barEntry = dataSet.r(j / 4);

                float value = barEntry.c();

                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so positive values round the top corners and all other values round the bottom
                // ones.
                if (value > 0f) {
                    path.addRoundRect(rectF, new float[]{topRadius, topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f}, Path.Direction.CCW);
                } else {
                    path.addRoundRect(rectF, new float[]{0f, 0f, 0f, topRadius, topRadius, topRadius, topRadius, topRadius}, Path.Direction.CCW);
                }

                canvas.drawPath(path, c);
            }
        }

    }
}
