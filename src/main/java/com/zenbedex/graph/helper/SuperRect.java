/*
 * A RectF that also carries spacing, ratio and offset values and a limit, default 0, which
 * isAtOrBelow tests inclusively.
 */
package com.zenbedex.graph.helper;

import android.graphics.RectF;

public class SuperRect extends RectF {
    public float spacing;
    public float ratio;
    public float offset;

    private float limit = 0;

    public float getLimit() {
        return limit;
    }

    public void setLimit(float limit) {
        this.limit = limit;
    }

    public boolean isAtOrBelow(float number) {
        return number <= limit;
    }

}
