/*
 * RectF that adds a limit, tested inclusively by isWithinLimit, plus a start value and an end
 * value.
 */
package cn.belnorex.graph.view;

import android.graphics.RectF;

public class SuperRect extends RectF {
    public float limit = 0;

    public float getLimit() {
        return limit;
    }

    public boolean isWithinLimit(float x) {
        return x <= limit;
    }

    public void setLimit(float limit) {
        this.limit = limit;
    }

    public float startValue, endValue;

}
