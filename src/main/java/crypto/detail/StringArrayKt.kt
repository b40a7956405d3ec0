/*
 * Joins strings with pipes, so a, b gives a|b; spaces inside items vanish.
 */
package crypto.detail

fun Array<String>.joinWithPipe(): String {
    return this.contentToString()
        .replace(",", "|")
        .replace("[", "")
        .replace("]", "")
        .replace(" ", "")
}
