/*
 * Returns the receiver unless it is null or empty, otherwise other. For example, "" firstNotEmpty
 * "x" gives "x".
 */
package app.util

infix fun <T : CharSequence> T?.firstNotEmpty(other:T) :T = if (this.isNullOrEmpty()) other else this
