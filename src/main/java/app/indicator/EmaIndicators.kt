/*
 * Lets a type hold an optional, settable ema array holder.
 */
package app.indicator

import app.indicator.sar.DoubleArrayHolder

interface EmaIndicators {
    var ema: DoubleArrayHolder?
}
