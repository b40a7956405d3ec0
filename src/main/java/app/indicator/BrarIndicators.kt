/*
 * Lets a type hold an optional, settable brar pair (TwoValue).
 */
package app.indicator

import app.indicator.sar.TwoValue

interface BrarIndicators {
    var brar: TwoValue?
}
