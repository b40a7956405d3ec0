/*
 * Holds one K-line bar: volume, high, low, open, close and times, all strings.
 */
package market.model

class KLineItem(val volume: String, val high: String, val low: String, val open: String, val close: String,
                val dateTime: String, val timeStamp: String)
