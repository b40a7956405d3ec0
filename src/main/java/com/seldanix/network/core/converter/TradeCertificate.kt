/*
 * Holds a trade-auth value and a random key, and converts them to and from one header string
 * joined by SEPARATOR.
 */
package com.seldanix.network.core.converter

/**
 * 交易认证信息
 */
class TradeCertificate(
    /** @Description 交易认证的配置 */
    val tradeAuth: String,
    /** @Description 随机数key */
    val randomKey: String
) {

    companion object {

        /**
         * @Description 上述配置和随机数的分隔符
         */
        var SEPARATOR = "&&"

        /**
         * @Description 解析交易认证字符串
         */
        @JvmStatic
        fun parse(header: String): TradeCertificate {
            val list = header.split(SEPARATOR)
            // Exactly one separator is accepted; for example "a&&b&&c" splits into three parts and
            // throws.
            if (list.size != 2) {
                throw IllegalArgumentException("Trade certificate string format is invalid")
            }
            return TradeCertificate(list[0], list[1])
        }
    }

    /**
     * @Description 交易认证转换成header所需的字符串
     */
    fun toHeaderString(): String {
        return "$tradeAuth$SEPARATOR$randomKey"
    }
}
