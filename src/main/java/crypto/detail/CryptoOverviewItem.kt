/*
 * Holds one name-value entry of a brief overview, with equality and hashing over both fields and a
 * null value allowed.
 */
package crypto.detail

/**
 * overviewList 里每一个 item 的结构
 */
class CryptoOverviewItem(
    val itemName: String,
    val itemValue: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoOverviewItem) return false

        if (itemName != other.itemName) return false
        if (itemValue != other.itemValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemName.hashCode()
        // A null value hashes as 0, so equal items always share a hash.
        result = 31 * result + (itemValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Overview(itemName=$itemName, itemValue=$itemValue)"
    }
}
