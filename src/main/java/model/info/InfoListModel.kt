/*
 * List item whose equality, hash code and text form depend only on the four constructor
 * properties. The mutable fields such as rank, status and detail can change without affecting
 * equals or hashCode. Items with the same id, title, time and sortNo therefore compare equal even
 * if those fields differ.
 */
package model.info

class InfoListModel(
    val id: String,
    val title: String,
    val time: String,
    val sortNo: Long?
) {
    var rank: Int = 0
    var updateTime: Long = 0
    var subtitle: String = ""
    var note: String = ""
    /**
     * Starts at -1 until assigned.
     */
    var status: Int = -1
    var detail: String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoListModel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (sortNo != other.sortNo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + time.hashCode()
        // A null sortNo contributes 0 to the hash, while equals treats two null values as equal.
        result = 31 * result + (sortNo?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "InfoListModel(" +
                "id=$id, " +
                "title=$title, " +
                "time=$time, " +
                "sortNo=$sortNo" +
                ")"
    }


}
