/*
 * Immutable wrapper for one string; a plain class, so equality is by reference.
 */
package app.trade.model

class TextValue(val text: String)
