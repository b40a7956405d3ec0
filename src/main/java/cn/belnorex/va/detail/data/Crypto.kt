/*
 * Holds one market quote as nullable strings, one per numbered field id, and recycles instances
 * through a static free list. obtain takes the head of the list or builds a new instance.
 * recycleUnchecked nulls every field and pushes the instance back while the list holds fewer than
 * 50. The list is linked through next, and sPoolSync guards both its head and its count. Equality
 * and hashing cover next as well as every data field.
 */
package cn.belnorex.va.detail.data

import androidx.annotation.Keep

@Keep
class Crypto {
    /**
     * 0：assetid（商品id）
     */
    private  var assetid: String? = null
    /**
     * 1：name（名称）
     */
    var name: String? = null

    /**
     * 2：price（现价）
     */
    var price: String? = null

    /**
     * 3：high（最高）
     */
    var high: String? = null

    /**
     * 4：low（最低）
     */
    var low: String? = null

    /**
     * 5：open（开盘）
     */
    var open: String? = null

    /**
     * 6：preclose（昨收）
     */
    var preclose: String? = null

    /**
     * 7：turnover（金额）
     */
    var turnover: String? = null

    /**
     * 8：volume（数量）
     */
    var volume: String? = null

    /**
     * 9：change（涨跌）
     */
    var change: String? = null

    /**
     * 10：changepct（涨跌幅）
     */
    var changepct: String? = null

    /**
     * 15：ts（时间）
     */
    var ts: String? = null

    /**
     * 36：stype（商品品类）
     */
    var stype: String? = null

    /**
     * 42：status（商品状态）
     */
    var status: String? = null

    /**
     * 112：moneytype（币种）
     */
    var moneytype: String? = null

    /**
     * 603：high_24（24小时最高价）
     */
    var high_24: String? = null

    /**
     * 604：low_24（24小时最低价）
     */
    var low_24: String? = null

    /**
     * 607：turnover_24（24小时总成交额）
     */
    var turnover_24: String? = null

    /**
     * 608：volume_24（24小时总成交量）
     */
    var volume_24: String? = null

    /**
     * change_24（24小时涨跌值）
     */
    var change_24: String? = null

    /**
     * 610：changepct_24（24小时涨跌幅）
     */
    var changepct_24: String? = null
    /**
     * CryptoParser sets these three from field ids 611, 612 and 613.
     */
    var basisAssets: String? = null
    var quoteAssets: String? = null
    var spreadValue: String? = null

    /**
     * While this instance sits in the pool, this links to the next free instance; obtain clears
     * it, so an instance in use holds null here.
     */
    private var next: Crypto? = null

    companion object {

        /**
         * Upper bound on pooled instances; an instance recycled past it is left to the garbage
         * collector.
         */
        private const val MAX_POOL_SIZE = 50

        /**
         * Head of the free list, or null when the pool is empty; sPoolSize counts its members.
         */
        private var sPool: Crypto? = null
        private var sPoolSize = 0
        val sPoolSync = Any()

        /**
         * Reuses a pooled instance when one exists, otherwise allocates one; with the list A then
         * B, obtain returns A and leaves B as head with a size of 1.
         */
        fun obtain(): Crypto {
            synchronized(sPoolSync) {
                if (sPool != null) {
                    val m = sPool
                    sPool = sPool?.next
                    // Unlinking keeps the returned instance from holding the rest of the pool and
                    // from carrying that chain into equals and hashCode.
                    m?.next = null
                    sPoolSize--
                    return m!!
                }
            }
            // The pool was empty, so a fresh instance with every field null is returned.
            return Crypto()
        }
    }

    /**
     * The caller must not touch this instance afterwards, because a later obtain may hand it to
     * another user.
     */
    fun recycleUnchecked() {
        // Clears all fields and returns this instance to the pool while there is room.
        assetid = null
        name = null
        price = null
        high = null
        low = null
        open = null
        preclose = null
        turnover = null
        volume = null
        change = null
        changepct = null
        ts = null
        stype = null
        status = null
        moneytype = null
        high_24 = null
        low_24 = null
        turnover_24 = null
        volume_24 = null
        change_24 = null
        changepct_24 = null
        basisAssets = null
        quoteAssets = null
        spreadValue = null
        synchronized(sPoolSync) {
            // At 50 the instance is not linked and is dropped; its fields are already cleared
            // either way.
            if (sPoolSize < MAX_POOL_SIZE) {
                // Pushes onto the head, so the most recently recycled instance is the next one
                // obtain returns.
                next = sPool
                sPool = this
                sPoolSize++
            }
        }
    }

    /**
     * Compares the next link and then every data field; instances in use have a null next, so for
     * them only the fields decide.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Crypto

        return next == other.next
                && assetid == other.assetid &&
                name == other.name &&
                price == other.price &&
                high == other.high &&
                low == other.low &&
                open == other.open &&
                preclose == other.preclose &&
                turnover == other.turnover &&
                volume == other.volume &&
                change == other.change &&
                changepct == other.changepct &&
                ts == other.ts &&
                stype == other.stype &&
                status == other.status &&
                moneytype == other.moneytype &&
                high_24 == other.high_24 &&
                low_24 == other.low_24 &&
                turnover_24 == other.turnover_24 &&
                volume_24 == other.volume_24 &&
                change_24 == other.change_24 &&
                changepct_24 == other.changepct_24 &&
                basisAssets == other.basisAssets &&
                quoteAssets == other.quoteAssets &&
                spreadValue == other.spreadValue


    }

    override fun hashCode(): Int {
        // Starts from the hash of next and folds in each field with multiplier 31, covering the
        // same fields equals compares; for a pooled instance it walks the whole chain behind it.
        var result = (next?.hashCode() ?: 0)
        result = 31 * result + (assetid?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (high?.hashCode() ?: 0)
        result = 31 * result + (low?.hashCode() ?: 0)
        result = 31 * result + (open?.hashCode() ?: 0)
        result = 31 * result + (preclose?.hashCode() ?: 0)
        result = 31 * result + (turnover?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (change?.hashCode() ?: 0)
        result = 31 * result + (changepct?.hashCode() ?: 0)
        result = 31 * result + (ts?.hashCode() ?: 0)
        result = 31 * result + (stype?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (moneytype?.hashCode() ?: 0)
        result = 31 * result + (high_24?.hashCode() ?: 0)
        result = 31 * result + (low_24?.hashCode() ?: 0)
        result = 31 * result + (turnover_24?.hashCode() ?: 0)
        result = 31 * result + (volume_24?.hashCode() ?: 0)
        result = 31 * result + (change_24?.hashCode() ?: 0)
        result = 31 * result + (changepct_24?.hashCode() ?: 0)
        result = 31 * result + (basisAssets?.hashCode() ?: 0)
        result = 31 * result + (quoteAssets?.hashCode() ?: 0)
        result = 31 * result + (spreadValue?.hashCode() ?: 0)
        return result
    }


    /**
     * Shows only assetid, name and price, under the label Stock.
     */
    override fun toString(): String {
        return "Stock(assetid=$assetid, name=$name, price=$price)"
    }

    /**
     * These explicit accessors exist because assetid is private; CryptoParser writes field id 0
     * through setAssetid.
     */
    fun getAssetid(): String? {
        return assetid
    }

    fun setAssetid(assetid: String?) {
        this.assetid = assetid
    }

}
