/*
 * One minute of flow: raw and converted values, plus an extreme label and its colour.
 */
package app.flowchart

import androidx.annotation.ColorInt

class FlowMinutePoint(
    val time: String,
    val flowValue: Double,
    val convertFlowValue: Double,
    val extremeValue: String,
    @ColorInt val extremeValueColor: Int,
)
