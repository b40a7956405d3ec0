/*
 * Lets a type hold an optional, settable vr value (VrValue).
 */
package app.indicator

import app.indicator.sar.VrValue

interface VrIndicators {
    var vr: VrValue?
}
