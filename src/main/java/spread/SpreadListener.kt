/*
 * Callback interface for receiving a computed spread value as text.
 */
package spread

interface SpreadListener {

    /**
     * 价差结果回调
     */
    fun onSpreadValue(spreadValue: String)
}
