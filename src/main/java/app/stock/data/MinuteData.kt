/*
 * Pairs an integer function code with one PriceContents.Minute value.
 */
package app.stock.data

import com.elmeto.nettylib.business.proto.PriceContents

class MinuteData(val funcCode: Int, val minute: PriceContents.Minute)
