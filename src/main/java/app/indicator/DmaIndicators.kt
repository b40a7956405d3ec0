/*
 * Lets a type hold an optional, settable dma value (DmaValue).
 */
package app.indicator

import app.indicator.sar.DmaValue

interface DmaIndicators {
    var dma: DmaValue?
}
