/*
 * Lets a type hold an optional, settable macd value (MacdValue).
 */
package app.indicator

import app.indicator.sar.MacdValue

interface MacdIndicators {
    var macd: MacdValue?
}
