package app.tech

/**
 * Whether an indicator type is among the chosen ones.
 */
fun Array<Int>.containsType(type: Int): Boolean = contains(type)
