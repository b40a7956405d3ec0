/*
 * Describes a security by code, market, names and type, built either directly or through the
 * nested Builder. The Builder's setters return the same Builder so calls chain before build(), and
 * it has value equality over all five fields, where null equals only null.
 */
package chart

/**
 * 证券基本信息
 */
class SecurityInfo constructor(
    val securityCode: String?,
    val marketCode: String?,
    private val securityName: String?,
    private val englishName: String?,
    /**
     * 类型
     */
    val securityType: String?
) {

    /**
     * The constructor is internal, so code outside this module cannot create a Builder directly;
     * every field starts null. englishName has no setter and keeps its constructor value.
     */
    class Builder internal constructor(
        var securityCode: String? = null,
        var marketCode: String? = null,
        var securityName: String? = null,
        private var englishName: String? = null,
        var securityType: String? = null
    ) {

        fun withSecurityCode(securityCode: String?): Builder {
            this.securityCode = securityCode
            return this
        }

        fun withMarketCode(marketCode: String?): Builder {
            this.marketCode = marketCode
            return this
        }

        fun withSecurityName(securityName: String?): Builder {
            this.securityName = securityName
            return this
        }

        fun withSecurityType(securityType: String?): Builder {
            this.securityType = securityType
            return this
        }

        /**
         * Creates a new SecurityInfo from the fields' current values; setter calls made afterwards
         * do not change objects already built.
         */
        fun build(): SecurityInfo {
            return SecurityInfo(securityCode, marketCode, securityName, englishName, securityType)
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Builder) return false
            val builder = o
            // Each check treats two nulls as equal and a null against a non-null as different; the
            // first field that differs returns false.
            if (if (securityCode != null) securityCode != builder.securityCode else builder.securityCode != null) return false
            if (if (marketCode != null) marketCode != builder.marketCode else builder.marketCode != null) return false
            if (if (securityName != null) securityName != builder.securityName else builder.securityName != null) return false
            if (if (englishName != null) englishName != builder.englishName else builder.englishName != null) return false
            // The last field decides the result directly instead of falling through.
            return if (securityType != null) securityType == builder.securityType else builder.securityType == null
        }

        override fun hashCode(): Int {
            // Null fields count as 0, and each step multiplies by 31 before adding, so field order
            // changes the hash; a Builder with all fields null hashes to 0.
            var result = if (securityCode != null) securityCode!!.hashCode() else 0
            result = 31 * result + if (marketCode != null) marketCode!!.hashCode() else 0
            result = 31 * result + if (securityName != null) securityName!!.hashCode() else 0
            result = 31 * result + if (englishName != null) englishName!!.hashCode() else 0
            result = 31 * result + if (securityType != null) securityType!!.hashCode() else 0
            return result
        }

        /**
         * Prints all five fields, including englishName, which has no setter.
         */
        override fun toString(): String {
            return "Builder(securityCode=" + securityCode +
                    ", marketCode=" + marketCode +
                    ", securityName=" + securityName +
                    ", englishName=" + englishName +
                    ", securityType=" + securityType +
                    ")"
        }
    }


}
