/*
 * Lets a type hold an optional, settable cr value (CrValue).
 */
package app.indicator

import app.indicator.sar.CrValue

interface CrIndicators {
    var cr: CrValue?
}
