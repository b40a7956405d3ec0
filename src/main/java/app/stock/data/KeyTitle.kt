/*
 * Pairs a read-only key string with a read-only title string.
 */
package app.stock.data

class KeyTitle(val key: String, val title: String)
