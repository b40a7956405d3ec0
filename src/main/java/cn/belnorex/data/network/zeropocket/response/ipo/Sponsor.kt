/*
 * An immutable data class holding one record from the ipo response package. Every field is a
 * String except isListed, which is an Int, so prices, changes and dates stay unparsed text.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

/**
 * Generated equals, hashCode, toString and copy cover all seventeen constructor fields, so two
 * records are equal only if every field matches.
 */
data class Sponsor(val assetId: String,
                   val createTime: String,
                   val cumulativeChg: String,
                   val fistDayChg: String,
                   val fullName: String,
                   val grayPriceChg: String,
                   val id: String,
                   val invertorName: String,
                   val invertorType: String,
                   val isListed: Int,
                   val lastPrice: String,
                   val listedDate: String,
                   val market: String,
                   val name: String,
                   val percentage: String,
                   val prevClose: String,
                   val updateTime: String)
