/*
 * Holds seven integer periods fixed at construction, taking each from a Builder or, where the
 * builder left it null, from a default. The signal, long, mid and fast periods fall back to
 * DefaultValues, and the k, d and j periods fall back to ExtraDefaults.
 */
package settings

import defaults.DefaultValues
import defaults.ExtraDefaults

class Params  (builder: Builder) {
    val signalPeriod: Int
    val longPeriod: Int
    val midPeriod: Int
    val fastPeriod: Int

    val kPeriod: Int
    val dPeriod: Int
    val jPeriod: Int

    init {
        // Both branches resolve a null builder value to the same default. For example,
        // Builder().apply { fastPeriod = 5 }.build() gives fastPeriod 5 and every other field its
        // default.
        signalPeriod = if (builder.signalPeriod == null) DefaultValues.signalPeriod else builder.signalPeriod?: DefaultValues.signalPeriod
        longPeriod = if (builder.longPeriod == null) DefaultValues.longPeriod else builder.longPeriod?: DefaultValues.longPeriod
        midPeriod = if (builder.midPeriod == null) DefaultValues.midPeriod else builder.midPeriod?: DefaultValues.midPeriod
        fastPeriod = if (builder.fastPeriod == null) DefaultValues.fastPeriod else builder.fastPeriod?: DefaultValues.fastPeriod

        kPeriod = if (builder.kPeriod == null) ExtraDefaults.kPeriod else builder.kPeriod?: ExtraDefaults.kPeriod
        dPeriod = if (builder.dPeriod == null) ExtraDefaults.dPeriod else builder.dPeriod?: ExtraDefaults.dPeriod
        jPeriod = if (builder.jPeriod == null) ExtraDefaults.jPeriod else builder.jPeriod?: ExtraDefaults.jPeriod
    }

    //生成静态内部类(Builder 设计模式实现)Builder, Builder 类的字段与外部类字段完全相同
    class Builder() {
        var signalPeriod: Int? = null
        var longPeriod: Int? = null
        var midPeriod: Int? = null
        var fastPeriod: Int? = null
        var kPeriod: Int? = null
        var dPeriod: Int? = null
        var jPeriod: Int? = null
        //build() 方法则用来创建外部类
        fun build(): Params {
            return Params(this)
        }
    }
}
