package cn.belnorex.base.utils

/** ChangeCalculator is the name some callers use for [SpanUtils]. */
typealias ChangeCalculator = SpanUtils
