/*
 * Lets a type hold an optional, settable boll value (BollValue).
 */
package app.indicator

import app.indicator.sar.BollValue

interface BollIndicators {
    var boll: BollValue?
}
