/*
 * Holds one named link of a crypto brief, comparing and hashing by name and possibly null URL.
 */
package crypto.detail

/**
 * links 里每一个 item 的结构
 */
class CryptoRelatedLink(
    val linkName: String,
    val linkUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoRelatedLink) return false

        // Links with the same name but different URLs are distinct, and two null URLs count as
        // equal.
        if (linkName != other.linkName) return false
        if (linkUrl != other.linkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linkName.hashCode()
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "RelatedLinks(linkName=$linkName, linkUrl=$linkUrl)"
    }
}
