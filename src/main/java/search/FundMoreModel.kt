/*
 * Bundles one page of fund results with its filter, sort order and flags, compared by value.
 */
package search

class FundMoreModel(
    val hasMore: Boolean,
    val filter: Map<String, List<String>>,
    val sortOrder: Int,
    val list: List<Any>,
    val isFundItemEmpty: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundMoreModel) return false

        if (hasMore != other.hasMore) return false
        if (filter != other.filter) return false
        if (sortOrder != other.sortOrder) return false
        // Compares element by element using each element's own equals, since list holds Any; equal
        // elements in a different order make the models unequal.
        if (list != other.list) return false
        if (isFundItemEmpty != other.isFundItemEmpty) return false

        return true
    }

    /**
     * Mirrors equals field by field, so equal models always share a hash.
     */
    override fun hashCode(): Int {
        var result = hasMore.hashCode()
        result = 31 * result + filter.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + isFundItemEmpty.hashCode()
        return result
    }

    override fun toString(): String {
        return "FundMoreModel(hasMore=$hasMore, filter=$filter, sortOrder=$sortOrder, list=$list, isFundItemEmpty=$isFundItemEmpty)"
    }
}
