/*
 * Bundles a crypto brief's overview items and related links, either list possibly null.
 */
package crypto.detail

/**
 * 数字货币简介信息
 */
class CryptoBriefInfoModel(
    val overviewList: ArrayList<CryptoOverviewItem>?,
    val links: ArrayList<CryptoRelatedLink>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoBriefInfoModel) return false

        // Lists compare element by element in order, so two nulls match but a null list never
        // matches an empty one.
        if (overviewList != other.overviewList) return false
        if (links != other.links) return false

        return true
    }

    override fun hashCode(): Int {
        var result = overviewList?.hashCode() ?: 0
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "CryptoBriefInfoModel(overviewList=$overviewList, links=$links)"
    }
}
