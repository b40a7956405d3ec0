/*
 * Lets a type hold an optional, settable dmi value (DmiValue).
 */
package app.indicator

import app.indicator.sar.DmiValue

interface DmiIndicators {
    var dmi: DmiValue?
}
