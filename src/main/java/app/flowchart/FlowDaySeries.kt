/*
 * Pairs a list of per-minute flow points with a green-up-red-down flag.
 */
package app.flowchart

class FlowDaySeries(val isGreenUpRedDown: Boolean, val flowMinutes: List<FlowMinutePoint>)
