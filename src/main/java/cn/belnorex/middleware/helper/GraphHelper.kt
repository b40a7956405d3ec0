package cn.belnorex.middleware.helper

/**
 * The graph screens' name for [ChartStyleHelper]: graph types, chart styles and price formats.
 */
typealias GraphHelper = ChartStyleHelper
