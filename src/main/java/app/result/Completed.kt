/*
 * Completed variant of the sealed Result2, carrying only an integer value.
 */
package app.result

class Completed(value: Int) : Result2(value)
