/*
 * Nine text placements that pair left, right or center with top, center or bottom.
 */
package cn.belnorex.graph.helper;

public enum TextAxisType {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM,
    RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM,
    CENTER_TOP, CENTER_BOTTOM, CENTER
}
