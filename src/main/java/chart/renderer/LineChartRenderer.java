/*
 * Draws highlights for line data sets. For each highlight it finds the entry, converts the entry's
 * position to pixels, stores that pixel position back on the highlight and draws crosshair lines
 * through it. The lines are styled by a small settings object built from the data set, which
 * decides whether the horizontal line appears. When highlightAllLines is set, it also stamps a
 * cached point bitmap at the highlighted x on every visible, non-empty data set. The shared array
 * s carries each point's coordinates through the transformer.
 */
package chart.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import qc.i_2;

import tc.g_2;

import uc.e_2;

import yc.j_2;

import zc.h_2;
import zc.k_2;

public class LineChartRenderer extends j_2 {


    /**
     * whether the points of all lines are drawn at the highlighted position
     */
    public boolean highlightAllLines = false;

    public LineChartRenderer(g_2 chart, jc.a_2 animator,
                             k_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setHighlightAllLines(final boolean v) {
        highlightAllLines = v;
    }

    @Override
    public void d(Canvas c, sc.d_2[] h) {

        i_2 lineData = i.getLineData();

        for (sc.d_2 high : h) {

            e_2 set = (e_2) lineData.g(high.d());

            // A highlight is skipped when its set is missing, when y0() is false, or when the set
            // enables neither horizontal (B0) nor vertical (I) lines.
            if (set == null || !set.y0() || (!set.B0() && !set.I())) continue;

            Entry e = set.U(high.i(), high.k());

            if (!h(e, set)) continue;

            float[] vals = high.h();

            zc.e_2 pixels;

            uc.g_2 lineDataSet;

            // The horizontal line is allowed only when the highlight carries its own y values and
            // the set enables it. Only then is the y taken from vals[0]; otherwise it is the
            // entry's y times b.d(), so y 20 with b.d() 0.5 sends 10 to the transformer.
            if (vals != null && set.B0()) {

                lineDataSet = createHighlightSettings(true, set);

                // calculate the correct point depending on the transformer
                pixels = i.a(set.G())
                    .b(e.f(), vals[0]);
                high.n( (float) pixels.c, (float) pixels.d);

            } else {

                lineDataSet = createHighlightSettings(false, set);

                // calculate the correct point depending on the transformer
                pixels = i.a(set.G())
                    .b(e.f(), e.c() * b.d());
                high.n( (float) pixels.c, (float) pixels.d);
            }

            j(c, (float) pixels.c, (float) pixels.d,
                lineDataSet);

            // This runs after the crosshair, so point bitmaps are drawn over the lines.
            if (highlightAllLines) {

                drawAllHighlights(c, high);
            }
        }
    }


    /**
     * Paint colour, width and dash come from the settings object; the vertical line spans a_5.j()
     * to a_5.f() at x, and the horizontal one spans a_5.h() to a_5.i() at y. The path h is reset
     * before each line so segments don't accumulate.
     */
    @Override
    public void j(Canvas c, float x, float y, uc.g_2 set) {

        d.setColor(set.t0());
        d.setStrokeWidth(set.a());
        d.setPathEffect(set.l0());

        // draw vertical highlight lines

        if (set.I()) {

            h.reset();
            h.moveTo(x, a_5.j());
            h.lineTo(x, a_5.f());

            c.drawPath(h, d);
        }

        // draw horizontal highlight lines
        if (set.B0()) {

            h.reset();
            h.moveTo(a_5.h(), y);
            h.lineTo(a_5.i(), y);

            c.drawPath(h, d);
        }
    }

    /**
     * Sets that are invisible, have x0() true or hold no entries are skipped. Each remaining set
     * is asked for the entry nearest the highlight's x and y. Other sets' points are drawn inside
     * the loop, and the highlighted set's point is held back until after it so it lands on top.
     */
    private void drawAllHighlights(Canvas canvas, sc.d_2 high) {

        c.setStyle(Paint.Style.FILL);

        Entry highlightedEntry = null;

        // s is shared with drawPointBitmap, which overwrites both slots before use.
        s[0] = 0;
        s[1] = 0;

        List<e_2> dataSets = i.getLineData()
            .i();

        for (int i = 0, count = dataSets.size(); i < count; i++) {
            e_2 dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || dataSet.x0() || dataSet.v0() == 0) continue;

            Entry entry = dataSet.U(high.i(), high.k());

            if (entry == null) continue;

            if (i == high.d()) {
                highlightedEntry = entry;
            } else {
                // draw unhighlighted points
                drawPointBitmap(canvas, dataSet, entry);
            }
        }

        if (highlightedEntry != null) {
            drawPointBitmap(canvas, dataSets.get(high.d()), highlightedEntry);
        }
    }

    /**
     * The returned object forwards only line width, colour, dash effect and the vertical flag to
     * lineDataSet. B0 reports drawHorizontal, and every other member returns null, zero or false,
     * so it only suits j(), which reads just these five.
     */
    private uc.g_2 createHighlightSettings(final boolean drawHorizontal,
                                                 final uc.g_2 lineDataSet) {

        return new uc.g_2() {
            @Override
            public List<Integer> x() {
                return null;
            }

            @Override
            public rc.e_2 p() {
                return null;
            }

            @Override
            public float d() {
                return 0;
            }

            @Override
            public boolean E() {
                return false;
            }

            @Override
            public Typeface v() {
                return null;
            }

            @Override
            public float a() {
                return lineDataSet.a();
            }

            @Override
            public int t0() {
                return lineDataSet.t0();
            }

            @Override
            public DashPathEffect l0() {
                return lineDataSet.l0();
            }

            @Override
            public boolean I() {
                return lineDataSet.I();
            }

            @Override
            public boolean B0() {
                return drawHorizontal;
            }

            @Override
            public YAxis.AxisDependency G() {
                return null;
            }

            @Override
            public int v0() {
                return 0;
            }

            @Override
            public float b0() {
                return 0;
            }

            @Override
            public String getLabel() {
                return null;
            }

            @Override
            public float R() {
                return 0;
            }

            @Override
            public boolean W() {
                return false;
            }

            @Override
            public Legend.LegendForm j() {
                return null;
            }

            @Override
            public float l() {
                return 0;
            }

            @Override
            public float a0() {
                return 0;
            }

            @Override
            public boolean y0() {
                return false;
            }

            @Override
            public boolean isVisible() {
                return false;
            }

            @Override
            public DashPathEffect T() {
                return null;
            }

            @Override
            public void A(float d, float d2) {

            }

            @Override
            public List B(float d) {
                return null;
            }

            @Override
            public float s() {
                return 0;
            }

            @Override
            public int e(Entry label) {
                return 0;
            }

            @Override
            public Entry k0(float xValue, float yValue, DataSet.Rounding rounding) {
                return null;
            }

            @Override
            public boolean j0() {
                return false;
            }

            @Override
            public Entry r(int d) {
                return null;
            }

            @Override
            public float p0() {
                return 0;
            }

            @Override
            public void J(rc.e_2 formatter) {
            }

            @Override
            public Entry U(float x, float closestToY) {
                return null;
            }
        };
    }

    /**
     * Converts the entry to pixels, checks the position against a_5, and draws the set's cached
     * circle bitmap centred on it by offsetting both coordinates by circleRadius.
     */
    private void drawPointBitmap(Canvas c, e_2 dataSet, Entry e) {

        float phaseY = b.d();

        j.setColor(dataSet.k());

        h_2 trans = i.a(dataSet.G());

        float circleRadius = dataSet.c0();
        float circleHoleRadius = dataSet.z0();

        boolean isCustomDrawableSet = dataSet.D0();
        // A hole needs D0() true and a hole radius strictly between 0 and the circle radius:
        // radius 4 with hole 2 qualifies, hole 4 or 0 does not.
        boolean isDrawCircleHoleEnabled = isCustomDrawableSet && circleHoleRadius < circleRadius && circleHoleRadius > 0.0f;
        // 1122867 (0x00112233) is the color value that stands for "no color"
        boolean isDrawTransparentCircleHoleSet = isDrawCircleHoleEnabled && dataSet.k() == 1122867;

        // get the cache instance for this dataset
        j_2.b_2 cache;
        // One cache per data set is kept in r and created on first use. cache.c(dataSet) decides
        // whether its bitmaps must be rebuilt with the current hole settings.
        if (r.containsKey(dataSet)){
            cache = r.get(dataSet);
        }
        else {
            cache = new j_2.b_2();
            r.put(dataSet, cache);
        }

        // maybe the cache wasn't created yet or we need to recreate it if we change any property
        if (cache.c(dataSet)){
            cache.a(dataSet, isDrawCircleHoleEnabled, isDrawTransparentCircleHoleSet);
        }

        g.a(i, dataSet);

        // Only y is scaled by phaseY before trans.h converts the pair to pixels in s.
        s[0] = e.f();
        s[1] = e.c() * phaseY;

        trans.h(s);

        // Drawing stops if x fails a_5.B or a_5.A, or if y fails a_5.E.
        if (!a_5.B(s[0]))
            return;

        if (!a_5.A(s[0]) || !a_5.E(s[1]))
            return;

        Bitmap b = cache.b(0); // always using the first cached bitmap

        if (b != null) {
            c.drawBitmap(b, s[0] - circleRadius, s[1] - circleRadius, null);
        }
    }
}
