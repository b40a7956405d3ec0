/*
 * Joins the elements with "|" by way of Arrays.toString, e.g. ["a", "b"] gives "[a, b]" and then
 * "a|b".
 */
package app.stock

import java.util.Arrays

fun Array<String>.joinArrayToString(): String {
    // The replacements apply to the whole text, so commas, brackets and spaces inside the elements
    // themselves are also replaced or removed.
    return Arrays.toString(this).replace(",", "|")
        .replace("[", "")
        .replace("]", "")
        .replace(" ", "")
}
