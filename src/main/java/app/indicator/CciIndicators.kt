/*
 * Lets a type hold an optional, settable cci value (CciData).
 */
package app.indicator

import app.indicator.sar.CciData

interface CciIndicators {
    var cci: CciData?
}
