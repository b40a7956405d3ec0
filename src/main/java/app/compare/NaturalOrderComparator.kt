/*
 * Singleton comparator that uses each value's own compareTo; reversed hands back the
 * ReverseOrderComparator singleton rather than wrapping this one.
 */
package app.compare

import java.util.Comparator

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
