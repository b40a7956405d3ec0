package techutil

/**
 * Whether an indicator type is among the minute chart's chosen sub-chart types.
 */
fun isStudy(types: List<Int>, type: Int): Boolean = types.contains(type)
