/*
 * Holds one time value as a plain string.
 */
package app.asset.model

class TimeModel(val time: String)
