/*
 * Value type for an asset id and name; equality and hashing use both fields.
 */
package crypto.detail

/**
 * 数字货币基础信息
 */
class BaseCryptoInfo(
    var assetId: String,
    var name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseCryptoInfo) return false

        if (assetId != other.assetId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assetId.hashCode()
        // Mixes the name hash into the id hash with factor 31, matching equals.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseCryptoInfo(assetId=$assetId, name=$name)"
    }

}
