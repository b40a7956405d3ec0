/*
 * Null-aware ordering helpers: the selector comparisons walk their keys in order, compare each
 * pair through compareNullable (null sorts before any value), and return the first nonzero result,
 * while naturalOrder casts the shared NaturalOrderComparator to the caller's type.
 */
package app.compare

import java.util.Comparator

@Suppress("UNCHECKED_CAST")
fun <T: Comparable<*>> T?.compareNullable(other: T?): Int{
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    return (this as Comparable<Any>).compareTo(other)
}

fun <T> T.compareBySelectors(other: T, vararg selectors: (T) -> Comparable<*>): Int {
    // Only the vararg form demands at least one selector; compareBySelectorArray with an empty
    // array returns 0.
    require(selectors.isNotEmpty())
    return compareBySelectorArray(other, selectors)
}

fun <T> T.compareBySelectorArray(other: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (selector in selectors) {
        val result = selector(this).compareNullable(selector(other))
        if (result != 0) return result
    }
    return 0
}

@Suppress("UNCHECKED_CAST")
public fun <T: Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}
