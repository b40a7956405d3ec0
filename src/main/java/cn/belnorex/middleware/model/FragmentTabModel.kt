/*
 * Tab description whose equality and hash ignore number, so tabs that differ only in that count
 * compare equal.
 */
package cn.belnorex.middleware.model

class FragmentTabModel (
    var tabName: String,
    val id: String,
    val type: Int,
    var display: Int,
    var number: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other is FragmentTabModel) {
            if (this.tabName == other.tabName &&
                this.id == other.id &&
                this.type == other.type &&
                this.display == other.display
            ) {
                return true
            }
        }
        // Null or any other type gives false.
        return false
    }

    override fun hashCode(): Int {
        // The hash mixes the same four fields that equals compares, so equal tabs always get equal
        // hashes.
        var result = 31 + tabName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + display.hashCode()
        return result
    }
}
