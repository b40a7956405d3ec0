/*
 * Holds a series of labelled points, each with a main value and a comparison value, plus close
 * prices and display settings, and works out the value ranges used to draw them. Callers fill
 * pointList and then call prepare so that the four min and max fields match the points. hasSign
 * reads those fields, so its answer reflects the last prepare call.
 */
package com.zenbedex.graph.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinanceCmpEntity implements Serializable {
    public final List<ClosePrice> closePriceList = new ArrayList<>();
    public final List<Point2> pointList = new ArrayList<>(5);
    public int itemType;
    public int cmpType;
    public String unit = "";
    public float minValue;
    public float maxValue;
    public float minCmpValue;
    public float maxCmpValue;
    public float maxClosePrice;

    /**
     * True when the main range crosses zero, e.g. min -2 and max 3 give -6 < 0; a bound of exactly
     * zero gives false.
     */
    public boolean hasSign() {
        return minValue * maxValue < 0;
    }

    /**
     * A single pass finds the min and max of both series, seeded from the first point; an empty
     * list returns early and keeps the earlier ranges.
     */
    public void prepare() {
        if (pointList.isEmpty()) return;
        minValue = pointList.get(0).value;
        maxValue = minValue;
        minCmpValue = pointList.get(0).cmpValue;
        maxCmpValue = minCmpValue;

        for (Point2 point : pointList) {
            if (point.value < minValue) minValue = point.value;
            if (point.value > maxValue) maxValue = point.value;
            if (point.cmpValue < minCmpValue) minCmpValue = point.cmpValue;
            if (point.cmpValue > maxCmpValue) maxCmpValue = point.cmpValue;
        }
        // A flat comparison series would leave a zero-height range, so it is widened by 10 each
        // way, e.g. all 5 becomes -5 to 15.
        if (Float.compare(maxCmpValue, minCmpValue) == 0) {
            maxCmpValue += 10;
            minCmpValue -= 10;
        }
    }

    public static class Point2 implements Serializable {
        public final String label;
        public final float value;
        public final float cmpValue;
        public final boolean selected;

        public Point2(String label, float value, float cmpValue, boolean selected) {
            this.label = label;
            this.value = value;
            this.cmpValue = cmpValue;
            this.selected = selected;
        }
    }

    public static class ClosePrice implements Serializable {
        public final float price;
        public final int type;

        public ClosePrice(float price, int type) {
            this.price = price;
            this.type = type;
        }
    }
}
