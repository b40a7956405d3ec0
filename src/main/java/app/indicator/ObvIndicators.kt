/*
 * Lets a type hold an optional, settable obv value (ObvValue).
 */
package app.indicator

import app.indicator.sar.ObvValue

/**
 * Obv 指标接口
 */
interface ObvIndicators {
    var obv: ObvValue?
}
