/*
 * Holds a drawing rectangle plus a running offset; offset moves the rectangle and adds to the
 * stored shift, while inset only shrinks the rectangle.
 */
package chart.draw;

import android.graphics.RectF;

public class PlotBounds {
    public RectF bounds = new RectF();
    public float offsetX;
    public float offsetY;
    public float height;
    public float width;

    public PlotBounds inset(float left, float top) {
        this.bounds.inset(left, top);
        return this;
    }

    public PlotBounds offset(float left, float top) {
        this.offsetX += left;
        this.offsetY += top;
        this.bounds.offset(left, top);
        return this;
    }
}
