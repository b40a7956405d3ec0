/*
 * Holds one row: a flag, strings v1 to v3, an Int ct and a desc string.
 */
package market.model

class ValueRow(val flag: String, val v1: String, val v2: String, val v3: String, val ct: Int,
               val desc: String)
