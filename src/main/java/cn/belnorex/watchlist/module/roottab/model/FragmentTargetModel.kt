/*
 * Holds one watchlist tab's name, id, type and display flag, with value equality over all four
 * fields and a shallow copy through clone.
 */
package cn.belnorex.watchlist.module.roottab.model

/**
 * 自选页tab model
 *[tabName] 标签名称
 *[id] 标签id
 *[type] 类型
 *[display] 是否展示
 */
class FragmentTargetModel(
    var tabName: String,
    val id: String,
    val type: Int,
    var display: Int
) : Cloneable {
    /**
     * Object.clone copies the four fields; they are strings and ints, so reassigning the copy's
     * vars leaves the original unchanged.
     */
    public override fun clone(): FragmentTargetModel {
        return super.clone() as FragmentTargetModel
    }

    override fun equals(other: Any?): Boolean {
        if (other is FragmentTargetModel) {
            return tabName == other.tabName
                    && id == other.id
                    && type == other.type
                    && display == other.display
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 31 + tabName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + display.hashCode()
        return result
    }
}
