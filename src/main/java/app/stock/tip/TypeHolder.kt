/*
 * Holds an int type, 1 by default; @JvmOverloads also gives Java a no-argument constructor.
 */
package app.stock.tip

class TypeHolder @JvmOverloads constructor(val type: Int = 1)
