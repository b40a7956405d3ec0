/*
 * Common base that gives every remind list entry an immutable attribution string.
 */
package app.stock.remind

open class AttributionBase(val attribution: String)
