package treemap

/**
 * A rectangle given by its left, top, width and height.
 */
data class Bounds(val x: Double, val y: Double, val w: Double, val h: Double)
