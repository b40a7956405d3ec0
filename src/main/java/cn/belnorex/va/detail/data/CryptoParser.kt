package cn.belnorex.va.detail.data

/**
 * Fills [Crypto] fields from field ids and their values.
 */
object CryptoParser {

    /**
     * Unlisted ids and a null head leave target unchanged; a null value clears the matched field.
     */
    fun applyField(target: Crypto, head: String?, value: String?) {
        when (head) {
            "0"   -> target.setAssetid(value)
            "1"   -> target.name = value
            "2"   -> target.price = value
            "3"   -> target.high = value
            "4"   -> target.low = value
            "5"   -> target.open = value
            "6"   -> target.preclose = value
            "7"   -> target.turnover = value
            "8"   -> target.volume = value
            "9"   -> target.change = value
            "10"  -> target.changepct = value
            "15"  -> target.ts = value
            "36"  -> target.stype = value
            "42"  -> target.status = value
            "112" -> target.moneytype = value
            "603" -> target.high_24 = value
            "604" -> target.low_24 = value
            "607" -> target.turnover_24 = value
            "608" -> target.volume_24 = value
            "610" -> target.changepct_24 = value
            "611" -> target.basisAssets = value
            "612" -> target.quoteAssets = value
            "613" -> target.spreadValue = value
        }
    }

    /**
     * Applies each value in [datas] to the field whose id is at the same index
     * in [fields]. Reuses [stock] when non-null; otherwise obtains an instance
     * from [Crypto.obtain].
     */
    fun parse(datas: List<String>, fields: Array<String>, stock: Crypto?): Crypto {
        // When stock is reused, fields whose ids are absent from fields keep their earlier values.
        val target = stock ?: Crypto.obtain()
        // Extra entries on either side are ignored: 5 values with 3 ids apply only the first 3.
        val n = minOf(datas.size, fields.size)
        for (i in 0 until n) {
            applyField(target, fields[i], datas[i].toString())
        }
        return target
    }
}
