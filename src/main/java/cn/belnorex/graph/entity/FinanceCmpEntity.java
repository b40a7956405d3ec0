/*
 * Holds a chart series of price points, each with a main value and an optional comparison value,
 * plus display settings. prepare scans pointList to set maxValue and minValue over every value,
 * and maxCmpValue and minCmpValue over the points whose hasCmp is set. hasSign then reads the
 * value range. Fill pointList before calling prepare, and call prepare before reading any range
 * field.
 */
package cn.belnorex.graph.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinanceCmpEntity implements Serializable {
    public float maxValue, minValue, maxCmpValue,minCmpValue,maxClosePrice,minClosePrice;
    public final List<PricePoint> pointList = new ArrayList<>(5);
    public int cmpType;
    public int itemType;
    public String yoyText;
    public String unit = "";
    public final List<Object> closePriceList = new ArrayList<>();

    public boolean hasSign() {
        // The product is negative only for opposite signs: min -2 and max 3 give -6, so true. A
        // bound of zero gives false.
        return minValue * maxValue < 0;
    }

    public static class PricePoint implements Serializable {
        public float value;
        public float cmpValue;
        public boolean hasCmp;
    }

    public void prepare() {
        if (pointList.isEmpty()) {
            return;
        }
        maxValue = minValue = pointList.get(0).value;
        for (PricePoint point : pointList) {
            if (point.hasCmp) {
                maxCmpValue = minCmpValue = point.cmpValue;
                break;
            }
        }
        for (PricePoint point : pointList) {
            float value = point.value;
            if (value < minValue) {
                minValue = value;
            }
            if (value > maxValue) {
                maxValue = value;
            }
            if (!point.hasCmp) {
                continue;
            }
            float cmpValue = point.cmpValue;
            if (cmpValue < minCmpValue) {
                minCmpValue = cmpValue;
            }
            if (cmpValue > maxCmpValue) {
                maxCmpValue = cmpValue;
            }
        }
        // Equal bounds are widened by 10 each way, so 5 and 5 become -5 and 15.
        if (Float.compare(maxCmpValue,minCmpValue)==0){
            maxCmpValue += 10;
            minCmpValue -= 10;
        }
    }
}
