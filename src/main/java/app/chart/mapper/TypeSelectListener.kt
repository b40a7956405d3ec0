/*
 * Single-method callback that receives a selected type as a string.
 */
package app.chart.mapper

interface TypeSelectListener {
    fun onTypeSelected(type: String)
}
