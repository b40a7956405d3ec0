/*
 * Joins the items' toString values with the separator between neighbours. For example, [1, 2, 3]
 * with ", " gives "1, 2, 3", and an empty list gives an empty string.
 */
package utils

internal object ListJoiner {

    fun joinWithSeparator(separator: String, origin: List<Any>): String {
        with(StringBuilder()) {
            for ((index, value) in origin.withIndex()) {
                if (index + 1 == origin.size) {
                    append(value.toString()) // 最后一个元素不加分隔符
                } else {
                    append(value.toString()).append(separator)
                }
            }

            return this.toString()
        }
    }

}
