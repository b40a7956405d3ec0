/*
 * Lets a type hold an optional, settable kdj value (KdjValue).
 */
package app.indicator

import app.indicator.sar.KdjValue

interface KdjIndicators {
    var kdj: KdjValue?
}
