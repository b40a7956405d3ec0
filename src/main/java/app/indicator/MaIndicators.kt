/*
 * Lets a type hold optional ma, volMa and amoMa array holders.
 */
package app.indicator

import app.indicator.sar.DoubleArrayHolder

/**
 * Ma/Vol/Amo 指标接口
 */
interface MaIndicators {
    var ma: DoubleArrayHolder?
    var volMa: DoubleArrayHolder?
    var amoMa: DoubleArrayHolder?
}
