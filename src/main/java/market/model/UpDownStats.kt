/*
 * Holds a title, up, down and no-change counts as Doubles, and an update time.
 */
package market.model

class UpDownStats(val title: String, val upCount: Double, val downCount: Double, val noUpDownCount: Double,
                  val updateTime: String)
