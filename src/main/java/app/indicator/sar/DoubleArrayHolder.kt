/*
 * Holds a double array as indicator data; only this class can replace it.
 */
package app.indicator.sar

class DoubleArrayHolder(mas: DoubleArray) : IndicatorBase() {
    var values: DoubleArray = mas
        private set
}
