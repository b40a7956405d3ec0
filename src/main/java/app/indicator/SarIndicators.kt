/*
 * Lets a type hold an optional, settable sar value (SarEpValues).
 */
package app.indicator

import app.indicator.sar.SarEpValues

interface SarIndicators {
    var sar: SarEpValues?
}
