/*
 * Lets a type hold an optional, settable rsi value (RsiValue).
 */
package app.indicator

import app.indicator.sar.RsiValue

interface RsiIndicators {
    var rsi: RsiValue?
}
