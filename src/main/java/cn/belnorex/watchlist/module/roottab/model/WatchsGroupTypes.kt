/*
 * Classifies group ids by exact string: "1" is default and standard, "2" and "7" custom.
 */
package cn.belnorex.watchlist.module.roottab.model

fun String.isDefaultType(): Boolean = this == "1"

fun String.isStandardType(): Boolean {
    return this == "1" || this == "3" || this == "5" || this == "4" || this == "6" || this == "8"
}

fun String.isCustomType(): Boolean {
    return this == "2" || this == "7"
}
