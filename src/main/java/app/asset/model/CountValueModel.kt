/*
 * Mutable count type and its string value, defaulting to 0 and "0".
 */
package app.asset.model

class CountValueModel(var countType: Int = 0, var value: String = "0")
